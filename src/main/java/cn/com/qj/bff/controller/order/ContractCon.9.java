package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon{


    /**
     * 报表-平台端
     * @param request
     * @return  按照平台条件方式统计
     */
    @RequestMapping(value="queryOcTatalPlatShow.json", name="条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);

        //查询全部订单
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal","allOcList is "+allOcList);

        //查询门店总数
        int storeNum=0;
        Map storeMap=new HashMap();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            storeNum=storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal","storeList is"+storeList);

        //平台层级
        List skuNoList=new ArrayList();//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        List skuNoNotSupList=new ArrayList();//非分销SKU种数
        List skuNoSupList=new ArrayList();//分销SKU种数
        List singleStoreList=new ArrayList();//有单店的去重门店
        BigDecimal orderMoney=new BigDecimal(0);//全部订单总额
        int orderNum=0;//全部订单量
        BigDecimal discountPrice=new BigDecimal(0);//折让
        BigDecimal contractMoney=new BigDecimal(0);//合同金额
        BigDecimal GIV=new BigDecimal(0);//GIV
        int singleStoreNum=0;//有单店
        int buyBackStore=0;//手回店
        int singleStoreSupNum=0;//分销单店数
        int singleStoreNotSupNum=0;//非分销单店
        int buyBackSupStore=0;//分销手回店
        int buyBackNotSupStore=0;//非分销手回店
        BigDecimal givSup=new BigDecimal(0);//分销giv
        BigDecimal givNotSup=new BigDecimal(0);//非分销giv
        BigDecimal orderSupMoney=new BigDecimal(0);//分销单总金额
        BigDecimal orderNotSupMoney=new BigDecimal(0);//非分销单总金额
        BigDecimal discountSupPrice=new BigDecimal(0);//分销折让
        BigDecimal discountNotSupPrice=new BigDecimal(0);//非分销折让
        BigDecimal contractSupMoney=new BigDecimal(0);//分销合同金额
        BigDecimal contractNotSupMoney=new BigDecimal(0);//非分销合同金额
        int orderSupNum=0;//分销订单量
        int orderNotSupNum=0;//非分销订单量

        for(OcContractReDomain ocContractReDomain : allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
                orderMoney=orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney=orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney=orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                BigDecimal subtract=ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }else{
                    discountNotSupPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }

                GIV=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                    givSup=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    givNotSup=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }

                String memberBcode=ocContractGoodsDomain.getMemberBcode();//门店
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }
                if(singleStoreList.contains(memberBcode)){
                    buyBackStore++;
                    //手回店分销与非分销
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    //分销与非分销
                    if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractGoodsDomain.getMemberCcode()!=null&&ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    contractSupMoney=contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney=contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            orderNum++;//订单量
            if(ocContractReDomain.getMemberCcode()!=null&&ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }

        ContractStatisticsDomain contractStatisticsDomain=new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        if (orderSupNum!=0){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());//分销单均价:分销合同金额/分销订单总数
        }else{
            contractStatisticsDomain.setAverageSupPrice(0);
        }

        if (orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());//非分销单均价:非分销合同金额/非分销订单总数
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0);
        }

        if (singleStoreNum!=0&storeNum!=0){
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);//单店覆盖率:单店数/层级下门店总数
        }else{
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore!=0&storeNum!=0){
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);//手回店覆盖率:手回店数/层级下门店总数
        }else{
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //金额和数量为0不做统计

        if (orderNum!=0){
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());//单均价:合同金额/订单总数
        }else{
            contractStatisticsDomain.setAveragePrice(0);
        }
        contractStatisticsDomain.setDistributionValid(skuNoList.size());//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());//全部订单总额

        List<ContractStatisticsDomain> resultList=new ArrayList<>();
        resultList.add(contractStatisticsDomain);

        SupQueryResult<ContractStatisticsDomain> supQueryResult=new SupQueryResult<ContractStatisticsDomain>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    /**
     * 报表-零售端
     * @param request
     * @return  按照平台条件方式统计
     */
    @RequestMapping(value="queryOcTatalRetailShow.json", name="条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        //查询全部订单
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal","allOcList is "+allOcList);

        //查询门店总数
        int storeNum=0;
        Map storeMap=new HashMap();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            logger.error("oc.contract.con.queryOcTatal","allOcList is null====>paramMap is"+paramMap);
            storeNum=storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal","storeList is"+storeList);

        List skuNoList=new ArrayList();//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        List skuNoNotSupList=new ArrayList();//非分销SKU种数
        List skuNoSupList=new ArrayList();//分销SKU种数
        List singleStoreList=new ArrayList();//有单店的去重门店
        BigDecimal orderMoney=new BigDecimal(0);//全部订单总额
        int orderNum=0;//全部订单量
        BigDecimal discountPrice=new BigDecimal(0);//折让
        BigDecimal contractMoney=new BigDecimal(0);//合同金额
        BigDecimal GIV=new BigDecimal(0);//GIV
        int singleStoreNum=0;//有单店
        int buyBackStore=0;//手回店
        int singleStoreSupNum=0;//分销单店数
        int singleStoreNotSupNum=0;//非分销单店
        int buyBackSupStore=0;//分销手回店
        int buyBackNotSupStore=0;//非分销手回店
        BigDecimal givSup=new BigDecimal(0);//分销giv
        BigDecimal givNotSup=new BigDecimal(0);//非分销giv
        BigDecimal orderSupMoney=new BigDecimal(0);//分销单总金额
        BigDecimal orderNotSupMoney=new BigDecimal(0);//非分销单总金额
        BigDecimal discountSupPrice=new BigDecimal(0);//分销折让
        BigDecimal discountNotSupPrice=new BigDecimal(0);//非分销折让
        BigDecimal contractSupMoney=new BigDecimal(0);//分销合同金额
        BigDecimal contractNotSupMoney=new BigDecimal(0);//非分销合同金额
        int orderSupNum=0;//分销订单量
        int orderNotSupNum=0;//非分销订单量

        for(OcContractReDomain ocContractReDomain : allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){
                orderMoney=orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney=orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney=orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                BigDecimal subtract=ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }else{
                    discountNotSupPrice= subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }

                GIV=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    givSup=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    givNotSup=ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }

                String memberBcode=ocContractGoodsDomain.getMemberBcode();//门店
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }
                if(singleStoreList.contains(memberBcode)){
                    buyBackStore++;
                    //手回店分销与非分销
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    //分销与非分销
                    if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                contractMoney=contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    contractSupMoney=contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney=contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            orderNum++;//订单量
            if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }

        ContractStatisticsDomain contractStatisticsDomain=new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);

        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);//分销单店数
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);//分销手回店
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);//非分销手回店
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);//分销单总金额
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);//非分销单总金额
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);//分销折让
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);//非分销折让
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);//分销合同金额
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);//非分销合同金额

        if (orderSupNum!=0){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());//分销单均价:分销合同金额/分销订单总数
        }else{
            contractStatisticsDomain.setAverageSupPrice(0);
        }

        if (orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());//非分销单均价:非分销合同金额/非分销订单总数
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0);
        }

        if (singleStoreNum!=0&storeNum!=0){
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);//单店覆盖率:单店数/层级下门店总数
        }else{
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore!=0&storeNum!=0){
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);//手回店覆盖率:手回店数/层级下门店总数
        }else{
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //金额和数量为0不做统计

        if (orderNum!=0){
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());//单均价:合同金额/订单总数
        }else{
            contractStatisticsDomain.setAveragePrice(0);
        }
        contractStatisticsDomain.setDistributionValid(skuNoList.size());//分销有效SKU:某时间段内购买于平台所有门店的SKU数量去重求和
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());//全部订单总额

        List<ContractStatisticsDomain> resultList=new ArrayList<>();
        resultList.add(contractStatisticsDomain);

        SupQueryResult<ContractStatisticsDomain> supQueryResult=new SupQueryResult<ContractStatisticsDomain>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

}
