/*
 * Shared base for goods-management controllers. Its protected helpers check request input, fill
 * owner, supplier, channel and class fields from the UserSession and the distributed cache, and
 * then call the goods, SKU, class, brand, file and freight services. Most helpers work out the
 * owning member code from the optional type (plat, bus, user or blank) before they query or save.
 * Goods saves follow a fixed order: parse the JSON, check the required parts, look up the pntree,
 * set the member fields, apply the flag preset, choose a channel, then send a plain save or a
 * save-and-pass batch. Tree helpers rebuild class hierarchies in memory from flat query results.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesValueDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;

/** 
 * <p> Title: ResourceComCon </p> 
 * <p> Description: 商品管理公用类 </p>
 * 
 */
public abstract class ResourceComCon extends SpringmvnNewController {
    /**
     * Prefix for most log keys written here. Methods append a suffix such as
     * .saveResourceGoodsMain so each log entry names the helper that wrote it.
     */
    private static String CODE = "rs.resourcecom.con";

    /**
     * 分类接口 
     */
    @Autowired
    protected RsGoodsFilesortService rsGoodsFilesortService;

    /**
     * 商品接口
     */
    @Autowired
    protected RsResourceGoodsService rsResourceGoodsService;

    /**
     * Used only by queryResourceComes, which turns shop-class rows into a goods-code filter.
     */
    @Autowired
    protected RsGoodsShopService rsGoodsShopService;

    /**
     * Used only by getShopdeName to find the shop name for the session's member.
     */
    @Autowired
    protected ScShopdeService scShopdeService;

    @Autowired
    protected RsSkuService rsSkuService;

    /**
     * Pntree lookups in both save helpers go through this service; a missing pntree stops a save.
     */
    @Autowired
    protected RsPntreeService rsPntreeService;
    @Autowired
    protected RsClasstreeService rsClasstreeService;
    @Autowired
    protected RsBrandService rsBrandService;
    @Autowired
    protected RsPropertiesService rsPropertiesService;
    @Autowired
    protected RsSpecService rsSpecService;
    @Autowired
    protected RsGoodsClassService rsGoodsClassService;
    @Autowired
    protected RsBrandRelationService rsBrandRelationService;
    @Autowired
    protected FileService fileService;
    @Autowired
    protected WlFreightTemService wlFreightTemService;
    @Autowired
    protected UserService  userService;
    /**
     * Overrides the base class getContext hook with a fixed context string.
     */
    @Override
    protected String getContext() {
        return "resourcecom";
    }

    /**
     * These type values are compared against the optional type argument. In the query and check
     * helpers, plat resolves the owner to the tenant member code. bus resolves it to the session's
     * parent user-info code when there is one, otherwise to the user's pcode. user resolves it to
     * the user's pcode. A blank type defers to checkMemquaPlat, and any other value leaves
     * memberCode unresolved.
     */
    protected static String TYPE_PLAT = "plat";

    protected static String TYPE_BUS = "bus";

    protected static String TYPE_USER = "user";
    /**
     * Used only by querySkuOneExcelByFileName, to create and later delete the placeholder record
     * kept while an export runs.
     */
    @Autowired
    private FchannelService fchannelService;
    /**
     * 删除单品
     * 
     * @param request
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean sendUpdateSkuStateDelById(HttpServletRequest request, Integer skuId) {
        if (null == skuId) {
            this.logger.error(CODE + ".sendUpdateSkuStateDelById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes -1 as the new state and 0 as the old state, in the (dataState, oldDataState)
        // order named by updateSkuStateByIdMain.
        return rsResourceGoodsService.sendUpdateSkuStateById(skuId, -1, 0);
    }

    /**
     * 恢复单品
     *
     * @param request
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean sendUpdateSkuStateUndelById(HttpServletRequest request, Integer skuId) {
        if (null == skuId) {
            this.logger.error(CODE + ".sendUpdateSkuStateUndelById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Reverse of the delete helper: the state pair is swapped to new 0 and old -1, so a SKU
        // marked by sendUpdateSkuStateDelById can be brought back.
        return rsResourceGoodsService.sendUpdateSkuStateById(skuId, 0, -1);
    }

    /**
     * 删除spu
     * 
     * @param request
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean sendUpdateGoodsStateDelById(HttpServletRequest request, Integer goodsId) {
        if (null == goodsId) {
            this.logger.error(CODE + ".sendUpdateGoodsStateDelById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same (-1, 0) state pair as the SKU delete, applied at goods level.
        // batchDeleteResourceUnified makes this exact call once per id.
        return rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, -1, 0);
    }

    /**
     * 恢复spu
     *
     * @param request
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean sendUpdateGoodsStateUndelById(HttpServletRequest request, Integer goodsId) {
        if (null == goodsId) {
            this.logger.error(CODE + ".sendUpdateGoodsStateUndelById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The swapped pair (0, -1) restores goods that this class's delete helpers marked with
        // state -1.
        return rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, 0, -1);
    }

    /**
     * 单品更新图片
     *
     * @param request
     * @param fileList
     * @return
     */
    protected HtmlJsonReBean upfateSkuFiles(HttpServletRequest request, String skuCode, String fileList) {
        // Both the SKU code and the JSON file list are required. If either is blank, an error bean
        // is returned before any parsing.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(fileList)) {
            this.logger.error(CODE + ".updateSkuFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON array is bound with the non-default binder into RsGoodsFileDomain items. Each
        // item then gets the request's tenant code, so the stored files carry the same tenant the
        // update is scoped to.
        List<RsGoodsFileDomain> rsGoodsFileDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(fileList, RsGoodsFileDomain.class);
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            rsGoodsFileDomain.setTenantCode(getTenantCode(request));
        }
        // The tenant code is also passed next to the list, so the SKU lookup and the stamped files
        // use the same tenant.
        return rsSkuService.updateSkuFile(skuCode, getTenantCode(request), rsGoodsFileDomainList);
    }

