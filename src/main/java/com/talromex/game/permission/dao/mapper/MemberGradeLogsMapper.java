package com.talromex.game.permission.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.talromex.game.permission.dao.po.MemberGradeLogsPO;

/**
 *
 * <p>
 * 会员层级调整日志表   Mapper 接口
 * </p>
 *
 */
public interface MemberGradeLogsMapper extends BaseMapper<MemberGradeLogsPO> {

}
