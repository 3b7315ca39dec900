/*
 * Exposes endpoints under /api/permission/permissionGrade for saving, querying, deleting and key
 * lookup of member grade permissions, each forwarding its input to PermissionGradeService and
 * wrapping the result in a JsonResponse. Unlike the member grade and log controllers, saving here
 * sets no dates, so any timestamps are left to the client or the service. Paged and plain listing
 * share PermissionGradeVO as the filter taken from the JSON body.
 */
package com.talromex.game.permission.controller;

import com.talromex.experiment.commons.rest.JsonResponse;
import com.talromex.experiment.commons.rest.PageResult;
import com.talromex.experiment.commons.rest.annotation.JsonPostMapping;
import com.talromex.game.permission.dao.po.PermissionGradePO;
import com.talromex.game.permission.service.PermissionGradeService;
import com.talromex.game.permission.vo.PermissionGradeVO;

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
@RequestMapping("/api/permission/permissionGrade")
public class PermissionGradeController {

    @Autowired
    PermissionGradeService permissionGradeService;

    @JsonPostMapping("/saveOrUpdate")
    @ApiOperation(value = "新增或更新会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "返回新增的会员等级权限ID") })
    public JsonResponse<String> saveOrUpdate(@RequestBody @NotNull @Validated @ApiParam(value = "新增或更新会员等级权限", required = true) PermissionGradePO po) {
        // The object is passed as received; its id is read only after the save, so an id set
        // during saving is returned.
        permissionGradeService.saveOrUpdate(po);
        return JsonResponse.ok(po.getId());
    }

    @JsonPostMapping("/findPage")
    @ApiOperation(value = "分页查询会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "分页查询会员等级权限列表") })
    public JsonResponse<PageResult<PermissionGradePO>> findPage(@RequestBody PermissionGradeVO vo) {
        PageResult<PermissionGradePO> pr = permissionGradeService.findPage(vo);
        return JsonResponse.ok(pr);
    }

    @JsonPostMapping("/findList")
    @ApiOperation(value = "查询会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "会员等级权限列表") })
    public JsonResponse<List<PermissionGradePO>> findList(@RequestBody PermissionGradeVO vo) {
        List<PermissionGradePO> list = permissionGradeService.findList(vo);
        return JsonResponse.ok(list);
    }


    @GetMapping("/deleteById")
    @ApiOperation(value = "删除会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "删除会员等级权限") })
    public JsonResponse<String> deleteById(@NotNull @RequestParam("id") String id) {
        // Because @RequestParam defaults to required, a request without id is rejected by Spring
        // before this runs; the result of removeById is not checked, so the same id is echoed
        // whether or not a row was removed.
        permissionGradeService.removeById(id);
        return JsonResponse.ok(id);
    }


    @GetMapping("/permissionByKey")
    @ApiOperation(value = "根据key查询会员等级权限")
    @ApiResponses({ @ApiResponse(code = 200, message = "根据key查询会员等级权限") })
    public JsonResponse<String> permissionByKey(@ApiParam(value = "权限key", required = true) String permissionKey) {
        // permissionKey has no binding annotation, so Spring fills it from the query parameter of
        // the same name and passes null when it is absent; the required flag only documents the
        // parameter.
        return JsonResponse.ok(permissionGradeService.getPermissionByKey(permissionKey));
    }

}
