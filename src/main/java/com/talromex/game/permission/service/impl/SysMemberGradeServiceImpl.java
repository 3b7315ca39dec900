/*
 * Looks up member grade rows and resolves a member's grade, caching that grade in Redis.
 * findGradeByMemberId first reads the key Constants.REDIS_PERMISSION_GRADE + memberId. On a miss
 * it falls back to the mapper's own findGradeByMemberId query and writes the result back. findList
 * and findPage share buildQueryCondition for their filters.
 */
package com.talromex.game.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.constants.Constants;
import com.talromex.game.permission.dao.mapper.SysMemberGradeMapper;
import com.talromex.game.permission.dao.po.SysMemberGradePO;
import com.talromex.game.permission.service.MemberGradeService;
import com.talromex.game.permission.vo.MemberGradeVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class SysMemberGradeServiceImpl extends ServiceImpl<SysMemberGradeMapper, SysMemberGradePO>
        implements MemberGradeService {

    @Autowired
    SysMemberGradeMapper memberGradeMapper;
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Override
    public List<SysMemberGradePO> findList(final MemberGradeVO vo) {
        return memberGradeMapper.selectList(buildQueryCondition(vo));
    }

    @Override
    public PageResult<SysMemberGradePO> findPage(final MemberGradeVO vo) {
        IPage<SysMemberGradePO> page = new Page<>(vo.getCurrent(), vo.getSize());
        IPage<SysMemberGradePO> result = memberGradeMapper.selectPage(page, buildQueryCondition(vo));
        return new PageResult<>(result, result.getRecords());
    }

    @Override
    public String findGradeByMemberId(final String memberId) {
        // A missing key yields null, which counts as empty, as does a stored empty string; either
        // one sends the lookup to the database.
        String gradeValue = redisTemplate.opsForValue().get(Constants.REDIS_PERMISSION_GRADE + memberId);
        if (StringUtils.isEmpty(gradeValue)) {
            // Only the first grade the mapper returns is used, so when a member has several, the
            // query's row order decides which one is returned and cached.
            List<String> grade = memberGradeMapper.findGradeByMemberId(memberId);
            // With no grade found, or a null first grade, nothing is cached, so the next call queries again.
            if (!grade.isEmpty() && grade.get(0) != null) {
                // The grade is stored without a timeout, so while the key exists, later calls for
                // this member return it without querying the mapper.
                gradeValue = grade.get(0);
                //新增会员等级放入缓存
                redisTemplate.opsForValue().set(Constants.REDIS_PERMISSION_GRADE + memberId, gradeValue);
            }
        }
        return gradeValue;
    }


    /**
     * Each of id, memberId and gradeId adds an equality condition, joined with AND, only when it
     * is non-null and non-empty; gradeId "g1" alone gives gradeId = "g1". No ordering is set, so
     * the database decides row order.
     */
    public LambdaQueryWrapper<SysMemberGradePO> buildQueryCondition(final MemberGradeVO vo) {
        LambdaQueryWrapper<SysMemberGradePO> wrapper = Wrappers.lambdaQuery();
        if (StringUtils.isNotEmpty(vo.getId())) {
            wrapper.eq(SysMemberGradePO::getId, vo.getId());
        }
        if (StringUtils.isNotEmpty(vo.getMemberId())) {
            wrapper.eq(SysMemberGradePO::getMemberId, vo.getMemberId());
        }
        if (StringUtils.isNotEmpty(vo.getGradeId())) {
            wrapper.eq(SysMemberGradePO::getGradeId, vo.getGradeId());
        }
        return wrapper;
    }
}
