/*
 * MyBatis-Plus mapper giving generic CRUD on PermissionGradePO rows, nothing custom.
 */
package com.talromex.game.permission.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.talromex.game.permission.dao.po.PermissionGradePO;

public interface PermissionGradeMapper extends BaseMapper<PermissionGradePO> {
}
