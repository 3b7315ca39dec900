package com.talromex.game.permission.dao.po;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 等级表
 */
@Data
@Accessors(chain = true)
@TableName("t_system_grade")
@ApiModel(value = "SystemGradePO对象", description = "等级表")
public class SystemGradePO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("等级名称")
    @TableField("`name`")
    private String name;

    @ApiModelProperty("等级编码")
    @TableField("`code`")
    private String code;

    @ApiModelProperty("等级")
    @TableField("`grade`")
    private String grade;
}
