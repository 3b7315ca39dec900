/*
 * Maps one row of t_permission_grade: a permission key plus one string column for each member
 * grade L1 to L5. Lombok generates accessors with chained setters, and autoResultMap is enabled
 * for result mapping.
 */
package com.talromex.game.permission.dao.po;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 会员等级权限表
 */
@Data
@Accessors(chain = true)
@TableName(value = "t_permission_grade", autoResultMap = true)
@ApiModel(value = "PermissionGradePO对象", description = "会员等级权限表")
public class PermissionGradePO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableField("`id`")
    private String id;

    @ApiModelProperty("权限标识")
    @TableField("`permission_key`")
    private String permissionKey;

    /**
     * The Java names v1 to v5 differ from the mapped columns L1 to L5, so annotation-built SQL
     * uses L1..L5 while Java code uses v1..v5.
     */
    @ApiModelProperty("会员等级L1")
    @TableField("L1")
    private String v1;

    @ApiModelProperty("会员等级L2")
    @TableField("L2")
    private String v2;

    @ApiModelProperty("会员等级L3")
    @TableField("L3")
    private String v3;

    @ApiModelProperty("会员等级L4")
    @TableField("L4")
    private String v4;

    @ApiModelProperty("会员等级L5")
    @TableField("L5")
    private String v5;
}
