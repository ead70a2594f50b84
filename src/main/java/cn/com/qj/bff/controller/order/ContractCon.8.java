package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
    private UmUserinfoQuaService umUserinfoQuaService;

    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode", getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService
                .queryOcDataTotal(paramMap);
        //需要查询的总记录
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        //查询店铺数量  店铺表调用的店铺数量
        int storeNum = queryStoreNum(request,paramMap);
        //供货的品类数量
        List<String> skuNoSupList = new ArrayList<>();
        //不供货的品类数量
        List<String> skuNoNotSupList = new ArrayList<>();
        //进货门店集合
        List<String> singleStoreList = new ArrayList<>();
        //总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单数量
        int orderNum = 0;
        //优惠总金额
        BigDecimal discountPrice = new BigDecimal(0);
        //商品总金额
        BigDecimal contractMoney = new BigDecimal(0);
        //进货总金额
        BigDecimal GIV = new BigDecimal(0);
        //进货门店数量
        int singleStoreNum = 0;
        //回购门店数量
        int buyBackStore = 0;
        //供货进货门店数
        int singleStoreSupNum = 0;
        //不供货进货门店数
        int singleStoreNotSupNum = 0;
        //供货总金额
        BigDecimal orderSupMoney = new BigDecimal(0);
        //不供货总金额
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        //供货优惠总金额
        BigDecimal discountSupPrice = new BigDecimal(0);
        //不供货优惠总金额
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        //供货商品总金额
        BigDecimal contractSupMoney = new BigDecimal(0);
        //不供货商品总金额
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        //供货 回购门店数
        int buyBackSupStore = 0;
        //不供货 回购门店数
        int buyBackNotSupStore = 0;
        //供货 进货 总金额
        BigDecimal givSup = new BigDecimal(0);
        //不供货 进货 总金额
        BigDecimal givNotSup = new BigDecimal(0);
        //供货 订单数量
        int orderSupNum = 0;
        //不供货 订单数量
        int orderNotSupNum = 0;
        // 循环遍历订单号下的商品
        List<String> goodsStoreList = null;
        for (OcContractReDomain ocContractReDomain : allOcList) {
            goodsStoreList = new ArrayList<>();
            //ocContractReDomain 返回的订单实例对象
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                Map<String, Object> orderMap = checkSup(orderSupMoney, orderNotSupMoney,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        ocContractGoodsDomain.getContractGoodsInmoney());
                //总金额
                orderSupMoney = (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney = (BigDecimal) orderMap.get("notSupObj");
                //优惠总金额
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice()
                        .subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                Map<String, Object> disMap = checkSup(discountSupPrice, discountNotSupPrice,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        discountPrice);
                discountSupPrice = (BigDecimal) disMap.get("supObj");
                discountNotSupPrice = (BigDecimal) disMap.get("notSupObj");
                //进货总金额
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum()
                        .multiply(ocContractGoodsDomain.getContractGoodsMoney());
                GIV = GIV.add(givAdd);
                Map<String, Object> givMap = checkSup(givSup, givNotSup,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        givAdd);
                givSup = (BigDecimal) givMap.get("supObj");
                givNotSup = (BigDecimal) givMap.get("notSupObj");
                //进货门店数量，去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    singleStoreNum++;
                    Map<String, Object> anIntMap = checkSup(singleStoreSupNum, singleStoreNotSupNum,
                            "int",
                            ocContractGoodsDomain.getMemberBcode(),
                            null);
                    singleStoreSupNum = (int) anIntMap.get("supObj");
                    singleStoreNotSupNum = (int) anIntMap.get("notSupObj");
                }
                //回购门店数量
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)) {
                    buyBackStore = ++buyBackStore;
                    goodsStoreList.add(memberBcode);
                    Map<String, Object> backMap = checkSup(buyBackSupStore, buyBackNotSupStore,
                            "int",
                            ocContractGoodsDomain.getMemberBcode(),
                            null);
                    buyBackSupStore = (int) backMap.get("supObj");
                    buyBackNotSupStore = (int) backMap.get("notSupObj");
                }
                //总品类数 去重 (供货)
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                // 不供货
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                //总商品金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String, Object> contractMoneyMap = checkSup(contractSupMoney, contractNotSupMoney,
                        "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(),
                        ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney = (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney = (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //订单数量
            orderNum++;
            Map<String, Object> orderMap = checkSup(orderSupNum, orderNotSupNum,
                    "int",
                    ocContractReDomain.getGoodsList().get(0).getMemberBcode(),
                    null);
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");

        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);//回购门店
        contractStatisticsDomain.setStoreNum(storeNum);//店铺数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);//进货门店数量
        contractStatisticsDomain.setGIV(GIV);//进货总金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);//优惠总额
        contractStatisticsDomain.setContractMoney(contractMoney);//商品总额
        contractStatisticsDomain.setOrderNum(orderNum);//订单总数
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);
        //进货门店占比
        if ((singleStoreNum != 0) & (storeNum != 0)) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //回购门店占比
        if ((buyBackStore != 0) & (storeNum != 0)) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均客单价(商品总额/订单总数)
        if (orderNum > 0) {
            contractStatisticsDomain
                    .setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        }
        //不供货平均客单价（不供货商品总金额/不供货订单数量）
        if (orderNotSupNum > 0) {
            contractStatisticsDomain
                    .setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        }
        //供货平均客单价
        if (orderSupMoney.compareTo(new BigDecimal(0)) == 1) {
            contractStatisticsDomain
                    .setAverageSupPrice(contractSupMoney.divide(orderSupMoney, 2).doubleValue());
        }
        //分销有效品类数
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size() + skuNoNotSupList.size());
        //供货有效品类数
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        //不供货有效品类数
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList<>();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    public int  queryStoreNum(HttpServletRequest request,Map paramMap){
        Map<String,Object> storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        }
        return 0;
    }

    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode,
            Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.info("oc.contract.con.checkSup",
                "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is"
                        + memberBcode + "num is" + num);
        if ("int".equals(condition)) {
            if (flag) {
                int supObj1 = (Integer) supObj;
                supObj1++;
                supObj = supObj1;
            } else {
                int notSupObj1 = (Integer) notSupObj;
                notSupObj1++;
                notSupObj = notSupObj1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                BigDecimal supObj1 = (BigDecimal) supObj;
                supObj = supObj1.add(num1);
            } else {
                BigDecimal notSupObj1 = (BigDecimal) notSupObj;
                notSupObj = notSupObj1.add(num1);
            }

        }
        logger.info("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        Map<String, Object> map = new HashMap<>();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;
    }


    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //模糊查询
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null) {
            SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(
                    getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"),getTenantCode(request)));

            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
                sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
            }
            param.put("memberBcode", sb);
            logger.info("oc.contract.conuser", JsonUtil.buildNormalBinder().toJson(user));
        }
        logger.info("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        param.remove("departCode");

        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if (supQueryResult == null) {
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }

        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();


        for (OcContractReDomain oc : ocContractReDomains) {
            if (StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setContractMoney(bigDecimal3);
            }
        }

        return supQueryResult;
    }
}
