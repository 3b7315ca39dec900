package com.talromex.game.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.talromex.game.permission.dao.po.SystemGradeRulePO;

/**
 *
 * <p>
 * 等级规则    服务类
 * </p>
 *
 */
public interface SystemGradeRuleService extends IService<SystemGradeRulePO> {

}
