package com.talromex.game.permission.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import lombok.Data;

/**
 * Extends the MyBatis-Plus Page, so one object carries paging settings and these filter fields.
 */
@Data
public class MemberGradeLogsVO extends Page {
    private String id;
    private String memberId;
}
