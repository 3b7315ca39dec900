/*
 * Queries member grade log rows through MyBatis-Plus, either one page at a time or as a full list.
 * findPage and findList both take their WHERE clause from buildQueryCondition, so the same filter
 * object yields the same rows in the same newest-first order either way. findPage only adds the
 * page window taken from the object's current and size.
 */
package com.talromex.game.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.mapper.MemberGradeLogsMapper;
import com.talromex.game.permission.dao.po.MemberGradeLogsPO;
import com.talromex.game.permission.service.MemberGradeLogsService;
import com.talromex.game.permission.vo.MemberGradeLogsVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MemberGradeLogsServiceImpl extends ServiceImpl<MemberGradeLogsMapper, MemberGradeLogsPO>
        implements MemberGradeLogsService {
    @Autowired
    MemberGradeLogsMapper memberGradeLogsMapper;

    @Override
    public PageResult<MemberGradeLogsPO> findPage(MemberGradeLogsVO vo) {
        // The page number and page size come straight from the request object, and selectPage
        // returns that window of matching records.
        IPage<MemberGradeLogsPO> page = new Page<>(vo.getCurrent(), vo.getSize());
        IPage<MemberGradeLogsPO> result = memberGradeLogsMapper.selectPage(page, buildQueryCondition(vo));
        return new PageResult<>(result, result.getRecords());
    }

    @Override
    public List<MemberGradeLogsPO> findList(MemberGradeLogsVO vo) {
        return memberGradeLogsMapper.selectList(buildQueryCondition(vo));
    }


    /**
     * Adds an equality filter for id and for memberId only when that value is neither null nor
     * empty, so a blank object matches every row, while a string of spaces still counts as a
     * filter. For example, memberId "m1" with no id gives a single memberId = "m1" condition,
     * sorted by createDate descending.
     */
    public LambdaQueryWrapper<MemberGradeLogsPO> buildQueryCondition(final MemberGradeLogsVO vo) {
        LambdaQueryWrapper<MemberGradeLogsPO> wrapper = Wrappers.lambdaQuery();
        if (StringUtils.isNotEmpty(vo.getId())) {
            wrapper.eq(MemberGradeLogsPO::getId, vo.getId());
        }
        if(StringUtils.isNotEmpty(vo.getMemberId())){
            wrapper.eq(MemberGradeLogsPO::getMemberId, vo.getMemberId());
        }
        wrapper.orderByDesc(MemberGradeLogsPO::getCreateDate);
        return wrapper;
    }
}
