/*
 * Service over SysMemberGradePO with list and paged queries driven by a MemberGradeVO, plus a
 * member grade lookup.
 */
package com.talromex.game.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.po.SysMemberGradePO;
import com.talromex.game.permission.vo.MemberGradeVO;

import java.util.List;

/**
 *
 * <p>
 * 会员等级表   服务类
 * </p>
 *
 */
public interface MemberGradeService extends IService<SysMemberGradePO> {
    List<SysMemberGradePO> findList(MemberGradeVO query);

    PageResult<SysMemberGradePO> findPage(MemberGradeVO query);

    /**
     * Returns one String, whereas the mapper method of the same name returns a list.
     */
    String findGradeByMemberId(String memberId);
}
