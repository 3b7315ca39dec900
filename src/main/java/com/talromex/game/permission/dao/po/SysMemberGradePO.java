package com.talromex.game.permission.dao.po;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 会员等级表
 */
@Data
@Accessors(chain = true)
@TableName("t_sys_member_grade")
@ApiModel(value = "SysMemberGradePO对象", description = "会员等级表")
public class SysMemberGradePO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("会员id")
    @TableField("`member_id`")
    private String memberId;

    @ApiModelProperty("等级id")
    @TableField("`grade_id`")
    private String gradeId;

    @ApiModelProperty("创建时间")
    @TableField("`create_date`")
    private Date createDate;

    @ApiModelProperty("更新时间")
    @TableField("`update_date`")
    private Date updateDate;
}
