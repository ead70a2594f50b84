/*
 * Spring MVC controller exposing goods and SKU management under /web/rs/resource as JSON
 * endpoints. Each handler binds request parameters and hands them to inherited ResourceComCon
 * logic, either the same-named super method or a ...Main variant; several first gather the
 * request's parameters into a map with assemMapParam. The one override, makeExcelData, turns a
 * serialized page of SKUs into per-row maps and picks a status converter by template name.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商品管理: ResourceComCon的操作, type为会员类型(plat/bus/user)
 */
@Controller
@RequestMapping(value = "/web/rs/resource", name = "商品管理")
public class ResourceCon extends ResourceComCon {

    @RequestMapping(value = "sendUpdateSkuStateDelById.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean sendUpdateSkuStateDelById(HttpServletRequest request, Integer skuId) {
        // The explicit super call matters: this method has the same signature as the inherited
        // one, so an unqualified call would resolve to this method and recurse.
        return super.sendUpdateSkuStateDelById(request, skuId);
    }

    @RequestMapping(value = "sendUpdateSkuStateUndelById.json", name = "恢复单品")
    @ResponseBody
    public HtmlJsonReBean sendUpdateSkuStateUndelById(HttpServletRequest request, Integer skuId) {
        return super.sendUpdateSkuStateUndelById(request, skuId);
    }

    /**
     * Goods-level counterparts of the SKU delete and restore endpoints, keyed by an Integer
     * goodsId that stays null when the parameter is absent.
     */
    @RequestMapping(value = "sendUpdateGoodsStateDelById.json", name = "删除商品")
    @ResponseBody
    public HtmlJsonReBean sendUpdateGoodsStateDelById(HttpServletRequest request, Integer goodsId) {
        return super.sendUpdateGoodsStateDelById(request, goodsId);
    }

    @RequestMapping(value = "sendUpdateGoodsStateUndelById.json", name = "恢复商品")
    @ResponseBody
    public HtmlJsonReBean sendUpdateGoodsStateUndelById(HttpServletRequest request, Integer goodsId) {
        return super.sendUpdateGoodsStateUndelById(request, goodsId);
    }

    @RequestMapping(value = "upfateSkuFiles.json", name = "更新单品图片")
    @ResponseBody
    public HtmlJsonReBean upfateSkuFiles(HttpServletRequest request, String skuCode, String fileList) {
        // fileList arrives as one string and is passed on unchanged together with skuCode.
        return super.upfateSkuFiles(request, skuCode, fileList);
    }

    @RequestMapping(value = "queryFreightExp.json", name = "运费模板")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExp(HttpServletRequest request, String type, String memberCode) {
        // Handlers whose inherited logic is named ...Main call it without super, since no
        // same-named method here would capture the call.
        return queryFreightExpMain(request, type, memberCode);
    }

