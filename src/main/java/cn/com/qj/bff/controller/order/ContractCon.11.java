package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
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
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private WhOpstoreService whOpstoreService;

    /**
     * @Description: 下单门店过滤通讯录/业务员名称/资质
     * @Param: [request]
     */
    @RequestMapping(value = "queryUserinfoByContract.json", name = "下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        String resultType = (String) param.get("resultType");
        if (param.get("userinfoEdateQstart")!=null && param.get("userinfoEdateQend")!=null) {
            SupQueryResult<UmUserinfoReDomainBean> userInfoQueryResult = userService.queryUserinfoPage(param);
            if (userInfoQueryResult != null && ListUtil.isNotEmpty(userInfoQueryResult.getList())) {
                StringBuffer memberBcodeStrs = new StringBuffer();
                List<UmUserinfoReDomainBean> userInfoList = userInfoQueryResult.getList();
                for (int i = 0; i < userInfoList.size(); i++) {
                    UmUserinfoReDomainBean user = userInfoList.get(i);
                    memberBcodeStrs.append(user.getUserinfoCode());
                    if (i < userInfoList.size() - 1)
                        memberBcodeStrs.append(",");
                }
                param.put("memberBcode", memberBcodeStrs);
            }
        }
        List<UmUserinfoReDomainBean> resultList = new ArrayList<>();
        List<String> storeList = new ArrayList<>();
        logger.error("oc.contract.con.queryUserinfoByContract.param", param.toString());
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractService.queryContractPageReDomain(param);
        if (ocSupQueryResult==null || ListUtil.isEmpty(ocSupQueryResult.getList())) {
            logger.error("oc.contract.con.queryUserinfoByContract.ocSupQueryResult.null", param.toString());
            return null;
        }
        List<OcContractReDomain> ocList = ocSupQueryResult.getList();
        for (OcContractReDomain ocContractReDomain : ocList) {
            String memberBcode = ocContractReDomain.getMemberBcode();
            Map queryUserMap = new HashMap<>();
            //编码
            if (param.get("userinfoCode") != null && !memberBcode.equals(param.get("userinfoCode"))) {
                logger.error("oc.contract.con.queryUserinfoByContract.userinfoCode","userinfoCode is"+param.get("userinfoCode"));
                continue;
            }
            queryUserMap.put("userinfoCode", memberBcode);
            //门店名称
            if (param.get("userinfoCompname") != null) {
                queryUserMap.put("userinfoCompname", param.get("userinfoCompname"));
            }
            //通讯录
            if (param.get("userinfoConPhone") != null) {
                queryUserMap.put("userinfoConPhone", param.get("userinfoConPhone"));
            }
            //负责人
            if (param.get("userinfoCon") != null) {
                queryUserMap.put("userinfoCon", param.get("userinfoCon"));
            }
            //业务员名称
            if (param.get("employeeName") != null) {
                queryUserMap.put("employeeName", param.get("employeeName"));
            }
            //门店类型
            if (param.get("qualityQtypeCode") != null) {
                queryUserMap.put("qualityQtypeCode", param.get("qualityQtypeCode"));
            }
            SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult = userService.queryUserinfoPage(queryUserMap);
            if ( umSupQueryResult==null ||ListUtil.isEmpty(umSupQueryResult.getList())) {
                logger.error("oc.contract.con.queryUserinfoByContract.supQueryResult",queryUserMap.toString());
                continue;
            }
            if (resultType.equals("ORDERSTORE")) {
                // 下单门店
                if (!storeList.contains(memberBcode)) {
                    resultList.addAll(umSupQueryResult.getList());
                    storeList.add(memberBcode);
                }
            }
            if (resultType.equals("BACKSTORE")) {
                //回购门店
                if(storeList.contains(memberBcode)){
                    if(!resultList.contains(umSupQueryResult.getList())){
                        resultList.addAll(umSupQueryResult.getList());
                        continue;
                    }
                }
            }
            storeList.add(memberBcode);
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        supQueryResult.setTotal(resultList.size());
        if (param.get("exportFlag") != null && param.get("exportFlag").equals("true")) {
            Map infoMap = new HashMap<>();
            UserSession userSession = this.getUserSession(request);
            if (resultType.equals("BACKSTORE")) {
                infoMap.put("fileName", "回购门店");
            }
            if (resultType.equals("ORDERSTORE")) {
                infoMap.put("fileName", "下单门店");
            }
            infoMap.put("userCode",userSession.getUserCode());
            infoMap.put("headMap", this.covertOrderRetailerShopExcelParam());
            String str = JsonUtil.buildNormalBinder().toJson(resultList);
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(str, Map.class);
            logger.error("oc.contract.con.queryUserinfoByContract.jsonToList",jsonToList.size());
            this.exportExcel(request, param, infoMap, jsonToList);
            return supQueryResult;
        }
        return supQueryResult;
    }

    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "联系方式");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "DSR编码");
        paramMap.put("dataName", "employeeCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻状态");
        paramMap.put("dataName", "gcm");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单 ");
        paramMap.put("dataName", "xd");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "是否完成订单");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "所属分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "等级");
        paramMap.put("dataName", "userinfoQuavauLe1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "价格套");
        paramMap.put("dataName", "userinfoSort");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "支付类型");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);

        //备注
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memeo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * @Description: 下单/订单导出
     */
    @RequestMapping(value = "orderExcel.json", name = "订单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String fileName = "orderList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = this.getUserSession(request);
            if (null == userSession) {
                return new HtmlJsonReBean("未登录");
            }
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "retailer");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
            }
            if(EmptyUtil.isEmpty(param.get("memberCodeFlag"))){
                param.put("memberCode",userSession.getUserPcode());
            }
            String contractType = null == param.get("contractType") ? null : (String) param.get("contractType");
            if (StringUtils.isBlank(contractType) && EmptyUtil.isEmpty(param.get("contractTypeFlag")) ) {
                param.put("contractType", "00,zy00,80");
            }
        }

        logger.error("oc.contract.con.queryOcContractPageForRetailer.param", param.toString() + "====" + fileName);
        this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
        return new HtmlJsonReBean();
    }

    /**
     * @Description: 判断订单的三方状态
     * @Param: [request, contractBillcode]
     */
    @RequestMapping(value = "checkOcOutStatus.json", name = "判断订单的三方状态")
    @ResponseBody
    public HtmlJsonReBean checkDataStatus(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            return new HtmlJsonReBean("error", "订单号不能为空");
        }
        Map querySgMap = new HashMap();
        querySgMap.put("tenantCode", this.getTenantCode(request));
        querySgMap.put("contractBillcode", contractBillcode);
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(querySgMap);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error("oc.contract.con.checkDataStatus.querySgMap", querySgMap.toString());
            return new HtmlJsonReBean("error", "订单号不能为空");
        }
        for (SgSendgoodsReDomain sgSendgoodsReDomain : supQueryResult.getList()) {
            /**
             * 三方同步状态
             */
            Integer dataOpnextbillstate = sgSendgoodsReDomain.getDataOpnextbillstate();

            if (null == dataOpnextbillstate || -10 == dataOpnextbillstate || -11 == dataOpnextbillstate) {
                return new HtmlJsonReBean("error", "发货单异常");
            }else if(4 == dataOpnextbillstate){

            }
        }
        return new HtmlJsonReBean();
    }


    /**
     * @Description: 上传凭证
     * @Param: [request, contractBillcode, contractEcurl, dataState, oldDataState]
     */
    @RequestMapping(value = "updateContractEcflagstate.json", name = "上传凭证")
    @ResponseBody
    public HtmlJsonReBean updateContractEcflagstate(HttpServletRequest request, String contractBillcode, String contractEcurl, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractEcflagstate", "param is missing");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("contractBillcode", contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractEcflagstate.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        Map<String, Object> map = this.assemMapParam(request);
        HtmlJsonReBean htmlJsonReBean = ocContractService.updateContractEcflagstate(contractBillcode, tenantCode, contractEcurl, dataState, oldDataState,map);
        if (dataState.intValue() == 2) {
            ocContractEngineService.sendContractNext(contractBillcode, tenantCode, null);
        }
        return htmlJsonReBean;
    }


    /**
     * @Description: 服务订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageForService.json", name = "服务订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForService(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("contractType", "11");
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //默认模板
            param.put("excelTemplate", "pg");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        return queryContractPageCom(request, fileName, param);
    }




    /**
     * @Description: 运费订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageForFreight.json", name = "运费订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForFreight(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("contractType", "50");
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //默认模板
            if( EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate", "pg");
            }
            //默认导出文件名称
            if( EmptyUtil.isEmpty(param.get("fileName"))){
                param.put("fileName", "FreightOrder");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.getOcContractReDomainSupQueryResult(request, param);
        //setFreightSettings 获取返额最大值，设置分销商运费设置
        logger.error("oc.contract.con======getContractByCodeForFreight.map======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomainSupQueryResult));
        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain contract : ocContractReDomainSupQueryResult.getList()) {
                Map<String, Object> map = new HashMap();
                map.put("userinfoCode", contract.getMemberBcode());
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", contract.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (userinfoQua != null && ListUtil.isNotEmpty(userinfoQua.getList())) {
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
                    contract.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    //如果运费返额小于返额最大值
                  if( freightMax.compareTo(contract.getDataBmoney())==1){
                     BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                    contract.setGoodsLogmoney(contract.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                  }

                }
                //获取运费单商品编码
                if (ListUtil.isNotEmpty(contract.getGoodsList())) {
                    for (OcContractGoodsDomain goods : contract.getGoodsList()) {
                        if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                            Map<String, Object> sgMap = new HashMap();
                            sgMap.put("sendgoodsCode", goods.getGoodsCode());
                            sgMap.put("tenantCode", this.getTenantCode(request));
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error("oc.contract.con======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+ "======sgMap======"+sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                                contract.setSgSendgoodsReDomainList(sgSendgoodsReDomain.getList());
                            }
                        }
                    }
                }

            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * @Description:新订单服务分页列表(库存占用)
     * @Param: [request]
     */
    @RequestMapping(value = "queryContractPages.json", name = "新订单服务分页列表(库存占用)")
    @ResponseBody
    public SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype", "X3");
        }

        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        Map<String, Object> contract = new HashMap<>();
        //获取订单状态
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())) {
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain : whOpstoreSkuReDomainSupQueryResult.getList()) {
                contract.put("contractBillcode", whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode", whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if (null != contractByCode) {
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }

        return whOpstoreSkuReDomainSupQueryResult;
    }


    /**
     * @Description:普通订单分页列表
     * @Param: [request]
     */
    @RequestMapping(value = "queryOcContractPageOrdinary.json", name = "普通订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("excelTemplate", "ordinary");
        //订单类型
        param.put("contractType", "00,65,86,85,66,67");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
}
