/*
 * Reads grade-dependent permission values and also offers paged and listed queries of the
 * permission grade table. getPermissionByKey takes a grade from MemberGradeService and looks in
 * Redis first, falling back to the table. Results are cached under permissionKey + "_" + grade.
 * The same buildQueryCondition feeds findPage, findList and that table fallback.
 */
package com.talromex.game.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.game.permission.dao.mapper.PermissionGradeMapper;
import com.talromex.game.permission.dao.po.PermissionGradePO;
import com.talromex.game.permission.service.MemberGradeService;
import com.talromex.game.permission.service.PermissionGradeService;
import com.talromex.game.permission.vo.PermissionGradeVO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class PermissionGradeServiceImpl extends ServiceImpl<PermissionGradeMapper, PermissionGradePO>
        implements PermissionGradeService {
    @Autowired
    PermissionGradeMapper permissionGradeMapper;
    @Autowired
    MemberGradeService memberGradeService;
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Override
    public PageResult<PermissionGradePO> findPage(PermissionGradeVO vo) {
        IPage<PermissionGradePO> page = new Page<>(vo.getCurrent(), vo.getSize());
        IPage<PermissionGradePO> result = permissionGradeMapper.selectPage(page, buildQueryCondition(vo));
        return new PageResult<>(result, result.getRecords());
    }

    @Override
    public List<PermissionGradePO> findList(PermissionGradeVO vo) {
        return permissionGradeMapper.selectList(buildQueryCondition(vo));
    }

    @Override
    public String getPermissionByKey(String permissionKey) {
        String memberId = "0000003";
        String gradeValue = memberGradeService.findGradeByMemberId(memberId);
        // Joining the key and the grade gives each grade its own cached value: key "export" with
        // grade "vip2" reads "export_vip2". A missing key and an empty stored string both lead to
        // the database lookup.
        String permissionValue = redisTemplate.opsForValue().get(permissionKey + "_" + gradeValue);
        if (StringUtils.isEmpty(permissionValue)) {
            PermissionGradeVO vo = new PermissionGradeVO();
            vo.setPermissionKey(permissionKey);
            // selectMaps returns each matching row as a map from column name to value, and the
            // grade value itself is used as the column name, so grade "vip2" reads that row's vip2
            // column. Only the first row is used if several rows share the key.
            List<Map<String, Object>> list = permissionGradeMapper.selectMaps(buildQueryCondition(vo));
            // When no row matches, or its column for the grade is null (also when the member has no
            // grade), nothing is cached, and the cache result (null or empty) is returned as is.
            if (!list.isEmpty() && list.get(0).get(gradeValue) != null) {
                // The value is cached as its toString form and written without a timeout, so later
                // calls for the same key and grade are answered from Redis.
                permissionValue = list.get(0).get(gradeValue).toString();
                //新增会员权限放入缓存
                redisTemplate.opsForValue().set(permissionKey + "_" + gradeValue, permissionValue);
            }
        }
        return permissionValue;
    }

    /**
     * Filters by id and by permissionKey only when each is non-empty, and adds no ordering.
     */
    public LambdaQueryWrapper<PermissionGradePO> buildQueryCondition(final PermissionGradeVO vo) {
        LambdaQueryWrapper<PermissionGradePO> wrapper = Wrappers.lambdaQuery();
        if (StringUtils.isNotEmpty(vo.getId())) {
            wrapper.eq(PermissionGradePO::getId, vo.getId());
        }
        if (StringUtils.isNotEmpty(vo.getPermissionKey())) {
            wrapper.eq(PermissionGradePO::getPermissionKey, vo.getPermissionKey());
        }
        return wrapper;
    }
}
