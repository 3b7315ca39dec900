/*
 * Exposes the generic create, read, update and delete operations of MyBatis-Plus ServiceImpl for
 * SystemGradeRulePO through SystemGradeRuleMapper, adding no methods of its own.
 */
package com.talromex.game.permission.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.talromex.game.permission.dao.mapper.SystemGradeRuleMapper;
import com.talromex.game.permission.dao.po.SystemGradeRulePO;
import com.talromex.game.permission.service.SystemGradeRuleService;

import org.springframework.stereotype.Service;

@Service
public class SystemGradeRuleServiceImpl extends ServiceImpl<SystemGradeRuleMapper, SystemGradeRulePO>
        implements SystemGradeRuleService {
}
