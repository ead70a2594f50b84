package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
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
    private SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private PmPromotionService pmPromotionService;

    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {


        Map<String, Object> param = assemMapParam(request);
        param.remove("dataTab");
        Map<String, Object> param1 = HtmlUtil.buildPageMap(request);
        param1.remove("dataTab");
        setMap(param1, request);
        UserSession userSession = getUserSession(request);
        param1.put("memberCode", userSession.getUserPcode());
        param1.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("memberCode", userSession.getUserPcode());
            param.put("tenantCode", getTenantCode(request));
        }

        String exportFlag = null == param ? "false" : null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//导出数据
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return new SupQueryResult<>();
        }
        Map<String, Object> map = new HashMap<>();
        // 租户code
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                BigDecimal sendgoodsNums = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    //遍历商品计算合同发货数量、合同发货单总价、合同发货单优惠总金额
                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                        sendgoodsNums = sendgoodsNums.add(SgSendgoodsGoodsReDomain1.getGoodsCamount());
                    }
                }
                //发货商品数量
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                //合同发货数量
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                //合同发货单优惠总金额
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                //合同发货单总价
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

                //增加身份、区域
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null) {
                    //身份
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    //区域
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }

        return sgSendgoodsReDomainSupQueryResult;
    }

    @ResponseBody
    @RequestMapping(value = "queryChangedOrder.json", name = "选择切换订单")
    public SupQueryResult<? extends BaseDomain> queryChangedOrder(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("excelTemplate", "ordinary");
        String dataTab = (String) param.get("dataTab");

        if ("1".equals(dataTab)) {
            return queryOcContractPageOrdinary(request);
        }
        if ("2".equals(dataTab)) {
            return this.querySendgoodsAuthPage(request);
        }
        if ("3".equals(dataTab)) {
            return this.queryOcContractPageOfficialOrders(request);
        }
        return this.queryOcContractPageOfficialOrders(request);
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSale.json", name = "预售订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 80：预售订单
        param.put("contractType", "80");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSaleOfficial.json", name = "预售转正式订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 85：预售销售订单 86：预售转正式   67 预售重新下单的订单
        param.put("contractType", "85,86,67");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPageReservation.json", name = "预订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 87：预订单
        param.put("contractType", "87");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPageOfficialOrders.json", name = "正式订单分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 89：正式订单
        param.put("contractType", "89");
        return getOcContractReDomainSupQueryResult(request, param);
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPageOfficialOrderGoods.json", name = "正式订单商品分页列表")
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //参数类型 89：正式订单
        param.put("contractType", "89");
        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);

        List<OcContractGoodsReDomain> goodsList = new ArrayList<>();
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (OcContractReDomain list : supQueryResult.getList()) {
                param.put("contractBillcode", list.getContractBillcode());
                param.put("tenantCode", getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if (ListUtil.isNotEmpty(list1)) {
                    for (OcContractGoodsReDomain oc : list1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("skuCode", oc.getSkuCode());
                        map.put("tenantCode", getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                    }
                    goodsList.addAll(list1);
                }
            }
        }

        SupQueryResult<OcContractGoodsReDomain> supQueryResult1 = new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());

        return supQueryResult1;
    }

    @ResponseBody
    @RequestMapping(value = "queryOcContractPagePreSales.json", name = "预售订单跟踪报表分页列表")
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSales(HttpServletRequest request) {
        Map<String, Object> ocParam = assemMapParam(request);
        if (null != ocParam) {
            ocParam.put("order", true);
            ocParam.put("fuzzy", true);
        }
        ocParam.put("contractType", "80");

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, ocParam);

        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
                //预售订单-未定金付款
                BigDecimal contractMoneyNo = BigDecimal.ZERO;
                //预售订单-已付定金
                BigDecimal contractMoneys = BigDecimal.ZERO;
                //预售订单-已付订单的商品数量
                BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
                //订单-商品发现数量-未发
                BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
                //订单-商品发现数量-已发
                BigDecimal goodsSendNumSum = BigDecimal.ZERO;
                //订单-商品数量-未支付
                BigDecimal goodsNumSumNo = BigDecimal.ZERO;
                //预售订单-未付定金支付
                BigDecimal contractPmoneyNo = BigDecimal.ZERO;
                //预售订单-付定金支付
                BigDecimal contractPmoney = BigDecimal.ZERO;

                //转正式订单
                ocParam.put("contractType", "85,86,67");
                ocParam.put("childFlag", true);
                ocParam.put("contractBbillcode", ocContractReDomain.getContractBillcode());
                ocParam.remove("contractBillcode");
                SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, ocParam);
                logger.error("预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
                if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                    for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                        //已付定金支付
                        if (contractReDomain.getContractPayamoney() != null) {
                            contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                        }

                        //已批待付款
                        if (contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    //预售订单-已付订单的商品数量
                                    goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                                    //预售订单-已付定金
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待付款数量====" + contractReDomain.getDataState(), goodsNumSumBefore + "====" + contractMoneys);
                        }

                        //已批待发货
                        if (contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                                    //预售订单-已付定金
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待发货数量====" + contractReDomain.getDataState(), goodsSendNumSumNo + "====" + contractMoneys);
                        }

                        //已发货数量
                        if (contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    //已发-goodsSendNumSum
                                    goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                                    //未发：商品数量-已发数量
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount().subtract(goodsSendNumSum));
                                    //预售订单-已付定金
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已发数量====" + contractReDomain.getDataState(), goodsSendNumSum + "====" + contractMoneys);
                        }
                    }

                }


                //未定金支付
                if (ocContractReDomain.getContractPayamoney() != null) {
                    contractPmoneyNo = contractPmoneyNo.add(ocContractReDomain.getContractPayamoney().subtract(contractPmoney));
                }
                //预售订单未支付数量
                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));


                //预售-订单商品数量已支付
                ocContractReDomain.setGoodsNumSumBefore(goodsNumSumBefore);

                //未发：订单商品数量-已发
                ocContractReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);

                //已发：订单商品已发数量
                ocContractReDomain.setGoodsSendNumSum(goodsSendNumSum);

                //预售订单-订单商品数量未支付
                ocContractReDomain.setGoodsNumSumNo(goodsNumSumNo);

                //预售订单-未付定金
                ocContractReDomain.setContractMoneyNo(ocContractReDomain.getContractMoney().subtract(contractMoneys));
                //预售订单-已付定金
                ocContractReDomain.setContractMoneys(contractMoneys);

                //预售订单-未付定金支付
                ocContractReDomain.setContractPmoneyNo(contractPmoneyNo);
                //预售订单-已付定金支付
                ocContractReDomain.setContractPmoney(contractPmoney);

                //付款链接
                if (StringUtils.isNotBlank(ocContractReDomain.getGoodsSupplierCode())) {
                    PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), ocContractReDomain.getGoodsSupplierCode());
                    if (promotionByCode != null) {
                        ocContractReDomain.setInvUrl(promotionByCode.getPromotionActcode());
                    }
                }
            }
        }

        return ocContractReDomainSupQueryResult;

    }

}
