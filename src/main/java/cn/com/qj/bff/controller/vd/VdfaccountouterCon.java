/*
 * Spring MVC endpoints under /web/vd/vdfaccountouter that read outer funding accounts, their
 * balances and their ledger entries, and enrich the rows from user, member-account, employee,
 * withdrawal and credit-balance services. Most handlers take the map from assemMapParam, add
 * "order" and "fuzzy", and pass it to the account or ledger services. Many of them first resolve a
 * single account: a two-character account type is built from the first character of a user code
 * plus a two-digit fund type, and the first account found is used. Export requests go through
 * exportComExcel, and the overridden makeExcelData turns the exported rows into maps, branching on
 * the same template names the handlers pass in. No request state is kept in fields; only the
 * injected services and the log prefix are shared.
 */
package cn.com.qj.bff.controller.vd;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;
import cn.com.qj.bff.service.cp.CpWithdrawService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value ="/web/vd/vdfaccountouter", name = "外部账户服务")
public class VdfaccountouterCon extends SpringmvnNewController {

    /**
     * Prefix for every log key written here, joined with the method name, e.g.
     * "vd.vdfaccountouter.con.queryWalletBillInfo", so log lines can be traced back to a handler.
     */
    private static String CODE="vd.vdfaccountouter.con";

    /**
     * Main data source: outer-account pages, ledger (Dt) pages, wallet bills, wallet accounts and
     * the external credit-account queries.
     */
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    /**
     * Used only to read a member account's dataState and copy it onto outer-account rows whose
     * accountId matches the outer account number.
     */
    @Autowired
    private VdMemberAccountService vdMemberAccountService;

    /**
     * User and userinfo lookups. Handlers use them to turn phones or parent codes into userinfo
     * codes, and to add company, department and channel data to rows.
     */
    @Autowired
    private UserService userService;

    /**
     * Gives queryOuterFaccount by merchant code, account type and tenant, which almost every
     * single-account handler uses, and countFaccountInDt for ledger totals.
     */
    @Autowired
    private VdFaccountService vdFaccountService;

    /**
     * Read only by queryAccountOuterByPhone, which copies the first matching employee's name onto
     * the account.
     */
    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /**
     * Its withdrawal pages are summed and then subtracted from a balance, or reported as frozen
     * money.
     */
    @Autowired
    CpWithdrawService cpWithdrawService;

    /**
     * Context name the base controller asks for.
     */
    @Override
    protected String getContext() {
        return "vdfaccountouter";
    }

