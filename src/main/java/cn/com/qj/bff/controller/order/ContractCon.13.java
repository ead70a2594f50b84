package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private UserService userService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    /**
     * 查询预售订单详情
     */
    @RequestMapping(value = "getContractByCodeYs.json", name = "查询预售订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeYs(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("contractBillcode",contractBillcode);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null == ocContractReDomain){
            return null;
        }
        //处理物流信息
        makeExpressCode(ocContractReDomain);
        //查询采购人信息
        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null!=userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())){
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        //查询预售商品对应的正式订单
        Map<String,Object> map1;
        java.math.BigDecimal goodsNumSumBefore;//支付定金金额
        java.math.BigDecimal goodsSendNumSumNo;//待支付金额
        java.math.BigDecimal goodsSendNumSum;//已支付金额
        java.math.BigDecimal goodsNumSumNo;//待支付定金金额
        java.math.BigDecimal contractMoneys;//已生成订单的合计金额

        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractReDomain.getGoodsList()){
            map1 = new HashMap<>();
            map1.put("tenantCode",ocContractReDomain.getTenantCode());
            map1.put("promotionCode",ocContractReDomain.getGoodsSupplierCode());
            map1.put("rangeCode",ocContractGoodsReDomain.getSkuNo());

            SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
            if (rangelistPage != null && ListUtil.isNotEmpty(rangelistPage.getList())){
                ocContractGoodsReDomain.setContractPaydate(rangelistPage.getList().get(0).getPprlOpcode());//支付尾款截止时间
            }


            contractMoneys = BigDecimal.ZERO;
            goodsNumSumBefore= BigDecimal.ZERO;//支付定金金额
            goodsSendNumSumNo= BigDecimal.ZERO;//待支付金额
            goodsSendNumSum= BigDecimal.ZERO;//已支付
            goodsNumSumNo= BigDecimal.ZERO;//待支付定金
            //已生成的订单
            param.put("contractType","85,86,67");
            param.put("contractBbillcode",ocContractReDomain.getContractBillcode());
            param.remove("contractBillcode");
            SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, param);
            logger.error("getContractByCodeYs.预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
            if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                        for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()){
                            if(ocContractGoodsDomain.getSkuNo().equals(ocContractGoodsReDomain.getSkuNo())){
                                logger.error("getContractByCodeYs.正式商品skuNo===",ocContractGoodsDomain.getSkuNo()+"预售商品skuNo==="+ocContractGoodsReDomain.getSkuNo()+"正式订单dataState==="+contractReDomain.getDataState());
                                //未生成订单 未付款
                                if (((contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(new Integer("1"))==0) || (contractReDomain.getDataState().compareTo(new Integer("-1"))==0 || contractReDomain.getDataState().compareTo(new Integer("-1"))==0))&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsNumSumBefore = goodsNumSumBefore.add(ocContractGoodsDomain.getGoodsCamount());//支付定金
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                }

                                //已生成订单 待分配数量
                                if (((contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(new Integer("2"))==0))&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(ocContractGoodsDomain.getGoodsCamount());//待支付金额
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                }
                                //已支付
                                if (((contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4|| contractReDomain.getDataState().compareTo(new Integer("3"))==0)||contractReDomain.getDataState().compareTo(new Integer("4"))==0)&&ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                    goodsSendNumSum = goodsSendNumSum.add(ocContractGoodsDomain.getContractGoodsSendnum());//支付尾款
                                    contractMoneys = contractMoneys.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                }

                            }
                        }
                    }
                }
                //待支付定金
                goodsNumSumNo=goodsNumSumNo.add(ocContractGoodsReDomain.getGoodsCamount().subtract(contractMoneys));
                
                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            }else {
                ocContractGoodsReDomain.setGoodsNumSumNo(ocContractGoodsReDomain.getGoodsCamount());
            }

            //获取供应商库存
            Map<String,Object> map = new HashMap<>();
            map.put("skuCode",ocContractGoodsReDomain.getSkuCode());
            map.put("tenantCode",ocContractGoodsReDomain.getTenantCode());

            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
            if (skuByCode!=null){
                ocContractGoodsReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
            }
        }

        if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
            return ocContractReDomain;
        }else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
            return ocContractReDomain;
        }
        //目前先返回全部
        return ocContractReDomain;
}

    /**
     * 普通订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractPageOrdinaryZy.json", name = "普通订单分页列表-直营店铺")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryZy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","zy00");
        param.put("excelTemplate","ordinary");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 直营订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractPageDirect.json", name = "直营订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageDirect(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","15");
        param.put("excelTemplate","direct");

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    private SupQueryResult<OcContractReDomain> getOcContractReDomainSupQueryResult(HttpServletRequest request, Map<String, Object> param) {
        String fileName = null;
        if (null!=param) {
            param.put("order", true);
            param.put("fuzzy", true);

            //商品明细模板
            String detailed = null==param.get("detailed")?null:(String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate","pgDetail");
                fileName = "订单明细";
            }
            if (StringUtils.isNotBlank(param.get("fileName")+"")){
                fileName = param.get("fileName")+"";
            }
        }

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageNewCom(request,fileName,param);
        if (ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()){
                //已发数量 已发金额 直营退款金额
                java.math.BigDecimal contractSendnum = java.math.BigDecimal.ZERO;
                java.math.BigDecimal contractSendnumMoney = java.math.BigDecimal.ZERO;
                java.math.BigDecimal contractOremoney = java.math.BigDecimal.ZERO;
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                if (ListUtil.isNotEmpty(goodsList)){
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList){
                        if (null!=ocContractGoodsDomain.getContractGoodsSendnum()){
                            contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                            contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                            contractOremoney = contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                        }
                    }
                }
                ocContractReDomain.setContractSendnum(contractSendnum);
                ocContractReDomain.setContractOremoney(contractOremoney);
                ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 更新订单服务-直营订单
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateContractZy.json", name = "更新订单服务-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractZy(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractReDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,OcContractReDomain.class);

        // 备注不能超过250个字，超过250个字时提示请输入不超过250字
        String contractRemark = ocContractDomain.getContractRemark();
        if((StringUtils.isNotBlank(contractRemark)) && (( contractRemark.length() > 250 ))) {
            return new HtmlJsonReBean("error", "请输入不超过250字");
        }
        // 更新订单
        BigDecimal dataBmoney =   BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()){
                dataBmoney = dataBmoney.add(goods.getContractGoodsPrice().multiply(goods.getGoodsCamount()));
                // 更新商品
                OcContractGoodsReDomain contractGoods =  ocContractService.getContractGoods(goods.getContractGoodsId());
                contractGoods.setGoodsCamount(goods.getGoodsCamount());
                HtmlJsonReBean htmlJsonReBean = updateContractGoodsCom(request, contractGoods);
                logger.error("oc.contract.con===htmlJsonReBean", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean)+"===goods-==="+JsonUtil.buildNonDefaultBinder().toJson(contractGoods));
            }
        }
        ocContractDomain.setDataBmoney(dataBmoney);
        ocContractDomain.setContractInmoney(dataBmoney);
        return updateContractCom(request, ocContractDomain);
    }

    /**
     * 更新订单商品数量服务-直营订单
     * @param request
     * @param contractGoodsId 订单商品主键
     * @param goodsNum 商品数量
     * @return
     */
    @RequestMapping(value = "updateContractGoodsZy.json", name = "更新订单商品数量-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractGoodsZy(HttpServletRequest request, Integer contractGoodsId,BigDecimal goodsNum) {
        getQueryMapParams(request);
        if (contractGoodsId == null && goodsNum==null) {
            logger.error("oc.contract.con.updateContractGoodsZy", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractGoodsReDomain contractGoods =  ocContractService.getContractGoods(contractGoodsId);

        contractGoods.setGoodsCamount(goodsNum);
        return updateContractGoodsCom(request, contractGoods);
    }

    /**
     * 获取运费订单详情
     * @param request
     * @return
     */
    @RequestMapping(value = "getContractByCodeForFreight.json", name = "获取运费订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForFreight(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        logger.error("oc.contract.con======ocContractReDomain======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));


        String exportFlag = null==param || null==param.get("exportFlag")?"false":(String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);

        if (flag) {
            String excelTemplate = "FreightDetailsExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "FreightDetailsPage";
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.FreightDetailsPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
                return ocContractReDomain;
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        }else {
            if (null==ocContractReDomain){
                return null;
            }
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                //查询发货单
                if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sendgoodsCode", goods.getGoodsCode());
                    map.put("tenantCode", getTenantCode(request));
                    SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(map);
                    if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                        sgSendgoodsReDomainList.addAll(sgSendgoodsReDomain.getList());
                    }
                }
            }
            ocContractReDomain.setSgSendgoodsReDomainList(sgSendgoodsReDomainList);
            return ocContractReDomain;
        }
    }


    /**
     * 运费订单统计
     */
    @RequestMapping(value = "queryForFreightSum.json", name = "运费订单统计")
    @ResponseBody
    public HtmlJsonReBean queryForFreightSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "50");
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        String mapStr = queryForFreightSum(request, param);
        Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(mapStr,String.class,Object.class);
        return new HtmlJsonReBean(map);
    }

    @RequestMapping(value = "saveContractPreSale.json", name = "预售订单转正式订单")
    @ResponseBody
    public HtmlJsonReBean saveContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);
        for (ContractGoodsBean contractGoodsBean:list){
            contractGoodsBean.setTenantCode(tenantCode);
            getContractGoodsBean(contractGoodsBean);
        }


        return new HtmlJsonReBean();
    }



    @RequestMapping(value = "saveExcelContractPreSale.json", name = "预售订单转正式订单excel")
    @ResponseBody
    public HtmlJsonReBean saveExcelContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveExcelContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveExcelContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);

        // 根据订单号不同分割list
        Map<String, List<ContractGoodsBean>> ddListMap =  new ConcurrentHashMap<>();
        for (ContractGoodsBean contractGoodsBean:list){
            List<ContractGoodsBean> dlist = ddListMap.get(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType());
            if(null == dlist){
                dlist = new ArrayList<>();
                ddListMap.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType(),dlist);
            }
            dlist.add(contractGoodsBean);
        }
        for (String key : ddListMap.keySet()){
            List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
            if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String,ContractGoodsBean> map = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList){
                    map.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getSkuBarcode(),contractGoodsBean);
                }
                getContractpart(contractGoodsBeanList.get(0),map,"0",tenantCode);
            }else if ("1".equals(contractGoodsBeanList.get(0).getType())){
                //更新销售订单
                Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList){
                    mapJson.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getSkuBarcode(),contractGoodsBean);
                }
                getContractpart(contractGoodsBeanList.get(0),mapJson,"1",tenantCode);
            }
        }
        return new HtmlJsonReBean();
    }

}
