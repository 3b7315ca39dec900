/*
 * Carries a permission key and five value slots, plus MyBatis-Plus paging state inherited from
 * Page.
 */
package com.talromex.game.permission.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import lombok.Data;

@Data
public class PermissionGradeVO extends Page {
    private String id;
    private String permissionKey;
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
}