    /**
     * 平台查询外部账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryFaccountOuterPage.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HttpServletRequest request){
        // The null check guards the flag insertion only. Later steps still call the service with
        // whatever assemMapParam returned.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // Pages outer accounts with the request filters. Each row's dataState is then replaced by
        // the state of its member account, so the page shows member state rather than the stored
        // outer-account state.
        SupQueryResult<VdFaccountInfo> result=vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list=result.getList();
        // A page without a list yields a null body rather than an empty result.
        if(null==list){
            logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain=null;
        for(int i=0;i<list.size();i++){
            vdFaccountOuterReDomain=list.get(i);
            String faccountOuterNo=vdFaccountOuterReDomain.getFaccountOuterNo();

            // Builds a fresh map from the request for each row, so the accountId of one row never
            // leaks into the next lookup. dataState is removed so that a state filter meant for
            // the outer-account page does not also narrow the member-account lookup. This costs
            // one extra service call per row.
            Map<String, Object> params=assemMapParam(request);
            if(null != params){
                params.put("order",true);
                params.put("fuzzy",true);
                params.put("accountId",faccountOuterNo);
                params.remove("dataState");
            }
            // 查询会员账户信息中去
            SupQueryResult<VdMemberAccountReDomain> result1=vdMemberAccountService.queryMemberAccountPage(params);
            List<VdMemberAccountReDomain> list1=result1.getList();
            // With no member account the row is marked 0. Otherwise the first member row wins: if
            // accountId X matches member rows with states 1 and 2, the outer row gets 1.
            if(list1.isEmpty()){
                vdFaccountOuterReDomain.setDataState(0);
                continue;
            }
            VdMemberAccountReDomain vdMemberAccountReDomain=list1.get(0);
            vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
        }
        return result;
    }

    /**
     * 平台查询外部账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryFaccountOuterPageToyK.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageToyK(HttpServletRequest request){
        // Same page as queryFaccountOuterPage, but enriched with user data instead of member
        // state, and it accepts a phone number in userinfoOcode as a filter.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // The caller's userinfoOcode holds a phone number. It is matched against userinfoPhone
        // within the tenant, and every matching userinfo code is joined into merchantCode.
        if (param.containsKey("userinfoOcode")){
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {{
                put("tenantCode", getTenantCode(request));
                put("userinfoPhone", param.get("userinfoOcode"));
            }});
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult)&& ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                // Matches U1 and U2 give merchantCode "U1,U2". With no match merchantCode is left
                // as the caller sent it, and userinfoOcode stays in the map for the account query.
                param.put("merchantCode",StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item->item.getUserinfoCode()).collect(Collectors.toList()),","));
            }
        }
        SupQueryResult<VdFaccountInfo> result=vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list=result.getList();
        if(null==list){
            logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain=null;
        for(int i=0;i<list.size();i++){
            vdFaccountOuterReDomain=list.get(i);
            // 补充查询部门信息和手机号
            String merchantCode=vdFaccountOuterReDomain.getMerchantCode();
            // One userinfo lookup per row by the row's merchant code. Rows whose merchant has no
            // userinfo keep their original fields.
            UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(merchantCode, getTenantCode(request));
            if (null != userinfoByCode){
                vdFaccountOuterReDomain.setDepartCode(userinfoByCode.getDepartCode());
                vdFaccountOuterReDomain.setDepartName(userinfoByCode.getDepartName());
                // The phone is written into userinfoOcode, which mirrors how the filter above
                // treats userinfoOcode as a phone number.
                vdFaccountOuterReDomain.setUserinfoOcode(userinfoByCode.getUserinfoPhone());
                vdFaccountOuterReDomain.setUserinfoChannelcode(userinfoByCode.getUserinfoChannelcode());
                vdFaccountOuterReDomain.setUserinfoChannelname(userinfoByCode.getUserinfoChannelname());
            }
        }

        return result;
    }

    /**
     * 查询银联钱包账户信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryWalletBillInfo.json",name = "查询银联钱包账户列表")
    @ResponseBody
    public SupQueryResult<WalletDillDomain> queryWalletBillInfo(HttpServletRequest request) {
        // Wallet bills need a logged-in user and both startDate and endDate. If either check fails
        // the body is null and the service is not called.
        UserSession userSession=getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".queryWalletBillInfo", "userSession is null");
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if (null ==param.get("startDate") || null ==param.get("endDate")){
            logger.error(CODE + ".queryWalletBillInfo", "开始时间和结束时间不能为空");
            return null;
        }
        // The session's userPcode, not any code from the request, picks whose bills are read.
        return vdFaccountOuterService.queryWalletBillInfo(userSession.getUserPcode(),getTenantCode(request),param);
    }


    /**
     * 平台查询余额
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalance.json", name = "查询账户余额")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalance(HttpServletRequest request){
        // Balance page for merchants and their child users. The merchant list is widened by the
        // children before accounts are paged, and member dataState is then copied onto each row as
        // in queryFaccountOuterPage.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }

        // 查询商家下所有子账户信息
        Object merchantCode = param.get("merchantCode");
        String reStr = "";
        // merchantCode may be a comma list. Each code is used as userinfoParentCode, and the code
        // of every child found is appended to reStr with a trailing comma.
        if (null != merchantCode){
            List<String> result = Arrays.asList(merchantCode.toString().split(",")) ;
            for (String code : result) {
                Map<String, Object> uMap = new HashMap<>();
                uMap.put("userinfoParentCode",code);
                uMap.put("tenantCode",getTenantCode(request));
                uMap.put("fuzzy",true);
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans=userService.queryUserinfoList(uMap);
                if (ListUtil.isEmpty(umUserinfoReDomainBeans)){
                    continue;
                }
                for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
                    reStr = reStr + umUserinfoReDomainBean.getUserinfoCode() + ",";
                }
            }
        }
        // Trace: merchantCode "M1,M2", M1 has children C1 and C2, M2 has none. reStr becomes
        // "C1,C2," and is trimmed to "C1,C2", then memberCode becomes "M1,M2,C1,C2" and
        // merchantCode is dropped. If no merchant has children, merchantCode stays and memberCode
        // is not set.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(reStr)){
            // 去除最后一个,
            reStr = reStr.substring(0,reStr.length()-1);
            param.remove("merchantCode");
            param.put("memberCode", merchantCode.toString() + "," + reStr);
        }
        // Fixed account type, put unconditionally so it replaces any faccountType sent by the
        // caller.
        param.put("faccountType","101");
        // 查询账户
        SupQueryResult<VdFaccountInfo> result=vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list=result.getList();
        if(null==list){
            logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain=null;
        for(int i=0;i<list.size();i++){
            vdFaccountOuterReDomain=list.get(i);
            String faccountOuterNo=vdFaccountOuterReDomain.getFaccountOuterNo();

            // Same per-row member lookup as queryFaccountOuterPage: fresh request map, accountId
            // set to the outer number, dataState removed.
            Map<String, Object> params=assemMapParam(request);
            if(null != params){
                params.put("order",true);
                params.put("fuzzy",true);
                params.put("accountId",faccountOuterNo);
                params.remove("dataState");
            }
            // 查询会员账户信息中去
            SupQueryResult<VdMemberAccountReDomain> result1=vdMemberAccountService.queryMemberAccountPage(params);
            List<VdMemberAccountReDomain> list1=result1.getList();
            // No member account gives dataState 0. Otherwise the first member row's state is
            // copied.
            if(list1.isEmpty()){
                vdFaccountOuterReDomain.setDataState(0);
                continue;
            }
            VdMemberAccountReDomain vdMemberAccountReDomain=list1.get(0);
            vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
        }

        return result;
    }

    /**
     * 平台查询余额 - 员工
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalanceByEmp.json", name = "查询员工账户列表")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEmp(HttpServletRequest request,String fundType){
        // 从session中获取商家编码
        UserSession userSession=getUserSession(request);
        // The account type prefix is the first character of the session user's code. userPcode
        // must be non-empty for substring(0, 1).
        String userInfoCode = userSession.getUserPcode();
        String type = userInfoCode.substring(0, 1);
        if ( com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        // Trace: userPcode "E100" and no fundType give faccountType "E01". fundType "02" gives
        // "E02".
        String faccountType = type+fundType;
        Map<String, Object> param=assemMapParam(request);
        if (null != param){
            param.put("faccountType",faccountType);
            // merchantCode is forced to the session code after the request map is built, so a
            // caller can only page their own accounts whatever merchantCode they send.
            param.put("merchantCode",userInfoCode);
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }


    /**
     * 招投标查询余额 - 企业
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalanceByEnterprise.json", name = "查询企业账户列表")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEnterprise(HttpServletRequest request,String fundType){
        // 从session中获取商家编码
        UserSession userSession=getUserSession(request);
        // Same logic as queryAccountBalanceByEmp. The prefix comes from the session code, and
        // merchantCode is pinned to that code.
        String userInfoCode = userSession.getUserPcode();
        String type = userInfoCode.substring(0, 1);
        if ( com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type+fundType;
        Map<String, Object> param=assemMapParam(request);
        if (null != param){
            param.put("faccountType",faccountType);
            param.put("merchantCode",userInfoCode);
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    /**
     * 平台查询余额 - 企业
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalanceByPublic.json", name = "平台查询企业账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByPublic(HttpServletRequest request,String fundType){
        Map<String, Object> param=assemMapParam(request);
        if ( com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        // The prefix is the literal "2" rather than the session code, and merchantCode is not
        // pinned, so this pages accounts of every merchant matching the request filters. Default
        // fundType gives "201".
        String faccountType = "2"+fundType;
        if (null != param){
            param.put("faccountType",faccountType);
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    @RequestMapping(value = "queryFaccountOuterPageOnlyMy.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageOnlyMy(HttpServletRequest request){
        // Collects accounts of every child userinfo under the requested userinfoParentCode. Paging
        // applies to the child users, not to the accounts.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("userinfoParentCode", param.get("userinfoParentCode"));
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
        List<VdFaccountInfo> AllList =new ArrayList<>();
        SupQueryResult<VdFaccountInfo> supQueryResult = new SupQueryResult<VdFaccountInfo>();
        if (umUserinfoReDomainBeanSupQueryResult != null && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            try {
                // Copies paging fields such as the total from the userinfo page into the account
                // result. A copy failure is only printed, and the result then carries just the
                // combined list.
                BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<UmUserinfoReDomainBean> userinfoList=umUserinfoReDomainBeanSupQueryResult.getList();
            if (userinfoList != null){
                for(int i1=0;i1<userinfoList.size();i1++){
                    // The same param map is reused for each child: merchantCode is overwritten per
                    // child and the other request filters stay.
                    param.put("merchantCode",userinfoList.get(i1).getUserinfoCode());
                    SupQueryResult<VdFaccountInfo> result=vdFaccountOuterService.queryFaccountOuterPage(param);
                    List<VdFaccountInfo> list=result.getList();
                    if(null==list){
                        // A child whose account page has no list is skipped at info level and does
                        // not abort the rest.
                        logger.info(CODE + ".queryFaccountOuterPage", "list is null");
                        continue;
                    }
                    VdFaccountInfo vdFaccountOuterReDomain=null;
                    for(int i=0;i<list.size();i++){
                        vdFaccountOuterReDomain=list.get(i);
                        String faccountOuterNo=vdFaccountOuterReDomain.getFaccountOuterNo();

                        // Per-account member lookup, as in queryFaccountOuterPage, so each account
                        // row carries member dataState before it is collected.
                        Map<String, Object> params=assemMapParam(request);
                        if(null != params){
                            params.put("order",true);
                            params.put("fuzzy",true);
                            params.put("accountId",faccountOuterNo);
                            params.remove("dataState");
                        }
                        // 查询会员账户信息中去
                        SupQueryResult<VdMemberAccountReDomain> result1=vdMemberAccountService.queryMemberAccountPage(params);
                        List<VdMemberAccountReDomain> list1=result1.getList();

                        if(list1.isEmpty()){
                            vdFaccountOuterReDomain.setDataState(0);
                            continue;
                        }
                        VdMemberAccountReDomain vdMemberAccountReDomain=list1.get(0);
                        vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
                    }
                    // Accounts of all children are appended in child order. With no children or an
                    // empty userinfo page the result holds an empty list.
                    AllList.addAll(list);
                }
            }
        }
        // list and rows are both set to the combined accounts. The total copied earlier counts
        // child users, not accounts.
        supQueryResult.setList(AllList);
        supQueryResult.setRows(AllList);

        return supQueryResult;
    }

    /**
     * 平台查询余额
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalanceAll.json", name = "平台查询全部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceAll(HttpServletRequest request){
        // Plain pass-through page over all outer accounts. No account type and no merchant are
        // fixed, so the request filters decide the scope.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    /**
     * 获取当前登录用户账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterByUser.json", name = "获取当前登录用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByUser(HttpServletRequest request , String fundType){
        // Returns the logged-in user's account with pending withdrawals taken off. The account
        // type is built from the session code as in queryAccountBalanceByEmp.
        UserSession session = getUserSession(request);
        String merchantCode = session.getUserPcode();
        String type = merchantCode.substring(0, 1);
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type+fundType;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(merchantCode,faccountType,getTenantCode(request));
        // A null or empty account list gives an error bean with a message instead of null.
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        Map<String ,Object> param = new HashMap<>();
        // Only withdrawals with dataState 0 for the session user are summed, and only those on the
        // page the service returns.
        param.put("dataState",0);
        param.put("userCode",getUserSession(request).getUserPcode());
        SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
        BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
        if (cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())){
            for (CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()) {
                cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
            }
        }
        // Trace: amount 500 and portion 300 with withdrawals of 50 and 30 become 420 and 220. Both
        // fields are reduced by the same sum, and both must be non-null.
        vdFaccountInfo.setFaccountAmount(vdFaccountInfo.getFaccountAmount().subtract(cpWithdrawMoney));
        vdFaccountInfo.setFaccountPortion(vdFaccountInfo.getFaccountPortion().subtract(cpWithdrawMoney));
        return new HtmlJsonReBean(vdFaccountInfo);
    }

    /**
     * 当前用户本地账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterForUser.json", name = "获取当前登录用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterForUser(HttpServletRequest request , String fundType){
        // Same account lookup as queryAccountOuterByUser but with no withdrawal deduction, so this
        // shows the stored amount.
        UserSession session = getUserSession(request);
        String merchantCode = session.getUserPcode();
        String type = merchantCode.substring(0, 1);
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type+fundType;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(merchantCode,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        return new HtmlJsonReBean(vdFaccountInfo);
    }


    /**
     * 查询当前登录用户账户流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterDtForUser.json", name = "获取当前登录用户账户流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtForUser(HttpServletRequest request ,String fundType){
        // Here the fundType parameter carries a user code, not a fund type. It must be non-blank
        // and equal to the session userPcode, or the body is null, so users can only read their
        // own ledger.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            logger.error(CODE + ".queryAccountOuterDtForUser", "userinfoCode is null");
            return null;
        }
        UserSession sessionUser = getUserSession(request);
        if (null == sessionUser || !fundType.equals(sessionUser.getUserPcode())){
            logger.error(CODE + ".queryAccountOuterDtForUser", "userinfoCode is not current user");
            return null;
        }
        // The fund type is fixed to "01" for this ledger. For user code "E100" the account type is
        // "E01".
        String type = fundType.substring(0, 1);
        String fundTypeStr = "01" ;// 1：普通账户 2:定金账户
        String faccountType = type+fundTypeStr;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(fundType,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
            return null;
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        Map<String, Object> param=assemMapParam(request);

        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // fundType is removed because it holds the user code, not a ledger filter. The account
        // number is then put in, so the ledger is limited to that one account.
        if(null != param.get("fundType")){
            param.remove("fundType");
        }
        param.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
        logger.error(CODE + ".queryAccountOuterDtForUser.param" + JsonUtil.buildNonDefaultBinder().toJson(param));

        //是否为导出

        String exportFlag = null != param &&  null != param.get("exportFlag")? (String) param.get("exportFlag") : "false"; // 是否导出
        // Boolean.valueOf is true only for "true" in any case, so any other exportFlag value, or a
        // missing one, runs the normal query.
        Boolean flag = Boolean.valueOf(exportFlag);

        if(flag){
            UserSession userSession=getUserSession(request);
            if(null == userSession){
                return null;
            }
            // The template name can be overridden by the request. makeExcelData formats rows for
            // "payBalanceDetailsExport" with recharge and deduction labels.
            String excelTemplate = "payBalanceDetailsExport"; // 模板
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate=param.get("excelTemplate") + "";
            }
            String fileName = "payBalanceDetailsPage";      // 文件名
            String userCode = null==userSession ? "": userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap" , ExcelExportTemplate.payBalanceDetailsPageExcelParam());

            try{
                // The export reads its rows through the ledger API router with the same param map,
                // so it covers the same account and filters as the page would.
                exportComExcel(request, param, infoMap ,"vd.faccountOuter.queryFaccountOuterDtPage" , excelTemplate);
            }catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！" ,e);
                return null;
            }
            // After a successful export an empty result is returned. A failed export is logged and
            // gives null.
            return new SupQueryResult<VdFaccountOuterDtReDomain>();

        }
        SupQueryResult<VdFaccountOuterDtReDomain> result=vdFaccountOuterService.queryFaccountOuterDtPage(param);
        return result;
    }

    /**
     * 查询当前登录用户定金流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterDtDeposit.json", name = "获取当前登录用户定金")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtDeposit(HttpServletRequest request ,String fundType){
        // Deposit ledger. As in queryAccountOuterDtForUser, fundType carries a user code, but it
        // is not compared with the session here, so any user's deposit ledger can be requested by
        // code.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            logger.error(CODE + ".queryAccountOuterDtDeposit", "userinfoCode is null");
            return null;
        }
        String type = fundType.substring(0, 1);
        String fundTypeStr = "02" ;// 1：普通账户 2:定金账户
        // The account type ends in "02". User code "E100" gives "E02".
        String faccountType = type+fundTypeStr;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(fundType,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterDtDeposit.vdFaccountInfos", "vdFaccountInfos is null");
            return null;
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        // Kept so the ledger rows can later carry the account owner's userinfo.
        String merchantCode = vdFaccountInfo.getMerchantCode(); // 商户编码
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        if(null != param.get("fundType")){
            param.remove("fundType");
        }
        // Removing fundType keeps the user code out of the ledger filters, and the ledger is tied
        // to the first matching deposit account.
        param.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
        logger.error(CODE + ".queryAccountOuterDtDeposit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));

        //是否为导出
        String exportFlag = null != param &&  null != param.get("exportFlag")? (String) param.get("exportFlag") : "false"; // 是否导出
        Boolean flag = Boolean.valueOf(exportFlag);

        if(flag){
            UserSession userSession=getUserSession(request);
            if(null == userSession){
                return null;
            }
            // makeExcelData maps "depositDetailsExport" order codes to deposit labels.
            String excelTemplate = "depositDetailsExport"; // 模板
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate=param.get("excelTemplate") + "";
            }
            String fileName = "depositDetailsPage";      // 文件名
            String userCode = null==userSession ? "": userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap" , ExcelExportTemplate.depositDetailsPageExcelParam());

            try{
                exportComExcel(request, param, infoMap ,"vd.faccountOuter.queryFaccountOuterDtPage" , excelTemplate);
            }catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！" ,e);
                return null;
            }
            return new SupQueryResult<VdFaccountOuterDtReDomain>();

        }
        // 查询外部账户流水
        SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(param);
        // With any ledger rows, the owner's userinfo is read once and shared by every row: company
        // name, ocode and the whole userinfo bean. Without a userinfo the rows are returned as
        // they are.
        if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())){
            // 查询用户信息
            UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(merchantCode, getTenantCode(request));
            if (null != userinfoByCode){
                // 获取用户信息和单位信息
                for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainSupQueryResult.getList()) {
                    // 设置公司信息
                    vdFaccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                    vdFaccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                    vdFaccountOuterDtReDomain.setUserinfoReDomainBean(userinfoByCode);
                }
            }
        }
        return vdFaccountOuterDtReDomainSupQueryResult;
    }


    /**
     * 查询当前登录用户授信流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterDtCredit.json", name = "获取当前登录用户账户授信")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtCredit(HttpServletRequest request ,String fundType){
        // Credit ledger, following the same steps as the deposit ledger but for an account type
        // ending in "03". User code "E100" gives "E03". There is no session check and no user
        // enrichment.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            logger.error(CODE + ".queryAccountOuterDtCredit", "userinfoCode is null");
            return null;
        }
        String type = fundType.substring(0, 1);
        String fundTypeStr = "03" ;// 授信类型
        String faccountType = type+fundTypeStr;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(fundType,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
            return null;
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        Map<String, Object> param=assemMapParam(request);

        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // fundType is dropped from the filters because it carries the user code.
        if(null != param.get("fundType")){
            param.remove("fundType");
        }
        param.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
        logger.error(CODE + ".queryAccountOuterDtCredit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));

        //是否为导出
        String exportFlag = null != param &&  null != param.get("exportFlag")? (String) param.get("exportFlag") : "false"; // 是否导出
        Boolean flag = Boolean.valueOf(exportFlag);

        if(flag){
            UserSession userSession=getUserSession(request);
            if(null == userSession){
                return null;
            }
            // makeExcelData labels credit codes 0 to 4 for "creditDetailsExport".
            String excelTemplate = "creditDetailsExport"; // 模板
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate=param.get("excelTemplate") + "";
            }
            String fileName = "creditDetailsPage";      // 文件名
            String userCode = null==userSession ? "": userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap" , ExcelExportTemplate.creditDetailsPageExcelParam());

            try{
                exportComExcel(request, param, infoMap ,"vd.faccountOuter.queryFaccountOuterDtPage" , excelTemplate);
            }catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！" ,e);
                return null;
            }
            return new SupQueryResult<VdFaccountOuterDtReDomain>();

        }
        SupQueryResult<VdFaccountOuterDtReDomain> result=vdFaccountOuterService.queryFaccountOuterDtPage(param);
        return result;
    }
    /**
     * 通过手机号码查询手机账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterByPhone.json", name = "通过手机号查询账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByPhone(HttpServletRequest request , String phone , String name , String fundType){
        // Finds a user by phone or nickname (either may be blank), then returns that user's
        // account of the given fund type with an employee name attached when one exists.
        Map<String, Object> param=assemMapParam(request);

        if(null != param){
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(phone)){
                param.put("userPhone",phone);
            }
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(name)){
                param.put("userNickname",name);
            }
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(param);
        List<UmUserReDomainBean> userlist=umUserReDomainBeanSupQueryResult.getList();
        // Because the filters are fuzzy, several users can match. Only the first is used, and none
        // gives an error bean.
        if (null == userlist || userlist.isEmpty()){
            logger.error(CODE + ".saveTransfera.userlist", "userlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息" + phone + "为空");
        }

        UmUserReDomainBean umUserReDomainBean = userlist.get(0);
        String merchantCode = umUserReDomainBean.getUserPcode();

        // The account type prefix comes from the found user's userPcode, not from the session.
        String type = merchantCode.substring(0, 1);
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type+fundType;

        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(merchantCode,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".saveTransfera.vdFaccountInfos", "vdFaccountInfos is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        Map<String ,Object> map = new HashMap<>();
        // The employee lookup uses the raw phone argument and the tenant. Only the first
        // employee's name is copied, and a miss leaves employeeName untouched.
        map.put("employeePhone",phone);
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(map);
        List<OrgEmployeeReDomain> employeeList = orgEmployeeReDomainSupQueryResult.getList();
        if (null != employeeList && employeeList.size() > 0){
            OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);
            vdFaccountInfo.setEmployeeName(orgEmployeeReDomain.getEmployeeName());
        }
        return new HtmlJsonReBean(vdFaccountInfo);
    }


    /**
     * 平台查询余额 - 公司
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountBalanceByCode.json", name = "平台查询部门群组账户")
    @ResponseBody
    public List<VdFaccountInfo> queryAccountBalanceByCode(HttpServletRequest request , String userInfoCode , String fundType){
        // Returns a bare list (no paging wrapper) from the outer-account service's
        // queryOuterFaccount. A blank code gives null.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(userInfoCode)){
            return null;
        }
        String type = userInfoCode.substring(0, 1);
        if ( com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type+fundType;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountOuterService.queryOuterFaccount(userInfoCode,faccountType,getTenantCode(request));
        return vdFaccountInfos;
    }

    /**
     * 根据账户code查询交易详细流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryOuterFaccountDtByUserCode.json", name = "根据用户Code查询用户流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCode(HttpServletRequest request , String faccountOuterNo){
        Map<String, Object> param=assemMapParam(request);

        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // The argument overrides any faccountOuterNo in the request map. A null argument puts a
        // null value under that key.
        param.put("faccountOuterNo",faccountOuterNo);
        SupQueryResult<VdFaccountOuterDtReDomain> result=vdFaccountOuterService.queryFaccountOuterDtPage(param);
        return result;
    }

    /**
     * 通过对方账户或者交易账户
     * 公用查询用户详细流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryOuterFaccountDtByOuterNo.json", name = "根据账户查询流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByOuterNo(HttpServletRequest request , String projectMinprice, String projectMaxprice){
        // Ledger page that can be filtered by a user's phone, ocode or company name. Each row is
        // then given the userinfo of its account owner, and negative amounts can be flagged.
        Map<String, Object> param=assemMapParam(request);

        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        String userinfoPhone = null != param && null != param.get("userinfoPhone")? (String)param.get("userinfoPhone"):"";  //手机号
        String userinfoOcode = null != param && null != param.get("userinfoOcode")? (String)param.get("userinfoOcode"):"";  //用户id
        String userinfoCompname = null != param && null != param.get("userinfoCompname")? (String)param.get("userinfoCompname"):"";  //公司名称
        // When any of the three user filters is set, the first matching userinfo is found and all
        // of its accounts are joined into faccountOuterNo. Accounts A1 and A2 give "A1,A2".
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoPhone) ||com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoOcode) || com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoCompname)) {
            Map<String, Object> paramStr = new HashMap<>();
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoPhone)) {
                paramStr.put("userinfoPhone", userinfoPhone);
            }
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoOcode)) {
                paramStr.put("userinfoOcode", userinfoOcode);
            }
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoCompname)) {
                paramStr.put("userinfoCompname", userinfoCompname);
            }
            paramStr.put("tenantCode",getTenantCode(request));
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramStr);
            if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                // 查询用户账户
                Map<String, Object> paramStr1 = new HashMap<>();
                paramStr1.put("merchantCode",umUserinfoReDomainBean.getUserinfoCode());
                paramStr1.put("tenantCode",getTenantCode(request));
                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
                // If no user or no account matches, faccountOuterNo is not set and the ledger runs
                // on the other filters only. The three user fields also stay in the map.
                if (ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
                    //获取账户账号
                    StringBuffer faccountOuterNoStr = new StringBuffer();
                    for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
                        faccountOuterNoStr .append( vdFaccountInfo.getFaccountOuterNo()  + ",");
                    }
                    String faccountOuterNo = faccountOuterNoStr.substring(0, faccountOuterNoStr.length() - 1);
                    param.put("faccountOuterNo",faccountOuterNo);
                }

            }
        }
        // The price range is passed only when both bounds are non-blank. A single bound is
        // ignored.
        if(!com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(projectMinprice) && !com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(projectMaxprice)){
            param.put("projectMinprice",projectMinprice);
            param.put("projectMaxprice",projectMaxprice);
        }

        SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(param);



        Map<String, Object> paramStr1 = new HashMap<>();
        paramStr1.put("tenantCode", getTenantCode(request));
        //获取是否开启价格审核
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-price_check-price_check");
        for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainSupQueryResult.getList()) {
            // With the switch on, a row whose orderAmount is below zero gets orderDc "1". For
            // example -12.50 is marked and 0 is not.
            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(flagStr)) {
                //金额为负数时orderDc设置为1
                if (null != vdFaccountOuterDtReDomain.getOrderAmount() &&
                        vdFaccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) < 0) {
                    vdFaccountOuterDtReDomain.setOrderDc("1");
                }
            }

            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(vdFaccountOuterDtReDomain.getFaccountOuterNo())) {
                //查询账户信息
                paramStr1.put("faccountOuterNo", vdFaccountOuterDtReDomain.getFaccountOuterNo());
                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
                // The JSON round trip turns the service's list into typed VdFaccountInfo objects
                // before fields are read.
                List<VdFaccountInfo> vdFaccountInfoList = (List<VdFaccountInfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult.getList()), VdFaccountInfo.class);
                if (ListUtil.isNotEmpty(vdFaccountInfoList)) {
                    VdFaccountInfo vdFaccountInfo = vdFaccountInfoList.get(0);
                    if (null != vdFaccountInfo && com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(vdFaccountInfo.getMerchantCode())) {
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountInfo.getMerchantCode(), getTenantCode(request));
                        if (null != userinfoByCode) {
                            // The userinfo bean is converted to UmUserinfoDomainBean through JSON,
                            // field by name, because the row's setter takes that type.
                            UmUserinfoDomainBean UmUserinfoDomainBean1 = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(userinfoByCode), UmUserinfoDomainBean.class);
                            vdFaccountOuterDtReDomain.setUmUserinfoReDomainBean(UmUserinfoDomainBean1);
                        }
                    }
                }
            }

        }
        return vdFaccountOuterDtReDomainSupQueryResult;
    }

    /**
     * 根据用户Code查询用户流水(公司)
     * @param
     * @return
     */
    @RequestMapping(value = "queryOuterFaccountDtByUserCodeC.json", name = "根据用户Code查询用户流水(公司)")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCodeC(HttpServletRequest request ){
        // Ledger of the session user's first account. The detail query uses only faccountOuterNo,
        // so request filters and paging apply to the account lookup but not to the ledger.
        Map<String, Object> param=assemMapParam(request);


        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        UserSession session = getUserSession(request);
        String userPcode=session.getUserPcode();
        // merchantCode is pinned to the session code, so users see only their own accounts.
        param.put("merchantCode",userPcode);
        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult=vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list=vdFaccountOuterReDomainSupQueryResult.getList();
        if(list.isEmpty()){
            logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain=list.get(0);
        param.remove("merchantCode");
        String faccountOuterNo=vdFaccountOuterReDomain.getFaccountOuterNo();

        Map<String,Object> map = new HashMap<>();
        map.put("faccountOuterNo",faccountOuterNo);
        SupQueryResult<VdFaccountOuterDtReDomain> result=vdFaccountOuterService.queryFaccountOuterDtPage(map);
        return result;
    }

    /**
     * 获取用户账户
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterByCode.json", name = "获取用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByCode(HttpServletRequest request, String merchantCode, String fundType){
        // Returns one account for any merchant code the caller names. The type is the code's first
        // character plus the fund type, defaulting to "01".
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(merchantCode)){
            logger.error(CODE + ".queryAccountOuterByCode.merchantCode", "merchantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }
        // 根据编码生成 账户类型
        String type = merchantCode.substring(0, 1);
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)){
            fundType = "01" ;// 1：普通账户 2:定金账户
        }
        String faccountType = type + fundType;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(merchantCode,faccountType,getTenantCode(request));
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()){
            logger.error(CODE + ".queryAccountOuterByCode.vdFaccountInfos", "vdFaccountInfos is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
        }
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        return new HtmlJsonReBean(vdFaccountInfo);
    }

    /**
     * 根据编码获取用户账户流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryAccountOuterDtByPcode.json", name = "获取用户账户流水明细")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtByPcode(HttpServletRequest request, String userinfoCode){
        // Ledger of a user's available and frozen accounts together. Request filters pass through,
        // but the account lookup itself uses only merchantCode and tenant.
        Map<String, Object> param=assemMapParam(request);
        Map<String, Object> param2 = new HashMap<>();
        param2.put("merchantCode",userinfoCode);
        param2.put("tenantCode",getTenantCode(request));
        // 获取这个用户的可用账户和冻结 账户
        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult=vdFaccountOuterService.queryFaccountOuterPage(param2);
        if(ListUtil.isEmpty(vdFaccountOuterReDomainSupQueryResult.getList())){
            logger.error(CODE + ".queryAccountOuterByPcode.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
        // 可用账户id
        String availableOuterNo = "";
        // 冻结账户id
        String freezeOuterNo = "";
        // The first two characters of fundType classify each account: "01" is available and "02"
        // is frozen. If two accounts share a type the later one wins, and a missing type stays as
        // an empty string.
        for (VdFaccountInfo vdFaccountInfo : list) {
            // 取出可用账户和冻结账户id
            if ("01".equals(vdFaccountInfo.getFundType())){
                availableOuterNo = vdFaccountInfo.getFaccountOuterNo();
            }else if ("02".equals(vdFaccountInfo.getFundType())){
                freezeOuterNo = vdFaccountInfo.getFaccountOuterNo();
            }
        }
        param.put("availableOuterNo",availableOuterNo);
        param.put("freezeOuterNo",freezeOuterNo);
        param.put("order",true);

        // Both numbers go to one combined page query with ordering on and without fuzzy matching.
        return vdFaccountOuterService.queryFaccountOuterDtAvailableAndFreezePage(param);

    }

    /**
     * 第二种查询流水方式
     * 公用查询用户详细流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryOuterFaccountDtByAll.json", name = "查询用户流水列表(公司)")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByAll(HttpServletRequest request ){
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }

        // A copy without page and rows, so the account lookup is not cut down by the ledger's
        // paging. The original map keeps them for the ledger query.
        Map<String, Object> param2=new HashMap<>(param);
        param2.remove("page");
        param2.remove("rows");
        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult=vdFaccountOuterService.queryFaccountOuterPage(param2);
        List<VdFaccountInfo> list=vdFaccountOuterReDomainSupQueryResult.getList();
        if(list.isEmpty()){
            logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        // Only the first matching account's ledger is read. merchantCode is removed so it does not
        // filter the ledger rows.
        VdFaccountInfo vdFaccountOuterReDomain=list.get(0);
        param.remove("merchantCode");
        String faccountOuterNo=vdFaccountOuterReDomain.getFaccountOuterNo();
        // 查询流水
        param.put("faccountOuterNo",faccountOuterNo);

        return vdFaccountOuterService.queryFaccountOuterDtPage(param);
    }

    /**
     * 资金统计-时间维度
     * @param
     * @return
     */
    @RequestMapping(value = "countOrderMountByMouth.json", name = "账户资金统计-时间维度")
    @ResponseBody
    public HtmlJsonReBean countOrderMountByMouth(HttpServletRequest request, String merchantCode){
        // A blank merchantCode gives a null body. The service receives the whole request map and
        // returns a string that is wrapped as data.
        if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(merchantCode)){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }

        String vdSum = vdFaccountOuterService.countOrderMountByMouth(param);
        return new HtmlJsonReBean(vdSum);
    }

