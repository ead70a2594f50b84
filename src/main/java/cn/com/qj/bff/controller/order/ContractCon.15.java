package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户端订单服务
 * 
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private PmPromotionService pmPromotionService;// 促销接口
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    /**
     * 提交订单商品促销关系存储
     * 
     * @param ocContractGoodsDomain
     */
    private void makePmGoodsNew(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return;
        }
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = (new ArrayList<OcContractPmGoodsDomain>());
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
            map.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
            SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractService.queryContractPmGoodsPage(map);
            if (null != ocContractPmGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
                for (OcContractPmGoodsReDomain pmGoods : ocContractPmGoodsReDomainSupQueryResult.getList()) {
                    // 促销商品
                    OcContractPmGoodsDomain ocContractPmGoodsDomain = makePmGoodsDomainNew(pmGoods);
                    ocContractPmGoodsDomain.setContractPmgoodsId(null);
                    ocContractPmGoodsDomain.setContractPmgoodsBillcode(null);
                    // 金额计算
                    ocContractPmGoodsDomain.setContractGoodsInmoney(ocContractPmGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractGoodsMoney(ocContractPmGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
                    ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                }
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }
        } catch (Exception e) {
            logger.error("web.pay.PayService.makePmGoods", e);
        }
    }

    private OcContractPmGoodsDomain makePmGoodsDomainNew(OcContractPmGoodsReDomain pmGoods) {
        if (null == pmGoods) {
            return null;
        }
        OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);
            return ocContractPmGoodsDomain;
        } catch (Exception de) {
            logger.error("web.pay.PayService.makePmGoodsDomain", de);
        }
        return null;
    }
    @RequestMapping(value = "checkPreSale.json", name = "检查预售订单是否还有未付款订单")
    @ResponseBody
    public HtmlJsonReBean checkPreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "85,86");
        param.put("dataState", "1");
        SupQueryResult<OcContractReDomain> ocContractPreSale = getOcContractReDomainSupQueryResult(request, param);
        if (ListUtil.isNotEmpty(ocContractPreSale.getList())) {
            return new HtmlJsonReBean("error", "预售订单是否还有未付款订单");
        }
        return new HtmlJsonReBean("success");
    }

    @RequestMapping(value = "saveContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;//数量相等不处理
            }
            OcContractGoodsDomain checkContractGoodsPm = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkContractGoodsPm));
            BigDecimal goodsMinnum = checkContractGoodsPm.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            BigDecimal goodsTopweight = checkContractGoodsPm.getGoodsTopweight();
            BigDecimal cheangeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            logger.error("oc.contract.con.checkContractEditBatch.goodsTopweight", goodsTopweight + "-" + cheangeNum);
            if (goodsTopweight != null && cheangeNum.compareTo(goodsTopweight) > 0) {
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();//调整的数量必须比已处理的数量大才可以保存
            if(goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if(new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0){
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }
    
    @RequestMapping(value = "updateContractByCode.json", name = "更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractByCode(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error("oc.contract.con.updateContractByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        Map<String, Object> param = assemMapParam(request);
        String memo = (null != param && null != param.get("memo")) ? ((String) param.get("memo")) : null;
        
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());
        map.put("contractInvoicedate", new Date());
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", contractBillcode);
        map.put("memo", memo);
        return updateContractByCode(map);
    }
    
    @RequestMapping(value = "saveContractEditBatchNew.json", name = "订单修改优惠券记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatchNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatchNew", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatchNew.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }
    
    @RequestMapping(value = "checkContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;//数量相等不处理
            }
            OcContractGoodsDomain checkContractGoodsPm = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkContractGoodsPm));
            BigDecimal goodsMinnum = checkContractGoodsPm.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            BigDecimal goodsTopweight = checkContractGoodsPm.getGoodsTopweight();
            BigDecimal changeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            logger.error("oc.contract.con.checkContractEditBatch",goodsTopweight + "+" + changeNum);
            if (goodsTopweight != null &&  changeNum.compareTo(goodsTopweight) > 0) {
                logger.error("oc.contract.con.checkContractEditBatch1111",goodsTopweight + "+" + changeNum);
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();//调整的数量必须比已处理的数量大才可以保存
            if(goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if(new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0){
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        
        return new HtmlJsonReBean();
    }
    @RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditPm(HttpServletRequest request, String paramStr) throws Exception {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取订单信息
        OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contractBillcode", contractEditDomain.getContractBillcode());
        params.put("tenantCode", getTenantCode(request));
        OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
        if (contractByCode == null) {
            logger.error("oc.contract.con.checkContractEditBatch.params====", params);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractReDomain,contractByCode);
        } catch (Exception e) {
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
            //获取订单商品信息
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditPm.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
            }
            try {
                BeanUtils.copyAllPropertys(contractGoodsDomain,contractGoodsByCode);
            } catch (Exception e) {
                logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
            }
            
            BigDecimal changeNum = (new BigDecimal(editDomain.getContractEditValue())).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            if(changeNum.compareTo(BigDecimal.ZERO) == 0){
                continue;
            }
            contractGoodsDomain.setGoodsNum(changeNum);
            goodsList.add(contractGoodsDomain);
        }
        ocContractReDomain.setGoodsList(goodsList);
        logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        if(ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            logger.error("oc.contract.con.checkContractEditPm.goodsList","is null");
            return new HtmlJsonReBean();
        }
        return pmPromotionService.sendOrderPmRecord(ocContractReDomain);
    }
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String, Object> queryMap) {
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
        return result;
    }
}
