package cn.com.qj.bff.controller.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhOpstoreDomain;
import cn.com.qj.bff.domain.wh.WhOpstoreGoodsOpDomain;
import cn.com.qj.bff.domain.wh.WhOpstoreOpDomain;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuOpDomain;
import cn.com.qj.bff.domain.wh.WhReportDataDomain;
import cn.com.qj.bff.domain.wh.WhStoreGoodsDomain;
import cn.com.qj.bff.domain.wh.WhStoreGoodsReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuNumBean;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import com.yqbsoft.laser.service.tool.util.WebUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Extends StoreGoodsComCon, which supplies logger, assemMapParam and the other request-to-map
 * helpers, the session and tenant getters, htmlIBaseService and exportExcelAsy. The services below
 * are filled by Spring field injection.
 */
@Controller
@RequestMapping(value = "/web/wh/storeGoods", name = "仓库商品")
public class StoreGoodsCon extends StoreGoodsComCon {
    /**
     * Prefix for most log keys here, so an entry reads as wh.storeGoods.con followed by the method
     * name.
     */
    private static String CODE = "wh.storeGoods.con";

    /**
     * Main backend for store goods and SKU stock pages, stock number updates, warehouse transfers
     * and releases, and the promotion, customer-relation and user-warehouse lookups used by the
     * warning and stock-check endpoints.
     */
    @Autowired
    private WhStoreGoodsService whStoreGoodsService;
    /**
     * Resolves warehouse codes into warehouse records, both when collecting ERP inventory numbers
     * and when checking imported rows.
     */
    @Autowired
    private WhWarehouseService whWarehouseService;

    /**
     * SKU catalogue lookups. Its goodsType sets the 平台 attribute, and its skuNo and skuBarcode
     * queries normalise imported goods numbers. The field is protected, so subclasses can reach
     * it.
     */
    @Autowired
    protected RsSkuService rsSkuService;

    @Autowired
    private FchannelService fchannelService;

    /**
     * Persists new-store stock documents for saveOpstoreMain.
     */
    @Autowired
    private WhOpstoreService whOpstoreService;

    /**
     * Supplies the user record whose qualification type name sets storeFlag in
     * queryStoreSkuPageNew.
     */
    @Autowired
    private UserService userService;
    /**
     * Send-goods order queries, used to list orders that occupy a SKU's stock and order lines per
     * warehouse.
     */
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    /** ERP 现有库存接口地址 */
    @Value("${erp.onhandinventory.url}")
    private String erpOnhandinventoryUrl;

    /**
     * Overrides the base hook with the fixed context name storeGoods.
     */
    @Override
    protected String getContext() {
        return "storeGoods";
    }