    /**
     *公用查询用户详细流水
     * @param
     * @return
     */
    @RequestMapping(value = "queryOuterFaccountDtByOuterNoSum.json", name = "根据账户查询流水")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryOuterFaccountDtByOuterNoSum(HttpServletRequest request ,String startSDate,String endSDate,String faccountType){
        // For each user on a userinfo page, this sums opening amount, additions, reductions and
        // balance over the user's "01" and "02" accounts for a date range, and writes the figures
        // onto the user bean.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        String tenantCode  = getTenantCode(request);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            // Reused for every user, with merchantCode overwritten each time.
            Map<String, Object> paramStr1 = new HashMap<>();

            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
                // 查询用户账户
                paramStr1.put("merchantCode",umUserinfoReDomainBean.getUserinfoCode());
                paramStr1.put("tenantCode",getTenantCode(request));
                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
                logger.info(CODE + ".vdFaccountInfoSupQueryResult", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult) + "paramStr1" + paramStr1);

                if (ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {

                    // mapStr holds the count query and mapStr1 the ledger query. Both share dates
                    // and tenant, and get account number and fund type per account.
                    Map<String, String> mapStr = new HashMap<>();
                    mapStr.put("startDate", startSDate);
                    mapStr.put("endDate", endSDate);
                    mapStr.put("tenantCode", tenantCode);
                    Map<String, Object> mapStr1 = new HashMap<>();
                    mapStr1.put("order", true);
                    mapStr1.put("orderStr", "GMT_CREATE");
                    mapStr1.put("tenantCode", tenantCode);
                    mapStr1.put("startDate", startSDate);
                    mapStr1.put("endDate", endSDate);
                    for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
                        // The type is read from its second character on, so "E01" gives "01". An
                        // account type shorter than one character would make this substring fail.
                        String faccountType1 = vdFaccountInfo.getFaccountType().substring(1);

                        if ("01".equals(faccountType1)) {
                            mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr.put("fundType", "01");
                            mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr1.put("fundType", "01");
                            SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);

                            if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
                                // The opening amount is faccountBfamount of the first row of the
                                // ledger page sorted by GMT_CREATE.
                                umUserinfoReDomainBean.setStart(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());//会员期初金额

                            }
                            HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
                            if (null != htmlJsonReBean.getDataObj()) {
                                Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                                if (null != map.get("addTo")) {

                                    // Totals are cut to two decimals with HALF_DOWN: 1.005 becomes
                                    // 1.00 and 1.006 becomes 1.01.
                                    BigDecimal addTo = new BigDecimal(map.get("addTo").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setAddTo(addTo);
                                }
                                if (null != map.get("reduce")) {

                                    BigDecimal reduce = new BigDecimal(map.get("reduce").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setReduce(reduce);
                                }
                                if (null != map.get("balance")) {

                                    BigDecimal balance = new BigDecimal(map.get("balance").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setBalance(balance);
                                }
                            }
                        }
                        // Accounts of type "02" fill the Str-suffixed fields, keeping them apart
                        // from the "01" figures above.
                        if ("02".equals(faccountType1)) {
                            mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr.put("fundType", "02");
                            mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr1.put("fundType", "02");
                            SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);
                            if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
                                umUserinfoReDomainBean.setStartStr(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());
                            }
                            HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
                            if (null != htmlJsonReBean.getDataObj()) {
                                Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                                if (null != map.get("addTo")) {

                                    BigDecimal addTo = new BigDecimal(map.get("addTo").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setAddToStr(addTo);
                                }
                                if (null != map.get("reduce")) {

                                    BigDecimal reduce = new BigDecimal(map.get("reduce").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setReduceStr(reduce);
                                }

                                if (null != map.get("balance")) {

                                    BigDecimal reduce = new BigDecimal(map.get("balance").toString()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                    umUserinfoReDomainBean.setBalanceStr(reduce);
                                }
                            }
                        }
                    }



                    // Figures still missing are set to zero so the sums below never add a null.
                    // Users with no accounts skip this whole block and keep null fields.
                    if (null == umUserinfoReDomainBean.getBalanceStr()){
                        umUserinfoReDomainBean.setBalanceStr(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getBalance()){
                        umUserinfoReDomainBean.setBalance(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getAddTo()){
                        umUserinfoReDomainBean.setAddTo(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getAddToStr()){
                        umUserinfoReDomainBean.setAddToStr(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getReduce()){
                        umUserinfoReDomainBean.setReduce(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getReduceStr()){
                        umUserinfoReDomainBean.setReduceStr(BigDecimal.ZERO);
                    }

                    if (null == umUserinfoReDomainBean.getStart()){
                        umUserinfoReDomainBean.setStart(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getStartStr()){
                        umUserinfoReDomainBean.setStartStr(BigDecimal.ZERO);
                    }

                    // With a start date the opening amount is added to the balance. Trace: balance
                    // 100, start 20, balanceStr 50, startStr 5 give 120 and 55.
                    if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(startSDate)){
                        umUserinfoReDomainBean.setBalanceStr(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getStartStr()));//余额加上期初金额
                        umUserinfoReDomainBean.setBalance(umUserinfoReDomainBean.getBalance().add(umUserinfoReDomainBean.getStart()));//余额加上期初金额
                    }
                    // Cross-type totals. In the trace above vdSum is 175 and vdjifenSum is 25,
                    // while vdBasicSum and vdFrozenSum add the additions and reductions of both
                    // types.
                    umUserinfoReDomainBean.setVdSum(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getBalance()));
                    umUserinfoReDomainBean.setVdBasicSum(umUserinfoReDomainBean.getAddTo().add(umUserinfoReDomainBean.getAddToStr()));
                    umUserinfoReDomainBean.setVdFrozenSum(umUserinfoReDomainBean.getReduce().add(umUserinfoReDomainBean.getReduceStr()));
                    umUserinfoReDomainBean.setVdjifenSum(umUserinfoReDomainBean.getStart().add(umUserinfoReDomainBean.getStartStr()));

                }


            }
        }
        return umUserinfoReDomainBeanSupQueryResult;
    }

    /**
     * 初始化信用账户用户
     * @param
     * @return
     */
    @RequestMapping(value = "updateUserAccount.json", name = "初始化信用账户")
    @ResponseBody
    public HtmlJsonReBean updateUserAccount(HttpServletRequest request , String MethodName , String custAccountId){
        // Both arguments must be present, though empty strings pass. Only the two strings reach
        // the service.
        if (null == MethodName){
            logger.error(CODE + ".updateUserAccount", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        if (null == custAccountId){
            logger.error(CODE + ".custAccountId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        Map<String, Object> param=assemMapParam(request);
        param.put("MethodName",MethodName);
        param.put("custAccountId",custAccountId);
        return vdFaccountOuterService.updateUserAccount(MethodName,custAccountId);
    }

    /**
     * 查询类信用用户信息
     * @param
     * @return
     */
    @RequestMapping(value = "queryUserAccount.json", name = "初始化信用账户")
    @ResponseBody
    public HtmlJsonReBean queryUserAccount(HttpServletRequest request , String custAccountId){
        // Builds a credit-account summary for one user: external credit data plus deposit, wallet
        // balance, wallet registration and frozen withdrawals.
        if (null == custAccountId){
            logger.error(CODE + ".custAccountId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        Map<String, Object> userJson = new HashMap<>();
        userJson.put("userinfoCode", custAccountId);
        userJson.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userJson);
        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            // An unknown user gets a bean carrying the text "用户不存在" rather than an error code.
            return new HtmlJsonReBean("用户不存在");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean=umUserinfoReDomainBeanSupQueryResult.getList().get(0);

        logger.error(CODE + ".queryUserAccount.userinfoOcode",umUserinfoReDomainBean.getUserinfoOcode());

        Map<String ,Object> mapStr1=new HashMap<>();
        Map<String,Object> map=new HashMap<>();

        // The external query takes JSON of the form {"data":[{"custAccountId":<userinfoOcode>}]}.
        map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String,Object>>list=new ArrayList<>();
        list.add(map);
        mapStr1.put("data",list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
        String userinfoCode = umUserinfoReDomainBean.getUserinfoCode();

        if (com.yqbsoft.laser.service.tool.util.StringUtils.isEmpty(userinfoCode)){
            return new HtmlJsonReBean("error","userinfoCode is null");
        }
        String type = userinfoCode.substring(0, 1);
        String fundType = "02" ;// 1：普通账户 2:定金账户
        // Deposit comes from the user's "02" account. User code "S9" gives "S02", and the first
        // account's amount is used, defaulting to zero.
        String basic = type+fundType;
        List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(userinfoCode,basic,umUserinfoReDomainBean.getTenantCode());
        BigDecimal deposit = BigDecimal.ZERO;
        BigDecimal wallet = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(vdFaccountInfos)) {
            deposit = vdFaccountInfos.get(0).getFaccountAmount();
        }
        boolean isNotRegister = false;
        // 查询钱包账户
        Map<String ,Object> walletJson = new HashMap<>();
        walletJson.put("extUserId",userinfoCode);
        walletJson.put("tenantCode",getTenantCode(request));
        // The wallet is looked up by extUserId and tenant. Only the first row's amount and
        // isRegister() are read, and with no rows wallet stays zero and registration false.
        List<VdFaccountInfo> vdFaccountInfoList = vdFaccountOuterService.queryWalletPay(walletJson);
        if (ListUtil.isNotEmpty(vdFaccountInfoList)){
            wallet = vdFaccountInfoList.get(0).getFaccountAmount();
            isNotRegister = vdFaccountInfoList.get(0).isRegister();
        }
        // The status list is sent unchanged as a filter. Matching withdrawal amounts are summed
        // and reported as frozen.
        String  dataStateWithdrawal = "-1,8";
        Map<String ,Object> param = new HashMap<>();
        param.put("dataStateWithdrawal",dataStateWithdrawal);
        param.put("userCode",userinfoCode);
        param.put("tenantCode",getTenantCode(request));
        BigDecimal cpWithdrawMoney = getCpWithdrawMoney(param);

        HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr,getTenantCode(request),null);
        logger.error(CODE + ".htmlJsonReBean",JsonUtil.buildNonDefaultBinder().toJson(null == htmlJsonReBean ? null : htmlJsonReBean.getDataObj()));
        if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {

            List<Map<String ,Object>> list1 = new ArrayList<>();
            // The external result is parsed as a list of maps. Only the first map is kept,
            // extended with the local figures, and set back as a one-element list.
            List<Map<String,Object>> jsonToList = (List<Map<String,Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);
            if (ListUtil.isNotEmpty(jsonToList)) {
                Map<String,Object> stringObjectMap = jsonToList.get(0);
                stringObjectMap.put("deposit",deposit);
                stringObjectMap.put("wallet",wallet);
                stringObjectMap.put("isRegister",isNotRegister);
                stringObjectMap.put("frozen",cpWithdrawMoney);
                // Pay balance is read from the first userinfo found above.
                stringObjectMap.put("userinfoPaybalance",umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoPaybalance());
                list1.add(stringObjectMap);
                htmlJsonReBean.setDataObj(list1);
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Sums withdrawMoney over the list the withdrawal query returns. The caller's map decides the
     * filters, and a null or empty result gives zero. Amounts 30 and 20.5 give 50.5.
     */
    public  BigDecimal getCpWithdrawMoney(Map<String, Object> param) {
        SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
        BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
        if (cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())) {
            for (CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()) {
                cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
            }
        }
        return cpWithdrawMoney;
    }



    /**
     * 查询所有门店账户信息列表
     * @param
     * @return
     */
    @RequestMapping(value = "queryStoreAccountPage.json", name = "查询所有门店账户信息列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryStoreAccountPage(HttpServletRequest request) {
        // Store accounts. Userinfo rows are filtered to quality "store", and each row gets credit
        // and deposit figures, or the page is exported.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality","store");
        }
        //获取用户信息
        UserSession userSession = getUserSession(request);
        // Without a session an empty result is returned, not null.
        if (null == userSession) {
            logger.error(CODE + ".queryStoreAccountPage.userSession", "userSession is null");
            return  new SupQueryResult<UmUserinfoReDomainBean>();
        }
        // 操作用户编码
        String userCode = null == userSession ? "" : userSession.getUserCode();

        String exportFlag = null != param &&  null != param.get("exportFlag")? ( String ) param.get("exportFlag") : "false"; // 是否导出
        Boolean flag = Boolean.valueOf(exportFlag);

        String excelTemplate ="" ;
        // The default export template is "AccountManagement". The file name sent to the exporter
        // is the template name, and the head map is supplied only for that template.
        if(flag){
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate="AccountManagement";
            }else{
                excelTemplate=param.get("excelTemplate") +"";
            }
            String fileName = "StoreManagement";
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", excelTemplate);

            if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(excelTemplate)){
                if ("AccountManagement".equals(excelTemplate)){
                    infoMap.put("headMap", ExcelExportTemplate.AccountManagementPageExcelParam());
                }
            }

            try {

                // The export reads rows through the userinfo router, and makeExcelData then
                // recomputes the credit and deposit figures for each row.
                exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);

            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }

            return new SupQueryResult<UmUserinfoReDomainBean>();

        }

        //查询门店用户列表
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeans.getList())) {
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans.getList()) {
                // Credit data for the store. It may be null, and then only the deposit sum is set.
                Map<String,Object> map =  getHtmlJsonReBean(request,umUserinfoReDomainBean);
                String type = umUserinfoReDomainBean.getUserinfoCode().substring(0, 1);
                String fundType = "02" ;// 1：普通账户 2:定金账户
                String basic = type+fundType;
                List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(umUserinfoReDomainBean.getUserinfoCode(),basic,umUserinfoReDomainBean.getTenantCode());
                BigDecimal deposit = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(vdFaccountInfos)) {
                    deposit = vdFaccountInfos.get(0).getFaccountAmount();
                }
                if (MapUtil.isNotEmpty(map)) {
                    // Raw values are copied before defaults are filled in, so a missing key leaves
                    // the bean field null even though the arithmetic below treats it as zero.
                    umUserinfoReDomainBean.setCreditAccountBlance(map.get("CreditAccountBlance"));// 信用账户账面余额
                    umUserinfoReDomainBean.setCreditLimit(map.get("creditLimit"));// 信用额度
                    umUserinfoReDomainBean.setCreditBill(map.get("creditBill"));// 已用账款额度
                    umUserinfoReDomainBean.setCreditReturnOrder(map.get("creditReturnOrder"));
                    umUserinfoReDomainBean.setExpAccountBalance(map.get("expAccountBalance"));
                    umUserinfoReDomainBean.setExpToCredit(map.get("expToCredit"));
                    umUserinfoReDomainBean.setNotPostedPayable(map.get("notPostedPayable"));// 未过账应付账款
                    umUserinfoReDomainBean.setNotPostedReceipt(map.get("notPostedReceipt"));// 未过账收款
                    umUserinfoReDomainBean.setOpenSalesOrders(map.get("openSalesOrders"));
                    BigDecimal receivableAmount = BigDecimal.ZERO;
                    if (null == map.get("creditLimit")){
                        map.put("creditLimit","0");
                    }
                    if (null == map.get("CreditAccountBlance")){
                        map.put("CreditAccountBlance","0");
                    }
                    if (null == map.get("expAccountBalance")){
                        map.put("expAccountBalance","0");
                    }
                    // Receivable is limit minus credit balance minus exp balance minus deposit.
                    // With limit 1000, balance 200, exp 100 and deposit 50 it is 650. The values
                    // must be numeric strings for new BigDecimal.
                    receivableAmount =  new BigDecimal(map.get("creditLimit").toString())
                            .subtract(new BigDecimal(map.get("CreditAccountBlance").toString()))
                            .subtract(new BigDecimal(map.get("expAccountBalance").toString()))
                            .subtract(deposit);// 应收金额
                    umUserinfoReDomainBean.setReceivableAmount(receivableAmount);
                    BigDecimal availableAmount = BigDecimal.ZERO;
                    // Available is exp balance plus credit balance minus deposit. The same numbers
                    // give 250.
                    availableAmount = new BigDecimal(map.get("expAccountBalance").toString())
                            .add(new BigDecimal(map.get("CreditAccountBlance").toString()))
                            .subtract(deposit);
                    umUserinfoReDomainBean.setAvailableAmount(availableAmount);
                }
                // Set for every store, including those with no credit data.
                umUserinfoReDomainBean.setVdSum(deposit);// 定金余额
            }
        }
        return umUserinfoReDomainBeans;
    }

