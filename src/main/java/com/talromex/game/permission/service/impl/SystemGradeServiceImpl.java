/*
 * Queries system grade rows through MyBatis-Plus, either as one page or as a full list. Both paths
 * share the filter built by buildQueryCondition, and paging takes its window from the request
 * object's current and size.
 */
package com.talromex.game.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.mapper.SystemGradeMapper;
import com.talromex.game.permission.dao.po.SystemGradePO;
import com.talromex.game.permission.service.SystemGradeService;
import com.talromex.game.permission.vo.SystemGradeVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemGradeServiceImpl extends ServiceImpl<SystemGradeMapper, SystemGradePO>
        implements SystemGradeService {

    @Autowired
    SystemGradeMapper systemGradeMapper;

    @Override
    public PageResult<SystemGradePO> findPage(SystemGradeVO vo) {
        // A single filter object drives both the window and the conditions, so the same filter
        // without paging returns the full set that findList gives.
        IPage<SystemGradePO> page = new Page<>(vo.getCurrent(), vo.getSize());
        IPage<SystemGradePO> result = systemGradeMapper.selectPage(page, buildQueryCondition(vo));
        return new PageResult<>(result, result.getRecords());
    }

    @Override
    public List<SystemGradePO> findList(SystemGradeVO vo) {
        return systemGradeMapper.selectList(buildQueryCondition(vo));
    }

    /**
     * Each of name, code and grade adds a LIKE condition, joined with AND, only when it is
     * non-null and non-empty. Partial text matches, so name "gold" also finds "goldplus". Empty
     * input matches every row, and no ordering is applied.
     */
    public LambdaQueryWrapper<SystemGradePO> buildQueryCondition(final SystemGradeVO vo) {
        LambdaQueryWrapper<SystemGradePO> wrapper = Wrappers.lambdaQuery();
        if (StringUtils.isNotEmpty(vo.getName())) {
            wrapper.like(SystemGradePO::getName, vo.getName());
        }
        if(StringUtils.isNotEmpty(vo.getCode())){
            wrapper.like(SystemGradePO::getCode, vo.getCode());
        }
        if(StringUtils.isNotEmpty(vo.getGrade())){
            wrapper.like(SystemGradePO::getGrade, vo.getGrade());
        }
        return wrapper;
    }
}
