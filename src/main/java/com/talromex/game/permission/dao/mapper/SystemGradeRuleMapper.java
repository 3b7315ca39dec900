package com.talromex.game.permission.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.talromex.game.permission.dao.po.SystemGradeRulePO;

/**
 *
 * <p>
 * 等级规则    Mapper 接口
 * </p>
 *
 */
public interface SystemGradeRuleMapper extends BaseMapper<SystemGradeRulePO> {

}
