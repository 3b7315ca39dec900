/*
 * Maps one row of t_system_grade_rule, tying a grade id and grade label to a score and a spend
 * amount, with chained Lombok setters.
 */
package com.talromex.game.permission.dao.po;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * <p>
 * 等级规则
管理等级规则
 */
@Data
@Accessors(chain = true)
@TableName("t_system_grade_rule")
@ApiModel(value = "SystemGradeRulePO对象", description = "等级规则")

public class SystemGradeRulePO  {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @TableField("`id`")
    private String id;

    /**
     * Numeric grade id, kept apart from the string label in the grade column.
     */
    @ApiModelProperty("等级id")
    @TableField("`grade_id`")
    private Long gradeId;

    @ApiModelProperty("积分")
    @TableField("`score`")
    private Long score;

    @ApiModelProperty("等级")
    @TableField("`grade`")
    private String grade;

    /**
     * BigDecimal keeps the spend amount exact, with no binary floating-point rounding.
     */
    @ApiModelProperty("消费金额")
    @TableField("`monetary`")
    private BigDecimal monetary;
}
