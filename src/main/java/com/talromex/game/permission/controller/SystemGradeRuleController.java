/*
 * Exposes only save and delete endpoints under /api/permission/gradeRule for grade rules,
 * forwarding each request to SystemGradeRuleService and wrapping the outcome in a JsonResponse; no
 * query endpoints are defined here.
 */
package com.talromex.game.permission.controller;

import com.talromex.experiment.commons.rest.JsonResponse;
import com.talromex.experiment.commons.rest.annotation.JsonPostMapping;
import com.talromex.game.permission.dao.po.SystemGradeRulePO;
import com.talromex.game.permission.service.SystemGradeRuleService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/permission/gradeRule")
public class SystemGradeRuleController {

    @Autowired
    SystemGradeRuleService systemGradeRuleService;


    @JsonPostMapping("/saveOrUpdate")
    @ApiOperation(value = "新增或更新等级规则")
    @ApiResponses({ @ApiResponse(code = 200, message = "返回新增的等级规则ID") })
    public JsonResponse<String> saveOrUpdate(@RequestBody @NotNull @Validated @ApiParam(value = "新增或更新等级规则", required = true) SystemGradeRulePO po) {
        // The rule object is stored as received, with no dates set, and its id is read afterward
        // so an id set during saving is returned.
        systemGradeRuleService.saveOrUpdate(po);
        return JsonResponse.ok(po.getId());
    }


    @GetMapping("/deleteById")
    @ApiOperation(value = "删除等级规则")
    @ApiResponses({ @ApiResponse(code = 200, message = "删除等级规则") })
    public JsonResponse<String> deleteById(@RequestParam("id") String id) {
        // Spring rejects a request missing id before this runs; the removal result is ignored and
        // the requested id is echoed.
        systemGradeRuleService.removeById(id);
        return JsonResponse.ok(id);
    }
}
