/*
 * Exposes endpoints under /api/permission/systemGrade to save, page, list and delete grade
 * definitions, each a direct pass-through to SystemGradeService whose result is wrapped in a
 * JsonResponse. No dates or other fields are filled in here, so the request body reaches the
 * service as received. Paging and listing both take SystemGradeVO from the JSON body as their
 * filter.
 */
package com.talromex.game.permission.controller;

import com.talromex.experiment.commons.rest.JsonResponse;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.experiment.commons.rest.annotation.JsonPostMapping;
import com.talromex.game.permission.dao.po.SystemGradePO;
import com.talromex.game.permission.service.SystemGradeService;
import com.talromex.game.permission.vo.SystemGradeVO;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/permission/systemGrade")
public class SystemGradeController {

    @Autowired
    SystemGradeService systemGradeService;


    @JsonPostMapping("/saveOrUpdate")
    @ApiOperation(value = "新增或更新等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "返回新增的等级ID") })
    public JsonResponse<String> saveOrUpdate(@RequestBody @NotNull @Validated @ApiParam(value = "新增或更新等级", required = true) SystemGradePO po) {
        // After saving, the id on the same object is returned, which includes one set during the
        // save.
        systemGradeService.saveOrUpdate(po);
        return JsonResponse.ok(po.getId());
    }


    @JsonPostMapping("/findPage")
    @ApiOperation(value = "分页查询等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "分页查询等级列表") })
    public JsonResponse<PageResult<SystemGradePO>> findPage(@RequestBody SystemGradeVO vo) {
        // The controller applies no paging of its own; the VO goes to the service unchanged.
        PageResult<SystemGradePO> pr = systemGradeService.findPage(vo);
        return JsonResponse.ok(pr);
    }


    @JsonPostMapping("/findList")
    @ApiOperation(value = "查询等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "等级列表") })
    public JsonResponse<List<SystemGradePO>> findList(@RequestBody SystemGradeVO vo) {
        List<SystemGradePO> list = systemGradeService.findList(vo);
        return JsonResponse.ok(list);
    }


    @GetMapping("/deleteById")
    @ApiOperation(value = "删除等级")
    @ApiResponses({ @ApiResponse(code = 200, message = "删除等级") })
    public JsonResponse<String> deleteById(@RequestParam("id") String id) {
        // id is a required query parameter; the removeById result is not checked, so the requested
        // id is returned whether or not anything was deleted.
        systemGradeService.removeById(id);
        return JsonResponse.ok(id);
    }

}
