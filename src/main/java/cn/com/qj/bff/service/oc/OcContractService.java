package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import java.util.ArrayList;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.core.auth.UserSession;
import java.util.List;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单
 */
@Repository
public class OcContractService extends SupperFacade {

    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(String contractNbillcode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractByContractNbillcodePage");
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public HtmlJsonReBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateTopNum");
        pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateTopNum");
        pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateBatchGoodsInfo");
        pmap.putParamToJson("mapList", mapList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateBatchGoodsInfo(List<ContractGoodsBean> contractGoodsBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateBatchGoodsInfo");
        pmap.putParamToJson("contractGoodsBeanList", contractGoodsBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractBatch(List<Map<String, Object>> mapList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractBatch");
        pmap.putParamToJson("mapList", mapList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
    }

    public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
    }

    public HtmlJsonReBean queryContractGoodsSum(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryOcMoneyTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryOcGoodsMoneyTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<OcContractReDomain> queryOcDataTotal(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public HtmlJsonReBean saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoods");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoodsBatch");
        pmap.putParamToJson("ocContractGoodsBeanList", ocContractGoodsBeanList);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractSettl");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public OcContractSettlDomain getContractSettlByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractSettlByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractSettlDomain.class);
    }

    public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
    }

    public HtmlJsonReBean updateContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractSettl");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    public OcContractGoodsReDomain getContractGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    public HtmlJsonReBean deleteContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deleteContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
    }

    public List<OcContractGoodsReDomain> queryContractGoodsPageByBillCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPageByBillCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, OcContractGoodsReDomain.class);
    }

    public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPmGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractNewPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageBySearchParam");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("org.employee.queryEmployeePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    public HtmlJsonReBean sendEcidedMoney(OcContractReDomain ocContractReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendEcidedMoney");
        pmap.putParamToJson("ocContractDomain", ocContractReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean getNewStockByIdToVop(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getNewStockByIdToVop");
        pmap.putParamToJson("whGoodsBeanList", whGoodsBeanList);
        pmap.putParam("areaStr", areaStr);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractShowstate(String contractBillcode, String tenantCode, int contractShowstate, int oldContractShowstate) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractShowstate");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractShowstate", contractShowstate);
        pmap.putParam("oldContractShowstate", oldContractShowstate);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractEcflagstate");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractEcurl", contractEcurl);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendsaveContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendSaveContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendSaveContractEditBatch");
        pmap.putParamToJson("ocContractEditDomainList", ocContractEditDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 扫码商品组成购物单：一个包裹，一个商品行，价格与卖家取自SKU */
    public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, String shoppingType) throws Exception {
        PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.getSkuByCode");
        pmap.putParam("skuCode", goodsBean.getSkuCode());
        pmap.putParam("tenantCode", userSession.getTenantCode());
        RsSkuReDomain rsSkuReDomain = htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
        if (null == rsSkuReDomain) {
            throw new Exception("sku is null");
        }
        BigDecimal goodsNum = null == goodsBean.getGoodsNum() ? BigDecimal.ONE : goodsBean.getGoodsNum();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setSkuCode(rsSkuReDomain.getSkuCode());
        ocContractGoodsDomain.setSkuNo(rsSkuReDomain.getSkuNo());
        ocContractGoodsDomain.setGoodsCode(rsSkuReDomain.getGoodsCode());
        ocContractGoodsDomain.setGoodsNum(goodsNum);
        ocContractGoodsDomain.setGoodsCamount(goodsNum);
        ocContractGoodsDomain.setContractGoodsPrice(rsSkuReDomain.getPricesetNprice());
        ocContractGoodsDomain.setContractGoodsMoney(rsSkuReDomain.getPricesetNprice().multiply(goodsNum));
        ocContractGoodsDomain.setTenantCode(userSession.getTenantCode());
        OcShoppingpackgeDomain ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
        ocShoppingpackgeDomain.setShoppingGoodsList(new ArrayList<OcContractGoodsDomain>());
        ocShoppingpackgeDomain.getShoppingGoodsList().add(ocContractGoodsDomain);
        OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
        ocShoppingDomain.setShoppingType(null == shoppingType ? ContractType.CON.getCode() : shoppingType);
        ocShoppingDomain.setShoppingpackageList(new ArrayList<OcShoppingpackgeDomain>());
        ocShoppingDomain.getShoppingpackageList().add(ocShoppingpackgeDomain);
        return ocShoppingDomain;
    }

    /** 订单类型的下单设置 */
    public TypeBean getOcSetting(String contractType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.ocSetting.getTypeBean");
        pmap.putParam("contractType", contractType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, TypeBean.class);
    }

    /** 下单: 每个订单成一张合同，下单人为买家 */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractBatch");
        pmap.putParamToJson("orderDomainList", orderDomainList);
        pmap.putParam("contractType", contractType);
        pmap.putParam("contractProperty", contractProperty);
        pmap.putParam("appmanageIcode", proappCode);
        pmap.putParam("tenantCode", userSession.getTenantCode());
        pmap.putParam("userCode", userSession.getUserCode());
        pmap.putParam("userName", userSession.getUserName());
        pmap.putParam("memberBcode", userSession.getUserPcode());
        pmap.putParam("memberBname", userSession.getMerberCompname());
        if (null != orgUserBean) {
            pmap.putParam("companyCode", orgUserBean.getCompanyCode());
            pmap.putParam("departCode", orgUserBean.getDepartCode());
            pmap.putParam("employeeCode", orgUserBean.getEmployeeCode());
        }
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
