package com.talromex.game.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.po.MemberGradeLogsPO;
import com.talromex.game.permission.vo.MemberGradeLogsVO;

import java.util.List;

/**
 *
 * <p>
 * 会员层级调整日志表   服务类
 * </p>
 *
 */
public interface MemberGradeLogsService extends IService<MemberGradeLogsPO> {
    //分页查询
    PageResult<MemberGradeLogsPO> findPage(MemberGradeLogsVO query);
    //列表查询
    List<MemberGradeLogsPO> findList(MemberGradeLogsVO query);
}
