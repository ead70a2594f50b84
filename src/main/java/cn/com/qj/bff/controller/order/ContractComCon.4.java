package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
    private static String CODE = "oc.contractcom.con";

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private UserService userService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private CmChannelClearService cmChannelClearService;

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContractReDomain.class);
        if (ListUtil.isEmpty(ocContractReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (StringUtils.isBlank(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("ag".equals(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(), oc.getTenantCode());
                Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
                objectToMap.putAll(stringObjectMap);
                objectToMap.putAll(stringObjectMapStr);
                objectToMap.putAll(stringObjectMapStr1);
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("ol".equals(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = covOrderState(objectToMap);
                Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(), oc.getTenantCode());
                Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
                objectToMap.putAll(stringObjectMap);
                objectToMap.putAll(stringObjectMapStr);
                objectToMap.putAll(stringObjectMapStr1);
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("sc".equals(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                objectToMap.putAll(stringObjectMap);
                if (ListUtil.isNotEmpty(goodsList)) {
                    Map<String, Object> param = new HashMap<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> paramStr = new HashMap<>();
                        Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
                        param.put("promotionName", ocContractGoodsDomain.getGoodsProperty2());
                        param.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
                        if (ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
                            PmPromotionReDomain pmPromotionReDomain = pmPromotionReDomainSupQueryResult.getList().get(0);
                            List<PmPromotionDiscountDomain> pmPromotionDiscountList = pmPromotionReDomain.getPmPromotionDiscountList();
                            if (ListUtil.isNotEmpty(pmPromotionDiscountList)) {
                                PmPromotionDiscountDomain pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
                                List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
                                for (PmPromotionDiscountlistDomain mPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
                                    BigDecimal sum = ocContractGoodsDomain.getGoodsNum().multiply(new BigDecimal(mPromotionDiscountlistDomain.getDiscountAmount().intValue())).divide(new BigDecimal(100));
                                    paramStr.put(mPromotionDiscountlistDomain.getPpdlOpname(), sum);
                                }
                            }
                        }
                        objectDetailToMap.putAll(paramStr);
                        objectDetailToMap.putAll(objectToMap);
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    mapList.add(objectToMap);
                }
            }
        } else if ("xs".equals(excelTemplate)) {
            Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
            Map<String, Map<String, Object>> ocMap = new HashMap<>();
            for (OcContractReDomain oc : ocContractReDomainList) {
                //合同
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
                objectToMap.putAll(stringObjectMap);
                ocMap.put(oc.getContractBillcode(), stringObjectMap);
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                //通过品项名归类
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
                        if (null == ocContractGoodsDomainNameList) {
                            ocContractGoodsDomainNameList = new ArrayList<>();
                            NameMap.put(ocContractGoodsDomain.getGoodsName(), ocContractGoodsDomainNameList);
                        }
                        ocContractGoodsDomainNameList.add(ocContractGoodsDomain);
                    }
                }
            }
            //品项合计
            Map<String, BigDecimal> paramSum = new HashMap<>();
            if (null != NameMap && !NameMap.isEmpty()) {
                for (String name : NameMap.keySet()) {
                    List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
                    if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
                        //品项金额合计 初始化
                        BigDecimal sum = BigDecimal.ZERO;
                        for (OcContractGoodsDomain ocContractGoodsDomains : ocContractGoodsDomainList) {
                            Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomains);
                            //合同信息
                            Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
                            objectDetailToMap.putAll(objectToMap);
                            mapList.add(objectDetailToMap);
                            BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
                            if (null == goodsCamountSum) {
                                goodsCamountSum = BigDecimal.ZERO;
                            }
                            sum = sum.add(goodsCamountSum);
                            paramSum.put(name, sum);
                        }
                        OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();
                        ocContractGoodsDomains.setGoodsName("品项合计:");
                        BigDecimal bigDecimal = paramSum.get(name);
                        if (null == bigDecimal) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        ocContractGoodsDomains.setGoodsCamount(bigDecimal);
                        Map<String, Object> objectDetailToMap1 = covertMap(ocContractGoodsDomains);
                        mapList.add(objectDetailToMap1);
                    }
                }
            }
        } else if ("ms".equals(excelTemplate)) {
            Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
            Map<String, Map<String, Object>> ocMap = new HashMap<>();
            for (OcContractReDomain oc : ocContractReDomainList) {
                //合同
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                objectToMap.putAll(stringObjectMap);
                ocMap.put(oc.getContractBillcode(), stringObjectMap);
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                //通过品项名归类
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
                        if (null == ocContractGoodsDomainNameList) {
                            ocContractGoodsDomainNameList = new ArrayList<>();
                            NameMap.put(ocContractGoodsDomain.getGoodsName(), ocContractGoodsDomainNameList);
                        }
                        ocContractGoodsDomainNameList.add(ocContractGoodsDomain);
                    }
                }
            }
            //品项合计
            Map<String, BigDecimal> paramSum = new HashMap<>();
            if (null != NameMap && !NameMap.isEmpty()) {
                for (String name : NameMap.keySet()) {
                    List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
                    if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
                        //品项金额合计 初始化
                        BigDecimal sum = BigDecimal.ZERO;
                        for (OcContractGoodsDomain ocContractGoodsDomains : ocContractGoodsDomainList) {
                            Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomains);
                            //合同信息
                            Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
                            objectDetailToMap.putAll(objectToMap);
                            mapList.add(objectDetailToMap);
                            BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
                            if (null == goodsCamountSum) {
                                goodsCamountSum = BigDecimal.ZERO;
                            }
                            sum = sum.add(goodsCamountSum);
                            paramSum.put(name, sum);
                        }
                        OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();
                        ocContractGoodsDomains.setGoodsName("品项合计:");
                        BigDecimal bigDecimal = paramSum.get(name);
                        if (null == bigDecimal) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        ocContractGoodsDomains.setGoodsCamount(bigDecimal);
                    }
                }
            }
        } else if ("pg".equals(excelTemplate)) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                mapList.add(stringObjectMap);
            }
        } else if ("pgDetail".equals(excelTemplate) || "retailerDetail".equals(excelTemplate)
                || excelTemplate.equals("retailer")) {
            // 商品信息
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if (excelTemplate.equals("retailerPackets")
                || excelTemplate.equals("retailerPacketsDetail")) {
            for (OcContractReDomain occ : ocContractReDomainList) {
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                boolean flags = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flags) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flags = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("customercustomer")) {
            // 客户订单：合同及合同商品，根据合同客户关联客户信息
            for (OcContractReDomain occ : ocContractReDomainList) {
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                String contractPmode = "";
                List<OcContractSettlDomain> ocContractSettlList = occ.getOcContractSettlList();
                //根据合同的结算单据拼接支付方式及金额：
                //VD 余额支付、CRP 授信支付，金额为结算单据gmoney的值
                //CAS 现金支付，金额取渠道进账流水
                if (ListUtil.isNotEmpty(ocContractSettlList)) {
                    for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                        if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
                            contractPmode += "余额支付:" + ocContractSettlDomain.getContractSettlGmoney() + ",";
                        } else if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                            contractPmode += "授信支付:" + ocContractSettlDomain.getContractSettlGmoney() + ",";
                        } else if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {//现金支付
                            //查询渠道进账流水
                            Map<String, Object> map = new HashMap<>();
                            map.put("businessOrderno", occ.getContractBillcode());
                            map.put("tenantCode", occ.getTenantCode());
                            SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(map);
                            if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
                                for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
                                    //ylcashier   银联网付通
                                    if (StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylcashier")) {
                                        contractPmode += "银联网付通:" + cmChannelClearReDomain.getOrderAmount() + ",";
                                    } else if (StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylwallet")) {
                                        //ylwallet  银联钱包
                                        contractPmode += "银联钱包:" + cmChannelClearReDomain.getOrderAmount() + ",";
                                    }
                                }
                            }
                        }
                    }
                }
                boolean flag = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                        }
                        //根据合同信息 客户userInfoCode 来查询客户信息
                        Map<String, Object> map = new HashMap<>();
                        map.put("userinfoCode", occ.getMemberBcode());
                        map.put("tenantCode", occ.getTenantCode());
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
                        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                            objectDetailToMap.put("userinfoOcode", umUserinfoReDomainBean.getUserinfoOcode());//用户统一码
                            objectDetailToMap.put("userinfoCompname", umUserinfoReDomainBean.getUserinfoCompname());//公司名称
                        }
                        objectDetailToMap.put("contractPmode", contractPmode);//支付方式
                        //子订单成交金额 = 商品单价 * 发货数量
                        BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
                        if (null == contractGoodsPrice) {
                            contractGoodsPrice = BigDecimal.ZERO;
                        }
                        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                        BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
                        if (null == contractSendnum) {
                            contractSendnum = BigDecimal.ZERO;
                        }
                        contractSendnumMoney = contractGoodsPrice.multiply(contractSendnum);
                        objectDetailToMap.put("contractSendnum", contractSendnum);
                        objectDetailToMap.put("contractSendnumMoney", contractSendnumMoney);
                        objectDetailToMap.put("contractSendnumMoney", occ.getGoodsSupplierName());
                        objectDetailToMap.put("departShortname", occ.getDepartShortname());
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if (excelTemplate.equals("pt")) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePt(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePt(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("ptD")) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePtD(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePtD(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("dimensionGoods")
                || excelTemplate.equals("dimension")) {
            //维度
            for (OcContractReDomain occ : ocContractReDomainList) {
                List<OcContractGoodsDomain> occList = occ.getGoodsList();
                boolean flags = false;
                if (ListUtil.isNotEmpty(occList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : occList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocContractGoodsDomain);
                        if (!flags) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                    JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStateDimension(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);//带参合并
                            flags = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                            JsonUtil.buildNonDefaultBinder().toJson(occ), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStateDimension(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if (excelTemplate.equals("FreightOrderExport")) {
            //运费设置,物流费
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> map = new HashMap<>();
                map.put("userinfoCode", oc.getMemberBcode());
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", oc.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (null != userinfoQua && ListUtil.isNotEmpty(userinfoQua.getList())) {
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());

                    oc.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    if (freightMax.compareTo(oc.getDataBmoney()) == 1) {
                        BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                        oc.setGoodsLogmoney(oc.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                    }
                }
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                //关联合同号
                String relationContract = "";
                if (ListUtil.isNotEmpty(oc.getGoodsList())) {
                    for (OcContractGoodsDomain goods : oc.getGoodsList()) {
                        if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                            Map<String, Object> sgMap = new HashMap<>();
                            sgMap.put("sendgoodsCode", goods.getGoodsCode());
                            sgMap.put("tenantCode", goods.getTenantCode());
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error(CODE + "======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain) + "======sgMap======" + sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                                for (SgSendgoodsReDomain sgSendgoodsReDomain1 : sgSendgoodsReDomain.getList()) {
                                    relationContract += sgSendgoodsReDomain1.getContractBillcode() + ",";
                                }
                            }
                        }
                    }
                }
                objectToMap.put("relationContract", relationContract);
                Map<String, Object> stringObjectMap = coverFreightOrderState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("OrderInfoExport")) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderInfoState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("ykOrderListExport")) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverOrderInfoStateToYg(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if (excelTemplate.equals("FreightDetailsExport")) {
            //运费产生对应合同导出
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                List<Map<String, Object>> stringObjectMap = coverFreightDetails(objectToMap, oc);
                mapList.addAll(stringObjectMap);
            }

        } else if (excelTemplate.equals("OcContractPreSaleExport")) {
            //预售单导出
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                List<Map<String, Object>> stringObjectMap = coverOcContractPreSaleExport(objectToMap, oc);
                mapList.addAll(stringObjectMap);
            }
        } else if (excelTemplate.equals("PreSaleReportExport")) {
            for (OcContractReDomain oc : ocContractReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverPreSaleReportExport(objectToMap, oc);
                logger.error("coverPreSaleReportExport.stringObjectMap====", JsonUtil.buildNormalBinder().toJson(stringObjectMap));
                mapList.add(stringObjectMap);
            }
        }
        return mapList;
    }

}
