/*
 * Exposes POST endpoints under /api/permission/memberGradeLog that hand member grade log records
 * and queries to MemberGradeLogsService and wrap each result in a JsonResponse. Saving stamps a
 * creation date on records that arrive without an id, then lets the service store the object.
 * Listing and paging both read their filter from the same MemberGradeLogsVO request body. No
 * endpoint here deletes log entries.
 */
package com.talromex.game.permission.controller;

import com.talromex.experiment.commons.rest.JsonResponse;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.experiment.commons.rest.annotation.JsonPostMapping;
import com.talromex.game.permission.dao.po.MemberGradeLogsPO;
import com.talromex.game.permission.service.MemberGradeLogsService;
import com.talromex.game.permission.vo.MemberGradeLogsVO;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/permission/memberGradeLog")
public class MemberGradeLogsController {

    /**
     * Each endpoint here forwards its input to this service.
     */
    @Autowired
    MemberGradeLogsService memberGradeLogsService;

    @JsonPostMapping("/saveOrUpdate")
    @ApiOperation(value = "新增或更新会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "返回新增的会员等级权限ID") })
    public JsonResponse<String> saveOrUpdate(@RequestBody @NotNull @Validated @ApiParam(value = "新增或更新会员等级权限", required = true) final MemberGradeLogsPO po) {
        // A null or empty id marks a new record, so only then is createDate set to the server
        // time; on update, whatever createDate the client sent is passed through unchanged.
        if(StringUtils.isEmpty(po.getId())) {
            po.setCreateDate(new Date());
        }
        memberGradeLogsService.saveOrUpdate(po);
        // The id is read after saving, so any id placed on the object during the save is what the
        // caller gets back.
        return JsonResponse.ok(po.getId());
    }



    @JsonPostMapping("/findList")
    @ApiOperation(value = "查询会员等级日志")
    @ApiResponses({ @ApiResponse(code = 200, message = "会员等级日志列表") })
    public JsonResponse<List<MemberGradeLogsPO>> findList(@RequestBody final MemberGradeLogsVO vo) {
        List<MemberGradeLogsPO> list = memberGradeLogsService.findList(vo);
        return JsonResponse.ok(list);
    }


    @JsonPostMapping("/findPage")
    @ApiOperation(value = "分页查询会员等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "分页查询会员等级日志列表") })
    public JsonResponse<PageResult<MemberGradeLogsPO>> findPage(@RequestBody final MemberGradeLogsVO vo) {
        PageResult<MemberGradeLogsPO> pr = memberGradeLogsService.findPage(vo);
        return JsonResponse.ok(pr);
    }
}