    /**
     * 查询运费主表
     * 
     * @param request
     * @return
     */
    protected SupQueryResult<WlFreightExpReDomain> queryFreightExpMain(HttpServletRequest request, String type, String memberCode) {
        // Returns null rather than an error bean when there is no session, so callers must
        // null-check the page result.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".WlFreightExpReDomain.userSession", "userSession is null");
            return null;
        }
        // A memberCode from the caller wins. Only a blank one is resolved from type and the
        // session, by the same rules as checkGoodsNoMain and checkSkuNoMain.
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request)) {
                    memberCode = getTeananMemberCode(request);
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = getQueryMapParam("memberCode,tenantCode", memberCode, tenantCode);
        // The map from getQueryMapParam is null-checked before the ordering and fuzzy flags are
        // added. Rows are ordered by FREIGHT_EXP_DEFAULT descending.
        if (null != param) {
            param.put("orderStr", "FREIGHT_EXP_DEFAULT desc");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlFreightTemService.queryFreightExpPage(param);
    }

    public static void main(String[] args) {
        String paramStr = "{\"pricesetMakeshow\":0,\"goodsName\":\"123\",\"goodsNo\":\"123\",\"classtreeCode\":\"5d97fb3de8614ce28b08bf689feeb215\",\"brandCode\":\"2019062800000081\",\"brandName\":\"示例品牌\",\"pntreeCode\":\"100000028\",\"classtreeName\":\"厨房纸巾\",\"goodsMinnum\":1,\"goodsOneweight\":1,\"partsnameNumunit\":\"个\",\"partsnameWeightunit\":\"个\",\"goodsNum\":1,\"goodsSupplynum\":1,\"goodsProperty\":\"\",\"dataOpbillstate\":1,\"pricesetNprice\":\"12\",\"pricesetRefrice\":\"\",\"pricesetMakeprice\":\"\",\"pricesetAsprice\":\"\",\"rsGoodsFileDomainList\":[{\"name\":\"Jellyfish.jpg\",\"url\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"goodsFileUrl\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"uid\":1570789744749,\"goodsFileType\":\"0\",\"goodsFileName\":\"66d9e7995860482d97cd09e5852b99ab\",\"status\":\"success\",\"goodsFileSort\":\"image\",\"goodsFilesortName\":\"商品图片\"}],\"freightTemCode\":\"7079a4c457f14c3aac58a3726896df81\",\"rsSkuDomainList\":[{\"skuName\":\"250ml\",\"goodsMinnum\":1,\"goodsOneweight\":1,\"partsnameNumunit\":\"个\",\"partsnameWeightunit\":\"个\",\"skuBarcode\":\"\",\"skuNo\":\"123\",\"goodsNum\":1,\"pricesetNprice\":\"12\",\"pricesetRefrice\":\"\",\"pricesetMakeprice\":\"\",\"pricesetAsprice\":\"\",\"rsGoodsFileDomainList\":[{\"name\":\"Jellyfish.jpg\",\"url\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"goodsFileUrl\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"uid\":1570789744749,\"goodsFileType\":\"0\",\"goodsFileName\":\"66d9e7995860482d97cd09e5852b99ab\",\"status\":\"success\",\"goodsFileSort\":\"image\",\"goodsFilesortName\":\"商品图片\"}],\"goodsSupplynum\":1,\"goodsWeight\":1,\"goodsSupplyweight\":1}],\"rsSpecValueDomainList\":[{\"specOptionId\":1397,\"specOptionCode\":\"43fd731a093b4122a72ca67820fe1b3e\",\"specOptionName\":\"250ml\",\"specGroupCode\":\"4d237ca7623748aa9f2103e3dac86bf4\",\"specCode\":\"2812d813471e4899bd3357d38ceea6af\",\"appmanageIcode\":null,\"tenantCode\":\"00000002\",\"gmtCreate\":1561683306000,\"gmtModified\":1561683306000,\"memo\":null,\"dataState\":0,\"specValueValue\":\"250ml\",\"specValueType\":\"0\"}],\"rsGoodsRelDomainList\":[],\"rsPropertiesValueDomainList\":[],\"classtreeShopname\":null,\"classtreeShopcode\":null}";
        RsResourceGoodsDomain rsResourceGoodsDomain =
            JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain) {
            System.out.println("1");
        }
    }
    /**
     * 保存商品
     * 
     * @param request
     * @param paramStr
     * @return
     */
    protected HtmlJsonReBean saveTResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type) {
        // Checks run from cheapest to costliest. Empty input, session, JSON binding, goods images,
        // SKUs, classification code and first-SKU images are all checked before the pntree lookup
        // or any cache or service call.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResourceGoodsMain.paramStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResourceGoodsMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Binding uses the normal binder. A null result is logged together with the raw payload so
        // the rejected input can be inspected.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        if (null == rsResourceGoodsDomain) {
            this.logger.error(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            this.logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Only the first SKU's image list is required; later SKUs may have none. The SKU-list
        // check above guarantees that get(0) exists here.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() ||
            rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        // goodsType starts as 00 and can be replaced twice: first by the pntree type below, then
        // by the int or fic cases in the flag switch. The last assignment wins.
        rsResourceGoodsDomain.setTenantCode(this.getTenantCode(request));
        rsResourceGoodsDomain.setGoodsType("00");

        Map<String, Object> mapP = new HashMap<>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", this.getTenantCode(request));
        // The pntree code comes from the posted JSON and must resolve within the request's tenant.
        // A miss stops the save; a hit supplies pntreeName and possibly goodsType.
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        if (null == rsPntreeReDomain) {
            this.logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
        }
        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());

        if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        // In this method memberCode/memberName name the owner and memberMcode/memberMname the
        // managing member. With a blank type, a platform user saves as the tenant member and
        // manages the goods itself. Other users save as their own pcode and are managed by their
        // parent user-info when there is one, otherwise by themselves.
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
                // The company name is fetched by code through userService and the returned bean is
                // used directly, so a user-info record must exist for the tenant member code.
                UmUserinfoReDomainBean umUserinfoReDomainBean =  userService.getUserinfoByCode(code, getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberName());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            }
        } else if (TYPE_PLAT.equals(type)) {
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberName());
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_USER.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(userSession.getDepartCode());
            rsResourceGoodsDomain.setMemberName(userSession.getDepartName());
            rsResourceGoodsDomain.setGoodsClass("B2B");
        }

        // flag selects a preset of goodsPro, goodsOrigin and goodsType codes. A null flag makes
        // the String switch throw NullPointerException. A value that matches no case leaves these
        // fields as bound from the JSON.
        switch (flag) {
        case "sup":
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
            // Supplier (sup) saves make the current user the supplier and require a cached channel
            // for that supplier. The goods must then pass that channel's scope rules through
            // getDgoodsScopeList before the preset codes are set.
            DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
            if (null == disChannelReDomain) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            if (!getDgoodsScopeList(disChannelReDomain.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            rsResourceGoodsDomain.setGoodsPro("4");
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        case "sm":
            rsResourceGoodsDomain.setGoodsPro("5");
            rsResourceGoodsDomain.setGoodsOrigin("8");
            break;
        case "int":
            rsResourceGoodsDomain.setGoodsPro("6");
            rsResourceGoodsDomain.setGoodsType("06");
            break;
        case "fic":
            rsResourceGoodsDomain.setGoodsOrigin("0");
            rsResourceGoodsDomain.setGoodsPro("7");
            rsResourceGoodsDomain.setGoodsType("07");
            break;
        case "mcc":
            rsResourceGoodsDomain.setGoodsPro("3");
            rsResourceGoodsDomain.setGoodsOrigin("20");
            break;
        // replace differs from sup: the supplier code and name come from the posted JSON, not the
        // session, and both must be non-blank before the channel and scope checks run.
        case "replace":
            rsResourceGoodsDomain.setGoodsPro("4");
            if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
            }
            DisChannel disCha = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
            if (null == disCha) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            if (!getDgoodsScopeList(disCha.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        case "at":
            rsResourceGoodsDomain.setGoodsPro("10");
            rsResourceGoodsDomain.setGoodsOrigin("19");
            break;
        case "tc":
            rsResourceGoodsDomain.setGoodsPro("12");
            rsResourceGoodsDomain.setGoodsOrigin("21");
            break;
        case "bx":
            rsResourceGoodsDomain.setGoodsPro("13");
            rsResourceGoodsDomain.setGoodsOrigin("22");
            break;
        // The literal case default is a flag value, not the switch's default branch. It forces
        // goodsPro 11 and fills goodsOrigin with 0 only when none was posted.
        case "default":
            rsResourceGoodsDomain.setGoodsPro("11");
            if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                rsResourceGoodsDomain.setGoodsOrigin("0");
            }
            break;
        default:
            break;
        }
        this.logger.info(CODE, "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // This runs after the switch on purpose. Whenever the supplier code equals the owner code,
        // goodsOrigin becomes 6 whatever the preset was; for example, an mcc save (origin 20)
        // whose memberCcode matches memberCode ends with 6. memberCode must be non-null here
        // because equals is called on it.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode()) && rsResourceGoodsDomain.getMemberCode().equals(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setGoodsOrigin("6");
        }
        this.logger.info(CODE, "2.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // The supplier defaults to the owner only after the origin check, so this fill-in never
        // triggers the origin override above it.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // Unlike saveResourceGoodsMain, this path always resolves the channel through makeChannel.
        // If no cached channel matches, channelCode stays as posted.
        this.makeChannel(rsResourceGoodsDomain, request);
        // dataOpbillstate 1 sends a one-element list to the save-and-pass batch call. Any other
        // value, including null, goes to the plain save.
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            this.logger.info(CODE,
                "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomainList.get(0).getGoodsOrigin());
            return this.rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }
        return this.rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
    }
    /**
     * 保存商品
     *
     * @param request
     * @param paramStr
     * @return
     */
    protected HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type) {
        // Same check order as saveTResourceGoodsMain. The differences are the owner rules per
        // type, goodsClass tagging by type, the sm and sw presets, how the channel is chosen, the
        // price and SKU-number checks, and goodsClass being passed down to SKUs.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveResourceGoodsMain.paramStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResourceGoodsMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        this.logger.info(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        if (null == rsResourceGoodsDomain) {
            this.logger.error(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            this.logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() ||
            rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        rsResourceGoodsDomain.setTenantCode(this.getTenantCode(request));
        rsResourceGoodsDomain.setGoodsType("00");

        Map<String, Object> mapP = new HashMap<>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", this.getTenantCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        if (null == rsPntreeReDomain) {
            this.logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
        }
        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());

        if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        // With a blank type and a platform user, the owner is the tenant member but the managing
        // member comes from the session (parent user-info if present, else the user's own pcode).
        // In saveTResourceGoodsMain the owner manages itself instead.
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
                UmUserinfoReDomainBean umUserinfoReDomainBean =  userService.getUserinfoByCode(code, getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            } else {
                // Non-platform users with a blank type own and manage the goods themselves; both
                // pairs come from the user's pcode and company name.
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_PLAT.equals(type)) {
            // Each explicit type also sets goodsClass to the type name. A non-blank goodsClass
            // later switches channel resolution from makeChannel to getChannelByMem.
            rsResourceGoodsDomain.setGoodsClass("plat");
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
        } else if (TYPE_BUS.equals(type)) {
            rsResourceGoodsDomain.setGoodsClass("bus");
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_USER.equals(type)) {
            // For user type the user is both owner and supplier, so memberCcode equals memberCode.
            // The check after the switch therefore sets goodsOrigin to 6 for these saves.
            rsResourceGoodsDomain.setGoodsClass("user");
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());

            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());


            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        }

        switch (flag) {
        case "sup":
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
            DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
            if (null == disChannelReDomain) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            if (!getDgoodsScopeList(disChannelReDomain.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            rsResourceGoodsDomain.setGoodsPro("4");
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        // sm builds a combined goods from child goods. At least one relation entry is required,
        // and the goods quantity is worked out from the children rather than taken from the posted
        // value.
        case "sm":
            rsResourceGoodsDomain.setGoodsPro("5");
            rsResourceGoodsDomain.setGoodsOrigin("8");
            if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "组合商品内子商品缺失！");
            }
            List<RsGoodsRelDomain> rsGoodsRelDomainList = rsResourceGoodsDomain.getRsGoodsRelDomainList();
            BigDecimal goodsRelNum = null;
            for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelDomainList) {
                BigDecimal newGoodsRelNum = rsGoodsRelDomain.getGoodsRelNum();
                BigDecimal goodsNum = rsGoodsRelDomain.getGoodsNum();
                // divide uses scale 1 and rounding mode 1 (ROUND_DOWN). A child with goodsNum 10
                // and goodsRelNum 3 gives 3.3; one with 7 and 2 gives 3.5. The loop keeps the
                // smaller value, so goodsNum becomes 3.3. A null or zero goodsRelNum, or a null
                // goodsNum, makes this call throw.
                BigDecimal divide = goodsNum.divide(newGoodsRelNum,1,1);
                this.logger.error(CODE + ".saveResourceGoodsMain.num", goodsNum+"==="+newGoodsRelNum+"==="+divide+"==="+goodsRelNum);
                // 组合商品数量取各子商品可组合数量的最小值
                if (null != goodsRelNum && divide.compareTo(goodsRelNum) == 1) {
                    continue;
                }
                goodsRelNum = divide;
            }
            rsResourceGoodsDomain.setGoodsNum(null == goodsRelNum ? new BigDecimal(0) : goodsRelNum);
            break;
        case "int":
            rsResourceGoodsDomain.setGoodsPro("6");
            rsResourceGoodsDomain.setGoodsType("06");
            break;
        case "fic":
            rsResourceGoodsDomain.setGoodsOrigin("0");
            rsResourceGoodsDomain.setGoodsPro("7");
            rsResourceGoodsDomain.setGoodsType("07");
            break;
        case "mcc":
            rsResourceGoodsDomain.setGoodsPro("3");
            rsResourceGoodsDomain.setGoodsOrigin("20");
            break;
        case "replace":
            rsResourceGoodsDomain.setGoodsPro("4");
            if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
            }
            DisChannel disCha = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
            if (null == disCha) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            if (!getDgoodsScopeList(disCha.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                this.logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        case "at":
            rsResourceGoodsDomain.setGoodsPro("10");
            rsResourceGoodsDomain.setGoodsOrigin("19");
            break;
        case "tc":
            rsResourceGoodsDomain.setGoodsPro("12");
            rsResourceGoodsDomain.setGoodsOrigin("21");
            break;
        case "bx":
            rsResourceGoodsDomain.setGoodsPro("13");
            rsResourceGoodsDomain.setGoodsOrigin("22");
            break;
        // sw also fixes goodsType to 35, overriding the type taken from the pntree.
        case "sw":
            rsResourceGoodsDomain.setGoodsPro("01");
            rsResourceGoodsDomain.setGoodsOrigin("23");
            rsResourceGoodsDomain.setGoodsType("35");
            break;
        // The literal default flag keeps a posted goodsPro and goodsOrigin and fills blanks with
        // 0. saveTResourceGoodsMain instead forces goodsPro 11 for the same flag.
        case "default":
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
                rsResourceGoodsDomain.setGoodsPro("0");
            }
            if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                rsResourceGoodsDomain.setGoodsOrigin("0");
            }
            break;
        default:
            break;
        }
        this.logger.info(CODE, "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // As in saveTResourceGoodsMain, equal supplier and owner codes force goodsOrigin 6 after
        // the preset. For user type this always applies, because both codes were set to the user's
        // pcode.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode()) && rsResourceGoodsDomain.getMemberCode().equals(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setGoodsOrigin("6");
        }
        this.logger.info(CODE, "2.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // Channel choice: if the JSON carried no channel and an explicit type set goodsClass,
        // getChannelByMem is called with the merchant code. Only when both are blank (the
        // blank-type path) does makeChannel search the cache by owner and managing member.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsClass())) {
            String channelCode = this.getChannelByMem(getMerchantCode(request), request);
            rsResourceGoodsDomain.setChannelCode(channelCode);
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode()) && StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
            this.makeChannel(rsResourceGoodsDomain, request);
        }

        // For goodsType 00 the goods price must be strictly positive. compareTo < 1 rejects zero
        // and negatives: 0 compares as 0 and is refused, while 0.01 compares as 1 and passes.
        // Other goods types skip this check.
        if ("00".equals(rsResourceGoodsDomain.getGoodsType()) &&
            (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // Each SKU number must be unused by the resolved owner. checkSkuNoMain gets no
                // skuCode or channel, so any existing SKU with that number, in any channel, fails
                // the save. The first failure stops the save before the service is called.
                HtmlJsonReBean htmlJsonReBean = this.checkSkuNoMain(request, type, rsSkuDomain.getSkuNo(), null, null, null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    this.logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                }
                // SKU prices follow the same strictly-positive rule as the goods price when
                // goodsType is 00.
                if ("00".equals(rsResourceGoodsDomain.getGoodsType()) &&
                    (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
            }
        }
        // The supplier channel is looked up again after the checks. If it carries a goodsClass,
        // that class replaces the one set from type, even though the earlier channel choice
        // depended on the type-derived class.
        DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
        if (null != disChannelReDomain && StringUtils.isNotBlank(disChannelReDomain.getGoodsClass())) {
            rsResourceGoodsDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }
        // SKUs without their own goodsClass inherit the goods' final class; SKUs that posted one
        // keep it.
        rsResourceGoodsDomain.getRsSkuDomainList().forEach(x -> {
            if (StringUtils.isBlank(x.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsClass())) {
                x.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
            }
        });

        // dataOpbillstate 1 sends a one-element list to the save-and-pass batch; any other value,
        // including null, goes to the plain save.
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            this.logger.error(CODE,
                "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomainList.get(0).getGoodsOrigin());
            return this.rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }
        return this.rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
    }

    /**
     * Reads the supplier channel from the distributed cache map DisChannel-memberCcode under the
     * key memberCcode-1-tenantCode; for example, supplier S in tenant T reads S-1-T. A null result
     * means no channel is cached for that supplier.
     */
    private DisChannel getChannelSup(String memberCcode, String tenantCode) {
        return SupDisUtil.getMapJson("DisChannel-memberCcode", memberCcode + "-1-" + tenantCode, DisChannel.class);
    }

    /**
     * Thin wrapper that reorders the arguments for checkDisGoodsChannel. true means the goods fits
     * the channel's scope rules or that no rules apply.
     */
    private boolean getDgoodsScopeList(String channelCode, String tenantCode, RsResourceGoodsDomain rsResourceGoodsDomain) {

        return checkDisGoodsChannel(rsResourceGoodsDomain, channelCode, tenantCode);

    }

    /**
     * Returns the channel's distribution-goods settings only when both codes are present, the
     * cache entry channelCode-tenantCode exists and its dgoodsSync equals 1. Every other case
     * returns null, which checkDisGoodsChannel treats as no restriction.
     */
    private DisDgoodsDomain checkDgoods(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        DisDgoodsDomain disDgoods = SupDisUtil.getMapJson("DisDgoods-channelCode", channelCode + "-" + tenantCode, DisDgoodsDomain.class);
        if (null == disDgoods) {
            this.logger.error(CODE + ".checkDisGoods.disDgoods", channelCode + "-" + tenantCode);
            return null;
        }
        if (!"1".equals(disDgoods.getDgoodsSync())) {
            this.logger.error(CODE + ".checkDisGoods.dgoodsSync", channelCode + "-" + tenantCode);
            return null;
        }
        return disDgoods;
    }

    /**
     * Lets goods through by default: a missing goods, channel or tenant, absent or unsynced
     * settings, or an empty rule list all return true. Otherwise every rule group, keyed
     * property|operator, must be satisfied, so groups combine with AND.
     */
    private boolean checkDisGoodsChannel(RsResourceGoodsDomain rsResourceGoodsReDomain, String channelCode, String tenantCode) {
        if (null == rsResourceGoodsReDomain || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return true;
        }

        DisDgoodsDomain disDgoods = checkDgoods(channelCode, tenantCode);
        if (null == disDgoods) {
            return true;
        }

        // Rule rows come from a different cache helper, DisUtil, keyed by dgoodsCode-tenantCode.
        List<DisDgoodsScopelistDomain> disDgoodsScopelistList = DisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCode", disDgoods.getDgoodsCode() + "-" + tenantCode,
            DisDgoodsScopelistDomain.class);
        boolean flag = true;

        if (!ListUtil.isEmpty(disDgoodsScopelistList)) {
            Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList); // 规则组
            if (null == map || map.isEmpty()) {
                return true;
            }
            String term = "";
            String key = "";
            // HashMap iteration order is unspecified, but the result does not depend on it: the
            // loop only stops early at the first failing group.
            for (String keys : map.keySet()) {
                // Keys are split on a literal pipe. makeScopelist always writes type|term with a
                // non-blank term, so keyStr normally has two parts: the property name and the
                // operator.
                String keyStr[] = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0) {

                } else {
                    key = keyStr[0];
                    if (keyStr.length > 1) {
                        term = keyStr[1];
                    }
                    // The property named by the rule type is read reflectively from the goods
                    // domain; for example, a rule of type brandCode reads the goods' brandCode.
                    Object objValue = BeanUtils.forceGetProperty(rsResourceGoodsReDomain, key);
                    List<String> valueList = map.get(keys);
                    // String values that contain commas are treated as several values, and the
                    // group passes if any one part passes; for example, a,b against allowed [b]
                    // passes on b. A comma at index 0 does not split, because indexOf must be
                    // greater than 0.
                    if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                        String otrs[] = objValue.toString().split("\\,");
                        boolean matched = false;
                        for (String o : otrs) {
                            if (cond(valueList, term, o)) {
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            flag = false;
                            break;
                        }
                    } else {
                        // Single values, non-strings and null go straight to cond. One failing
                        // group sets the result to false and stops the scan.
                        if (!cond(valueList, term, objValue)) {
                            flag = false;
                            break;
                        }
                    }
                }
            }
        }

        if (!flag) {
            return false;
        }
        return true;
    }

    /**
     * Evaluates one rule group. An empty allowed list always fails. Numeric operators use only the
     * first value and parse both sides with Integer.valueOf, so non-integer text throws
     * NumberFormatException. A blank rule value and a null property each count as 0.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }

        if (StringUtils.isBlank(term)) {
            term = "=";
        }

        boolean flag = true;
        String value = valueList.get(0);
        // < passes only when the rule value is below the property: rule 5 with property 10 passes,
        // rule 10 with property 10 fails.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            // Any other operator, including the default =, passes only when the property's string
            // form is in the list; for example, 06 against [00, 06] passes.
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {

            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Groups rule rows by type|term. For example, rows (goodsType, =, 00), (goodsType, =, 06) and
     * (goodsNum, <, 5) give {goodsType|=: [00, 06], goodsNum|<: [5]}. Blank terms are rewritten to
     * = on the row objects passed in. A null list returns null, which the caller treats as no
     * rules.
     */
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelistDomain disDgoodsScopelist : disDgoodsScopelistList) {
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            }
            List<String> list =
                map.get(disDgoodsScopelist.getDgoodsScopelistType() + "|" + disDgoodsScopelist.getDgoodsScopelistTerm());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType() + "|" + disDgoodsScopelist.getDgoodsScopelistTerm(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

    /**
     * Fills channelCode and channelName from the cache. The goods is left untouched when the
     * goods, the request or the owner code is missing, or when every cache lookup misses.
     */
    protected void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String memberCode = rsResourceGoodsDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = this.getTenantCode(request);
        // Lookup order: owner code with marker 0, owner code with marker 2, then the managing
        // member with 0 and 2. The managing member is tried only when it is not blank and differs
        // from the owner, so an owner that manages itself and has no cached channel ends with no
        // channel.
        DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannel.class);
        if (null == disChannel) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannel.class);
        }
        String memberMcode = rsResourceGoodsDomain.getMemberMcode();
        if (null == disChannel && !memberCode.equals(memberMcode) && StringUtils.isNotBlank(memberMcode)) {
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-0-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-2-" + tenantCode, DisChannel.class);
            }
        }
        if (null == disChannel) {
            return;
        }

        rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
        return;
    }

    /**
     * Uses the first shop row found for the user's pcode and tenant. With no rows it falls back to
     * the session's company name; a null session gives null.
     */
    protected String getShopdeName(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain> qlist = this.scShopdeService.queryShopdePage(map);
        if (null == qlist || null == qlist.getRows() || qlist.getRows().isEmpty()) {
            return userSession.getMerberCompname();
        }
        return qlist.getRows().get(0).getShopdeName();
    }

    /**
     * 查询商品
     * 
     * @param goodsId
     * @return
     */
    protected RsResourceGoodsReDomain fetchResGoods(String goodsId) {
        // goodsId must be a decimal string, or Integer.valueOf throws NumberFormatException. The
        // service result may be null, which assembleData accepts.
        if (StringUtils.isBlank(goodsId)) {
            this.logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = this.rsResourceGoodsService.getResourceGoods(Integer.valueOf(goodsId));
        assembleData(rsResourceGoodsReDomain);

        return rsResourceGoodsReDomain;
    }

    /**
     * For combined goods, loads each related child goods by its code within the parent's tenant
     * and attaches it to the relation entry, so callers get child details without further queries.
     */
    private void assembleData(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null == rsResourceGoodsReDomain) {
            return;
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                // One map is reused across iterations and only goodsCode changes, so the
                // tenantCode set above is part of every lookup.
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            // The rebuilt list holds the same relation objects in the same order, each now
            // carrying whatever the child lookup returned.
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
    }

    /**
     * 查询商品
     *
     * @param goodsCode
     * @return
     */
    protected RsResourceGoodsReDomain fetchResGoodsByCode(String goodsCode, HttpServletRequest request) {
        // Like fetchResGoods but keyed by goods code within the request's tenant, with the same
        // child-goods assembly.
        if (StringUtils.isBlank(goodsCode)) {
            this.logger.error(CODE + ".fetchResGoodsByCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", this.getTenantCode(request));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = this.rsResourceGoodsService.getResourceGoodsByCode(map);
        assembleData(rsResourceGoodsReDomain);
        return rsResourceGoodsReDomain;
    }

    /**
     * 商家修改商品
     * 
     * @param request
     * @param paramStr
     * @param goodsRemark
     * @return
     */
    protected HtmlJsonReBean updateResGooMain(HttpServletRequest request, String paramStr, String goodsRemark, String type) {
        // Update path for goods edits. The payload needs at least one SKU; a missing goodsType is
        // taken from the stored goods; prices are checked for type 00; SKU supply fields are
        // synced; images and classification are required before sendUpdateResourceGoods runs.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".updateResGooMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            this.logger.error(CODE + ".updateResGooMain", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        RsResourceGoodsReDomain resourceGoodsByCodeStr = null;
        // goodsType is looked up only when the client left it out and supplied goodsCode. An
        // unknown code rejects the update as a parameter error.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())) {
            resourceGoodsByCodeStr =
                this.rsResourceGoodsService.getResourceGoodsByCodeStr(rsResourceGoodsDomain.getGoodsCode(), this.getTenantCode(request));
            if (null == resourceGoodsByCodeStr) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            rsResourceGoodsDomain.setGoodsType(resourceGoodsByCodeStr.getGoodsType());
        }
        // Type 00 needs a strictly positive price: 0 fails and 0.01 passes. If goodsType is still
        // blank, this check is skipped.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) &&
            (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }

        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            // Supply quantity and weight always mirror the posted goodsNum and goodsWeight on
            // update; any posted supply values are replaced.
            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) &&
                (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
            }

        }

        // Unlike the save helpers, updates require goods images but not per-SKU images.
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".updateResGooMain.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            this.logger.error(CODE + ".updateResGooMain.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            this.logger.error(CODE + ".updateResGooMain.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Tenant and remark are set last, replacing whatever the JSON carried.
        rsResourceGoodsDomain.setTenantCode(this.getTenantCode(request));
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);


        HtmlJsonReBean htmlJsonReBean = this.rsResourceGoodsService.sendUpdateResourceGoods(rsResourceGoodsDomain);
        return htmlJsonReBean;
    }

    /**
     * Parses a comma list into Integers: 3,7,12 gives [3, 7, 12]. String.split drops a trailing
     * comma. An empty middle segment or non-digit text throws NumberFormatException, and a null
     * input throws NullPointerException.
     */
    protected List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.valueOf(Integer.parseInt(id)));
        }
        return goodsIdList;
    }

    /**
     * 商家校验商品编号是否重复
     * 
     * @param goodsNo
     * @param request
     * @return
     */
    protected HtmlJsonReBean checkGoodsNoMain(HttpServletRequest request, String type, String goodsNo, String memberCode, String goodsCode, String channelCode) {
        // Returns a default HtmlJsonReBean when goodsNo is free for the resolved member and an
        // error bean when it is taken. The member is memberCode if given, otherwise it comes from
        // type and the session.
        if (StringUtils.isBlank(goodsNo)) {
            this.logger.error(CODE + ".checkGoodsNoMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".checkGoodsNoMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request)) {
                    memberCode = getTeananMemberCode(request);
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }
        }
        String tenantCode = this.getTenantCode(request);
        // Passes goodsNo, memberCode, validFlag true and tenantCode to getQueryMapParam for the
        // goods page query.
        Map<String, Object> param = getQueryMapParam("goodsNo,memberCode,validFlag,tenantCode", goodsNo, memberCode, true, tenantCode);
        SupQueryResult<RsResourceGoodsReDomain> rsList = this.rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
            return new HtmlJsonReBean();
        }
        boolean flag = false;
        // With goodsCode given (an edit), the goods' own row is ignored and any other row with
        // that number conflicts. When a channelCode is also given, only rows in that same channel
        // conflict. For example, when editing G in channel C, a row for goods H in channel D
        // passes and a row for H in C fails.
        if (StringUtils.isNotBlank(goodsCode)) {
            if (null == channelCode) {
                channelCode = "";
            }
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()) {
                if (StringUtils.isNotBlank(channelCode)) {
                    if (goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())) {

                    } else if (channelCode.equals(rsResourceGoodsReDomain.getChannelCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                } else {
                    if (goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())) {

                    } else {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                }
            }
            flag = true;
        }
        // flag stays false only when no goodsCode was given (a new goods), and then any matching
        // row in getList is a conflict.
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            this.logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
        }
        return new HtmlJsonReBean();
    }

    /**
     * 商家校验单品编号是否重复
     * 
     * @param skuNo
     * @param request
     * @return
     */
    protected HtmlJsonReBean checkSkuNoMain(HttpServletRequest request, String type, String skuNo, String memberCode, String skuCode, String channelCode) {
        // SKU counterpart of checkGoodsNoMain, with the same member resolution and conflict rules
        // and one difference: rows with dataState -1 are ignored when a skuCode is given.
        if (StringUtils.isBlank(skuNo)) {
            this.logger.error(CODE + ".checkSkuNoMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".checkSkuNoMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request)) {
                    memberCode = getTeananMemberCode(request);
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }
        }
        Map<String, Object> param = getQueryMapParam("skuNo,memberCode,validFlag,tenantCode", skuNo, memberCode, true, tenantCode);
        SupQueryResult<RsSkuReDomain> rsList = this.rsSkuService.querySkuOnePage(param);
        if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
            return new HtmlJsonReBean();
        }
        boolean flag = false;
        if (StringUtils.isNotBlank(skuCode)) {
            if (null == channelCode) {
                channelCode = "";
            }
            for (RsSkuReDomain rsSkuReDomain : rsList.getRows()) {
                // Rows in state -1 do not block an edited SKU number. The skip applies only in
                // this skuCode branch, so a new SKU still conflicts with such rows through the
                // getList check below.
                if (rsSkuReDomain.getDataState() == -1) {
                    continue;
                }
                if (StringUtils.isNotBlank(channelCode)) {
                    if (skuCode.equals(rsSkuReDomain.getSkuCode())) {

                    } else if (channelCode.equals(rsSkuReDomain.getChannelCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                } else {
                    if (skuCode.equals(rsSkuReDomain.getSkuCode())) {

                    } else {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                }
            }
            flag = true;
        }
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            this.logger.error(CODE + ".checkSkuNoMain", skuNo + "=" + memberCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
        }
        return new HtmlJsonReBean();
    }

    /**
     * 商品审核通过
     * 
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean updateAuditResourcePassMain(String goodsIdStr) {
        // The ids are parsed by getGoodsIdList, so a malformed id throws rather than returning an
        // error bean. The same holds for the other batch status helpers below.
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".updateAuditResourcePassMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 商品取消审核
     * 
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean updateCanlAuditResourceMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".updateCanlAuditResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateCanlAuditResource(getGoodsIdList(goodsIdStr));
    }

    /**
     * 审核
     * 
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean updateAuditResourceMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".updateAuditResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResource(getGoodsIdList(goodsIdStr));
    }

    /**
     * 审核不通过
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean updateAuditResourceNoPassMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".updateAuditResourceNoPassMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 下架
     * 
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean cannelGoodsDown(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".cannelGoodsDown", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }

    /**
     * 上架
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean cannelGoodsUp(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".cannelGoodsUp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    /**
     * 删除  放入回收站
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean batchDeleteResourceUnified(String goodsIdStr) {
        // Applies the same (-1, 0) state change as sendUpdateGoodsStateDelById to each id in
        // order. The per-id results are not inspected, and a default bean is returned after the
        // loop.
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".batchDeleteResourceUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }


    /**
     * 修改基础数据 sku
     *
     * @param request
     * @param rsSkuReDomain
     * @return
     */
    protected HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Stamps the request tenant on the SKU before handing the whole update to the resource
        // goods service.
        if (null == rsSkuReDomain) {
            this.logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return this.rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    /**
     * 修改商品
     * @param request
     * @param editSkuDomain
     * @return
     */
    protected HtmlJsonReBean updateSkuEdits(HttpServletRequest request, EditSkuDomain editSkuDomain) {
        // A single edit starts with an empty class cache.
        if (null == editSkuDomain) {
            this.logger.error(CODE + ".updateSkuEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        editSkuDomain.setTenantCode(this.getTenantCode(request));
        // makeEditSku fills in missing class codes from class names before the edit is sent.
        Map<String, String> classMap = new HashMap<>();
        makeEditSku(classMap, editSkuDomain);
        return this.rsResourceGoodsService.sendUpdateSkuEdit(editSkuDomain);
    }

    /**
     * Maps a class path name to its code for one member. Keys are memberCode-path, where path is
     * the ancestor names each followed by > and then the class name; for example, A (root), B
     * under A and C under B give m-A, m-A>B and m-A>B>C. On a cache miss it queries all of the
     * member's classes and fills classMap. A name that matches no class queries again on every
     * call.
     */
    private String getClassMap(String tenantCode, String memberCode, String goodsClassName, Map<String, String> classMap) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsClassName) || null == classMap) {
            return null;
        }
        String goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        if (StringUtils.isNotBlank(goodsClassCode)) {
            return goodsClassCode;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<RsGoodsClassReDomain> qclass = rsGoodsClassService.queryGoodsClassPage(map);
        if (null == qclass || ListUtil.isEmpty(qclass.getList())) {
            return null;
        }
        // classallMap maps each class code to name-parentcode, for example c2 to B-c1, which
        // getParantName splits to walk up the tree.
        Map<String, String> classallMap = new HashMap<>();
        for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
            classallMap.put(rsGoodsClassReDomain.getGoodsClassCode(),
                rsGoodsClassReDomain.getGoodsClassName() + "-" + rsGoodsClassReDomain.getGoodsClassParentcode());
        }
        String parantName = null;
        for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
            parantName = "";
            if (StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassParentcode()) && !"-1".equals(rsGoodsClassReDomain.getGoodsClassParentcode())) {
                parantName = getParantName(rsGoodsClassReDomain.getGoodsClassParentcode(), classallMap);
            }
            classMap.put(memberCode + "-" + parantName + rsGoodsClassReDomain.getGoodsClassName(), rsGoodsClassReDomain.getGoodsClassCode());
        }
        
        goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        return goodsClassCode;
    }


    /**
     * 批量修改商品信息
     * @param request
     * @param editSkuDomainList
     * @return
     */
    protected HtmlJsonReBean updateBatchSkuEdits(HttpServletRequest request, List<EditSkuDomain> editSkuDomainList) {
        // The class cache is shared across the whole batch, so several edits for the same member
        // can reuse one class query.
        if (ListUtil.isEmpty(editSkuDomainList)) {
            this.logger.error(CODE + ".updateBatchSkuEdits", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, String> classMap = new HashMap<>();
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            editSkuDomain.setTenantCode(this.getTenantCode(request));

            makeEditSku(classMap, editSkuDomain);
        }
        return this.rsResourceGoodsService.sendUpdateBatchSkuEdit(editSkuDomainList);
    }

    /**
     * Only a class name without a code is resolved; a classtreeShopcode that was supplied is kept.
     * The result may be null when no class matches.
     */
    private void makeEditSku(Map<String, String> classMap, EditSkuDomain editSkuDomain) {
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname()) && StringUtils.isBlank(editSkuDomain.getClasstreeShopcode())) {
            String goodsClassCode = getClassMap(editSkuDomain.getTenantCode(), editSkuDomain.getMemberCode(), editSkuDomain.getClasstreeShopname(), classMap);
            editSkuDomain.setClasstreeShopcode(goodsClassCode);
        }

        makeShop(editSkuDomain.getRsGoodsShopDomainList(), classMap, editSkuDomain);
    }

    /**
     * Same name-to-code resolution for each shop entry, using the shop's own memberCode with the
     * edit's tenant.
     */
    private void makeShop(List<RsGoodsShopDomain> rsGoodsShopDomainList, Map<String, String> classMap, EditSkuDomain editSkuDomain) {
        if (ListUtil.isEmpty(rsGoodsShopDomainList)) {
            return;
        }
        for (RsGoodsShopDomain rsGoodsShopDomain : rsGoodsShopDomainList) {
            if (StringUtils.isNotBlank(rsGoodsShopDomain.getGoodsClassName()) && StringUtils.isBlank(rsGoodsShopDomain.getGoodsClassCode())) {
                String goodsClassCode = getClassMap(editSkuDomain.getTenantCode(), rsGoodsShopDomain.getMemberCode(), rsGoodsShopDomain.getGoodsClassName(), classMap);
                rsGoodsShopDomain.setGoodsClassCode(goodsClassCode);
            }
        }
    }
    /**
     * Builds the ancestor prefix by recursion: for code c2 stored as B-c1 it returns
     * getParantName(c1) followed by B>. It returns an empty string for a blank, -1 or unknown
     * code. When the stored string does not split into exactly two parts, as with a root stored as
     * A--1 or a name containing a hyphen, it returns the first part plus > without recursing.
     */
    private String getParantName(String parentCode, Map<String, String> classallMap) {
        if (StringUtils.isBlank(parentCode) || "-1".equals(parentCode) || null == classallMap) {
            return "";
        }
        String parantNameStr = classallMap.get(parentCode);
        if (StringUtils.isBlank(parantNameStr)) {return "";}
        String pStr[] = parantNameStr.split("-");
        if (null != pStr && pStr.length == 2) {
            String parantName1 = pStr[0] + ">";
            String parantName2 = getParantName(pStr[1], classallMap);
            return parantName2 + parantName1;
        }
        return pStr[0] + ">";
    }

    /**
     * 上架接口
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean updateSkuUp(String skuId) {
        // Only null is rejected; a blank or non-numeric skuId throws NumberFormatException from
        // Integer.valueOf.
        if (null == skuId) {
            this.logger.error(CODE + ".updateSkuUp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuId));
    }
    /**
     * 下架接口
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean updateSkuDown(String skuId) {
        if (null == skuId) {
            this.logger.error(CODE + ".updateSkuDown", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuId));
    }

    /**
     * 
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    protected HtmlJsonReBean updateGoodsStateByIdMain(Integer goodsId, Integer dataState, Integer oldDataState) {
        // dataState is required; oldDataState may be null and is passed on unchanged.
        if (null == goodsId || null == dataState) {
            this.logger.error(CODE + ".updateGoodsStateByIdMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, dataState, oldDataState);
    }

    /**
     *
     * @param skuId
     * @param dataState
     * @param oldDataState
     * @return
     */
    protected HtmlJsonReBean updateSkuStateByIdMain(Integer skuId, Integer dataState, Integer oldDataState) {
        if (null == skuId || null == dataState) {
            this.logger.error(CODE + ".updateSkuStateByIdMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendUpdateSkuStateById(skuId, dataState, oldDataState);
    }

    /**
     * 根据商品id删除商品和sku
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean deleteGoodsById(String goodsId) {
        // Hard-delete counterpart of the state-based helpers; the id string must be numeric.
        if (StringUtils.isBlank(goodsId)) {
            this.logger.error(CODE + ".deleteGoodsById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    /**
     * 根据单品id删除单品
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean deleteSkuBySkuId(String skuId) {
        if (StringUtils.isBlank(skuId)) {
            this.logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }

    /**
     * @param path
     * @return
     */
    protected HtmlJsonReBean virtualorentity(HttpServletRequest request, String path) {
        // Reads a per-tenant flag setting for the path from the cache key
        // tenantCode-virtualorentity-path, then the same key under the fixed 00000000 prefix. With
        // no setting it returns a bean built from Integer 0; otherwise it returns the raw cached
        // string.
        if (StringUtils.isBlank(path)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "路由为空");
        }
        String tenantCode = this.getTenantCode(request);
        String map = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-virtualorentity-" + path);
        if (StringUtils.isBlank(map)) {
            map = SupDisUtil.getMap("DdFalgSetting-key", "00000000-virtualorentity-" + path);
        }
        if (StringUtils.isBlank(map)) {
            return new HtmlJsonReBean(Integer.valueOf(0));
        }
        return new HtmlJsonReBean(map);
    }

    /**
     * 查询 分类相关 信息
     *
     * @param request
     * @param classtreeType
     * @return
     */
    protected List<RsClasstreeReDomain> getClasstreeLastMain(HttpServletRequest request, String classtreeType, boolean flag, String type, String userMemberCode,
        String channelCode) {
        // Returns the classification tree for classtreeType. When neither channel nor
        // userMemberCode is given, userMemberCode defaults to the tenant member code, so the
        // blank-type branch below uses it.
        if (null == request || StringUtils.isBlank(classtreeType)) {
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getClasstreeLastMain", "userSession is null");
            return null;
        }
        if (StringUtils.isBlank(channelCode) && StringUtils.isBlank(userMemberCode)) {
            userMemberCode = this.getTeananMemberCode(request);
        }
        String tenantCode = this.getTenantCode(request);
        String memberCode = "";
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            memberCode = userMemberCode;
        } else if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request)) {
                memberCode = getTeananMemberCode(request);
            } else {
                memberCode = userSession.getUserPcode();
            }
        } else if (TYPE_PLAT.equals(type)) {
            memberCode = getTeananMemberCode(request);
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                memberCode = userSession.getUserinfoParentCode();
            } else {
                memberCode = userSession.getUserPcode();
            }
        } else if (TYPE_USER.equals(type)) {
            memberCode = userSession.getUserPcode();
        }
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        } else {
            channelCode = "";
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        // All classes matching tenant, channel, member and type come back in one list, and the
        // tree is then built in memory.
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }

        List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
        List<RsClasstreeReDomain> rootClass = new ArrayList<>();

        // 获取根节点
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            // Roots are classes whose parent code is -1. A null parent code throws here, so every
            // row needs one.
            if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }
        for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
            // 遍历子节点
            List<RsClasstreeReDomain> childList = this.getChild(rsClasstreeReDomain.getClasstreeCode(), all);
            // flag true returns every root with its full subtree. flag false keeps, under each
            // root, only second-level nodes that have children or are marked classtreeLast 0. It
            // keeps the root only if something remains under it or the root itself is marked 0.
            // Example: root R with children X (has children) and Y (leaf, classtreeLast 1) returns
            // R with [X].
            if (flag) {
                rsClasstreeReDomain.setChildList(childList);
            } else {
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsClasstreeReDomain> childList1 = new ArrayList<>();
                    for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())) {
                            childList1.add(rsClasstreeReDomain1);
                            rsClasstreeReDomain.setChildList(childList1);
                        } else if ("0".equals(rsClasstreeReDomain1.getClasstreeLast())) {
                            childList1.add(rsClasstreeReDomain1);
                            rsClasstreeReDomain.setChildList(childList1);
                        }
                    }
                    if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList()) || "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                        reDomainList.add(rsClasstreeReDomain);
                    }
                } else if ("0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                    reDomainList.add(rsClasstreeReDomain);
                }
            }
        }
        if (flag) {
            return rootClass;
        }
        return reDomainList;
    }

    /**
     * Recursive collector: it scans the full list for nodes whose parent is id, attaches each
     * node's own children, and returns null rather than an empty list for a leaf. Each level
     * rescans all rows, and a cycle in parent codes would recurse without end.
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        List<RsClasstreeReDomain> childList = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        // 递归遍历子节点的子节点
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(this.getChild(rsClasstreeReDomain.getClasstreeCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * Goods-class counterpart of getChild, with the same null-for-leaf rule and the same need for
     * non-null parent codes.
     */
    public List<RsGoodsClassReDomain> getChildGoodsClass(String id, List<RsGoodsClassReDomain> all) {
        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        // 递归遍历子节点的子节点
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(this.getChildGoodsClass(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * 
     * @param request
     * @param type
     * @param flag
     * @return
     */
    protected List<RsGoodsClassReDomain> getGoodsClassMain(HttpServletRequest request, String goodsClassType, boolean flag, String type, String channelCode,
            String memberCode) {
        // Same tree building as getClasstreeLastMain, for shop goods classes ordered by
        // GOODS_CLASS_ORDER ascending. In flag-false mode the root check runs even when a root has
        // no children, and getGoodsClassLast must be non-null because equals is called on it.
        if (null == request) {
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getGoodsClassMain", "userSession is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request)) {
                    memberCode = getTeananMemberCode(request);
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }
        }
        List<RsGoodsClassReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        param.put("orderStr", "GOODS_CLASS_ORDER ASC");
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(goodsClassType)) {
            param.put("goodsClassType", goodsClassType);
        }
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }
        List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
        List<RsGoodsClassReDomain> rootClass = new ArrayList<>();
        // 获取根节点
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }
        for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
            // 遍历子节点
            List<RsGoodsClassReDomain> childList = this.getChildGoodsClass(rsGoodsClassReDomain.getGoodsClassCode(), all);
            if (flag) {
                rsGoodsClassReDomain.setChildList(childList);
            } else {
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsGoodsClassReDomain> childList1 = new ArrayList<>();
                    for (RsGoodsClassReDomain rsClasstreeReDomain1 : childList) {
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())) {
                            childList1.add(rsClasstreeReDomain1);
                            rsGoodsClassReDomain.setChildList(childList1);
                        } else if (rsClasstreeReDomain1.getGoodsClassLast().equals("0")) {
                            childList1.add(rsClasstreeReDomain1);
                            rsGoodsClassReDomain.setChildList(childList1);
                        }
                    }
                }
                if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList()) || rsGoodsClassReDomain.getGoodsClassLast().equals("0")) {
                    reDomainList.add(rsGoodsClassReDomain);
                }
            }

        }
        if (flag) {
            return rootClass;
        }
        return reDomainList;
    }

    /**
     * 查询品牌
     * 
     * @param request
     * @return
     */
    protected List<RsBrandReDomain> queryBrandMain(HttpServletRequest request) {

        // Queries brands with the request parameters as filters, with ordering and makeDefPage
        // applied. A null page result gives null, not an empty list.
        Map<String, Object> param = assemMapParam(request);
        param.put("order", true);
        makeDefPage(param);
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
        if (null == supQueryResult || null == supQueryResult.getList()) {
            return null;
        }
        return supQueryResult.getList();
    }

    /**
     * 前端根据分类树编号查询分类信息
     * 
     * @param classTreeCode
     * @return
     */
    protected RsClasstreeReDomain getpntreeCode(HttpServletRequest request, String classTreeCode) {
        // A blank code returns null without a query; otherwise the request parameters plus
        // classtreeCode form the lookup.
        if (StringUtils.isBlank(classTreeCode)) {return null;}
        Map<String, Object> param = assemMapParam(request);
        param.put("classtreeCode", classTreeCode);
        return rsClasstreeService.getClasstreeByCode(param);
    }

    /** 
     * <p> Title: querySkuMotherPage </p> 
     * <p> Description: 商家根据 分类标签及分类编号查询下级sku信息 </p> 
     * @param request
     * @param type
     * @param userMemberCode
     * @return 
     */
    protected SupQueryResult<RsSkuReDomain> querySkuMotherPage(HttpServletRequest request, String type, String userMemberCode) {
        // Picks the query map by type. An explicit userMemberCode with a blank type uses the
        // request parameters plus that member code. Other blank-type cases and plat, bus and user
        // use the matching helper, and plat also limits results to goodsClass plat.
        Map<String, Object> param = null;
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            param = assemMapParam(request);
            if (null != param) {
                param.put("memberCode", userMemberCode);
            }
        }
        if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request)) {
                param = getPlatMemberCodeQueryMapParams(request);
            } else {
                param = getMemberCodeQueryMapParams(request);
            }
        } else if (TYPE_PLAT.equals(type)) {
            param = getPlatMemberCodeQueryMapParams(request);
            param.put("goodsClass", "plat");
        } else if (TYPE_BUS.equals(type)) {
            param = getBusMemberCodeQueryMapParams(request);
        } else if (TYPE_USER.equals(type)) {
            param = getMemberCodeQueryMapParams(request);
        }

        // 用上级类目下的所有分类，去查询
        if (null == param || null == param.get("goodsClassParentcode") || StringUtils.isBlank(param.get("goodsClassParentcode").toString())) {
            // Without a goodsClassParentcode filter the map goes straight to querySkuMain.
            return querySkuMain(param);
        }
        // The goods class service expands the parent class code into its class codes for the
        // current channel and tenant. If there are no codes there can be no results, and null is
        // returned.
        List<String> classList = rsGoodsClassService.getGoodsClass((String)param.get("goodsClassParentcode"),(String)param.get("goodsClassType"),getNowChannel(request),this.getTenantCode(request));
        if (!ListUtil.isNotEmpty(classList)) {
            return null;
        }
        // The codes are joined with commas into classtreeCode: [a, b, c] becomes a,b,c.
        String classtreeCode = "";
        for (String string : classList) {
            if (StringUtils.isNotBlank(classtreeCode)) {
                classtreeCode += ",";
            }
            classtreeCode += string;
        }
        param.put("classtreeCode", classtreeCode);
        return querySkuMain(param);
    }

    /** 
     * <p> Title: querySkuMain </p> 
     * <p> Description: 查询sku</p> 
     * @param param
     * @return 
     */ 
    protected SupQueryResult<RsSkuReDomain> querySkuMain(Map<String, Object> param) {
        // Adds the order and fuzzy flags when a map is present and applies makeDefPage before the
        // one-page SKU query. getCountrySku and querySkuMotherPage both end here.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        makeDefPage(param);
        return rsSkuService.querySkuOnePage(param);
    }
    /** 
     * <p> Title: queryProMain </p> 
     * <p> Description: 查询spu属性接口</p> 
     * @param param
     * @return 
     */ 
    protected SupQueryResult<RsPropertiesReDomain> queryProMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPropertiesService.queryPropertiesPage(param);
    }

    /**
     * 按分类树查询规格及规格选项
     * @param tenantCode
     * @param pntreeCode
     * @return
     */
    protected List<RsSpecReDomain> getInfo(String tenantCode, String pntreeCode) {
        // Only the first spec group found for the pntree is used. Its specs are loaded, then all
        // options of that group are bucketed by specCode and attached to the matching spec. Specs
        // without options keep their option list as loaded.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pntreeCode", pntreeCode);
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return null;
        }
        RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
        map.remove("pntreeCode");
        // pntreeCode is removed so the spec and option queries filter by tenant and group only.
        map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());

        SupQueryResult<RsSpecReDomain> supQueryResult1 = rsSpecService.querySpecPage(map);
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            return null;
        }

        SupQueryResult<RsSpecOptionReDomain> supQueryResult2 = rsSpecService.querySpecOptionPage(map);
        if (null != supQueryResult2 && ListUtil.isNotEmpty(supQueryResult2.getList())) {
            Map<String, Object> specMap = makeMap(supQueryResult2.getList());
            if (null == specMap) {
                this.logger.error(CODE + ".fetchSpeOptByPntCodeNomRel.specMap", "list数据转map出错");
                return null;
            }
            for (RsSpecReDomain rsSpecReDomain : supQueryResult1.getList()) {
                if (specMap.containsKey(rsSpecReDomain.getSpecCode())) {
                    rsSpecReDomain.setSpecOptionList((List<RsSpecOptionReDomain>)specMap.get(rsSpecReDomain.getSpecCode()));
                }
            }
        }
        return supQueryResult1.getList();
    }

    /**
     * Buckets options by specCode in the order met: (s1,o1), (s1,o2), (s2,o3) give {s1: [o1, o2],
     * s2: [o3]}. It always returns a map, which may be empty.
     */
    private Map<String, Object> makeMap(List<RsSpecOptionReDomain> list) {
        Map<String, Object> specMap = new HashMap<>();
        List<RsSpecOptionReDomain> rsSpecOptionReDomains = null;
        List<RsSpecOptionReDomain> specList;
        for (RsSpecOptionReDomain rsSpecOptionReDomain : list) {
            if (!specMap.containsKey(rsSpecOptionReDomain.getSpecCode())) {
                rsSpecOptionReDomains = new ArrayList<>();
                rsSpecOptionReDomains.add(rsSpecOptionReDomain);
                specMap.put(rsSpecOptionReDomain.getSpecCode(), rsSpecOptionReDomains);
            } else {
                specList = (List<RsSpecOptionReDomain>)specMap.get(rsSpecOptionReDomain.getSpecCode());
                specList.add(rsSpecOptionReDomain);
            }
        }
        return specMap;
    }

    /** 
     * <p> Title: queryBrandRelMain </p> 
     * <p> Description: </p> 
     * @param param
     * @param channelCode
     * @return 
     */ 
    protected SupQueryResult<RsBrandRelationReDomain> queryBrandRelMain(Map<String, Object> param, String channelCode) {
        // Adds the order and fuzzy flags and an optional channel filter before the brand relation
        // page query. A null map is passed on to makeDefPage and the service as it is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (StringUtils.isNotBlank(channelCode)) {
                param.put("channelCode", channelCode);
            } else {
                channelCode = "";
            }
        }
        makeDefPage(param);
        return rsBrandRelationService.queryBrandRelationPage(param);
    }

    /** 
     * <p> Title: queryGoodsFilesortByPnTreeCodeMain </p> 
     * <p> Description: 根据分类树编号查询商品分类</p> 
     * @param request
     * @param pntreeCode
     * @return 
     */ 
    protected SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCodeMain(HttpServletRequest request, String pntreeCode) {
        // A pntree code is required; when it is blank, null is returned instead of an empty page.
        if (StringUtils.isBlank(pntreeCode)) {
            this.logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", this.getTenantCode(request));
        makeDefPage(param);
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    /**
     * 商品文件上传
     * 
     * @param request
     * @param file
     * @return
     */
    protected FmFileReDomainBean uploadGoodsFilesMain(HttpServletRequest request, MultipartFile file, FmFileDomainBean fmle) {

        // Uploads a goods file under the fixed sort FILE_GD. filePcode is read from fmle only when
        // the request carries parameters, so fmle must then be non-null. The owner is the tenant
        // member for users whose userinfoQuality is plat, otherwise the user's pcode.
        if (null == file) {
            this.logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);

        String filePcode = null;
        String tenantCode = this.getTenantCode(request);
        if (MapUtil.isNotEmpty(map)) {
            filePcode = fmle.getFilePcode();

        }
        String fileOwner = null;
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".uploadGoodsFiles.userSession", "userSession is null");
            return null;
        }
        if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = this.getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        return this.fileService.saveFileConPcode(file, tenantCode, "FILE_GD", filePcode, fileOwner, fmle);
    }

    /**
     * Overload that reads filePcode and fileSort from the request parameters. fileSort defaults to
     * FILE_GD when that parameter is missing, but with no parameters at all both values stay null.
     */
    protected FmFileReDomainBean uploadGoodsFilesMain(HttpServletRequest request, MultipartFile file) {

        if (null == file) {
            this.logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);

        String filePcode = null;
        String fileSort = null;
        String tenantCode = this.getTenantCode(request);
        if (MapUtil.isNotEmpty(map)) {
            filePcode = null == map.get("filePcode") ? null : (String)map.get("filePcode");
            fileSort = null == map.get("fileSort") ? "FILE_GD" : (String)map.get("fileSort");
        }
        String fileOwner = null;
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".uploadGoodsFiles.userSession", "userSession is null");
            return null;
        }
        if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = this.getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        return this.fileService.saveFileConPcode(file, tenantCode, fileSort, filePcode, fileOwner);
    }

    /**
     * 文章查询商品
     *
     * @param request
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {

        // SKU search for articles: the request parameters become the filter, and a channel filter
        // is added when one can be found from the tginfo code.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String channelCode = getChannelCode(tginfoCode, this.getTenantCode(request));
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        makeDefPage(param);
        return this.rsSkuService.querySkuPage(param);
    }

    /**
     * Resolves a channel from the tginfo cache entry tginfoCode-tenantCode. If that entry has no
     * channel but names a proapp, the proapp environment entry tenantCode-proappCode supplies it.
     * Returns an empty string when neither step gives a code.
     */
    private String getChannelCode(String tginfoCode, String tenantCode) {
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
            CmsTginfo tginfo =
                SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + proappCode, TmProappEnv.class);
            if (null != tmProappEnv) {
                channelCode = tmProappEnv.getChannelCode();
            }
        }
        return channelCode;
    }

    /**
     * Splits a comma list into codes without trimming, so "a, b" keeps the leading space of the
     * second code. String.split drops trailing empty segments.
     */
    protected List<String> getGoodsCodeList(String goodsCodeStr) {
        String[] idStr = goodsCodeStr.split(",");
        List<String> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(id);
        }
        return goodsIdList;
    }
    /**
     * 操作单品
     *
     * @param fileName
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySkuOneExcel(HttpServletRequest request, String fileName,
        Map<String, Object> param) {
        // exportFlag true (any case, through Boolean.valueOf) runs the Excel export and returns
        // null, so callers get no page; otherwise the SKU page query runs. exportFlag and
        // excelTemplate must be Strings when present, or the casts throw.
        makeDefPage(param);
        String exportFlag =
            null == param || null == param.get("exportFlag") ? "false" : (String)param.get("exportFlag");
        String excelTemplate =
            null == param || null == param.get("excelTemplate") ? "" : (String)param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {fileName = "订单列表";}
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // retailerApplication and pgEGoods each select a header set. Any other template leaves
            // headMap unset for exportComExcel.
            if ("retailerApplication".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
            } else if ("pgEGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgEGoodsExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            this.logger.info(CODE + ".querySkuOneExcel.param:", param + "=:=" + infoMap);
            try {
                // Export errors are logged and not rethrown; success and failure both return null.
                this.exportComExcel(request, param, infoMap, "rs.sku.querySkuOnePage", excelTemplate);
            } catch (Exception e) {
                this.logger.error(CODE + ".querySkuOneExcel.exportExcel", "导出异常！", e);
                return null;
            }
            return null;
        }
        this.logger.info(CODE + ".querySkuOneExcel.param", param.toString());
        return this.rsSkuService.querySkuOnePage(param);
    }

    /**
     * 操作单品
     *
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySkuOneExcelByFileName(HttpServletRequest request, String fileName,
        Map<String, Object> param) {
        // Export variant that keeps a placeholder file-channel record while the export runs and
        // deletes it afterwards. Calls that do not export behave like querySkuOneExcel.
        makeDefPage(param);
        String exportFlag =
            null == param || null == param.get("exportFlag") ? "false" : (String)param.get("exportFlag");
        String excelTemplate =
            null == param || null == param.get("excelTemplate") ? "" : (String)param.get("excelTemplate");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            if ("retailerApplication".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // sysTime becomes the placeholder's fchannelPath and is the key used to find the
            // record again after the export; timeMillis only feeds the display name.
            long sysTime = System.currentTimeMillis();
            // 存储时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

            long timeMillis = System.currentTimeMillis();

            String formatData = sdf.format(timeMillis);

            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(this.getTenantCode(request));
            // 文件名称
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
            // 文件类型
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");
            fmFchannelDomainBean.setFchannelType(-1);// 导入中
            // 地址
            fmFchannelDomainBean.setFchannelUrl("excel导入中");
            // 操作人
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
            // 路径
            fmFchannelDomainBean.setFchannelPath(String.valueOf(sysTime));
            this.logger.info(CODE + ".querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // The placeholder is saved before the export so a record exists while it runs. Setting
            // the operator reads userSession directly, so this path needs a session.
            this.fchannelService.saveFchannel(fmFchannelDomainBean);
            this.logger.info(CODE + ".querySkuOneExcel.param:", param + "=:=" + infoMap + "======" + fileName);
            try {
                this.exportComExcelByFileName(request, param, infoMap, "rs.sku.querySkuOnePage", excelTemplate,
                    fileName);
            } catch (Exception e) {
                this.logger.error(CODE + ".querySkuOneExcel.exportExcel", "导出异常！", e);
            }
            this.logger.info(CODE + ".querySkuOneExcel.exportComExcelByFileName.end:",
                JsonUtil.buildNormalBinder().toJson(fmFchannelDomainBean));
            // fmFchannelDomainBean was created with new and is never null here, so cleanup always
            // runs, even after a failed export.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                // The saved record is found again by path, tenant, sort and user, and only the
                // first match is deleted.
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                this.logger.info(CODE + ".querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if(null != result && ListUtil.isNotEmpty(result.getList())){
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    this.fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
            return null;
        }
        this.logger.error(CODE + ".querySkuOneExcel.param", param.toString());
        return this.rsSkuService.querySkuOnePage(param);
    }

    /**
     * 按商品分类查询单品
     * @param map
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> queryResourceComes(Map<String, Object> map) {
        // An empty map returns null. With a goodsClassCode filter, the shop-class rows become a
        // goodsCode filter before the one-page SKU query; if there are no rows, null is returned.
        this.logger.info("map is ------", map);
        if (MapUtil.isEmpty(map)) {
            this.logger.error(CODE + ".queryResourceComes.param is null");
            return null;
        }
        String tenantCode = (String)map.get("tenantCode");
        this.logger.info("tenantCode is ----->", tenantCode);
        String goodsClassCode = null == map.get("goodsClassCode") ? null : (String)map.get("goodsClassCode");
        this.logger.info("goodsClassCode is ----->", goodsClassCode);
        if (StringUtils.isNotBlank(goodsClassCode)) {
            StringBuilder str = new StringBuilder();
            List<RsGoodsShopReDomain> rsGoodsShopReDomains =
                this.rsGoodsShopService.getGoodsShopByCodeWrite(tenantCode, goodsClassCode);
            if (ListUtil.isEmpty(rsGoodsShopReDomains)) {
                this.logger.info(CODE + ".queryResourceComes.rsGoodsShopReDomains is null ",
                    tenantCode + "=:=" + goodsClassCode);
                return null;
            }
            for (RsGoodsShopReDomain rs : rsGoodsShopReDomains) {
                if (StringUtils.isNotBlank(rs.getGoodsCode())) {
                    str.append(rs.getGoodsCode() + ",");
                }
            }
            // Each code is followed by a comma, so g1 and g2 give the string g1,g2, with a
            // trailing comma. Rows with a blank goods code are skipped.
            map.put("goodsCode", str.toString());
            this.logger.info("map is ----->", map);
        }
        this.makeDefPage(map);
        SupQueryResult<RsSkuReDomain> rsKu = this.rsSkuService.querySkuOnePage(map);
        return rsKu;
    }
    
    /**
     * 导出数据转换
     * 
     * @param map
     * @return
     */
    protected Map<String, Object> coverRetailerApplication(Map<String, Object> map) {
        // Row transformer for the retailer export. It fills contractDepositdate from gmtModified
        // when missing, copies gmtCreate to contractValidate, and writes prince as min-max: 10 and
        // 20 give 10-20, and missing bounds print as null.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        String prince = map.get("pricesetNpriceQmin") + "-" + map.get("pricesetNpriceQmax");
        map.put("prince", prince);
        // 订单状态, 0_未上架,1_已上架
        Integer dataOpbillstate = null == map.get("dataOpbillstate") ? 8888 : Integer.valueOf(map.get("dataOpbillstate").toString());
        // 8888 marks a missing state and falls to the default label along with unknown values.
        // Non-numeric text throws NumberFormatException.
        switch (dataOpbillstate) {
        case 0:
            map.put("dataOpbillstate", "未上架");
            break;
        case 1:
            map.put("dataOpbillstate", "上架");
            break;
        default:
            map.put("dataOpbillstate", "未知状态:" + map.get("dataOpbillstate"));
            break;
        }
        return map;
    }

    /***
     * 订单状态参数转换 -1_已取消 0_处理中 1_待付款 2_待处理 3_待收货 4_已完成
     *
     * @param map
     * @return
     */
    protected Map<String, Object> coverInFoPgGoodsState(Map<String, Object> map) {
        // Same date defaults as coverRetailerApplication, then dataState -1 to 4 is replaced by
        // its label. Any other value, including a missing state through the 8888 marker, gets the
        // unknown label with the raw value.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case -1:
            map.put("dataState", "已取消");
            break;
        case 0:
            map.put("dataState", "处理中");
            break;
        case 1:
            map.put("dataState", "待付款");
            break;
        case 2:
            map.put("dataState", "待处理");
            break;
        case 3:
            map.put("dataState", "待收货");
            break;
        case 4:
            map.put("dataState", "已完成");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        return map;
    }

    /**
     * 商品状态导出数据转换
     * @param map
     * @return
     */
    protected Map<String, Object> coverpgEGoodsState(Map<String, Object> map) {
        // Goods-state export transformer: maps dataState -1 to 3 and dataOpbillstate 0 and 1 to
        // labels in place, using the same 8888 marker for missing values.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        // 数据状态 dataState -1_停用 0_发布 1_审核 2_上架 3_被下架
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
        case -1:
            map.put("dataState", "停用");
            break;
        case 0:
            map.put("dataState", "发布");
            break;
        case 1:
            map.put("dataState", "审核");
            break;
        case 2:
            map.put("dataState", "上架");
            break;
        case 3:
            map.put("dataState", "被下架");
            break;
        default:
            map.put("dataState", "未知状态:" + map.get("dataState"));
            break;
        }
        // 订单状态, 0_未上架,1_已上架
        Integer dataOpbillstate = null == map.get("dataOpbillstate") ? 8888 : Integer.valueOf(map.get("dataOpbillstate").toString());
        switch (dataOpbillstate) {
        case 0:
            map.put("dataOpbillstate", "未上架");
            break;
        case 1:
            map.put("dataOpbillstate", "上架");
            break;
        default:
            map.put("dataOpbillstate", "未知状态:" + map.get("dataOpbillstate"));
            break;
        }

        return map;
    }

    /**
     * Request parameters plus a channel filter, passed to querySkuMain.
     */
    public SupQueryResult<RsSkuReDomain> getCountrySku(HttpServletRequest request, String channelCode) {
        Map<String, Object> map = this.assemMapParam(request);
        map.put("channelCode", channelCode);
        return this.querySkuMain(map);
    }

    /** 
     * <p> Title: copyResGooMain </p> 
     * <p> Description: 复制修改商品</p> 
     * @param request
     * @param paramStr
     * @param goodsRemark
     * @param type
     * @return 
     */ 
    protected HtmlJsonReBean copyResGooMain(HttpServletRequest request, String paramStr, String goodsRemark, String type) {
        // Copy path: checks the posted goods much like an update, then clears the codes and ids of
        // the goods, its files, its SKUs and its property values before saving.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            this.logger.error(CODE + ".updateResourceGoods", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Every SKU number must be free for the resolved member, as in saveResourceGoodsMain. This
        // runs before this method's own session check; checkSkuNoMain checks the session itself.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                HtmlJsonReBean htmlJsonReBean = this.checkSkuNoMain(request, type, rsSkuDomain.getSkuNo(), null, null, null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    this.logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                }
                if ("00".equals(rsResourceGoodsDomain.getGoodsType()) &&
                    (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
            }
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveResourceGoodsForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsReDomain resourceGoodsByCodeStr = null;
        // When goodsType is left out it is copied from the source goods, and a copy that keeps the
        // source's goodsNo is rejected as a duplicate number. If goodsType was posted, this source
        // lookup and check are skipped.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())) {
             resourceGoodsByCodeStr =
                this.rsResourceGoodsService.getResourceGoodsByCodeStr(rsResourceGoodsDomain.getGoodsCode(), this.getTenantCode(request));
            if (null == resourceGoodsByCodeStr) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            if (resourceGoodsByCodeStr.getGoodsNo().equals(rsResourceGoodsDomain.getGoodsNo())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
            }
            rsResourceGoodsDomain.setGoodsType(resourceGoodsByCodeStr.getGoodsType());
        }
        // Only plat copies reassign ownership here, with the tenant member as owner and the
        // session user as managing member. Other types keep the owner fields from the JSON.
        if (TYPE_PLAT.equals(type)) {
            rsResourceGoodsDomain.setGoodsClass("plat");
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
        }
        // These price checks run after goodsType may have been filled from the source, so a copy
        // of a type 00 goods needs a positive goods price and positive SKU prices. The SKU price
        // check in the earlier loop saw only the posted type.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) &&
            (null == rsResourceGoodsDomain.getPricesetNprice() || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) &&
                (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
            }
        }

        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            this.logger.error(CODE + ".updateResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            this.logger.error(CODE + ".updateResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            this.logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Clearing goodsCode, skuCode, skuId and the property-value codes and ids means the save
        // receives no existing identifiers for any of these records.
        rsResourceGoodsDomain.setGoodsCode(null);
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
            for (RsGoodsFileDomain goodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                goodsFileDomain.setSkuCode(null);
                goodsFileDomain.setGoodsCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setGoodsCode(null);
                rsSkuDomain.setSkuId(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
            for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueCode(null);
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setSpuCode(null);
                rsPropertiesValueDomain.setGoodsCode(null);
            }
        }
        // Blank goodsPro and goodsOrigin default to 0, and the supplier defaults to the owner, as
        // with the literal default flag in saveResourceGoodsMain.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
            rsResourceGoodsDomain.setGoodsPro("0");
        }
        if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
            rsResourceGoodsDomain.setGoodsOrigin("0");
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // brandName is refreshed from the stored brand for the posted brandCode. If no brand is
        // found, the posted name stays.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));
        map.put("brandCode", rsResourceGoodsDomain.getBrandCode());
        RsBrandReDomain brandByCode = this.rsBrandService.getBrandByCode(map);
        if (null != brandByCode) {
            rsResourceGoodsDomain.setBrandName(brandByCode.getBrandName());
        }
        rsResourceGoodsDomain.setTenantCode(this.getTenantCode(request));
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // dataOpbillstate 1 sends a one-element list to the save-and-pass batch; any other value
        // goes to the plain save.
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            this.logger.error(CODE + ".copyResGooMain");
            return this.rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }
        this.logger.error(CODE + ".copyResGooMain2");
        return this.rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
    }
}
