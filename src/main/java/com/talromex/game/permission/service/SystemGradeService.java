package com.talromex.game.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.po.SystemGradePO;
import com.talromex.game.permission.vo.SystemGradeVO;

import java.util.List;

/**
 *
 * <p>
 * 会员等级表   服务类
 * </p>
 *
 */
public interface SystemGradeService extends IService<SystemGradePO> {
    //查询分页
    PageResult<SystemGradePO> findPage(SystemGradeVO query);
 //列表查询
    List<SystemGradePO> findList(SystemGradeVO query);
}
