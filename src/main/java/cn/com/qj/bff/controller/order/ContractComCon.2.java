package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

    private static String CODE = "oc.contractcom.con";
    @Autowired
    protected OcContractService ocContractService;

    @Autowired
    protected OcContractEngineService ocContractEngineService;
    /**
     * 自定义接口服务
     */

    @Autowired
    private OcContractSubService ocContractSubService;

    /**
     * 同步订单支付状态（买单）
     *
     * @param request
     * @param contractBillcode  订单编号
     * @param contractSubCode   分账订单编号
     * @return
     */
    public HtmlJsonReBean syncContractPayStateCom(HttpServletRequest request,
                                                  String contractBillcode,
                                                  String contractSubCode) {
        if (StringUtils.isNotBlank(contractSubCode)) {
            return getContrantSub(request, contractBillcode, contractSubCode, OcContractService.dataState_no, OcContractService.dataState_1);
        }
        return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_2);
    }


    /**
     * 同步批量订单支付状态
     *
     * @param request
     * @param contractBbillcode 批量订单编号
     * @return
     */
    public HtmlJsonReBean syncContractBatchPayStateCom(HttpServletRequest request,
                                                       String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }
        Integer errDataState = OcContractService.dataState_no;
        Integer newDataState = OcContractService.dataState_2;
        HtmlJsonReBean htmlJsonReBean = null;
        boolean flag = true;
        for (OcContractReDomain OcContractReDomain1 : qlist.getRows()) {
            htmlJsonReBean = getContrant(request, OcContractReDomain1.getContractBillcode(), errDataState, newDataState);
            if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                flag = false;
            }
        }
        if (flag) {
            return new HtmlJsonReBean("ok");
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
        }
    }

    /**
     * 获取订单状态
     *
     * @param request
     * @param contractBillcode 订单编号
     * @param errDataState     异常状态
     * @param newDataState     需要返回最新数据需要的状态
     * @return
     */

    public HtmlJsonReBean getContrantSub(HttpServletRequest request, String contractBillcode, String contractSubCode, Integer errDataState, Integer newDataState) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        String tenantCode = getTenantCode(request);
        long currentTime = System.currentTimeMillis();
        long expireMillis = 10 * 1000;

        String DisKey="ocContractSub-state-"+contractSubCode+tenantCode;
        String disValue;

        Integer dataState = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        //订单已经异常或者已经是最新状态
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        while (!checkErrorDataState(dataState, errDataState, newDataState) && !checkOkDataState(dataState, errDataState, newDataState)) {
            //判断时间差
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                //超时，查询一次数据库，然后返回或者报错
                OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
                if (ocContractSubReDomain == null) {
                    // 订单不存在，不返回报错
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractSubCode);
                } else {
                    dataState = ocContractSubReDomain.getDataState();
                    logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                    if (checkOkDataState(dataState, errDataState, newDataState)) {
                        //订单处理成功
                        OcContractReDomain contractReDomain = ocContractService.getContractModelByCodes(map);
                        if (contractReDomain == null) {
                            // 订单不存在，不返回报错
                            logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                        } else if (checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)) {
                            return new HtmlJsonReBean(getContract(contractReDomain));
                        }
                    } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                        //订单处理失败
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                    }
                }
                break;
            } else {
                //睡眠50ms
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    logger.error(CODE + ".syncContractState.sleep.ex", e);
                }
            }
            //查询缓存订单状态，缓存为空时查库
            try {
                disValue = SupDisUtil.getRemot(DisKey);
                if (StringUtils.isNotBlank(disValue)) {
                    dataState = Integer.valueOf(disValue);
                }else {
                    OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
                    if (ocContractSubReDomain == null) {
                        // 订单不存在，不返回报错
                        logger.error(CODE + ".syncContractState.con", "订单不存在" + contractSubCode);
                        break;
                    } else {
                        dataState = ocContractSubReDomain.getDataState();
                    }
                }
            } catch (NumberFormatException e) {
                logger.error(CODE, "缓存中未找到订单状态：" + contractBillcode);
                continue;
            }
            if (!checkOkDataState(dataState, errDataState, newDataState)) {
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                // 订单处理中，继续轮询
                continue;
            }
            OcContractReDomain contractReDomain = ocContractService.getContractOneByCode(map);
            if (contractReDomain == null) {
                // 订单不存在，不返回报错
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            }
            //大数据订单消息
            this.sendOrderBigData(contractReDomain);
            dataState = contractReDomain.getDataState();
            if (checkOkDataState(dataState, errDataState, newDataState)) {
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * 获取订单状态
     *
     * @param request
     * @param contractBillcode 订单编号
     * @param errDataState     异常状态
     * @param newDataState     需要返回最新数据需要的状态
     * @return
     */
    public HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode, Integer errDataState, Integer newDataState) {
        for (int i = 0; i < 10; i++) {
            logger.info(CODE + ".getContrant", "==========================================================================");
        }
        logger.info(CODE + ".getContrant", "contractBillcode->" + contractBillcode);
        if (StringUtils.isBlank(contractBillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        String tenantCode = getTenantCode(request);
        long currentTime = System.currentTimeMillis();
        // 最长等待时间，30*1000 毫秒，超时后查询一次数据库做判断
        long expireMillis = 30 * 1000;

        String DisKey="ocContract-state-"+contractBillcode+tenantCode;
        String disValue;

        Integer dataState = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        //订单已经异常或者已经是最新状态
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        OcContractReDomain contractReDomain = null;
        while (!checkErrorDataState(dataState, errDataState, newDataState) && !checkOkDataState(dataState, errDataState, newDataState)) {
            contractReDomain = null;
            //判断时间差
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                //超时，查询一次数据库，然后返回或者报错
                contractReDomain = ocContractService.getContractModelByCodes(map);
                if (contractReDomain == null) {
                    // 订单不存在，不返回报错
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                } else {
                    dataState = contractReDomain.getDataState();
                    logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                    if (checkOkDataState(dataState, errDataState, newDataState)) {
                        logger.error(CODE, "找到订单状态1：" + dataState + "=" + newDataState);
                        return new HtmlJsonReBean(getContract(contractReDomain));
                    } else if (checkErrorDataState(dataState, errDataState, newDataState)) {
                        //订单处理失败
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                    }
                }
                break;
            } else {
                //睡眠50ms
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    logger.error(CODE + ".syncContractState.sleep.ex", e);
                }
            }
            //查询缓存订单状态，缓存为空时查库
            try {
                disValue = SupDisUtil.getRemot(DisKey);
                if (StringUtils.isNotBlank(disValue) && !"null".equals(disValue)) {
                    dataState = Integer.valueOf(disValue);
                }else {
                    contractReDomain = ocContractService.getContractModelByCodes(map);
                    if (contractReDomain == null) {
                        // 订单不存在，不返回报错
                        logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                        break;
                    } else {
                        dataState = contractReDomain.getDataState();
                    }
                }
            } catch (NumberFormatException e) {
                logger.info(CODE, "缓存中未找到订单状态：" + contractBillcode);
                continue;
            }
            if (!checkOkDataState(dataState, errDataState, newDataState)) {
                if (checkErrorDataState(dataState, errDataState, newDataState)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                // 订单处理中，继续轮询
                continue;
            }
            if (null == contractReDomain) {
                contractReDomain = ocContractService.getContractOneByCode(map);
            }
            if (contractReDomain == null) {
                // 订单不存在，不返回报错
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            }
            logger.info(CODE, "找到订单状态：" + dataState + "=" + newDataState);

            dataState = contractReDomain.getDataState();
            if (checkOkDataState(dataState, errDataState, newDataState)) {
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }

        logger.info(CODE, "找到订单状态1：" + dataState + "=" + errDataState + "=" + newDataState);
        if (checkOkDataState(dataState, errDataState, newDataState)) {
            return new HtmlJsonReBean(getContract(contractReDomain));
        }
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * 返回为支付实体
     *
     * @param contractReDomain
     * @return
     */
    public Map<String, Object> getContract(OcContractReDomain contractReDomain) {
        if (null == contractReDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractReDomain.getContractBillcode());
        map.put("contractBbillcode", contractReDomain.getContractBbillcode());
        map.put("contractType", contractReDomain.getContractType());
        map.put("contractBlance", contractReDomain.getContractBlance());
        map.put("contractPmode", contractReDomain.getContractPmode());
        map.put("contractPaygmoney", contractReDomain.getContractPayamoney());
        map.put("dataBmoney", contractReDomain.getDataBmoney());

        return map;

    }

    /**
     * 大数据订单消息
     */
    public void sendOrderBigData(OcContractReDomain contractReDomain) {
    }


    public HtmlJsonReBean checkDataState(Integer errDataState, Integer newDataState,final String DisKey, Map<String, Object> map) {
        String disValue = SupDisUtil.getRemot(DisKey);
        Integer dataState = null;
        OcContractReDomain contractReDomain = null;
        if (StringUtils.isNotBlank(disValue) && !"null".equals(disValue)) {
            dataState = Integer.valueOf(disValue);
        } else {
            contractReDomain = ocContractService.getContractModelByCodes(map);
            if (contractReDomain == null) {
                return null;
            } else {
                dataState = contractReDomain.getDataState();
            }
        }
        if (checkErrorDataState(dataState, errDataState, newDataState)) {
            // 订单处理失败
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
        } else if (checkOkDataState(dataState, errDataState, newDataState)) {
            // 订单处理成功，从库里查询最新状态
            if (null == contractReDomain) {
                contractReDomain = ocContractService.getContractModelByCodes(map);
            }
            if (contractReDomain == null) {
                // 订单不存在
                logger.error(CODE + ".syncContractState.con", "订单不存在" + map.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
            } else if (checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)) {
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }
        return null;
    }
    /**
     * 订单是否异常
     * @param dataState
     * @param errDataState
     * @param newDataState
     * @return true，订单异常
     */
    public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        logger.info(CODE + ".checkErrorDataState", "=============================");
        logger.info(CODE + ".checkErrorDataState", "dataState=>"+dataState);
        logger.info(CODE + ".checkErrorDataState", "errDataState=>"+errDataState);
        if (dataState != null && dataState.intValue() == errDataState.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * 检查订单完成状态;返回true，继续执行；返回false，订单处理中
     * @param dataState
     * @param errDataState
     * @param newDataState 需要返回最新数据需要的状态
     * @return
     */
    public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState) {
        if (OcContractService.dataState_2.intValue() == newDataState.intValue()) {
            if (dataState != null && (dataState.intValue() == newDataState.intValue()
                    || dataState.intValue() == newDataState.intValue() + 1 || dataState.intValue() == newDataState.intValue() + 2 ||
                    dataState.intValue() == OcContractService.dataState_30.intValue())) {
                return true;
            }
        } else if (dataState != null && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1)) {
            return true;
        }
        return false;
    }

    /**
     * 检查订单支付状态
     *
     * @param request
     * @param contractBillcode
     * @return
     */
    public HtmlJsonReBean checkContractPayCom(HttpServletRequest request,
                                              String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map);
        if (null != ocContractReDomain && (OcContractService.dataState_2.intValue() == ocContractReDomain.getDataState().intValue() || OcContractService.dataState_30.intValue() == ocContractReDomain.getDataState().intValue())) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }


    /**
     * 包裹更新物流
     */
    public HtmlJsonReBean updateShippedPackageExpressCom(HttpServletRequest request,
                                                         Integer packageId,
                                                         PackageExpressDomain packageExpress) {
        if (packageExpress == null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode()) || packageId == null) {
            logger.error(CODE + ".updateShippedPackageExpressCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updatePackage(request, packageId, packageExpress);
    }

    /**
     * 更新包裹
     */
    public HtmlJsonReBean updatePackage(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, packageExpress);
        } catch (Exception e) {
            logger.error(CODE + ".updatePackage.ex", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数处理异常");
        }
        ocPackageDomain.setPackageId(packageId);
        ocPackageDomain.setTenantCode(getTenantCode(request));
        return ocContractService.updatePackage(ocPackageDomain);
    }

    /**
     * 下单接口(继续下单)
     *
     * @param request
     * @param contractId
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request,
                                              Integer contractId,
                                              Integer dateState, boolean user) {
        if (null == contractId || null == dateState) {
            logger.error(CODE + ".sendContractNextCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }

        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (user && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        } else {
            return this.sendContractNext(request, contract.getContractBillcode());
        }
    }

    /**
     * 订单支付
     *
     * @param request
     * @param dateState
     * @param ocContractSettlDomain
     * @return
     */
    public HtmlJsonReBean sendContractPay(HttpServletRequest request,
                                          Integer dateState,
                                          OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            logger.error(CODE + ".sendContractPay", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractReDomain contract = ocContractService.getContractOneByCode(this.getQueryMapParam("contractBillcode,tenantCode",
                ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode()));

        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        } else {
            if (dateState != contract.getDataState()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
            } else {
                return ocContractEngineService.sendSaveOffPayOk(ocContractSettlDomain);
            }
        }
    }

    /**
     * 批量订单支付
     *
     * @param request
     * @param dateState
     * @param ocContractSettlDomainList
     * @return
     */
    public HtmlJsonReBean sendContractPayBatch(HttpServletRequest request,
                                               Integer dateState,
                                               List<OcContractSettlDomain> ocContractSettlDomainList) {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            logger.error(CODE + ".sendContractPayBatch", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        return ocContractEngineService.sendSaveOffPayOkBatch(ocContractSettlDomainList);
    }
}