    /**
     * Reads one user's credit data as a map. The checkBmk switch for the user's tenant chooses the
     * service: blank calls queryUserAccount with the JSON payload, non-blank calls
     * queryUserByBalance with the ocode. The request's tenant goes to both calls.
     */
    public Map<String, Object> getHtmlJsonReBean(HttpServletRequest request, UmUserinfoReDomainBean umUserinfoReDomainBean) {
        Map<String,Object> mapStr1=new HashMap<>();
        Map<String,Object> map=new HashMap<>();
        map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String,Object>>list=new ArrayList<>();
        list.add(map);
        mapStr1.put("data",list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
        Map<String,Object> stringObjectMap = null;
        HtmlJsonReBean htmlJsonReBean=null;
        String checkBmk="";
        checkBmk = getCheckBmk(umUserinfoReDomainBean.getTenantCode(),"checkBmk","checkBmk");
        if(com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(checkBmk)){
            // 查询信用账户余额
            htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr,getTenantCode(request),null);
            logger.error(CODE + ".htmlJsonReBean.checkBmk",JsonUtil.buildNonDefaultBinder().toJson(null == htmlJsonReBean ? null : htmlJsonReBean.getDataObj()));
        }else{
            // 查询信用账户余额
            htmlJsonReBean = vdFaccountOuterService.queryUserByBalance(umUserinfoReDomainBean.getUserinfoOcode(),getTenantCode(request),null);
            logger.error(CODE + ".htmlJsonReBean.checkBmkstr",JsonUtil.buildNonDefaultBinder().toJson(null == htmlJsonReBean ? null : htmlJsonReBean.getDataObj()));
        }
        // Null when the service gives no data or an empty list. Otherwise the first entry.
        if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj() ) {
            List<Map<String,Object>> jsonToList = (List<Map<String,Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);

            if (ListUtil.isNotEmpty(jsonToList)) {
                stringObjectMap = jsonToList.get(0);
            }
        }
        return stringObjectMap;
    }

    /**
     * Reads a per-tenant switch from the SupDisUtil map "DdFalgSetting-key". Any blank argument
     * gives null, which callers treat as off.
     */
    public  static String getCheckBmk(String tenantCode,String flagSettingType,String flagSettingCode ){
        if(com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(tenantCode)||com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(flagSettingType)||com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The key is tenant, type and code joined by dashes, e.g. "T1-checkBmk-checkBmk".
        String field =tenantCode
                .concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }



    /**
     * Variant for the export path, which has no request. It uses the given tenant and always calls
     * queryUserAccount, whatever the checkBmk switch says.
     */
    public Map<String, Object> getHtmlJsonReBean(String tenantCode, UmUserinfoReDomainBean umUserinfoReDomainBean) {
        Map<String,Object> mapStr1=new HashMap<>();
        Map<String,Object> map=new HashMap<>();
        map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String,Object>>list=new ArrayList<>();
        list.add(map);
        mapStr1.put("data",list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);

        // 查询信用账户余额
        Map<String,Object> stringObjectMap = null;
        HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr,tenantCode,null);
        if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj() ) {
            List<Map<String,Object>> jsonToList = (List<Map<String,Object>>) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);

            if (ListUtil.isNotEmpty(jsonToList)) {
                stringObjectMap = jsonToList.get(0);
            }
        }
        return stringObjectMap;
    }



    /**
     * Turns the JSON page fetched for an export into row maps. The template name chooses
     * store-account rows or one of three ledger formats, and an unmatched ledger template yields
     * an empty list.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {

        List<Map<String, Object>> mapList = new ArrayList<>();

        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        logger.error(CODE + "-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        // An unparseable or empty page gives null instead of an empty list.
        if ( null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }

        // 门店账户列表
        if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(excelTemplate)&& excelTemplate.equals("AccountManagement")){
            List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = (List<UmUserinfoReDomainBean>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);
            if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
                logger.error(CODE + ".makeExcelData.crpUrechargelistReDomainList", " is null" + json);
                return null;
            }
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanList) {
                Map<String,Object> map =  getHtmlJsonReBean(umUserinfoReDomainBean.getTenantCode(),umUserinfoReDomainBean);
                String type = umUserinfoReDomainBean.getUserinfoCode().substring(0, 1);
                String fundType = "02" ;// 1：普通账户 2:定金账户
                String basic = type+fundType;
                List<VdFaccountInfo> vdFaccountInfos=vdFaccountService.queryOuterFaccount(umUserinfoReDomainBean.getUserinfoCode(),basic,umUserinfoReDomainBean.getTenantCode());
                BigDecimal deposit = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(vdFaccountInfos)) {
                    deposit = vdFaccountInfos.get(0).getFaccountAmount();
                }
                if (MapUtil.isNotEmpty(map)) {
                    umUserinfoReDomainBean.setCreditAccountBlance(map.get("CreditAccountBlance"));// 信用账户账面余额
                    umUserinfoReDomainBean.setCreditLimit(map.get("creditLimit"));// 信用额度
                    umUserinfoReDomainBean.setCreditBill(map.get("creditBill"));// 已用账款额度
                    umUserinfoReDomainBean.setCreditReturnOrder(map.get("creditReturnOrder"));
                    umUserinfoReDomainBean.setExpAccountBalance(map.get("expAccountBalance"));
                    umUserinfoReDomainBean.setExpToCredit(map.get("expToCredit"));
                    umUserinfoReDomainBean.setNotPostedPayable(map.get("notPostedPayable"));// 未过账应付账款
                    umUserinfoReDomainBean.setNotPostedReceipt(map.get("notPostedReceipt"));// 未过账收款
                    umUserinfoReDomainBean.setOpenSalesOrders(map.get("openSalesOrders"));
                    BigDecimal receivableAmount = BigDecimal.ZERO;
                    if (null == map.get("creditLimit")){
                        map.put("creditLimit","0");
                    }
                    if (null == map.get("CreditAccountBlance")){
                        map.put("CreditAccountBlance","0");
                    }
                    if (null == map.get("expAccountBalance")){
                        map.put("expAccountBalance","0");
                    }
                    receivableAmount =  new BigDecimal(map.get("creditLimit").toString())
                            .subtract(new BigDecimal(map.get("CreditAccountBlance").toString()))
                            .subtract(new BigDecimal(map.get("expAccountBalance").toString()))
                            .subtract(deposit);// 应收金额
                    umUserinfoReDomainBean.setReceivableAmount(receivableAmount);
                    BigDecimal availableAmount = BigDecimal.ZERO;
                    availableAmount = new BigDecimal(map.get("expAccountBalance").toString())
                            .add(new BigDecimal(map.get("CreditAccountBlance").toString()))
                            .subtract(deposit);
                    umUserinfoReDomainBean.setAvailableAmount(availableAmount);
                }

                umUserinfoReDomainBean.setVdSum(deposit);// 定金余额

                // Province, city and area give "P-C-A", and province with city but no area gives
                // "P-C". Province without city gives the area name alone. With no province the
                // field is left unset.
                if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(umUserinfoReDomainBean.getProvinceName())){
                    if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(umUserinfoReDomainBean.getCityName())){
                        if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(umUserinfoReDomainBean.getAreaName())){
                            umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getProvinceName() + "-" + umUserinfoReDomainBean.getCityName()  + "-" +umUserinfoReDomainBean.getAreaName());
                        }else{
                            umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getProvinceName() + "-" + umUserinfoReDomainBean.getCityName());
                        }
                    }else{
                        umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getAreaName());
                    }
                }

                // Each bean becomes a map through JSON, so the exported columns follow the bean's
                // field names.
                Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(umUserinfoReDomainBean), String.class, Object.class);
                mapList.add(objectToMap);
            }
        }else{
            List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList = (List<VdFaccountOuterDtReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountOuterDtReDomain.class);
            if (ListUtil.isEmpty(vdFaccountOuterDtReDomainList)) {
                logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            }
            // 内容
            if ("payBalanceDetailsExport".equals(excelTemplate)) {
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {

                    HashMap<String, Object> parMap=new HashMap<String, Object>();
                    parMap.put("faccountOuterNo",faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode",faccountOuterDtReDomain.getTenantCode());
                    // Each ledger row's account is looked up by number and tenant, and the first
                    // account's merchant supplies company name and ocode.
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult=vdFaccountOuterService.queryFaccountOuterPageNew(parMap);
                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())){
                        // 查询用户信息
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountOuterQueryResult.getList().get(0).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode){
                            // 设置编码和公司名称
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }
                    // 转换为Map
                    Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);
                    // The map is made before labelling, so the code below replaces orderDc and
                    // orderAmount in it.
                    Map<String, Object> stringObjectMap = coverPayBalanceVdInfo(objectToMap , faccountOuterDtReDomain);

                    logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                    mapList.add(stringObjectMap);

                }
            } else if ("creditDetailsExport".equals(excelTemplate)) {// 授信
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                    HashMap<String, Object> parMap=new HashMap<String, Object>();
                    parMap.put("faccountOuterNo",faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode",faccountOuterDtReDomain.getTenantCode());
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult=vdFaccountOuterService.queryFaccountOuterPageNew(parMap);
                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())){
                        // 查询用户信息
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountOuterQueryResult.getList().get(0).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode){
                            // 设置编码和公司名称
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }
                    // 转换为Map
                    Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverCreditVdInfo(objectToMap , faccountOuterDtReDomain);

                    logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                    mapList.add(stringObjectMap);
                }
                // 定金
            }else if ("depositDetailsExport".equals(excelTemplate)) {
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                    // 用户信息设置到流水中
                    if ( null != faccountOuterDtReDomain.getUserinfoReDomainBean() ){
                        UmUserinfoReDomainBean userinfoReDomainBean = faccountOuterDtReDomain.getUserinfoReDomainBean();
                        faccountOuterDtReDomain.setUserinfoCompname(userinfoReDomainBean.getUserinfoCompname());
                        faccountOuterDtReDomain.setUserOcode(userinfoReDomainBean.getUserinfoOcode());
                    }
                    HashMap<String, Object> parMap=new HashMap<String, Object>();
                    parMap.put("faccountOuterNo",faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode",faccountOuterDtReDomain.getTenantCode());
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult=vdFaccountOuterService.queryFaccountOuterPageNew(parMap);
                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())){
                        // 查询用户信息
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountOuterQueryResult.getList().get(0).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode){
                            // 设置编码和公司名称
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }


                    // 转换为Map
                    Map<String, Object> objectToMap = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverDepositVdInfo(objectToMap , faccountOuterDtReDomain);

                    logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                    mapList.add(stringObjectMap);
                }
            }
        }

        return mapList;
    }


    /**
     * Labels a balance-ledger row in place and returns the same map. Null inputs give null.
     */
    private Map<String, Object> coverPayBalanceVdInfo(Map<String, Object> map,  VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        String  orderAmount = null;
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if(null == faccountOuterDtReDomain || null == map ){

            return null;
        }
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc){
            // Code "2": amounts above zero get a "+" (100.00 becomes "+100.00"). Zero and
            // negatives keep their plain text, e.g. "0" and "-5".
            case "2":
                map.put("orderDc","充值");
                if (faccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) == 1){
                    orderAmount = "+" + faccountOuterDtReDomain.getOrderAmount();
                }else {
                    orderAmount = faccountOuterDtReDomain.getOrderAmount().toString();
                }

                map.put("orderAmount",orderAmount);
                break;
            // Code "1": the amount is shown with a "-" prefix, so 30.00 becomes "-30.00".
            case "1":
                orderAmount = "-" + faccountOuterDtReDomain.getOrderAmount();
                map.put("orderAmount",orderAmount);
                map.put("orderDc","订单扣款");
                break;
            // Any other code keeps its amount and is labelled with a fixed prefix followed by the
            // raw code.
            default:
                map.put("orderDc","未知类型:" + orderDc);
                break;

        }
        return map;
    }

    /**
     * Replaces the credit ledger's orderDc code, "0" through "4", with its label in place. Other
     * codes keep the raw code behind a fixed prefix.
     */
    private Map<String, Object> coverCreditVdInfo(Map<String, Object> map,  VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if(null == faccountOuterDtReDomain || null == map ){

            return null;
        }
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc){
            case "0":
                map.put("orderDc","初始化额度");
                break;
            case "1":
                map.put("orderDc","新增额度");
                break;
            case "2":
                map.put("orderDc","正式订单");
                break;
            case "3":
                map.put("orderDc","授信还款");
                break;
            case "4":
                map.put("orderDc","订单审0");
                break;
            default:
                map.put("orderDc","未知类型:" + orderDc);
                break;

        }
        return map;
    }

    /**
     * Replaces the deposit ledger's orderDc code, "1" through "3", with its label in place.
     * Amounts are left as they are, and other codes get the prefixed raw code.
     */
    private Map<String, Object> coverDepositVdInfo(Map<String, Object> map,  VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if(null == faccountOuterDtReDomain || null == map ){

            return null;
        }
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc){
            case "1":
                map.put("orderDc","正式订单");
                break;
            case "2":
                map.put("orderDc","预售订单");
                break;
            case "3":
                map.put("orderDc","取消预售订单");
                break;
            default:
                map.put("orderDc","未知类型:" + orderDc);
                break;

        }
        return map;
    }


}
