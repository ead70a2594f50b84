package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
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

    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    private PmPromotionService pmPromotionService;

    public static void main(String[] args){
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
        if(null == contractGoodsPrice){
            contractGoodsPrice = BigDecimal.ZERO;
        }
        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
        BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
        if(null == contractSendnum){
            contractSendnum = BigDecimal.ZERO;
        }
        contractSendnumMoney = contractGoodsPrice.multiply(contractSendnum);
    }

    /**
     * 预售报表「单」导出覆盖特殊字段
     */
    protected Map<String, Object> coverPreSaleReportExport(Map<String, Object> map, OcContractReDomain oc) {
        BigDecimal contractMoneyNo = BigDecimal.ZERO;//未销售金额
        BigDecimal contractMoneys = BigDecimal.ZERO;//已销售金额
        BigDecimal goodsNumSumBefore = BigDecimal.ZERO;//已付款
        BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;//已确认
        BigDecimal goodsSendNumSum = BigDecimal.ZERO;//已发货
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;
        BigDecimal contractPmoneyNo =BigDecimal.ZERO;//未支付定金
        BigDecimal contractPmoney = BigDecimal.ZERO;//已支付定金
        HashMap<String,Object> ocParam = new HashMap<>();
        ocParam.put("contractType","85,86,67");
        ocParam.put("childFlag",true);
        ocParam.put("contractBbillcode",oc.getContractBillcode());
        ocParam.put("tenantCode",oc.getTenantCode());
        SupQueryResult<OcContractReDomain> ocContractResult =  ocContractService.queryContractPageReDomain(ocParam);
        logger.error("coverPreSaleReportExport.ocContractResult====",JsonUtil.buildNormalBinder().toJson(ocContractResult));
        if(ocContractResult!=null && ListUtil.isNotEmpty(ocContractResult.getList())){
            for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                if(contractReDomain.getContractPayamoney() != null){
                    contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                }
                //已付款
                if(contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待付款数量====" + contractReDomain.getDataState(),goodsNumSumBefore+"====" + contractMoneys);
                }
                //已确认
                if(contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(2) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待发货数量====" + contractReDomain.getDataState(),goodsSendNumSumNo+"====" + contractMoneys);
                }
                //已发数量 (已发货 )
                if(contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getContractGoodsSendnum().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已发数量====" + contractReDomain.getDataState(),goodsSendNumSum+"====" + contractMoneys);

                }
            }
        }

        if(oc.getContractPayamoney() != null){
            contractPmoneyNo = contractPmoneyNo.add(oc.getContractPayamoney().subtract(contractPmoney));  //未支付定金 = (礼包订金 - 已支付定金)
        }
        goodsNumSumNo = goodsNumSumNo.add(oc.getDataBnum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum)); //推算未付款
        contractMoneyNo = oc.getContractMoney().subtract(contractMoneys);//(礼包总金额 - 已销售金额) = 未销售金额
        map.put("contractPmoneyNo",contractPmoneyNo);
        map.put("contractMoneyNo",contractMoneyNo);//未销售金额
        map.put("contractMoneys",contractMoneys);//已销售金额
        map.put("goodsNumSumBefore",goodsNumSumBefore);//已付款
        map.put("goodsSendNumSumNo",goodsSendNumSumNo);//已确认
        map.put("goodsSendNumSum",goodsSendNumSum);//已发货
        map.put("goodsNumSumNo",goodsNumSumNo);//未付款
        map.put("contractPmoney",contractPmoney);//已支付定金
        if(StringUtils.isNotBlank(oc.getGoodsSupplierCode())){
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(oc.getTenantCode(), oc.getGoodsSupplierCode());
            if(promotionByCode != null){
                map.put("invUrl",promotionByCode.getPromotionActcode()); //邀请码
            }
        }
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if(goodsAssistweight == null){
            goodsAssistweight = BigDecimal.ZERO;
        }
        map.put("goodsAssistweight",goodsAssistweight+"%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight) == 0){
            map.put("goodsAssistweight",  "无");
        }

        Integer dataState = null ==  map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch ( dataState){
            case -1: map.put("dataState", "已关闭" ); break;
            case 1: map.put("dataState",  "待付款" );break;
            case 2: map.put("dataState",  "已确认" );break;
            default: map.put("dataState",  "未知状态:" + map.get("dataState") );break;
        }
        return map;
    }

    /**
     *  预售列表导出 数据覆盖
     */
    protected List<Map<String, Object>> coverOcContractPreSaleExport(Map<String, Object> map, OcContractReDomain oc) {
        List<Map<String, Object>> mapList = new ArrayList();
        if(null == map || null == oc){
            return null;
        }
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if(goodsAssistweight == null){
            goodsAssistweight = BigDecimal.ZERO;
        }
        map.put("goodsAssistweight",goodsAssistweight+"%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight) == 0){
            map.put("goodsAssistweight",  "无");
        }

        Integer dataState = null ==  map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch ( dataState){
            case -1: map.put("dataState", "已关闭" ); break;
            case 1: map.put("dataState",  "待付款" );break;
            case 2: map.put("dataState",  "已确认" );break;
            default: map.put("dataState",  "未知状态:" + map.get("dataState") );break;
        }
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;

        //子订单商品数量合计
        HashMap<String,Object> ocParam = new HashMap<>();
        ocParam.put("contractType","85,86");
        ocParam.put("childFlag",true);
        ocParam.put("contractBbillcode",oc.getContractBillcode());
        ocParam.put("tenantCode",oc.getTenantCode());
        SupQueryResult<OcContractReDomain> ocContractResult =  ocContractService.queryContractPageReDomain(ocParam);
        if(ocContractResult!=null && ListUtil.isNotEmpty(ocContractResult.getList())){
            for (OcContractReDomain contractReDomain : ocContractResult.getList()){
                if(  contractReDomain.getDataState().intValue()==1 || contractReDomain.getDataState().compareTo(1) == 0
                    || contractReDomain.getDataState().compareTo(-1) == 0|| contractReDomain.getDataState().compareTo(-1) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                        }
                    }
                }
                //确认
                if(  contractReDomain.getDataState().intValue()==2 || contractReDomain.getDataState().compareTo(2) == 0){
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                        }
                    }
                }
                //发货
                if(contractReDomain.getDataState().intValue()==3 || contractReDomain.getDataState().intValue()==4 || contractReDomain.getDataState().compareTo(3) == 0  || contractReDomain.getDataState().compareTo(4) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getContractGoodsSendnum());
                        }
                    }
                }
            }
        }

        map.put("goodsNumSumNo", goodsNumSumNo);
        //付款方式集合
        String payType = "";
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    payType = StringUtils.isNotBlank(payType) ? payType +  "、"  : payType;
                    HashMap<String,String> payMap =  new HashMap<>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");

                    payType +=   payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) + ocContractSettlDomain.getContractSettlGmoney() : "";
                }
            }
        }
        map.put("cashback",payType);
        //取商品
        List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
        if(ListUtil.isNotEmpty(goodsList)){
            for (OcContractGoodsDomain goods : goodsList ) {
                Map<String,Object> goodsMap = new HashMap<>();
                goodsMap.putAll(map);
                goodsMap.put("pntreeName",goods.getPntreeName());
                goodsMap.put("goodsCamount",goods.getGoodsCamount());
                goodsMap.put("contractGoodsPrice",goods.getContractGoodsPrice());
                goodsMap.put("brandName",goods.getBrandName());
                goodsMap.put("skuBarcode",goods.getSkuBarcode());
                goodsMap.put("goodsName",goods.getGoodsName());
                goodsMap.put("partsnameNumunit",goods.getPartsnameNumunit());
                mapList.add(goodsMap);
            }
        }

        return mapList;
    }


    /**
     *  运费明细按提货码导出 数据覆盖
     */
    protected List<Map<String, Object>> coverFreightDetails(Map<String, Object> map, OcContractReDomain oc) {
        List<Map<String, Object>> mapList = new ArrayList();
        if(null == map || null == oc){
            return null;
        }
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = oc.getSgSendgoodsReDomainList();
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList ) {
                Map<String,Object> sgMap = new HashMap<>();
                sgMap.putAll(map);
                sgMap.put("sendgoodsGetdate",DateUtils.getDateString(sgSendgoodsReDomain.getSendgoodsGetdate(),"yyyy-MM-dd HH:mm:ss"));
                sgMap.put("sgDataBmoney",sgSendgoodsReDomain.getDataBmoney());
                sgMap.put("sgContractBillcode",sgSendgoodsReDomain.getContractBillcode());
                sgMap.put("sgPackageBillno",sgSendgoodsReDomain.getPackageBillno());
                sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                sgMap.put("sgGmtCreate",DateUtils.getDateString(sgSendgoodsReDomain.getGmtCreate(),"yyyy-MM-dd HH:mm:ss"));
                mapList.add(sgMap);
            }
        }else {
            mapList.add(map);
        }

        return mapList;
    }

    /**
     * 营运导出
     */
    protected Map<String, Object> coverOrderInfoState(Map<String, Object> map, OcContractReDomain oc) {


        if(null == map || null == oc){
            return null;
        }
        Integer dataState = oc.getDataState();
        String contractType = String.valueOf(oc.getContractType());
        String payMode = String.valueOf(oc.getContractPmode());
        //付款方式集合
        String payType = "";
        List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
        if(ListUtil.isNotEmpty(ocContractSettlList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
                    payType = StringUtils.isNotBlank(payType) ? payType +  "、"  : payType;
                    HashMap<String,String> payMap =  new HashMap<>();
                    payMap.put("CRP","信用支付");
                    payMap.put("VD","支付账户支付");
                    payMap.put("ylwallet","银联钱包");
                    payMap.put("ylcashier","银联收银台");
                    payType +=   payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
                }
            }
        }
        map.put("contractPmode",payType);


        //订单类型翻译
        switch (contractType){
            case  "00" : map.put("contractType", "加盟店" );break;
            case "zy00" : map.put("contractType", "直营店" );break;
            default:  break;
        }

        //商品体购类型翻译
        switch (contractType){
            case  "00" : map.put("orderType", "实物订单" );break;
            case "06" : map.put("orderType", "积分订单" );break;
            case "30" : map.put("orderType", "预售订单" );break;
            case "26" : map.put("orderType", "秒杀订单" );break;
            default: map.put("orderType", "其他" );break;
        }

        //订单状态翻译
        if("zy00".equals(contractType) && 1 == dataState.intValue()){
            map.put("dataState", "待审核" );
        }else {
            switch (dataState){
                case -1: map.put("dataState", "已取消" ); break;
                case 0: map.put("dataState", "审核" );break;
                case 1: map.put("dataState",  "待付款" );break;
                case 2: map.put("dataState",  "待发货" );break;
                case 3: map.put("dataState",  "待收货" );break;
                case 4: map.put("dataState",  "已完成" );break;
                case 5: map.put("dataState",  "交易完成" );break;
                default: map.put("dataState",  "其他" );break;
            }
        }
        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
        BigDecimal contractOremoney = BigDecimal.ZERO;
        //取商品
        if(ListUtil.isNotEmpty(oc.getGoodsList())){
            for (OcContractGoodsDomain ocContractGoodsDomain : oc.getGoodsList()) {
                if(null != ocContractGoodsDomain.getContractGoodsSendnum()){
                    contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                    contractOremoney = contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                }
            }
        }
        map.put("contractSendnumMoney",contractSendnumMoney);
        map.put("contractOremoney",contractOremoney);


        return map;
    }

    /**
     * 云购营运导出
     */
    protected Map<String, Object> coverOrderInfoStateToYg(Map<String, Object> map, OcContractReDomain oc) {
        if(null == map || null == oc){
            return null;
        }
        Integer dataState = oc.getDataState();
        //订单状态翻译
        switch (dataState){
            case -1: map.put("dataState", "已取消" ); break;
            case 2: map.put("dataState",  "待发货申请" );break;
            case 15: map.put("dataState",  "待OA审核" );break;
            default: map.put("dataState",  "其他" );break;
        }
        return map;
    }

}
