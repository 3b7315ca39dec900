package com.talromex.game.permission.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.talromex.game.permission.dao.po.SystemGradePO;

/**
 *
 * <p>
 * 会员等级表   Mapper 接口
 * </p>
 *
 */
public interface SystemGradeMapper extends BaseMapper<SystemGradePO> {

}