    @RequestMapping(value = "saveTResourceGoods.json", name = "新增商品")
    @ResponseBody
    public HtmlJsonReBean saveTResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type) {
        // The two save endpoints take identical parameters and differ only in which inherited
        // routine they call; flag and type are forwarded unread.
        return saveTResourceGoodsMain(request, paramStr, goodsRemark, flag, type);
    }

    @RequestMapping(value = "saveResourceGoods.json", name = "新增商品(校验价格与货品编号)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type) {
        return saveResourceGoodsMain(request, paramStr, goodsRemark, flag, type);
    }

    @RequestMapping(value = "fetchResGoods.json", name = "获取商品")
    @ResponseBody
    public RsResourceGoodsReDomain fetchResGoods(String goodsId) {
        // goodsId is taken as a String and no request is passed on, unlike the code-based lookup
        // below.
        return super.fetchResGoods(goodsId);
    }

    @RequestMapping(value = "fetchResGoodsByCode.json", name = "根据代码获取商品")
    @ResponseBody
    public RsResourceGoodsReDomain fetchResGoodsByCode(String goodsCode, HttpServletRequest request) {
        return super.fetchResGoodsByCode(goodsCode, request);
    }

    @RequestMapping(value = "updateResGoo.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResGoo(HttpServletRequest request, String paramStr, String goodsRemark, String type) {
        // Update and copy take the save endpoints' inputs minus flag; paramStr and goodsRemark are
        // forwarded as received.
        return updateResGooMain(request, paramStr, goodsRemark, type);
    }

    @RequestMapping(value = "copyResGoo.json", name = "复制商品")
    @ResponseBody
    public HtmlJsonReBean copyResGoo(HttpServletRequest request, String paramStr, String goodsRemark, String type) {
        return copyResGooMain(request, paramStr, goodsRemark, type);
    }

    @RequestMapping(value = "checkGoodsNo.json", name = "校验商品编号")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String type, String goodsNo, String memberCode, String goodsCode, String channelCode) {
        // Nothing is validated here; every parameter, null included, is forwarded to the check.
        return checkGoodsNoMain(request, type, goodsNo, memberCode, goodsCode, channelCode);
    }

    @RequestMapping(value = "checkSkuNo.json", name = "校验货品编号")
    @ResponseBody
    public HtmlJsonReBean checkSkuNo(HttpServletRequest request, String type, String skuNo, String memberCode, String skuCode, String channelCode) {
        return checkSkuNoMain(request, type, skuNo, memberCode, skuCode, channelCode);
    }

    @RequestMapping(value = "updateAuditResourcePass.json", name = "审核通过")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {
        // The four audit endpoints forward goodsIdStr as one unparsed string.
        return updateAuditResourcePassMain(goodsIdStr);
    }

    @RequestMapping(value = "updateCanlAuditResource.json", name = "撤销审核")
    @ResponseBody
    public HtmlJsonReBean updateCanlAuditResource(String goodsIdStr) {
        return updateCanlAuditResourceMain(goodsIdStr);
    }

    @RequestMapping(value = "updateAuditResource.json", name = "提交审核")
    @ResponseBody
    public HtmlJsonReBean updateAuditResource(String goodsIdStr) {
        return updateAuditResourceMain(goodsIdStr);
    }

    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "审核不通过")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        return updateAuditResourceNoPassMain(goodsIdStr);
    }

    @RequestMapping(value = "cannelGoodsDown.json", name = "下架")
    @ResponseBody
    public HtmlJsonReBean cannelGoodsDown(String goodsIdStr) {
        // Down and up use super because the inherited methods share these names.
        return super.cannelGoodsDown(goodsIdStr);
    }

    @RequestMapping(value = "cannelGoodsUp.json", name = "上架")
    @ResponseBody
    public HtmlJsonReBean cannelGoodsUp(String goodsIdStr) {
        return super.cannelGoodsUp(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceUnified.json", name = "批量删除商品")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceUnified(String goodsIdStr) {
        return super.batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateSku.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Spring binds RsSkuReDomain from the request's form fields by property name before the
        // call.
        return super.updateSku(request, rsSkuReDomain);
    }

    @RequestMapping(value = "updateSkuEdits.json", name = "编辑单品")
    @ResponseBody
    public HtmlJsonReBean updateSkuEdits(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        // EditSkuDomain is bound from form fields here, while the batch endpoint below reads the
        // same type from a JSON string.
        return super.updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateBatchSkuEdits.json", name = "批量编辑单品")
    @ResponseBody
    public HtmlJsonReBean updateBatchSkuEdits(HttpServletRequest request, String editSkuDomainListStr) {
        // The batch arrives as a single JSON array string, e.g. [{...},{...}], and is bound to a
        // list of EditSkuDomain before the inherited batch update.
        List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainListStr, EditSkuDomain.class);
        return super.updateBatchSkuEdits(request, editSkuDomainList);
    }

    @RequestMapping(value = "updateSkuUp.json", name = "单品上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuUp(String skuId) {
        // skuId is taken as a String here, unlike the Integer skuId of the state endpoints.
        return super.updateSkuUp(skuId);
    }

    @RequestMapping(value = "updateSkuDown.json", name = "单品下架")
    @ResponseBody
    public HtmlJsonReBean updateSkuDown(String skuId) {
        return super.updateSkuDown(skuId);
    }

    @RequestMapping(value = "updateGoodsStateById.json", name = "更新商品状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        // The target state and the expected old state are both forwarded; Integer parameters stay
        // null when absent.
        return updateGoodsStateByIdMain(goodsId, dataState, oldDataState);
    }

    @RequestMapping(value = "updateSkuStateById.json", name = "更新单品状态")
    @ResponseBody
    public HtmlJsonReBean updateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
        return updateSkuStateByIdMain(skuId, dataState, oldDataState);
    }

    @RequestMapping(value = "deleteGoodsById.json", name = "删除商品")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsById(String goodsId) {
        // Unlike sendUpdateGoodsStateDelById, this takes the id as a String.
        return super.deleteGoodsById(goodsId);
    }

    @RequestMapping(value = "deleteSkuBySkuId.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteSkuBySkuId(String skuId) {
        return super.deleteSkuBySkuId(skuId);
    }

    @RequestMapping(value = "virtualorentity.json", name = "虚拟或实物")
    @ResponseBody
    public HtmlJsonReBean virtualorentity(HttpServletRequest request, String path) {
        return super.virtualorentity(request, path);
    }

    @RequestMapping(value = "getClasstreeLast.json", name = "类目树")
    @ResponseBody
    public List<RsClasstreeReDomain> getClasstreeLast(HttpServletRequest request, String classtreeType, boolean flag, String type,
            String userMemberCode, String channelCode) {
        // flag is a primitive boolean, so Spring binds a missing flag parameter as false rather
        // than null.
        return getClasstreeLastMain(request, classtreeType, flag, type, userMemberCode, channelCode);
    }

    @RequestMapping(value = "getGoodsClass.json", name = "店铺分类树")
    @ResponseBody
    public List<RsGoodsClassReDomain> getGoodsClass(HttpServletRequest request, String goodsClassType, boolean flag, String type,
            String channelCode, String memberCode) {
        // Here channelCode precedes memberCode, the reverse of getClasstreeLast, and the Main call
        // keeps this order.
        return getGoodsClassMain(request, goodsClassType, flag, type, channelCode, memberCode);
    }

    @RequestMapping(value = "queryBrand.json", name = "品牌")
    @ResponseBody
    public List<RsBrandReDomain> queryBrand(HttpServletRequest request) {
        // Only the request is passed on; any filtering is drawn from it by the inherited routine.
        return queryBrandMain(request);
    }

    @RequestMapping(value = "getpntreeCode.json", name = "分类的类目")
    @ResponseBody
    public RsClasstreeReDomain getpntreeCode(HttpServletRequest request, String classTreeCode) {
        return super.getpntreeCode(request, classTreeCode);
    }

    @RequestMapping(value = "querySkuMotherPage.json", name = "单品列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuMotherPage(HttpServletRequest request, String type, String userMemberCode) {
        return super.querySkuMotherPage(request, type, userMemberCode);
    }

    @RequestMapping(value = "querySku.json", name = "单品查询")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySku(HttpServletRequest request) {
        // assemMapParam turns the request's parameters into the query map, so filter fields come
        // through as sent.
        return querySkuMain(assemMapParam(request));
    }

    @RequestMapping(value = "queryPro.json", name = "属性")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPro(HttpServletRequest request) {
        return queryProMain(assemMapParam(request));
    }

    @RequestMapping(value = "getInfo.json", name = "类目规格")
    @ResponseBody
    public List<RsSpecReDomain> getInfo(HttpServletRequest request, String pntreeCode) {
        // Only the tenant code derived from the request is passed on, not the request itself.
        return super.getInfo(getTenantCode(request), pntreeCode);
    }

    @RequestMapping(value = "queryBrandRel.json", name = "类目品牌")
    @ResponseBody
    public SupQueryResult<RsBrandRelationReDomain> queryBrandRel(HttpServletRequest request, String channelCode) {
        // channelCode is passed alongside the map; being a request parameter it may also appear
        // inside the map.
        return queryBrandRelMain(assemMapParam(request), channelCode);
    }

    @RequestMapping(value = "queryGoodsFilesortByPnTreeCode.json", name = "类目文件分类")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCode(HttpServletRequest request, String pntreeCode) {
        return queryGoodsFilesortByPnTreeCodeMain(request, pntreeCode);
    }

    @RequestMapping(value = "uploadGoodsFilesByPcode.json", name = "上传商品文件(上级文件)")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFilesByPcode(HttpServletRequest request, MultipartFile file, FmFileDomainBean fmle) {
        // Both upload endpoints share uploadGoodsFilesMain; this overload also binds
        // FmFileDomainBean from the remaining form fields.
        return uploadGoodsFilesMain(request, file, fmle);
    }

    @RequestMapping(value = "uploadGoodsFiles.json", name = "上传商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFiles(HttpServletRequest request, MultipartFile file) {
        // The multipart file is bound from the part named file; a request without it gives null.
        return uploadGoodsFilesMain(request, file);
    }

    /**
     * Mapped at querySKu.json, which differs from querySku.json only in letter case; the two are
     * distinct endpoints with different parameters.
     */
    @RequestMapping(value = "querySKu.json", name = "文章查询商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {
        return super.querySKu(request, tginfoCode);
    }

    @RequestMapping(value = "querySkuOneExcel.json", name = "单品导出")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuOneExcel(HttpServletRequest request, String fileName) {
        // The export variants pass the request, fileName and the parameter map built from the same
        // request.
        return super.querySkuOneExcel(request, fileName, assemMapParam(request));
    }

    @RequestMapping(value = "querySkuOneExcelByFileName.json", name = "单品导出(文件名)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuOneExcelByFileName(HttpServletRequest request, String fileName) {
        return super.querySkuOneExcelByFileName(request, fileName, assemMapParam(request));
    }

    @RequestMapping(value = "queryResourceComes.json", name = "分类查询单品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResourceComes(HttpServletRequest request) {
        // Only the parameter map is passed on, not the request.
        return super.queryResourceComes(assemMapParam(request));
    }

    @RequestMapping(value = "getCountrySku.json", name = "渠道单品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> getCountrySku(HttpServletRequest request, String channelCode) {
        // channelCode is bound separately from the request and forwarded with it.
        return super.getCountrySku(request, channelCode);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiCode, String excelTemplate) {
        // The page is read as a raw SupQueryResult, so its list holds generic maps; serializing
        // that list and reading it back binds each entry to RsSkuReDomain.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuReDomain.class);
        // An empty page returns null rather than an empty list.
        if (ListUtil.isEmpty(rsSkuReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainList) {
            // Each SKU is re-serialized with the non-default binder into a map keyed by field
            // name, so row values can be looked up by field.
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomain), String.class, Object.class);
            // Template "pgEGoods" selects coverpgEGoodsState; any other name, empty included,
            // selects coverRetailerApplication.
            mapList.add("pgEGoods".equals(excelTemplate) ? coverpgEGoodsState(objectToMap) : coverRetailerApplication(objectToMap));
        }
        return mapList;
    }
}
