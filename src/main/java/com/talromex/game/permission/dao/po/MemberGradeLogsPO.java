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
 * 会员层级调整日志表
 */
@Data
@Accessors(chain = true)
@TableName("t_member_grade_logs")
@ApiModel(value = "MemberGradeLogsPO对象", description = "会员层级调整日志表")
public class MemberGradeLogsPO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("会员id")
    @TableField("`member_id`")
    private String memberId;

    @ApiModelProperty("创建时间")
    @TableField("`create_date`")
    private Date createDate;
}
