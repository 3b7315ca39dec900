/*
 * Service over PermissionGradePO adding paged and list queries from a PermissionGradeVO and a
 * lookup by permission key.
 */
package com.talromex.game.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.po.PermissionGradePO;
import com.talromex.game.permission.vo.PermissionGradeVO;

import java.util.List;

public interface PermissionGradeService extends IService<PermissionGradePO> {

    /**
     * 权限等级列表  分页
     */
    PageResult<PermissionGradePO> findPage(PermissionGradeVO query);
    /**
     * Same query type as findPage, but the result is a plain list with no PageResult wrapper.
     */
    List<PermissionGradePO> findList(PermissionGradeVO query);
    //根据权限标识判断,当前会员的权限( 查询会员等级范围 )
    String getPermissionByKey(String key);

}