    /**
     * 增加仓库商品
     *
     * @param whStoreGoodsDomain
     * @return
     */
    @RequestMapping(value = "saveStoreGoods.json", name = "增加仓库商品")
    @ResponseBody
    public HtmlJsonReBean saveStoreGoods(HttpServletRequest request, WhStoreGoodsDomain whStoreGoodsDomain) {
        // A null bound domain returns the ERRORCODE bean with the message null, and the service is
        // not called.
        if (null == whStoreGoodsDomain) {
            logger.error(CODE + ".saveStoreGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request context and replaces any tenantCode bound from
        // the posted fields before the save.
        whStoreGoodsDomain.setTenantCode(getTenantCode(request));
        return whStoreGoodsService.saveStoreGoods(whStoreGoodsDomain);
    }

    /**
     * 获取仓库商品信息
     *
     * @param storeGoodsId
     * @return
     */
    @RequestMapping(value = "getStoreGoods.json", name = "获取仓库商品信息")
    @ResponseBody
    public WhStoreGoodsReDomain getStoreGoods(Integer storeGoodsId) {
        // A missing id binds to null. This endpoint then answers with null rather than an error
        // bean, so the client gets an empty body.
        if (StringUtils.isBlank(storeGoodsId)) {
            logger.error(CODE + ".getStoreGoods", "param is null");
            return null;
        }
        return whStoreGoodsService.getStoreGoods(storeGoodsId);
    }

    /**
     * 更新仓库商品
     *
     * @param whStoreGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateStoreGoods.json", name = "更新仓库商品")
    @ResponseBody
    public HtmlJsonReBean updateStoreGoods(HttpServletRequest request, WhStoreGoodsDomain whStoreGoodsDomain) {
        // Same guard as saveStoreGoods: a null domain returns ERRORCODE and nothing is updated.
        if (null == whStoreGoodsDomain) {
            logger.error(CODE + ".updateStoreGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is overwritten from the request here too, so an update cannot move the record
        // to a tenant named in the form.
        whStoreGoodsDomain.setTenantCode(getTenantCode(request));
        return whStoreGoodsService.updateStoreGoods(whStoreGoodsDomain);
    }

    /**
     * 删除仓库商品
     *
     * @param storeGoodsId
     * @return
     */
    @RequestMapping(value = "deleteStoreGoods.json", name = "删除仓库商品")
    @ResponseBody
    public HtmlJsonReBean deleteStoreGoods(Integer storeGoodsId) {
        // Delete by id. A missing id yields the ERRORCODE bean and no service call.
        if (StringUtils.isBlank(storeGoodsId)) {
            logger.error(CODE + ".deleteStoreGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return whStoreGoodsService.deleteStoreGoods(storeGoodsId);
    }

    /***
     * 查询仓库商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreGoodsPage.json", name = "查询仓库商品分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreGoodsReDomain> queryStoreGoodsPage(HttpServletRequest request) {
        // assemMapParam builds the query map from the request parameters. order and fuzzy are
        // added only when it returns a map; a null map is passed to the service unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return whStoreGoodsService.queryStoreGoodsPage(param);
    }

    /**
     * 修改仓库商品的状态
     *
     * @param storeGoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateStoreGoodsState.json", name = "更新仓库商品状态")
    @ResponseBody
    public HtmlJsonReBean updateStoreGoodsState(String storeGoodsId, Integer dataState, Integer oldDataState) {
        // storeGoodsId arrives as a String and is parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException instead of returning an error bean. dataState and
        // oldDataState are passed through as given.
        if (StringUtils.isBlank(storeGoodsId)) {
            logger.error(CODE + ".updateStoreGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return whStoreGoodsService.updateStoreGoodsState(Integer.valueOf(storeGoodsId), dataState, oldDataState);
    }

    /***
     * 查询商品SKU实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreSkuPage.json", name = "查询库存出入库记录SKU分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(HttpServletRequest request) {
        // The tenantCode that assemMapParam put into the map is removed, so the member code set
        // below becomes the scope of this stock query.
        Map<String, Object> param = assemMapParam(request);
        param.remove("tenantCode");
        // 商户获取库存记录的时候,要重新赋值membercode,不可接收参数
        String memberCode = getTeananMemberCode(request);
        param.put("memberCode", memberCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return whStoreGoodsService.queryStoreSkuPage(param);
    }

    /***
     * 查询商品SKU实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreSkuPageForBus.json", name = "查询库存出入库记录SKU分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPageForBus(HttpServletRequest request) {
        // Same stock query as queryStoreSkuPage, but the map comes from assemMapMemberParam. Apart
        // from order and fuzzy, no key is removed or overwritten afterwards.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return whStoreGoodsService.queryStoreSkuPage(param);
    }

    /**
     * 根据仓库查询发货单商品
     * @param request
     * @return
     */
    @RequestMapping(value = "querySgSendGoodsGoodsByWhareHouse.json", name = "根据仓库查询发货单商品")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(HttpServletRequest request) {
        // Passes the raw request map with no order or fuzzy flags. The send-goods service decides
        // how the warehouse filter applies.
        Map<String, Object> param = assemMapParam(request);
        return sgSendgoodsService.querySgSendGoodsGoodsByWhareHouse(param);
    }

    /***
     * 查询商品SKU实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreSkuPages.json", name = "查询库存出入库记录SKU分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPages(HttpServletRequest request) {
        // Like queryStoreSkuPage, but tenantCode is kept and memberCode is not forced, so the
        // caller's own filters decide the scope.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return whStoreGoodsService.queryStoreSkuPage(param);
    }

    /**
     * 查询实时库存被占用商品
     * @param request
     * @param skuCode
     * @return
     */
    @RequestMapping(value = "queryEmployStoreSkuPage.json", name = "查询占用库存")
    @ResponseBody
    public List<SgSendgoodsReDomain> queryStoreSkuPages(HttpServletRequest request, String skuCode) {
        // 返回值
        List<SgSendgoodsReDomain> resultSendGoods = new ArrayList<>();
        // Lists send-goods orders that hold stock of one SKU in two steps. First it finds the
        // order lines for the SKU in the caller's tenant. Then it fetches each line's order,
        // restricted to data states 0, 1 and 8. Every early exit returns the empty list created
        // above and never null, so callers can iterate the result directly.
        if (StringUtils.isBlank(skuCode)) {
            logger.error(CODE + ".queryEmployStoreSkuPage", "skuCode is null");
            return resultSendGoods;
        }

        UserSession userSession = getUserSession(request);
        // Without a session the empty list is returned. After this check only the tenant code is
        // read; the session itself is not used.
        if (null == userSession) {
            logger.error(CODE + ".queryEmployStoreSkuPage", "skuCode is null");
            return resultSendGoods;
        }

        final String tenantCode = getTenantCode(request);

        // 1.根据商品查询发货单
        SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(new HashMap<String, Object>() {
            {
                // skuCode is never reassigned, so it is effectively final, which lets the
                // initializer block of this anonymous HashMap subclass read it.
                put("tenantCode", tenantCode);
                put("skuCode", skuCode);
            }
        });
        // No order lines for the SKU means no occupied stock. The tenant and SKU are logged and
        // the empty list is returned.
        if (EmptyUtil.isEmpty(sendgoodsGoodsPage) || ListUtil.isEmpty(sendgoodsGoodsPage.getList())) {
            logger.error(CODE + ".queryEmployStoreSkuPage-param-", "tenantCode;" + tenantCode + "-skuCode;" + skuCode);
            return resultSendGoods;
        }
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = null;
        // One map serves every order query. Only sendgoodsCode changes per line, so tenantCode and
        // dataStateStr stay set on each call.
        HashMap<String, Object> querySendGoodsMap = new HashMap<>();
        querySendGoodsMap.put("tenantCode", tenantCode);
        querySendGoodsMap.put("dataStateStr", "0,1,8");
        // Orders are appended in the order their lines come back and are not deduplicated. If two
        // lines share a sendgoodsCode, that order is added twice: lines for orders A, A, B give
        // A's rows twice and then B's.
        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
            // 2.查询发货单
            querySendGoodsMap.put("sendgoodsCode", sgSendgoodsGoodsReDomain.getSendgoodsCode());
            supQueryResult = sgSendgoodsService.querySendgoodsPage(querySendGoodsMap);
            // An order whose state falls outside 0, 1 and 8 comes back empty and adds nothing.
            if (!EmptyUtil.isEmpty(supQueryResult) && ListUtil.isNotEmpty(supQueryResult.getList())) {
                resultSendGoods.addAll(supQueryResult.getList());
            }
        }
        return resultSendGoods;
    }

    /***
     * 查询商品SKU实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreSkuPagesByMem.json", name = "查询库存出入库记录SKU分页列表-门店")
    @ResponseBody
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPagesByMem(HttpServletRequest request) {
        // Store-side variant. Without a session it returns null. Otherwise it adds memberCcode,
        // set to the session user's parent code, to the stock query.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("memberCcode", userSession.getUserPcode());

        return whStoreGoodsService.queryStoreSkuPage(param);
    }

    /***
     * 更新门店库存
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateSendStoreReNum.json", name = "更新门店库存")
    @ResponseBody
    public HtmlJsonReBean updateSendStoreReNum(HttpServletRequest request, String paramStr) {
        // paramStr is a JSON array of WhStoreSkuNumBean. Blank text, or an array that binds to no
        // elements, is rejected before the session or cache is read.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<WhStoreSkuNumBean> whStoreSkuNumBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, WhStoreSkuNumBean.class);
        if (ListUtil.isEmpty(whStoreSkuNumBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }

        // memberCcode is the logged-in user's parent code. memberCode below is the tenant's
        // configured user code. Both replace whatever the JSON carried.
        UserSession session = getUserSession(request);
        String memberCcode = session.getUserPcode();

        // 会员代码取租户对应的配置值
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
        // A tenant with no tmtenant-user-code entry cannot update stock. The error returns before
        // any bean is changed.
        if (StringUtils.isBlank(memberCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberCode is null");
        }

        // Every bean in the batch gets the same two codes, and then the whole list goes to the
        // service in one call.
        for (WhStoreSkuNumBean whStoreSkuNumBean : whStoreSkuNumBeanList) {
            whStoreSkuNumBean.setMemberCode(memberCode);
            whStoreSkuNumBean.setMemberCcode(memberCcode);
        }
        return whStoreGoodsService.sendUpdateStoreSkuNum(whStoreSkuNumBeanList);
    }

    /**
     * @param storeGoodsId
     * @return
     */
    @RequestMapping(value = "getStoreGoodsById.json", name = "根据id获取仓库商品信息")
    @ResponseBody
    public WhStoreGoodsReDomain getStoreGoodsById(Integer storeGoodsId) {
        // Same lookup as getStoreGoods under a second URL. A missing id returns null.
        if (StringUtils.isBlank(storeGoodsId)) {
            logger.error(CODE + ".getStoreGoodsById", "param is null");
            return null;
        }
        return whStoreGoodsService.getStoreGoods(storeGoodsId);
    }

    /**
     * Starts the service's stock synchronisation. This request passes it no parameters, tenant or
     * session data.
     */
    @RequestMapping(value = "autoSend.json", name = "库存同步")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        return whStoreGoodsService.autoSend();
    }

    @RequestMapping(value = "queryStoreSkuPagesForPlat.json", name = "查询库存出入库记录SKU分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreGoodsReDomain> queryStoreSkuPagesForPlat(HttpServletRequest request) {
        // Platform variant. Despite the SKU-oriented URL, it pages store goods records through
        // queryStoreGoodsPage with the order and fuzzy flags set.
        Map<String, Object> param = assemMapParam(request);
        logger.error("param is ------------>", param);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return whStoreGoodsService.queryStoreGoodsPage(param);
    }

    /**
     * 更新门店库存（新零售）
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateSendStoreReNumForRetail.json", name = "更新门店库存")
    @ResponseBody
    public HtmlJsonReBean updateSendStoreReNumForRetail(HttpServletRequest request, String paramStr) {
        // Same steps as updateSendStoreReNum: the same JSON parsing, the same two overridden
        // member codes and the same service call.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<WhStoreSkuNumBean> whStoreSkuNumBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, WhStoreSkuNumBean.class);
        if (ListUtil.isEmpty(whStoreSkuNumBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }

        UserSession session = getUserSession(request);
        String memberCcode = session.getUserPcode();

        // 会员代码取租户对应的配置值
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
        if (StringUtils.isBlank(memberCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberCode is null");
        }

        for (WhStoreSkuNumBean whStoreSkuNumBean : whStoreSkuNumBeanList) {
            whStoreSkuNumBean.setMemberCode(memberCode);
            whStoreSkuNumBean.setMemberCcode(memberCcode);
        }
        return whStoreGoodsService.sendUpdateStoreSkuNum(whStoreSkuNumBeanList);
    }

    /***
     * 仓库报查询（分页）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryReportDataByWh.json", name = "仓库报查询")
    @ResponseBody
    public SupQueryResult queryReportDataByWh(HttpServletRequest request) {
        // Builds a one-row report from the two warning queries. Each is called with a null
        // threshold, so each falls back to its cached threshold. Only list sizes are kept:
        // whWarningSize counts rows in the page queryNumBySup returns, and whWarningSizePm counts
        // promotion SKUs at or below their threshold. For example, 12 and 3 give a single
        // WhReportDataDomain holding 12 and 3.
        getMerchantCode(request);
        int whWarningSize = queryNumBySup(request,null).getList().size();
        int whWarningSizePm = queryNumForPm(request,null).getList().size();
        WhReportDataDomain whReportDataDomain = new WhReportDataDomain();
        whReportDataDomain.setWhWarningSize(whWarningSize);
        whReportDataDomain.setWhWarningSizePm(whWarningSizePm);
        // The report domain is the result's only list element, and total is not set.
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList();
        list.add(whReportDataDomain);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /***
     * 供货库存预警（分页）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryNumBySup.json", name = "库存预警")
    @ResponseBody
    public SupQueryResult queryNumBySup(HttpServletRequest request,String goodsNum) {

        // The threshold comes from the goodsNum parameter or, if that is blank, from the value
        // fetched with getRemot under goodsNum followed by the merchant code. With neither, an
        // empty result is returned and no query runs.
        String merchantCode = getMerchantCode(request);
        if (StringUtils.isBlank(goodsNum)) {
            logger.error(CODE + ".queryNumBySup.goodsNum","null");
            goodsNum = SupDisUtil.getRemot("goodsNum"+merchantCode);
        }

        if (StringUtils.isEmpty(goodsNum)){
            logger.error(CODE + ".queryNumBySup.queryNumBySup","null");
            return new SupQueryResult();
        }

        // The threshold in use is written with SupDisUtil.set under the same key string that
        // getRemot is asked for above.
        SupDisUtil.set("goodsNum"+merchantCode,goodsNum);

        // goodsNum is removed from the request map and sent as goodsNumStr instead, and memberCode
        // is forced to the merchant code. The comparison of stock against the threshold happens in
        // the service.
        Map<String, Object> map = assemMapParam(request);
        map.remove("goodsNum");
        map.put("memberCode",merchantCode);
        map.put("goodsNumStr",goodsNum);
        map.put("fuzzy",true);
        logger.error(CODE + ".queryNumBySup.map", map.toString());
        SupQueryResult<WhStoreSkuDomain> supQueryResult = whStoreGoodsService.queryNumBySup(map);
        return supQueryResult;
    }

    /***
     * 营销库存预警（分页）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryNumForPm.json", name = "营销库存预警")
    @ResponseBody
    public SupQueryResult queryNumForPm(HttpServletRequest request,String goodsSupplynum) {

        // Promotion stock warning. The threshold comes from goodsSupplynum or, failing that, from
        // the cache key goodsSupplynumForPm followed by the memberCode that assemMapMemberParam
        // put in the map. Without a threshold an empty result is returned.
        Map<String,Object> map = assemMapMemberParam(request);

        if (StringUtils.isBlank(goodsSupplynum)) {
            goodsSupplynum = SupDisUtil.getRemot("goodsSupplynumForPm"+map.get("memberCode"));
        }

        if (StringUtils.isEmpty(goodsSupplynum)){
            return new SupQueryResult();
        }

        //获取促销单
        Map pmMap = new HashMap<String,Object>();
        // Promotions are looked up by pbCode 0001 in the request's tenant. With none found, the
        // warning list is empty.
        pmMap.put("pbCode","0001");
        pmMap.put("tenantCode",getTenantCode(request));
        SupQueryResult<PmPromotionReDomain> supQueryResult = whStoreGoodsService.queryPromotionPage(pmMap);
        if(ListUtil.isEmpty(supQueryResult.getList())){
            logger.error(CODE + ".queryNumForPm","pmPromotionReDomainList is null");
            return new SupQueryResult();
        }

        // rangListMap and skuWhMap are reused for every promotion. Each pass overwrites the same
        // keys, so values from an earlier promotion are replaced.
        Map rangListMap = new HashMap<String,Object>();
        Map skuWhMap = new HashMap<String,Object>();
        List<WhStoreSkuReDomain> whStoreSkuReDomainList = new ArrayList<>();
        for(PmPromotionReDomain pmPromotionReDomain:supQueryResult.getList()){
            String promotionCode = pmPromotionReDomain.getPromotionCode();
            //根据promotionCode获取促销商品明细
            rangListMap.put("promotionCode",promotionCode);
            rangListMap.put("tenantCode",getTenantCode(request));
            SupQueryResult<PmPromotionDiscountlistReDomain> DiscountlistSup = whStoreGoodsService.queryPromotionDiscountlistPage(rangListMap);
            if(ListUtil.isEmpty(DiscountlistSup.getList())){
                logger.error(CODE + ".queryNumForPm","pmPromotionDiscountlistReDomain is null");
                continue;
            }

            //此处只取第一条促销商品明细
            PmPromotionDiscountlistReDomain pmPromotionDiscountlistReDomain = DiscountlistSup.getList().get(0);
            // The discount line's discountCode is used as the SKU number for the stock lookup.
            String skuNo = pmPromotionDiscountlistReDomain.getDiscountCode();
            //判断库存是否小于或等于goodsSupplynum
            skuWhMap.put("skuNo",skuNo);
            skuWhMap.put("tenantCode",getTenantCode(request));

            // Only tenantCode and skuNo filter this query, with no warehouse key, so the first
            // returned stock row stands for the SKU.
            SupQueryResult<WhStoreSkuReDomain> skuSupQueryResult = whStoreGoodsService.queryStoreSkuPage(skuWhMap);
            if(null == skuSupQueryResult || ListUtil.isEmpty(skuSupQueryResult.getList())){
                logger.error(CODE + ".queryNumForPm","skuSupQueryResult is null");
                continue;
            }

            // The threshold is parsed with Integer.parseInt and compared inclusively. With
            // threshold 10, supply values 7 and 10 are reported and 11 is not. A non-numeric
            // threshold throws NumberFormatException.
            if(skuSupQueryResult.getList().get(0).getGoodsSupplynum().intValue()<=Integer.parseInt(goodsSupplynum)){

                whStoreSkuReDomainList.add(skuSupQueryResult.getList().get(0));
            }
        }

        // The result is built here rather than paged by the service, so total equals the number of
        // warned SKUs.
        SupQueryResult supQuery = new SupQueryResult();
        supQuery.setList(whStoreSkuReDomainList);
        supQuery.setTotal(whStoreSkuReDomainList.size());
        return supQuery;
    }

    /***
     * 更新门店库存
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateSendStoreReNumForPlat.json", name = "更新门店库存")
    @ResponseBody
    public HtmlJsonReBean updateSendStoreReNumForPlat(HttpServletRequest request, String paramStr) {
        // Third copy of the store stock update: the same parsing, code overrides and service call
        // as updateSendStoreReNum.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<WhStoreSkuNumBean> whStoreSkuNumBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, WhStoreSkuNumBean.class);
        if (ListUtil.isEmpty(whStoreSkuNumBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }

        UserSession session = getUserSession(request);
        String memberCcode = session.getUserPcode();

        // 会员代码取租户对应的配置值
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
        if (StringUtils.isBlank(memberCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberCode is null");
        }

        for (WhStoreSkuNumBean whStoreSkuNumBean : whStoreSkuNumBeanList) {
            whStoreSkuNumBean.setMemberCode(memberCode);
            whStoreSkuNumBean.setMemberCcode(memberCcode);
        }
        return whStoreGoodsService.sendUpdateStoreSkuNum(whStoreSkuNumBeanList);
    }

    /**
     * 查询商品实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryWarehouse.json", name = "查询商品实时库存")
    @ResponseBody
    public HtmlJsonReBean queryWarehouse(HttpServletRequest request) {
        // Stock check for a comma-separated list of barcodes in goodsNoStr. The merchant maps to a
        // department, the department to its user-warehouse links, and the links to warehouses and
        // their ERP inventory numbers; then the ERP is asked for available quantities. Success
        // returns a map from barcode to summed quantity. Every failure, and any zero quantity,
        // returns code -1 with a message.
        Map<String, Object> map = assemMapBuyParam(request);
        // Only the presence of the key is checked. An empty value passes and splits into a single
        // empty code.
        if (!map.containsKey("goodsNoStr")) {
            logger.error(CODE + ".queryWarehouse.goodsStr.null");
            return new HtmlJsonReBean("-1", "商品编码不存在");
        }
        Map ctMap = new HashMap<>();
        //将编码作为门店code传入
        ctMap.put("userinfoCode", getMerchantCode(request));
        ctMap.put("tenantCode", getTenantCode(request));
        //1.先根据编码获取门店信息，再根据部门获取出入库仓库
        SupQueryResult<CtCustrelEmpReDomain> supQueryResult = whStoreGoodsService.queryCustrelEmpPage(ctMap);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryWarehouse.supQueryResult", ctMap.toString());
            return new HtmlJsonReBean("-1", "门店信息有误");
        }
        // Only the first customer-relation row is used, and its departCode selects the warehouses.
        CtCustrelEmpReDomain ctCustrelEmpReDomain = supQueryResult.getList().get(0);
        Map userWhmap = new HashMap<>();
        userWhmap.put("departCode", ctCustrelEmpReDomain.getDepartCode());
        userWhmap.put("tenantCode", getTenantCode(request));
        //2.根据部门号作为查询仓库的编码，在中间表中找到对应的出入库仓库
        SupQueryResult<WhUserwhReDomain> whUserwhResult = whStoreGoodsService.queryUserwh(userWhmap);
        if (null == whUserwhResult || ListUtil.isEmpty(whUserwhResult.getList())) {
            logger.error(CODE + ".queryWarehouse.whUserwhResult", userWhmap.toString());
            return new HtmlJsonReBean("-1", "不存在对应的仓库");
        }

        //3.查询对应的仓库信息
        List<WhWarehouseReDomain> warehouseList = queryWarehouseList(whUserwhResult.getList());
        // queryWarehouseList returns an empty list when no link resolves to a warehouse, and that
        // case ends here.
        if (ListUtil.isEmpty(warehouseList)) {
            logger.error(CODE + ".queryWarehouse.warehouseList.null");
            return new HtmlJsonReBean("-1", "不存在经营部对应的仓库");
        }
        logger.error(".queryWarehouse.start", "进来了");
        //4.将仓库对应入参的格式串好
        Map inventoryListMap = buildOrgNumMap(warehouseList);
        // buildOrgNumMap returns null when no warehouse has an ERP inventory number
        // (warehouseOcode), and that case ends here.
        if (MapUtil.isEmpty(inventoryListMap)) {
            logger.error(CODE + ".queryWarehouse.inventoryListMap.null");
            return new HtmlJsonReBean("-1", "参数异常");
        }
        logger.error(CODE + ".queryWarehouse.goodsNoStr", map.get("goodsNoStr"));
        String goodsNoStr = String.valueOf(map.get("goodsNoStr"));
        //5.获取得到的id串成json数组
        List<String> goodsNoList = Arrays.asList(goodsNoStr.split(","));
        logger.error(CODE + ".queryWarehouse.goodsNoList", goodsNoList.toString());
        // Barcodes with no stored stock row are left out of item_num_list, so the ERP is asked
        // only about barcodes that mapped to a skuNo.
        List<Map<String, Object>> mapList = buildGoodsNo(goodsNoList, getTenantCode(request));
        // The request body ends up as inventory_num_list plus item_num_list, for example
        // {inventory_num_list:[{inventory_num:W01}], item_num_list:[{item_num:S100}]}.
        inventoryListMap.put("item_num_list", mapList);
        logger.error(CODE + ".queryWarehouse.inventoryListMap", inventoryListMap.toString());
        //6.去查询所有id的可用库存量，整合到一个map里面，返回
        Map resyltMap = webUtilRequest(inventoryListMap);
        //7.如果因为异常没有查询到，启用快照兜底
        if (resyltMap.containsKey("time") || "1".equals(resyltMap.get("returncode")) || null == resyltMap.get("data")) {
            // The fallback runs in three cases: webUtilRequest caught an IOException (marked by
            // the time key), the ERP answered returncode 1, or no data came back. The request that
            // was sent is logged, and stored stock rows then decide the answer.
            logger.error(CODE + ".queryWarehouse.inventoryListMap", JsonUtil.buildNonNullBinder().toJson(inventoryListMap));
            // queryStoreSkuNum passes only if every barcode has a non-zero stock sum in the linked
            // warehouses. Success then returns an empty success bean without quantities.
            if (queryStoreSkuNum(whUserwhResult.getList(), goodsNoList)) {
                return new HtmlJsonReBean();
            }
            return new HtmlJsonReBean("-1", "库存不足");
        }
        //8.将查询到的结果组装成map,如果有一条库存不足，直接返回一条结果就好
        Map<String, Integer> numMap = resultParam(resyltMap);
        // containsValue(0) matches an Integer zero, so one barcode with a summed ERP quantity of 0
        // fails the whole request. For example, rows {A,3}, {A,2}, {B,0} give {A=5, B=0} and the
        // answer 库存不足.
        if (numMap.containsValue(0)) {
            logger.error(CODE + ".queryWarehouse.true");
            return new HtmlJsonReBean("-1", "库存不足");
        }
        // On success the client receives the barcode-to-quantity map itself.
        return new HtmlJsonReBean(numMap);
    }

    /**
     * 根据商品条码，去库里面查询可用库存
     *
     * @return
     */
    public boolean queryStoreSkuNum(List<WhUserwhReDomain> whUserwhReDomainList, List<String> goodsNoList) {
        // Local fallback for queryWarehouse. It returns true only when every barcode has at least
        // one stock row in the given warehouses and the goodsNum of those rows adds up to
        // something other than zero.
        String warehouseCodeStr = "";
        //获取当前经营部对应的仓库出入库的编码
        for (WhUserwhReDomain whUserwhReDomain : whUserwhReDomainList) {
            // The comma is added only once the string already holds a code, so there is no leading
            // separator: W1 and W2 give W1,W2, which is passed as warehouseCode with fuzzy set.
            if (StringUtils.isNotBlank(warehouseCodeStr)) {
                warehouseCodeStr += ",";
            }
            warehouseCodeStr += whUserwhReDomain.getWarehouseCode();
        }
        logger.error(CODE + ".queryStoreSkuNum.warehouseCodeStr", warehouseCodeStr);
        // The same map is reused. Each barcode overwrites skuBarcode, while warehouseCode and
        // fuzzy stay the same.
        Map map = new HashMap();
        for (String skuBarcode : goodsNoList) {
            map.put("warehouseCode", warehouseCodeStr);
            map.put("skuBarcode", skuBarcode);
            map.put("fuzzy", true);
            //根据仓库信息查询有没有这个商品库存
            SupQueryResult<WhStoreSkuReDomain> supQueryResult = whStoreGoodsService.queryStoreSkuPage(map);
            // The first barcode with no rows ends the check with false, and later barcodes are not
            // queried.
            if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(CODE + ".queryStoreSkuNum.skuBarcode", map.toString());
                return false;
            }
            //有多条，取合计
            BigDecimal resultNum = new BigDecimal(0);
            logger.error(CODE + ".queryStoreSkuNum.size", supQueryResult.getList().size());
            for (WhStoreSkuReDomain whStoreSkuReDomain : supQueryResult.getList()) {
                // goodsNum is summed as BigDecimal across all returned rows. Rows of 0 and 4 give
                // 4, and the barcode passes.
                resultNum = resultNum.add(whStoreSkuReDomain.getGoodsNum());
            }
            logger.error(CODE + ".queryStoreSkuNum.resultNum", resultNum);
            // Only a zero total fails. Because compareTo ignores scale, a total of 0.00 also
            // counts as zero.
            if (resultNum.compareTo(new BigDecimal(0)) == 0) {
                logger.error(CODE + ".queryStoreSkuNum.compareTo", map.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * 接口数据形式整理成结果组装
     * resyltMap
     *
     * @return
     */
    public Map<String, Integer> resultParam(Map map) {
        // Turns the ERP data array into a map from barcode to quantity. Each element's
        // SINGLE_BARCODE is the key, and AVAILABLE_QUANTITYE values of repeated barcodes are added
        // together. Returns null when data is missing or renders as an empty string.
        String data = String.valueOf(map.get("data"));
        if (null == map.get("data") || StringUtils.isEmpty(data)) {
            logger.error(CODE + ".resultParam.data.null");
            return null;
        }
        // data is serialised back to JSON and re-read as a list of maps, so whatever collection
        // type the first parse produced becomes a List of Map.
        List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("data")), Map.class);
        Map<String, Integer> numMap = new HashMap<>();
        int goodsNum = 0;
        for (Map<String, Object> result : jsonToList) {
            String skuBarcode = String.valueOf(result.get("SINGLE_BARCODE"));
            if (numMap.containsKey(skuBarcode)) {
                // The (int) cast unboxes only an Integer, so a quantity the parser produced as
                // another number type throws ClassCastException.
                goodsNum = numMap.get(skuBarcode) + (int) result.get("AVAILABLE_QUANTITYE");
            } else {
                goodsNum = (int) result.get("AVAILABLE_QUANTITYE");
            }
            numMap.put(skuBarcode, goodsNum);
        }
        return numMap;
    }

    /**
     * 得到的商品列表id，组装
     * goodsNoList
     *
     * @return
     */
    public List<Map<String, Object>> buildGoodsNo(List<String> goodsNoList, String tenantCode) {
        // Maps each barcode to the skuNo of its first stored stock row in the tenant and wraps it
        // as {item_num: skuNo}. Barcodes with no row are logged and skipped, so the list can be
        // shorter than the input, or empty.
        Map queryMap = new HashMap();
        Map itemNumMap = null;
        List itemNumList = new ArrayList();
        for (String skuBarcode : goodsNoList) {
            // Each item gets a fresh map, so list entries stay independent; queryMap is shared and
            // only its values are replaced.
            itemNumMap = new HashMap();
            queryMap.put("tenantCode", tenantCode);
            queryMap.put("skuBarcode", skuBarcode);
            SupQueryResult<WhStoreSkuReDomain> supQueryResult = whStoreGoodsService.queryStoreSkuPage(queryMap);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(CODE + ".buildGoodsNo.supQueryResult.null", queryMap.toString());
                continue;
            }
            itemNumMap.put("item_num", supQueryResult.getList().get(0).getSkuNo());
            itemNumList.add(itemNumMap);
        }
        logger.error(CODE + ".buildGoodsNo.itemNumList", itemNumList.toString());
        return itemNumList;
    }

    /**
     * 整理成出入库仓库编码的格式
     * warehouseList
     *
     * @return
     */
    public Map buildOrgNumMap(List<WhWarehouseReDomain> warehouseList) {
        // Collects each warehouse's warehouseOcode as {inventory_num: ocode} under
        // inventory_num_list. Warehouses without one are skipped, and null is returned when none
        // remain. For example, W1 with ocode O1 and W2 without one give
        // {inventory_num_list:[{inventory_num:O1}]}.
        logger.error(CODE + ".buildOrgNumMap.warehouseList", JsonUtil.buildNonNullBinder().toJson(warehouseList));
        List inventoryList = new ArrayList();
        for (WhWarehouseReDomain whWarehouseReDomain : warehouseList) {
            String warehouseOcode = whWarehouseReDomain.getWarehouseOcode();
            if (StringUtils.isEmpty(warehouseOcode)) {
                logger.error(CODE + ".buildOrgNumMap.warehouseOcode", whWarehouseReDomain.getWarehouseCode());
                continue;
            }
            Map inventoryMap = new HashMap();
            inventoryMap.put("inventory_num", warehouseOcode);
            logger.error(CODE + ".buildOrgNumMap.inventoryMap", inventoryMap.toString());
            inventoryList.add(inventoryMap);
        }
        if (ListUtil.isEmpty(inventoryList)) {
            logger.error(CODE + ".buildOrgNumMap.inventoryList.null");
            return null;
        }
        Map inventoryListMap = new HashMap();
        inventoryListMap.put("inventory_num_list", inventoryList);
        logger.error(CODE + ".buildOrgNumMap.inventoryListMap", JsonUtil.buildNonNullBinder().toJson(inventoryListMap));
        return inventoryListMap;
    }

    /**
     * 得到的仓库信息，整理成出入库的格式
     * whUserwhReDomainList
     *
     * @return
     */
    public List<WhWarehouseReDomain> queryWarehouseList(List<WhUserwhReDomain> whUserwhReDomainList) {
        // Looks up each user-warehouse link's warehouse by warehouseCode and the link's own
        // tenantCode, and concatenates all matches. Links that match nothing are skipped, so an
        // empty list means no warehouse resolved. An empty input returns null instead.
        if (ListUtil.isEmpty(whUserwhReDomainList)) {
            logger.error(CODE + ".queryWarehouseList.whUserwhReDomainList.null");
            return null;
        }
        Map warehouseMap = null;
        List<WhWarehouseReDomain> warehouseList = new ArrayList<>();
        for (WhUserwhReDomain whUserwhReDomain : whUserwhReDomainList) {
            warehouseMap = new HashMap();
            warehouseMap.put("warehouseCode", whUserwhReDomain.getWarehouseCode());
            warehouseMap.put("tenantCode", whUserwhReDomain.getTenantCode());
            logger.error(CODE + ".queryWarehouseList.warehouseMap", JsonUtil.buildNonNullBinder().toJson(warehouseMap));
            SupQueryResult<WhWarehouseReDomain> supQueryResult = whWarehouseService.queryWarehousePage(warehouseMap);
            logger.error(CODE + ".queryWarehouseList.supQueryResult", warehouseMap.toString());
            if (null == supQueryResult || !ListUtil.isNotEmpty(supQueryResult.getList())) {
                continue;
            }
            warehouseList.addAll(supQueryResult.getList());
        }
        return warehouseList;
    }

    public List<Map<String, Object>> updateGoodsNum(List goodsNoList, WhUserwhReDomain whUserwhDomainByDb) {
        // Asks the ERP about a list of item numbers in batches of 50, sending the link's
        // memberCode as inventory_num. The batch count is ceil(size / 50). With more than one
        // batch it sends the first 50 and recurses on the rest; with exactly one it sends the
        // whole list; an empty list gives 0 and returns null. For example, 120 items go out as 50,
        // then 50, then 20.
        Double l = Double.valueOf(goodsNoList.size());
        double size = l / 50;
        int ceil = (int) Math.ceil(size);
        // i stays 1, so a full batch always takes indexes 0 to 50 and the last batch takes 0 to
        // size of the list it was given.
        int i = 1;
        Map sendMap = new HashMap();
        String num = whUserwhDomainByDb.getMemberCode();
        sendMap.put("inventory_num", num);
        logger.error("ceil ===" + ceil);
        if (ceil > i) {
            List<String> rsList = goodsNoList.subList((i - 1) * 50, i * 50);
            List sendMapList = new ArrayList();
            for (int j = 0; j < rsList.size(); j++) {
                Map sendMapCh = new HashMap();
                sendMapCh.put("item_num", rsList.get(j));
                sendMapList.add(sendMapCh);
            }
            sendMap.put("item_num_list", sendMapList);
        } else if (ceil == i) {
            logger.error("測試進來");
            List rsList = goodsNoList.subList((i - 1) * 50, goodsNoList.size());
            List sendMapList = new ArrayList();
            for (int j = 0; j < rsList.size(); j++) {
                Map sendMapCh = new HashMap();
                sendMapCh.put("item_num", rsList.get(j));
                sendMapList.add(sendMapCh);
            }
            sendMap.put("item_num_list", sendMapList);
        } else {
            return null;
        }
        List<Map<String, Object>> jsonToList = new ArrayList<>();
        logger.error(sendMap + "sendMap");
        Map<String, Object> ResultMap = webUtilRequest(sendMap);
        if ("out".equals(ResultMap.get("time")) || "0".equals(ResultMap.get("returncode"))) {
            jsonToList.add(ResultMap);
        }
        logger.error("ResultMap===" + ResultMap);
        Object data = ResultMap.get("data");
        // This batch's result is parsed from the data field of the ERP reply.
        jsonToList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("updateGoodsNum.resourceResult", "resourceResult is null");
        }
        // Later batches are appended only when this batch parsed to a non-null list, and their
        // empty results are skipped.
        if (ceil > i && null != jsonToList) {
            //其余商品号按每批50个继续查询
            List<Map<String, Object>> restList = updateGoodsNum(goodsNoList.subList(i * 50, goodsNoList.size()), whUserwhDomainByDb);
            if (ListUtil.isNotEmpty(restList)) {
                jsonToList.addAll(restList);
            }
        }
        return jsonToList;
    }

    public Map<String, Object> webUtilRequest(Map<String, Object> sendhttpParam) {
        // Posts the parameter map as JSON to erpOnhandinventoryUrl, with both timeout arguments
        // set to 5000, and parses the reply into a map. An IOException is not rethrown: the caller
        // gets {time: out}, which queryWarehouse treats as the signal to use stored stock.
        String finalUrl = erpOnhandinventoryUrl;
        Map<String, Object> jsonToMap = null;
        String json = "";
        try {
            json = WebUtils.doPostByJson(finalUrl, sendhttpParam, 5000, 5000);
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
            return jsonToMap;
        } catch (IOException e) {
            logger.error(CODE + ".webUtilRequest.e");
            Map timeMap = new HashMap();
            timeMap.put("time", "out");
            return timeMap;
        }
    }

    /***
     * 查询商品实时库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreSkuPageNew.json", name = "查询商品实时库存SKU分页列表")
    @ResponseBody
    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPageNew(HttpServletRequest request) {
        // Stock list with two modes chosen by the exportFlag request parameter. Boolean.valueOf is
        // true only for the text true in any letter case, so a missing or different value runs the
        // normal query.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = new SupQueryResult<>();

        // exportFlag must be a String in the map, because the cast fails on any other type.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        //导出库存
        if (flag) {
            String apiRouter = "wh.whStoreGoods.queryStoreSkuPage";
            String fileName = "WarehouseInventory";
            // A caller-supplied excelTemplate is kept. Otherwise WarehouseInventory is used, which
            // is one of the two templates makeExcelData fills.
            if (EmptyUtil.isEmpty(param.get("excelTemplate")))
                param.put("excelTemplate", "WarehouseInventory");

            logger.error(CODE + ".queryStoreSkuPageNew.param", param.toString() + "==fileName==" + fileName);
            // The export is handed to the inherited exportExcelAsy with the service route
            // wh.whStoreGoods.queryStoreSkuPage. The caller gets an empty result rather than stock
            // rows.
            exportExcelAsy(param, request, fileName, apiRouter);
            return whStoreSkuReDomainSupQueryResult;
        }

        whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(param);
        // Each returned row is enriched in place. A SKU lookup by tenant, member code and skuNo
        // sets attribute 平台 when goodsType is 00, and the owner's user record sets storeFlag.
        if (ListUtil.isNotEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            map.put("memberCode", getTeananMemberCode(request));
            for (WhStoreSkuReDomain whStoreSkuReDomain : whStoreSkuReDomainSupQueryResult.getList()) {
                // The map is shared, and only skuNo changes between rows. Tenant and member scope
                // stay those of the caller, not of the row.
                map.put("skuNo", whStoreSkuReDomain.getSkuNo());
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);
                if (ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())) {
                    RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                    if ("00".equals(rsSkuReDomain.getGoodsType())) {
                        whStoreSkuReDomain.setAttribute("平台");
                    }
                }

                UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(whStoreSkuReDomain.getMemberBcode(), whStoreSkuReDomain.getTenantCode());
                if (null != userinfo) {
                    // storeFlag is 0 when the qualification type name contains 直营店 and 1
                    // otherwise. When no user record is found, the flag is left as it was.
                    if (StringUtils.isNotBlank(userinfo.getQualityQtypeName()) && userinfo.getQualityQtypeName().contains("直营店")) {
                        whStoreSkuReDomain.setStoreFlag("0");
                    } else {
                        whStoreSkuReDomain.setStoreFlag("1");
                    }
                }
            }
        }

        return whStoreSkuReDomainSupQueryResult;
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // Turns one JSON page of stock rows into export rows. It returns null when the page parses
        // to nothing. For any template other than WarehouseInventory or RealTimeStockExport it
        // returns an empty list, so no rows are produced.
        List<Map<String, Object>> mapList = new ArrayList<>();
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        logger.error(CODE + "-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        if (StringUtils.isNotBlank(excelTemplate) && (excelTemplate.equals("WarehouseInventory") || excelTemplate.equals("RealTimeStockExport"))) {
            // The rows are re-bound through JSON into WhStoreSkuReDomain so typed getters can be
            // used. Each row is then turned back into a map, which is what gets added to the
            // result.
            List<WhStoreSkuReDomain> whStoreSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhStoreSkuReDomain.class);
            for (WhStoreSkuReDomain whStoreSkuReDomain : whStoreSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(whStoreSkuReDomain), String.class, Object.class);
                // storeType codes 0, 1 and 2 become 普通仓, 新店仓 and 分货仓. Any other code, or a blank
                // one, keeps the map's original value.
                if (StringUtils.isNotBlank(whStoreSkuReDomain.getStoreType()) && whStoreSkuReDomain.getStoreType().equals("0")) {
                    objectToMap.put("storeType", "普通仓");
                } else if (StringUtils.isNotBlank(whStoreSkuReDomain.getStoreType()) && whStoreSkuReDomain.getStoreType().equals("1")) {
                    objectToMap.put("storeType", "新店仓");
                } else if (StringUtils.isNotBlank(whStoreSkuReDomain.getStoreType()) && whStoreSkuReDomain.getStoreType().equals("2")) {
                    objectToMap.put("storeType", "分货仓");
                }

                Map<String, Object> map = new HashMap<>();
                map.put("memberCode", whStoreSkuReDomain.getMemberCode());
                map.put("tenantCode", whStoreSkuReDomain.getTenantCode());
                map.put("skuNo", whStoreSkuReDomain.getSkuNo());
                // Unlike queryStoreSkuPageNew, this SKU lookup uses each row's own memberCode and
                // tenantCode.
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);
                if (ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())) {
                    RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                    if ("00".equals(rsSkuReDomain.getGoodsType())) {
                        objectToMap.put("attribute", "平台");
                    }
                    logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(objectToMap));
                }
                // Every row is added, whether or not the SKU lookup found anything.
                mapList.add(objectToMap);
            }
        }

        return mapList;
    }

    /**
     * 库存导出
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "storeSkuExcel.json", name = "库存导出")
    @ResponseBody
    public HtmlJsonReBean storeSkuExcel(HttpServletRequest request) {
        // Export endpoint that names the file storeSkuList and defaults the template to
        // RealTimeStockExport. It needs a session, and answers with an empty success bean once
        // exportExcelAsy has been called.
        Map<String, Object> param = assemMapParam(request);
        String apiRouter = "wh.whStoreGoods.queryStoreSkuPage";
        String fileName = "storeSkuList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                // Without a session the export is not started, and a bean built from the text 未登录
                // is returned.
                return new HtmlJsonReBean("未登录");
            }
            if (EmptyUtil.isEmpty(param.get("excelTemplate")))
                param.put("excelTemplate", "RealTimeStockExport");
        }

        logger.error(CODE + ".StoreSkuExcel.param", param.toString() + "====" + fileName);
        exportExcelAsy(param, request, fileName, apiRouter);

        return new HtmlJsonReBean();
    }

    /**
     * 逻辑仓转仓新店仓
     *
     * @param request
     * @param WhOpstoreOpDomain
     * @return
     */
    @RequestMapping(value = "updateStoreSku.json", name = "逻辑仓转仓新店仓")
    @ResponseBody
    public HtmlJsonReBean sendTransferNewWarehouse(HttpServletRequest request, String WhOpstoreOpDomain) {
        // Served at updateStoreSku.json. It forwards the JSON text unchanged to the service for
        // the transfer into the new-store warehouse, and rejects only blank text. createOpstore
        // calls the same service method one row at a time.
        if (StringUtils.isBlank(WhOpstoreOpDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "WhOpstoreOpDomain is null");
        }
        logger.error(CODE + "sendTransferNewWarehouse.whOpstoreOpDomainList==" + JsonUtil.buildNonDefaultBinder().toJson(WhOpstoreOpDomain));
        return whStoreGoodsService.sendTransferNewWarehouse(WhOpstoreOpDomain);
    }

    /**
     * 新店仓释放
     *
     * @param request
     * @param WhOpstoreOpDomain
     * @return
     */
    @RequestMapping(value = "sendNewStoreReleaseWarehouse.json", name = "新店仓释放")
    @ResponseBody
    public HtmlJsonReBean sendNewStoreReleaseWarehouse(HttpServletRequest request, String WhOpstoreOpDomain) {
        // Forwards the JSON text unchanged to the new-store release service. Only blank text is
        // rejected here.
        if (StringUtils.isBlank(WhOpstoreOpDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "WhOpstoreOpDomain is null");
        }
        logger.error(CODE + "sendNewStoreReleaseWarehouse.whOpstoreOpDomainList==" + JsonUtil.buildNonDefaultBinder().toJson(WhOpstoreOpDomain));
        return whStoreGoodsService.sendNewStoreReleaseWarehouse(WhOpstoreOpDomain);
    }

    /**
     * 逻辑仓调拨分货仓
     *
     * @param request
     * @param WhOpstoreOpDomain
     * @return
     */
    @RequestMapping(value = "sendTransferDistributionWarehouse.json", name = "逻辑仓调拨分货仓")
    @ResponseBody
    public HtmlJsonReBean sendTransferDistributionWarehouse(HttpServletRequest request, String WhOpstoreOpDomain) {
        // Forwards the JSON text unchanged to the distribution transfer service.
        // createDistributionOpstore uses the same call for handleType 0 rows.
        if (StringUtils.isBlank(WhOpstoreOpDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "WhOpstoreOpDomain is null");
        }
        logger.error(CODE + "sendTransferNewWarehouse.whOpstoreOpDomainList==" + JsonUtil.buildNonDefaultBinder().toJson(WhOpstoreOpDomain));
        return whStoreGoodsService.sendTransferDistributionWarehouse(WhOpstoreOpDomain);
    }

    /**
     * 分货仓释放
     *
     * @param request
     * @param WhOpstoreOpDomain
     * @return
     */
    @RequestMapping(value = "sendDistributionStoreReleaseWarehouse.json", name = "分货仓释放")
    @ResponseBody
    public HtmlJsonReBean sendDistributionStoreReleaseWarehouse(HttpServletRequest request, String WhOpstoreOpDomain) {
        // Forwards the JSON text unchanged to the distribution release service.
        // createDistributionOpstore uses the same call for handleType 1 rows.
        if (StringUtils.isBlank(WhOpstoreOpDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "WhOpstoreOpDomain is null");
        }
        logger.error(CODE + "sendNewStoreReleaseWarehouse.whOpstoreOpDomainList==" + JsonUtil.buildNonDefaultBinder().toJson(WhOpstoreOpDomain));
        return whStoreGoodsService.sendDistributionStoreReleaseWarehouse(WhOpstoreOpDomain);
    }

    /**
     * 新店仓导入
     *
     * @param request
     * @param whOpstoreOpDomainJson
     * @return
     */
    @RequestMapping(value = "createOpstore.json", name = "新店仓导入")
    @ResponseBody
    public HtmlJsonReBean createOpstore(HttpServletRequest request, String whOpstoreOpDomainJson) {
        // New-store warehouse import. It parses the JSON into WhOpstoreOpDomain rows, checks them
        // with checkOpStoreList, and then sends each row to the transfer or release service
        // according to handleType.
        if (StringUtils.isBlank(whOpstoreOpDomainJson)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "whOpstoreOpDomainJson is null");
        }
        logger.error(CODE + "sendTransferNewWarehouse.whOpstoreOpDomainList==" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainJson));
        List<WhOpstoreOpDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(whOpstoreOpDomainJson, WhOpstoreOpDomain.class);
        //校验数据有效性
        Boolean exportFlag = false;
        List<Map<String, Object>> errorGoodsInfoList = new ArrayList<>();
        // checkOpStoreList returns null when any goods line failed, after adding one error map per
        // failed line to errorGoodsInfoList. That null is handled by the branch below.
        List<WhOpstoreOpDomain> whOpstoreOpDomainList = checkOpStoreList(whOpstoreDomainList, request, exportFlag, errorGoodsInfoList);
        //导出错误信息
        if (ListUtil.isEmpty(whOpstoreOpDomainList) || exportFlag) {
            // The errors become an xls file. If the file is stored, the response has code error
            // and carries the file URL for download. If no file could be made, the raw error maps
            // are returned instead.
            FmFileReDomainBean fmFileReDomainBean = makeErrorExcel(request, errorGoodsInfoList);
            if (fmFileReDomainBean != null) {
                logger.error("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
                return new HtmlJsonReBean("error", "有异常文件需要下载", fmFileReDomainBean.getFileUrl());
            }
            if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "errorList", errorGoodsInfoList);
            }
        }
        List<WhOpstoreOpDomain> errorList = new ArrayList<>();
        //按照逻辑仓转仓/释放仓库格式遍历给库存扣减信息，再调用对应接口。
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            // handleType 0 goes to the new-store transfer and 1 to the new-store release, and any
            // other value is counted as failed. Each row is sent alone as a one-element JSON
            // array, so a failing row does not stop the others and is collected in errorList.
            if ("0".equals(whOpstoreOpDomain.getHandleType())) {
                List<WhOpstoreOpDomain> whOpstoreOpDomainList1 = new ArrayList<>();
                whOpstoreOpDomainList1.add(whOpstoreOpDomain);
                HtmlJsonReBean htmlJsonReBean1 = whStoreGoodsService.sendTransferNewWarehouse(JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList1));
                if (!htmlJsonReBean1.isSuccess()) {
                    errorList.add(whOpstoreOpDomain);
                }
            } else if ("1".equals(whOpstoreOpDomain.getHandleType())) {
                List<WhOpstoreOpDomain> whOpstoreOpDomainListMap = new ArrayList<>();
                whOpstoreOpDomainListMap.add(whOpstoreOpDomain);
                HtmlJsonReBean htmlJsonReBean2 = whStoreGoodsService.sendNewStoreReleaseWarehouse(JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainListMap));
                if (!htmlJsonReBean2.isSuccess()) {
                    errorList.add(whOpstoreOpDomain);
                }

            } else {
                errorList.add(whOpstoreOpDomain);
            }
        }
        // Rows that were already sent successfully are not undone when others fail, and the
        // response lists only the failed rows.
        if (ListUtil.isNotEmpty(errorList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "errorList", errorList);
        }
        return new HtmlJsonReBean();
    }

    /**
     * 分货仓导入
     *
     * @param request
     * @param whOpstoreOpDomainJson
     * @return
     */
    @RequestMapping(value = "createDistributionOpstore.json", name = "分货仓导入")
    @ResponseBody
    public HtmlJsonReBean createDistributionOpstore(HttpServletRequest request, String whOpstoreOpDomainJson) {
        // Same flow as createOpstore, for the distribution warehouse: rows are checked by
        // checkOpStoreDistributionList, handleType 0 goes to sendTransferDistributionWarehouse and
        // 1 goes to sendDistributionStoreReleaseWarehouse.
        if (StringUtils.isBlank(whOpstoreOpDomainJson)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "whOpstoreOpDomainJson is null");
        }
        logger.error(CODE + "createDistributionOpstore.whOpstoreOpDomainList==" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainJson));
        List<WhOpstoreOpDomain> whOpstoreDomainList = JsonUtil.buildNormalBinder().getJsonToList(whOpstoreOpDomainJson, WhOpstoreOpDomain.class);
        //校验数据有效性
        Boolean exportFlag = false;
        List<Map<String, Object>> errorGoodsInfoList = new ArrayList<>();
        // A null result means at least one goods line failed, and the collected error maps go to
        // the error file below.
        List<WhOpstoreOpDomain> whOpstoreOpDomainList = checkOpStoreDistributionList(whOpstoreDomainList, request, exportFlag, errorGoodsInfoList);
        //导出错误信息
        if (ListUtil.isEmpty(whOpstoreOpDomainList) || exportFlag) {
            FmFileReDomainBean fmFileReDomainBean = makeErrorExcel(request, errorGoodsInfoList);
            if (fmFileReDomainBean != null) {
                logger.error("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
                return new HtmlJsonReBean("error", "有异常文件需要下载", fmFileReDomainBean.getFileUrl());
            }
            if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "errorList", errorGoodsInfoList);
            }
        }
        List<WhOpstoreOpDomain> errorList = new ArrayList<>();
        //按照逻辑仓转仓/释放仓库格式遍历给库存扣减信息，再调用对应接口。
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            // Each row is sent alone as a one-element array, so failures are recorded per row in
            // errorList and successful rows stand.
            if ("0".equals(whOpstoreOpDomain.getHandleType())) {
                List<WhOpstoreOpDomain> whOpstoreOpDomainList1 = new ArrayList<>();
                whOpstoreOpDomainList1.add(whOpstoreOpDomain);
                HtmlJsonReBean htmlJsonReBean1 = whStoreGoodsService.sendTransferDistributionWarehouse(JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList1));
                if (!htmlJsonReBean1.isSuccess()) {
                    errorList.add(whOpstoreOpDomain);
                }
            } else if ("1".equals(whOpstoreOpDomain.getHandleType())) {
                List<WhOpstoreOpDomain> whOpstoreOpDomainListMap = new ArrayList<>();
                whOpstoreOpDomainListMap.add(whOpstoreOpDomain);
                HtmlJsonReBean htmlJsonReBean2 = whStoreGoodsService.sendDistributionStoreReleaseWarehouse(JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainListMap));
                if (!htmlJsonReBean2.isSuccess()) {
                    errorList.add(whOpstoreOpDomain);
                }

            } else {
                errorList.add(whOpstoreOpDomain);
            }
        }
        if (ListUtil.isNotEmpty(errorList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "errorList", errorList);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Builds the error file for either import. Header columns come from
     * GoodsExcel.covertCreateOpstoreExcelParam and rows from the collected error maps. The file is
     * named errorNewwarehouseList, owned by the session user and stored for the request's tenant.
     */
    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> infoMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        String fileName = "errorNewwarehouseList";
        // exportExcel needs userCode and returns null without it, so the session user's code is
        // what makes the file possible.
        infoMap.put("userCode", userSession.getUserCode());
        infoMap.put("fileName", fileName);
        infoMap.put("headMap", GoodsExcel.covertCreateOpstoreExcelParam());
        param.put("tenantCode", getTenantCode(request));
        param.put("infoList", infoList);
        logger.error("====makeErrorExcel.infoMap=====", infoMap.toString() + "====makeErrorExcel.param=====" + param.toString());
        FmFileReDomainBean fmFileReDomainBean = exportExcel(request, param, infoMap, infoList);
        return fmFileReDomainBean;
    }

    public FmFileReDomainBean exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
        // Writes an xls with one header row and one row per data map, saves it to a temporary
        // file, reads the bytes back and stores them through saveExcel. Every failure along the
        // way is logged and returns null, which callers read as no file. paramMap must carry
        // tenantCode, and infoMap must carry userCode, fileName and headMap.
        logger.error("paramMap-_=+is", paramMap);
        if (!MapUtil.isEmpty(paramMap) && !MapUtil.isEmpty(infoMap)) {
            String tenantCode = MapUtils.getString(paramMap, "tenantCode");
            if (null == infoMap.get("userCode")) {
                logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
                return null;
            } else {
                String userCode = (String) infoMap.get("userCode");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                long timeMillis = System.currentTimeMillis();
                // The sheet name and file name get a yyyyMMdd prefix from the current time, so
                // errorNewwarehouseList becomes that day's eight digits, a hyphen, then
                // errorNewwarehouseList.
                String formatData = sdf.format(Long.valueOf(timeMillis));
                String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
                fileName = formatData + "-" + fileName;
                ArrayList<String> excelHeader = new ArrayList<>();
                Object headMap = infoMap.get("headMap");
                if (null == headMap) {
                    logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
                    return null;
                } else {
                    // headMap is re-read through JSON as a list of maps. Each entry needs showName
                    // for its header text and dataName for the key to read from each data row; a
                    // missing one throws on toString().
                    List<Map<String, Object>> headMapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
                    if (ListUtil.isEmpty(headMapList)) {
                        logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
                        return null;
                    } else {
                        for (Map<String, Object> headItem : headMapList) {
                            String showName = headItem.get("showName").toString();
                            excelHeader.add(showName);
                        }

                        String[] headers = (String[]) excelHeader.toArray(new String[excelHeader.size()]);
                        HSSFWorkbook workbook = new HSSFWorkbook();
                        HSSFSheet sheet = workbook.createSheet(fileName);
                        HSSFRow row = sheet.createRow(0);

                        // Each header cell gets its own cell style and font: bold, 10 point,
                        // 仿宋_GB2312.
                        for (short i = 0; i < headers.length; ++i) {
                            HSSFCell cell = row.createCell(i);
                            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
                            cell.setCellValue(text);
                            HSSFCellStyle setBorder = workbook.createCellStyle();
                            HSSFFont font = workbook.createFont();
                            font.setFontName("仿宋_GB2312");
                            font.setFontHeightInPoints((short) 10);
                            font.setBold(true);
                            setBorder.setFont(font);
                            cell.setCellStyle(setBorder);
                        }

                        int index = 0;
                        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
                        List<Object[]> dataList = new ArrayList<>();
                        ArrayList<String> data = null;

                        // Cells follow header order. For each header, the row's value under
                        // dataName is written as text. A null, a missing key, the literal string
                        // null and a blank dataName all give an empty cell. For example, dataName
                        // skuNum with value 5 gives the cell 5.
                        for (Map<String, Object> map : fromDataList) {
                            data = new ArrayList<>();
                            for (Map<String, Object> headItem : headMapList) {
                                String beanName = headItem.get("dataName").toString();
                                String value = "";
                                if (StringUtils.isNotBlank(beanName)) {
                                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                                    if ("null".equals(value))
                                        value = "";
                                }
                                data.add(value);
                            }
                            Object[] array = data.toArray(new String[data.size()]);
                            dataList.add(array);
                        }
                        try {
                            // The rows are passed to ExportExcelUtlis.exportExcel with the header
                            // row, a date pattern and offset index 0. Any exception there ends the
                            // export with null.
                            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
                        } catch (Exception e) {
                            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
                            return null;
                        }
                        index += dataList.size();
                        ++page;
                        logger.error("====SpringmvnNewController。time=====.t2", Long.valueOf(System.currentTimeMillis()));

                        // The workbook is written under /tmp with the dated name and an xls
                        // extension, so two exports with the same name on the same day write to
                        // the same path.
                        String tempPath = "/tmp/" + fileName + "." + "xls";

                        if (StringUtils.isBlank(tempPath)) {
                            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
                            return null;
                        } else {
                            logger.error(CODE + "..exportComExcel.tempPath", tempPath);
                            OutputStream outputStream = null;

                            try {
                                outputStream = new FileOutputStream(tempPath);
                                workbook.write(outputStream);
                                outputStream.flush();
                            } catch (IOException e) {
                                logger.error("SpringmvnNewController.exportComExcel.close", e);
                                return null;
                            } finally {
                                // The stream is closed in finally even after a write failure, and
                                // an error while closing is ignored.
                                if (null != outputStream) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException e) {
                                    }
                                }

                            }

                            byte[] bytes = null;

                            try {
                                // The file is read back into memory, so the bytes rather than the
                                // path are what get stored.
                                bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
                            } catch (Exception e) {
                                logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
                                return null;
                            }

                            FmFileReDomainBean fmFileReDomainBean = this.saveExcel(bytes, fileName, userCode, "xls", tenantCode);
                            return fmFileReDomainBean;
                        }
                    }
                }
            }
        } else {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
    }

    public FmFileReDomainBean saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Stores the spreadsheet only when the bytes are non-empty and fileName and tenantCode are
        // not blank. The raw bytes go on the domain bean as file context and a Base64 copy goes on
        // the FileBean, with size fixed at 1 and file sort FILE_11.
        if (bytes != null && bytes.length > 0 && !StringUtils.isBlank(fileName) && !StringUtils.isBlank(tenantCode)) {
            FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
            fmFileReDomainBean.setFileName(fileName);
            fmFileReDomainBean.setFileOwner(userCode);
            fmFileReDomainBean.setFileType("0");
            fmFileReDomainBean.setFileContext(bytes);
            FileBean fileBean = new FileBean();
            fileBean.setBytes(Base64.encodeBase64(bytes));
            fileBean.setFileType(fileType);
            fileBean.setOriginalFilename(fileName);
            fileBean.setSize(1L);
            FmFileReDomainBean savedFile = this.saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
            return savedFile;
        } else {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", bytes.length + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return null;
        }
    }

    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBean) {
        // Sends one file to the file service route fm.file.saveFile, with the domain bean as
        // fmFileDomainBean and the FileBean in fileBeanList, then turns the returned relative URL
        // into a full one. Any exception in this block is logged and returns null, including one
        // raised when the service returns no bean.
        if (null != fmFileDomainBean && null != fileBean) {
            FmFileReDomainBean fmFileReDomainBean = null;

            try {
                PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
                fmFileDomainBean.setFileType("0");
                // A blank fileSort falls back to FILE_02, and the root path becomes the tenant
                // code followed by a slash.
                fmFileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
                fmFileDomainBean.setTenantCode(tenantCode);
                fmFileDomainBean.setRootPath(tenantCode + "/");
                List<FileBean> fileBeanList = new ArrayList<>();
                fileBeanList.add(fileBean);
                pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
                pmap.putParamToJson("fileBeanList", fileBeanList);

                String key = "filePath";
                String settingType = "0";
                fmFileReDomainBean = (FmFileReDomainBean) this.htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
                // The URL prefix is the cached filePath setting for the tenant with setting type
                // 0. When the tenant has none, the same setting is looked up again under a fixed
                // prefix.
                String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
                if (StringUtils.isBlank(httpPath)) {
                    httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
                }

                String fileUrl = fmFileReDomainBean.getFileUrl();
                if (StringUtils.isNotBlank(fileUrl)) {
                    // The platform file separator goes between prefix and URL unless the URL
                    // already starts with a slash or backslash. Prefix P with a/b.xls gives
                    // P/a/b.xls where the separator is /, and P with /a/b.xls also gives
                    // P/a/b.xls.
                    String separator = System.getProperties().getProperty("file.separator");
                    if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                        separator = "";
                    }

                    fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
                }

                // rootPath is overwritten with the URL as the service returned it, before the
                // prefix was added, so the relative path stays available alongside the full one.
                fmFileReDomainBean.setRootPath(fileUrl);
                return fmFileReDomainBean;
            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
                return null;
            }
        } else {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
    }

    public WhStoreSkuReDomain queryStoreSku(Map<String, Object> map) {
        // Returns the first stock row matching the map, or null when the service returns nothing.
        // The log key names sendTransferNewWarehouse whichever caller used this.
        WhStoreSkuReDomain whStoreSku = null;
        SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(map);
        if (null != whStoreSkuReDomainSupQueryResult && !ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
            whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
        } else {
            logger.error(CODE + ".sendTransferNewWarehouse.queryStoreSkuPage", JsonUtil.buildNormalBinder().toJson(map));
        }
        return whStoreSku;
    }

    /**
     * 新店仓,校验列表客验有效性
     *
     * @param request
     * @param exportFlag
     * @param errorGoodsInfoList
     * @return
     */
    private List<WhOpstoreOpDomain> checkOpStoreList(List<WhOpstoreOpDomain> whOpstoreOpDomainList, HttpServletRequest request, Boolean exportFlag, List<Map<String, Object>> errorGoodsInfoList) {
        // Checks a new-store import goods line by goods line and rewrites goods numbers to the
        // catalogue skuNo along the way. A line fails when its number matches no SKU by skuNo or
        // barcode, when its warehouse code matches no warehouse, or when the warehouse has no
        // ordinary stock row (storeType 0). A release line (handleType 1) also fails when there is
        // no new-store row (storeType 1) or when its quantity exceeds goodsBnum plus
        // goodsSupplynum. Each failure adds one error map and moves on to the next line.
        List<WhOpstoreOpDomain> whOpstoreOpDomainListMap = new ArrayList<>();
        final String tenantCode = getTenantCode(request);
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            for (WhOpstoreGoodsOpDomain whOpstoreGoods : whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList()) {
                Map<String, Object> map = new HashMap<>();
                //校验商品编码是否正确
                Map<String, Object> rsSkuMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("skuNo", whOpstoreGoods.getGoodsNo());
                    put("goodsClass", "plat");
                }};
                // A goods number is tried first as skuNo and then as barcode, both restricted to
                // goodsClass plat, and the first match is used.
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(rsSkuMap);
                if (null == rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                    rsSkuMap.remove("skuNo");
                    rsSkuMap.put("skuBarcode", whOpstoreGoods.getGoodsNo());
                    rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(rsSkuMap);
                    if (null == rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                        // Every error map uses the same keys: skuNo, skuNum, handleType,
                        // warehouseCode and a memo saying which check failed.
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "请确认商品编号或者条码是否正确");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                }
                RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                // The goods line and each of its SKU lines are rewritten to the catalogue skuNo. A
                // barcode in the import is therefore sent on as a skuNo, and the stock queries
                // below use it.
                whOpstoreGoods.setGoodsNo(rsSkuReDomain.getSkuNo());
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreGoods.getWhOpstoreSkuOpDomainList()) {
                    whOpstoreSkuOpDomain.setGoodsEocode(rsSkuReDomain.getSkuNo());
                }
                //校验仓库信息
                Map<String, Object> whMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("warehouseCode", whOpstoreOpDomain.getWhNo());
                }};
                // The warehouse lookup is repeated for every goods line of the same row, and the
                // matching warehouse's name is copied onto the row.
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(whMap);
                if (null == whWarehouseReDomainSupQueryResult || ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    map.put("skuNo", whOpstoreGoods.getGoodsNo());
                    map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                    map.put("handleType", whOpstoreOpDomain.getHandleType());
                    map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    map.put("memo", "仓库编号未找到,请确认编号是否正确");
                    errorGoodsInfoList.add(map);
                    exportFlag = true;
                    continue;
                }
                WhWarehouseReDomain whWarehouseReDomain = whWarehouseReDomainSupQueryResult.getList().get(0);
                whOpstoreOpDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                //校验商品库存信息
                Map<String, Object> whOpstoreMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    put("skuNo", whOpstoreGoods.getGoodsNo());
                    put("storeType", "0");
                }};
                // An ordinary stock row must exist for both handle types.
                SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whOpstoreMap);
                if (null == whStoreSkuReDomainSupQueryResult || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                    map.put("skuNo", whOpstoreGoods.getGoodsNo());
                    map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                    map.put("handleType", whOpstoreOpDomain.getHandleType());
                    map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    map.put("memo", "请确认仓库是否有改商品的库存");
                    errorGoodsInfoList.add(map);
                    exportFlag = true;
                    continue;
                }
                // A null handleType throws NullPointerException here.
                if (whOpstoreOpDomain.getHandleType().equals("1")) {
                    //释放商品校验是否由新店仓信息
                    Map<String, Object> whOpstoreNewMap = new HashMap<String, Object>() {{
                        put("tenantCode", tenantCode);
                        put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        put("skuNo", whOpstoreGoods.getGoodsNo());
                        put("storeType", "1");
                    }};
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainNewSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whOpstoreNewMap);
                    if (null == whStoreSkuReDomainNewSupQueryResult || ListUtil.isEmpty(whStoreSkuReDomainNewSupQueryResult.getList())) {
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "未找到当前仓库中该商品的库存，请先添加新店仓库存，在做释放");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                    WhStoreSkuReDomain whStoreSkuReDomain = whStoreSkuReDomainNewSupQueryResult.getList().get(0);
                    //校验该仓商品释放数量是否小于可用库存数量
                    BigDecimal sum = BigDecimal.ZERO;
                    // A missing goodsBnum counts as zero, and the zero is set on the fetched row
                    // itself.
                    if (null == whStoreSkuReDomain.getGoodsBnum()) {
                        whStoreSkuReDomain.setGoodsBnum(BigDecimal.ZERO);
                    }
                    sum = whStoreSkuReDomain.getGoodsBnum().add(whStoreSkuReDomain.getGoodsSupplynum());
                    // compareTo(...) == 1 means strictly greater. With goodsBnum null,
                    // goodsSupplynum 8 and a release quantity of 10 the line fails, while a
                    // quantity of 8 passes. The quantity compared is the row-level skuChangeNum,
                    // not the goods line's.
                    if (whOpstoreOpDomain.getSkuChangeNum().compareTo(sum) == 1) {
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "当前仓库中该商品的可释放库存不足，请确定商品可释放的库存总数");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                }

            }
            // A row is kept only if no error has been seen so far in the whole import, so no row
            // after the first failure is added.
            if (!exportFlag) {
                whOpstoreOpDomainListMap.add(whOpstoreOpDomain);
            }
        }
        // Any failure anywhere makes the result null, so a batch either passes the check
        // completely or none of it is sent.
        return exportFlag ? null : whOpstoreOpDomainListMap;
    }

    /**
     * 分货仓,校验列表客验有效性
     *
     * @param request
     * @param exportFlag
     * @param errorGoodsInfoList
     * @return
     */
    private List<WhOpstoreOpDomain> checkOpStoreDistributionList(List<WhOpstoreOpDomain> whOpstoreOpDomainList, HttpServletRequest request, Boolean exportFlag, List<Map<String, Object>> errorGoodsInfoList) {
        // Same checks as checkOpStoreList for the distribution warehouse, with one difference:
        // releases look for a storeType 2 row instead of storeType 1.
        List<WhOpstoreOpDomain> whOpstoreOpDomainListMap = new ArrayList<>();
        final String tenantCode = getTenantCode(request);
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            for (WhOpstoreGoodsOpDomain whOpstoreGoods : whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList()) {
                Map<String, Object> map = new HashMap<>();
                //校验商品编码是否正确
                Map<String, Object> rsSkuMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("skuNo", whOpstoreGoods.getGoodsNo());
                    put("goodsClass", "plat");
                }};
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(rsSkuMap);
                if (null == rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                    rsSkuMap.remove("skuNo");
                    rsSkuMap.put("skuBarcode", whOpstoreGoods.getGoodsNo());
                    rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(rsSkuMap);
                    if (null == rsSkuReDomainSupQueryResult || ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "请确认商品编号或者条码是否正确");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                }
                RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                whOpstoreGoods.setGoodsNo(rsSkuReDomain.getSkuNo());
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreGoods.getWhOpstoreSkuOpDomainList()) {
                    whOpstoreSkuOpDomain.setGoodsEocode(rsSkuReDomain.getSkuNo());
                }
                //校验仓库信息
                Map<String, Object> whMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("warehouseCode", whOpstoreOpDomain.getWhNo());
                }};
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(whMap);
                if (null == whWarehouseReDomainSupQueryResult || ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    map.put("skuNo", whOpstoreGoods.getGoodsNo());
                    map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                    map.put("handleType", whOpstoreOpDomain.getHandleType());
                    map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    map.put("memo", "仓库编号未找到,请确认编号是否正确");
                    errorGoodsInfoList.add(map);
                    exportFlag = true;
                    continue;
                }
                WhWarehouseReDomain whWarehouseReDomain = whWarehouseReDomainSupQueryResult.getList().get(0);
                whOpstoreOpDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
                //校验商品库存信息
                Map<String, Object> whOpstoreMap = new HashMap<String, Object>() {{
                    put("tenantCode", tenantCode);
                    put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    put("skuNo", whOpstoreGoods.getGoodsNo());
                    put("storeType", "0");
                }};
                SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whOpstoreMap);
                if (null == whStoreSkuReDomainSupQueryResult || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                    map.put("skuNo", whOpstoreGoods.getGoodsNo());
                    map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                    map.put("handleType", whOpstoreOpDomain.getHandleType());
                    map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                    map.put("memo", "请确认仓库是否有改商品的库存");
                    errorGoodsInfoList.add(map);
                    exportFlag = true;
                    continue;
                }
                if (whOpstoreOpDomain.getHandleType().equals("1")) {
                    //释放商品校验是否有分货仓信息
                    Map<String, Object> whOpstoreNewMap = new HashMap<String, Object>() {{
                        put("tenantCode", tenantCode);
                        put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        put("skuNo", whOpstoreGoods.getGoodsNo());
                        // storeType 2 is the code that makeExcelData labels 分货仓, and a release
                        // needs such a row to exist.
                        put("storeType", "2");
                    }};
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainNewSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whOpstoreNewMap);
                    if (null == whStoreSkuReDomainNewSupQueryResult || ListUtil.isEmpty(whStoreSkuReDomainNewSupQueryResult.getList())) {
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "未找到当前仓库中该商品的库存，请先添加分货仓库存，在做释放");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                    WhStoreSkuReDomain whStoreSkuReDomain = whStoreSkuReDomainNewSupQueryResult.getList().get(0);
                    //校验该仓商品释放数量是否小于可用库存数量
                    BigDecimal sum = BigDecimal.ZERO;
                    if (null == whStoreSkuReDomain.getGoodsBnum()) {
                        whStoreSkuReDomain.setGoodsBnum(BigDecimal.ZERO);
                    }
                    sum = whStoreSkuReDomain.getGoodsBnum().add(whStoreSkuReDomain.getGoodsSupplynum());
                    // Same strict comparison as the new-store check: a release quantity above
                    // goodsBnum plus goodsSupplynum fails, and an equal one passes.
                    if (whOpstoreOpDomain.getSkuChangeNum().compareTo(sum) == 1) {
                        map.put("skuNo", whOpstoreGoods.getGoodsNo());
                        map.put("skuNum", whOpstoreGoods.getSkuChangeNum());
                        map.put("handleType", whOpstoreOpDomain.getHandleType());
                        map.put("warehouseCode", whOpstoreOpDomain.getWhNo());
                        map.put("memo", "当前仓库中该商品的可释放库存不足，请确定商品可释放的库存总数");
                        errorGoodsInfoList.add(map);
                        exportFlag = true;
                        continue;
                    }
                }

            }
            if (!exportFlag) {
                whOpstoreOpDomainListMap.add(whOpstoreOpDomain);
            }
        }
        return exportFlag ? null : whOpstoreOpDomainListMap;
    }

    /***
     * 添加新店入库单
     *
     * @param request
     * @param whOpstoreDomain
     * @return
     */
    protected HtmlJsonReBean saveOpstoreMain(HttpServletRequest request, WhOpstoreDomain whOpstoreDomain) {
        // Fills a new-store stock document from the session before saving it: member code from the
        // user's parent code, member name from the session's company name, and tenant from the
        // request. A missing domain or session returns ERRORCODE and nothing is saved.
        if (null == whOpstoreDomain) {
            logger.error(CODE + ".saveOpstoreMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
        }
        whOpstoreDomain.setMemberCode(userSession.getUserPcode());
        whOpstoreDomain.setMemberName(userSession.getMerberCompname());
        whOpstoreDomain.setTenantCode(getTenantCode(request));
        logger.error(CODE + ".saveOpstore", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return whOpstoreService.saveOpstore(whOpstoreDomain);
    }

}
