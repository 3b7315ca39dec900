package com.talromex.game.permission.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.talromex.game.permission.dao.po.SysMemberGradePO;

import java.util.List;

/**
 *
 * <p>
 * 会员等级表   Mapper 接口
 * </p>
 *
 */
public interface SysMemberGradeMapper extends BaseMapper<SysMemberGradePO> {
    //返回会员等级key(这里使用LIST)
    List<String> findGradeByMemberId(String memberId);
}
