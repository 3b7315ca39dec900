package com.talromex.game.permission.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import lombok.Data;

/**
 * Extends the MyBatis-Plus Page, so one object carries paging settings and these filter fields.
 */
@Data
public class SystemGradeVO extends Page {
    private String name;
    private String code;
    private String grade;
}
