/*
 * Exposes endpoints under /api/permission/memberGrade that save, delete, list and page member
 * grade records and look up a member's grade, delegating each to MemberGradeService and wrapping
 * the result in a JsonResponse. Saving is the only step with logic of its own: it stamps either
 * the update or the creation date, depending on whether an id was supplied, before the service
 * stores the object. Listing and paging share MemberGradeVO as the filter from the JSON body.
 */
package com.talromex.game.permission.controller;

import com.talromex.experiment.commons.rest.JsonResponse;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.experiment.commons.rest.annotation.JsonPostMapping;
import com.talromex.game.permission.dao.po.SysMemberGradePO;
import com.talromex.game.permission.service.MemberGradeService;
import com.talromex.game.permission.vo.MemberGradeVO;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/permission/memberGrade")
public class SysMemberGradeController {

    @Autowired
    MemberGradeService memberGradeService;

    @JsonPostMapping("/saveOrUpdate")
    @ApiOperation(value = "会员等级表")
    @ApiResponses({ @ApiResponse(code = 200, message = "返回会员等级表ID") })
    public JsonResponse<String> saveOrUpdate(@RequestBody @NotNull @Validated @ApiParam(value = "会员等级表", required = true) final SysMemberGradePO po) {
        // A non-empty id is treated as an update and gets only updateDate; a null or empty id is a
        // new record and gets only createDate, so the other date field keeps whatever value the
        // client sent.
        if(StringUtils.isNotEmpty(po.getId())) {
            po.setUpdateDate(new Date());
        } else {
            po.setCreateDate(new Date());
        }
        memberGradeService.saveOrUpdate(po);
        // Read after the save, so an id assigned to a new record during saving is returned.
        return JsonResponse.ok(po.getId());
    }


    @GetMapping("/deleteById")
    @ApiOperation(value = "删除会员等级表")
    @ApiResponses({ @ApiResponse(code = 200, message = "删除会员等级表") })
    public JsonResponse<String> deleteById(@RequestParam("id") final String id) {
        // The removeById result is ignored; the requested id is echoed back either way.
        memberGradeService.removeById(id);
        return JsonResponse.ok(id);
    }


    @JsonPostMapping("/findList")
    @ApiOperation(value = "查询会员等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "会员等级列表") })
    public JsonResponse<List<SysMemberGradePO>> findList(@RequestBody final MemberGradeVO vo) {
        List<SysMemberGradePO> list = memberGradeService.findList(vo);
        return JsonResponse.ok(list);
    }

    @JsonPostMapping("/findPage")
    @ApiOperation(value = "分页查询会员等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "分页查询会员等级列表") })
    public JsonResponse<PageResult<SysMemberGradePO>> findPage(@RequestBody final MemberGradeVO vo) {
        PageResult<SysMemberGradePO> pr = memberGradeService.findPage(vo);
        return JsonResponse.ok(pr);
    }



    @GetMapping("/findGradeByMemberId")
    @ApiOperation(value = "根据会员id查询会员等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "根据会员id查询会员等级") })
    public JsonResponse<String> findGradeByMemberId(@ApiParam(value = "会员Id", required = true) final String memberId) {
        // memberId is bound by parameter name from the query string and is null when absent; the
        // service's grade result is returned as a string.
        return JsonResponse.ok(memberGradeService.findGradeByMemberId(memberId));
    }

}
