package cn.com.qj.bff.controller.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

public class UserserviceConTest extends WebTestBase {
    private static final String URL = "/web/um/userservice/";

    private Map<String, Object> ok(Map<String, Object> answer) {
        assertEquals(answer.toString(), true, answer.get("success"));
        return answer;
    }

    private static void fails(Map<String, Object> answer, String msg) {
        assertEquals(false, answer.get("success"));
        assertEquals(msg, answer.get("msg"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("list");
    }

    private static UserSession user(MockHttpSession session) {
        return (UserSession) session.getAttribute(SpringmvcController.USER_SESSION);
    }

    /** A member (userinfo) of the stand-in: no compiled endpoint of this branch saves one. */
    private void member(String userinfoCode, String... values) {
        Map<String, Object> userinfo = JSON.convertValue(new UmUserinfoReDomainBean(), Map.class);
        userinfo.put("userinfoCode", userinfoCode);
        userinfo.put("userinfoCompname", "comp" + userinfoCode);
        userinfo.put("tenantCode", "00000001");
        for (int i = 0; i + 1 < values.length; i += 2) {
            userinfo.put(values[i], values[i + 1]);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("umUserinfoDomainBean", userinfo);
        internalRouter.inInvoke("um.user.saveUserinfo", params);
    }

    /** A verification code as the code service issues it (no endpoint here sends one). */
    private void issueCode(String type, String target, String code) {
        Map<String, Object> random = new HashMap<>();
        random.put("randomListType", type);
        random.put("randomListTarget", target);
        random.put("randomListValue", code);
        random.put("tenantCode", "00000001");
        Map<String, Object> params = new HashMap<>();
        params.put("rdRandomListDomain", random);
        internalRouter.inInvoke("rd.randomList.saveRandomList", params);
    }

    /** The signed-in member with one operator whose user code is the session's; answers the operator. */
    private Map<String, Object> operator(MockHttpSession session, String phone) throws Exception {
        UserSession us = user(session);
        ok(call(session, URL + "saveUserserviceByPcode.json", "userCode", us.getUserCode(), "userName", us.getUserName(),
                "userPhone", phone, "userPwsswd", "pw1"));
        Map<String, Object> op = call(session, URL + "getUserByCode.json", "userCode", us.getUserCode());
        us.setUserId((Integer) op.get("userId"));
        us.setUserPhone(phone);
        return op;
    }

    @Test
    public void operatorsAreCreatedListedUpdatedStoppedAndDeleted() throws Exception {
        String pcode = unique("P");
        MockHttpSession session = signIn(pcode, unique("boss"));
        String phone = unique("138");
        ok(call(session, URL + "saveUserserviceByPcode.json", "userName", unique("op"), "userPhone", phone));
        fails(call(session, URL + "saveUserserviceByPcode.json", "userName", unique("op"), "userPhone", phone), "手机号已注册！");
        fails(call(session, URL + "saveUserserviceByPcode.json", "userName", unique("op")), "手机号必填");

        List<Map<String, Object>> list = rows(call(session, URL + "queryUserPage.json"));
        assertEquals(1, list.size());
        String userId = list.get(0).get("userId").toString();
        assertEquals(1, list.get(0).get("userType"));

        ok(call(session, URL + "updateUserserviceByPcode.json", "userId", userId, "userName", "renamed"));
        assertEquals("renamed", rows(call(session, URL + "queryUserAdminPage.json")).get(0).get("userName"));

        ok(call(session, URL + "stoppedUserservice.json", "userId", userId));
        assertEquals(-1, rows(call(session, URL + "queryUserPage.json")).get(0).get("dataState"));
        ok(call(session, URL + "updateUserserviceState.json", "userId", userId));
        assertEquals(0, rows(call(session, URL + "queryUserPage.json")).get(0).get("dataState"));

        user(session).setUserCode((String) list.get(0).get("userCode"));
        fails(call(session, URL + "stoppedUserservice.json", "userId", userId), "您不能停用自己");

        ok(call(session, URL + "deleteUserservice.json", "userId", userId));
        assertTrue(rows(call(session, URL + "queryUserPage.json")).isEmpty());
    }

    @Test
    public void operatorStateFollowsItsEmployeeRecord() throws Exception {
        String pcode = unique("P");
        MockHttpSession session = signIn(pcode, unique("boss"));
        Map<String, Object> op = operator(session, unique("139"));
        Map<String, Object> employee = new HashMap<>();
        employee.put("userCode", op.get("userCode"));
        employee.put("userinfoCode", pcode);
        Map<String, Object> params = new HashMap<>();
        params.put("orgEmployeeDomain", employee);
        internalRouter.inInvoke("org.employee.saveEmployee", params);
        String userId = op.get("userId").toString();

        ok(call(session, URL + "stopUserStateByUserId.json", "userId", userId));
        assertEquals(-1, call(session, URL + "getUserByCode.json", "userCode", op.get("userCode").toString()).get("dataState"));
        assertEquals(-1, ((Map<?, ?>) internalRouter.inInvoke("org.employee.getEmployee", employee)).get("dataState"));
        ok(call(session, URL + "updateUserStateByUserId.json", "userId", userId));
        assertEquals(0, ((Map<?, ?>) internalRouter.inInvoke("org.employee.getEmployee", employee)).get("dataState"));
    }

    @Test
    public void currentUserIsReadWithItsMemberAndWithoutPasswords() throws Exception {
        String pcode = unique("P");
        member(pcode);
        MockHttpSession session = signIn(pcode, unique("boss"));
        operator(session, unique("137"));

        Map<String, Object> me = call(session, URL + "getUserservice.json");
        assertEquals("comp" + pcode, me.get("userinfoCompname"));
        assertEquals(user(session).getUserName(), me.get("userName"));
        assertNull(me.get("userPwsswd"));
        assertEquals(user(session).getUserCode(),
                call(session, URL + "getUserserviceByUserPcode.json", "userinfoCode", pcode).get("userCode"));
    }

    @Test
    public void loginPasswordIsChangedWithTheOldOneAndByTheAdmin() throws Exception {
        MockHttpSession session = signIn(unique("P"), unique("boss"));
        fails(call(session, URL + "updateUserpsw.json", "oldPassword", "pw1", "newPassword", "pw2"), "用户不存在");
        String userCode = operator(session, unique("136")).get("userCode").toString();

        fails(call(session, URL + "updateUserpsw.json", "oldPassword", "pw1"), "null");
        fails(call(session, URL + "updateUserpsw.json", "oldPassword", "bad", "newPassword", "pw2"), "密码错误");
        ok(call(session, URL + "updateUserpsw.json", "oldPassword", "pw1", "newPassword", "pw2"));
        assertEquals("pw2", call(session, URL + "getUserByCode.json", "userCode", userCode).get("userPwsswd"));

        fails(call(session, URL + "updatePsw.json", "userId", user(session).getUserId().toString()), "密码为空");
        ok(call(session, URL + "updatePsw.json", "userId", user(session).getUserId().toString(), "password", "pw3"));
        ok(call(session, URL + "updateUserpsw.json", "oldPassword", "pw3", "newPassword", "pw4"));
        fails(call(signIn(unique("P"), "other"), URL + "updatePswByYHCZY.json", "userId", user(session).getUserId().toString(),
                "password", "pw5"), "user");
        assertEquals("pw4", call(session, URL + "getUserByCode.json", "userCode", userCode).get("userPwsswd"));
    }

    @Test
    public void paymentPasswordIsSetCheckedAndResetWithACode() throws Exception {
        MockHttpSession session = signIn(unique("P"), unique("boss"));
        String phone = unique("135");
        assertEquals("用户不存在", call(session, URL + "queryCheckPaywd.json", "userPaywd", "111111").get("msg"));
        fails(call(session, URL + "updateUserPaywd.json", "userPaywd", "111111"), "用户不存在");
        operator(session, phone);

        assertEquals("false", send(session, URL + "checkPaywd.json"));
        assertEquals("未设置支付密码", call(session, URL + "queryCheckPaywd.json", "userPaywd", "111111").get("msg"));
        ok(call(session, URL + "updateUserPaywd.json", "userPaywd", "111111"));
        assertEquals("true", send(session, URL + "checkPaywd.json"));
        Map<String, Object> right = call(session, URL + "queryCheckPaywd.json", "userPaywd", "111111");
        assertEquals(true, right.get("flag"));
        assertNull(right.get("msg"));
        Map<String, Object> wrong = call(session, URL + "queryCheckPaywd.json", "userPaywd", "000000");
        assertEquals(false, wrong.get("flag"));
        assertEquals("支付密码错误", wrong.get("msg"));
        fails(call(session, URL + "updateUserPaywd.json", "userPaywd", "222222", "oldUserPaywd", "000000"), "原支付密码错误");

        issueCode("0", phone, "4321");
        ok(call(session, URL + "resetPaywd.json", "userPhone", phone, "code", "4321", "userPaywd", "333333"));
        assertEquals(false, call(session, URL + "queryCheckPaywd.json", "userPaywd", "111111").get("flag"));
        assertEquals(true, call(session, URL + "queryCheckPaywd.json", "userPaywd", "333333").get("flag"));
    }

    @Test
    public void verificationCodeIsRefusedWhenWrongAndUsedOnceToChangeThePhone() throws Exception {
        MockHttpSession session = signIn(unique("P"), unique("boss"));
        String phone = unique("134");
        String userCode = operator(session, phone).get("userCode").toString();

        issueCode("0", phone, "1234");
        fails(call(session, URL + "checkVerificationMa.json", "userPhone", phone, "code", "9999"), "验证码输入错误");
        ok(call(session, URL + "checkVerificationMaBl.json", "userPhone", phone, "code", "1234"));
        ok(call(session, URL + "checkVerificationMa.json", "userPhone", phone, "code", "1234"));
        fails(call(session, URL + "checkVerificationMa.json", "userPhone", phone, "code", "1234"), "验证码已失效，请重新获取");
        fails(call(session, URL + "checkVerificationMa.json", "userPhone", phone), "null");

        String taken = unique("133");
        ok(call(session, URL + "saveUserserviceByPcode.json", "userName", unique("op"), "userPhone", taken));
        issueCode("0", taken, "1111");
        fails(call(session, URL + "updateUserPhoneByUserPhone.json", "oldUserPhone", phone, "newUserPhone", taken,
                "code", "1111"), "该手机号已注册无法绑定");
        assertEquals(phone, call(session, URL + "getUserByCode.json", "userCode", userCode).get("userPhone"));

        String newPhone = unique("133");
        issueCode("0", newPhone, "5678");
        fails(call(session, URL + "updateUserPhoneByUserPhone.json", "oldUserPhone", phone, "newUserPhone", newPhone,
                "code", "0000"), "验证码输入错误");
        ok(call(session, URL + "updateUserPhoneByUserPhone.json", "oldUserPhone", phone, "newUserPhone", newPhone,
                "code", "5678"));
        assertEquals(newPhone, call(session, URL + "getUserByCode.json", "userCode", userCode).get("userPhone"));
    }

    @Test
    public void caAndDataCompletenessAreChecked() throws Exception {
        String pcode = unique("P");
        member(pcode);
        MockHttpSession session = signIn(pcode, unique("boss"));
        operator(session, unique("132"));

        fails(call(session, URL + "getCaByUserCode.json"), "ca不存在");
        ok(call(session, URL + "signCA.json"));
        assertEquals("success", call(session, URL + "getCaByUserCode.json").get("sysRecode"));
        fails(call(session, URL + "checkPersonalData.json"), "信息不完善");
        ok(call(session, URL + "updateUserinfoForCode.json", "userinfojson", "{\"userinfoCode\":\"" + pcode
                + "\",\"userinfoCertNo\":\"no1\",\"userinfoCertUrl\":\"u\",\"userinfoCert1Url\":\"u1\"}"));
        assertEquals("success", call(session, URL + "checkPersonalData.json").get("sysRecode"));
        fails(call(session, URL + "checkData.json"), "信息不完善");
    }

    @Test
    public void registrationNeedsTheRightCode() throws Exception {
        String phone = unique("131");
        String json = "{\"userPhone\":\"" + phone + "\",\"userName\":\"" + unique("reg") + "\"}";
        fails(call(null, URL + "saveUserBuyAndVerification.json", "userinfoJosn", json), "参数为空");
        issueCode("0", phone, "2468");
        Map<String, Object> quality = new HashMap<>();
        quality.put("qualityCode", "buy");
        quality.put("roleCode", "ROLEBUY");
        quality.put("tenantCode", "00000001");
        internalRouter.inInvoke("um.userbase.saveQualityCode", new HashMap<>(java.util.Collections.singletonMap("umQualityDomain", quality)));
        fails(call(null, URL + "saveUserBuyAndVerification.json", "userinfoJosn", json, "code", "1357"), "验证码输入错误");
        ok(call(null, URL + "saveUserBuyAndVerification.json", "userinfoJosn", json, "code", "2468"));

        List<Map<String, Object>> users = rows(call(null, URL + "queryUserservicePage.json", "userPhone", phone));
        assertEquals(1, users.size());
        @SuppressWarnings("unchecked")
        Map<String, Object> apply = ((List<Map<String, Object>>) users.get(0).get("umUserinfoapplyDomainList")).get(0);
        assertEquals("buy", apply.get("qualityCode"));
        assertEquals("ROLEBUY", apply.get("roleCode"));
    }

    @Test
    public void roleApplicationsAreSubmittedReadAndAudited() throws Exception {
        String pcode = unique("P");
        member(pcode, "userinfoQuality", "buy");
        MockHttpSession session = signIn(pcode, unique("boss"));
        fails(call(session, URL + "saveUserinfoApplyGroup.json"), "参数为空");

        ok(call(session, URL + "saveUserinfoApplyGroup.json", "userinfojson", "{\"userinfoCompname\":\"team\"}"));
        Map<String, Object> group = call(session, URL + "getUserinfoapplyByMemGroup.json");
        assertEquals("group", ((Map<?, ?>) group.get("dataObj")).get("qualityCode"));

        ok(call(session, URL + "saveUserinfoapply.json", "userinfoapplyRemark", "http://cert"));
        Map<?, ?> bid = (Map<?, ?>) call(session, URL + "getUserinfoapplyByMem.json").get("dataObj");
        assertEquals("merchant", bid.get("qualityCode"));
        assertEquals("http://cert", ((Map<?, ?>) ((List<?>) bid.get("umUserinfoapplyQuaList")).get(0)).get("userinfoapplyQuaVaule"));

        ok(call(session, URL + "saveUserinfoapplyForModify.json", "paramStr", "{\"userinfoapplyRemark\":\"m\"}"));
        assertEquals(2, rows(call(session, URL + "queryUserinfoapplyPageForBuy.json", "userinfoCode", pcode)).get(0)
                .get("userinfoapplyType"));

        String id = bid.get("userinfoapplyId").toString();
        ok(call(session, URL + "updateUserinfoapplyStateFail.json", "userinfoapplyId", id, "memo", "blurred"));
        Map<String, Object> audited = call(session, URL + "getUserinfoapply.json", "userinfoapplyId", id);
        assertEquals(2, audited.get("dataState"));
        assertEquals("blurred", audited.get("memo"));
        assertEquals(false, call(session, URL + "updateUserinfoapplyState.json", "userinfoapplyId", id).get("success"));

        String phone = unique("139");
        ok(call(session, URL + "updateStateToReApproveByJson.json", "paramStr", "{\"userPhone\":\"" + phone + "\"}"));
        Map<String, Object> again = rows(call(session, URL + "queryUserinfoapplyPage.json", "userinfoCode", pcode, "userPhone", phone)).get(0);
        assertEquals(0, again.get("dataState"));
    }

    @Test
    public void distributorApplicationAddsTheQualityAndAnInviteCode() throws Exception {
        String pcode = unique("P");
        member(pcode, "userinfoQuality", "buy");
        String shsettlCode = unique("S");
        Map<String, Object> shsettl = new HashMap<>();
        shsettl.put("shsettlCode", shsettlCode);
        shsettl.put("shsettlSort", "0");
        shsettl.put("shsettlType", "2");
        shsettl.put("tenantCode", "00000001");
        Map<String, Object> params = new HashMap<>();
        params.put("shShsettlDomain", shsettl);
        internalRouter.inInvoke("sh.shsettl.saveShsettl", params);
        MockHttpSession session = signIn(pcode, unique("boss"));

        fails(call(session, URL + "saveUserinfoApplyDis.json"), "参数为空");
        ok(call(session, URL + "saveUserinfoApplyDis.json", "shsettlCode", shsettlCode));
        assertEquals("buy,dis", call(session, URL + "getUserinfoByInfoCode.json", "userinfoCode", pcode).get("userinfoQuality"));
        Map<String, Object> again = ok(call(session, URL + "saveUserinfoApplyDis.json", "shsettlCode", shsettlCode));
        assertNull(again.get("dataObj"));
        String bare = unique("P");
        member(bare);
        MockHttpSession bareSession = signIn(bare, unique("boss"));
        ok(call(bareSession, URL + "saveUserinfoApplyDis.json", "shsettlCode", shsettlCode));
        assertEquals("dis", call(bareSession, URL + "getUserinfoByInfoCode.json", "userinfoCode", bare).get("userinfoQuality"));
    }

    @Test
    public void salesmanCountsTheClientsEachOfHisDistributorsInvited() throws Exception {
        String salesman = unique("P");
        String distributor = unique("M");
        member(distributor, "userinfoQuality", "buy,dis", "userinfoOpcode", salesman);
        String invited = unique("M");
        member(invited, "userinfoDiscode", distributor);
        String other = unique("M");
        member(other, "userinfoDiscode", unique("M"));
        Map<String, Object> shsettl = new HashMap<>();
        shsettl.put("shsettlCode", unique("S"));
        shsettl.put("shsettlType", "2");
        shsettl.put("tenantCode", "00000001");
        internalRouter.inInvoke("sh.shsettl.saveShsettl", new HashMap<>(java.util.Collections.singletonMap("shShsettlDomain", shsettl)));
        ok(call(signIn(invited, "i"), URL + "saveUserinfoApplyDis.json", "shsettlCode", shsettl.get("shsettlCode").toString()));
        ok(call(signIn(other, "o"), URL + "saveUserinfoApplyDis.json", "shsettlCode", shsettl.get("shsettlCode").toString()));

        Map<?, ?> counts = (Map<?, ?>) ok(call(signIn(salesman, "s"), URL + "queryUserinfoByService.json")).get("dataObj");
        assertEquals(1, counts.get("oneCount"));
        assertEquals(1, counts.get("oneClientNum"));
    }

    @Test
    public void membersAreBlacklistedAndRemoved() throws Exception {
        String code = unique("M");
        member(code);
        MockHttpSession session = signIn(unique("P"), unique("boss"));
        fails(call(session, URL + "updateToJoinBlacklistS.json", "userinfoCodeList", code), "params is null");
        ok(call(session, URL + "updateToJoinBlacklistS.json", "userinfoCodeList", code, "userinfoblakRemark", "fraud"));

        Map<String, Object> row = rows(call(session, URL + "queryUserinfoblakPage.json", "userinfoCode", code)).get(0);
        assertEquals("fraud", row.get("userinfoblakRemark"));
        assertEquals("comp" + code, row.get("userinfoCompname"));
        ok(call(session, URL + "updateToRemoveBlacklist.json", "userinfoblakIdList", row.get("userinfoblakId").toString()));
        assertTrue(rows(call(session, URL + "queryUserinfoblakPage.json", "userinfoCode", code)).isEmpty());
        assertEquals(1, rows(call(session, URL + "queryUserinfoblakPageByMem.json", "userinfoCode", code)).size());
    }

    @Test
    public void groupsAreCreatedRenamedFilledEmptiedAndDeleted() throws Exception {
        String pcode = unique("P");
        String code = unique("M");
        member(code);
        MockHttpSession session = signIn(pcode, unique("boss"));
        String groupCode = ok(call(session, URL + "saveGroupByAG.json", "groupName", "g1")).get("dataObj").toString();
        Map<String, Object> group = rows(call(session, URL + "queryGroupPageBySCodeForAt.json")).get(0);
        assertEquals("1", group.get("groupType"));

        ok(call(session, URL + "updateGroupByAG.json", "groupCode", groupCode, "groupName", "g2"));
        assertEquals("g2", rows(call(session, URL + "queryGroupPageBySCodeForAt.json")).get(0).get("groupName"));

        String members = "[{\"groupId\":\"" + group.get("groupId") + "\",\"userinfoCode\":\"" + code
                + "\",\"tenantCode\":\"00000001\"}]";
        ok(call(session, URL + "saveBatchUserListGroupByAG.json", "paramStr", members));
        ok(call(session, URL + "saveBatchUserListGroupByAG.json", "paramStr", members));
        List<Map<String, Object>> in = rows(call(session, URL + "queryUserinfoPageByGroup.json", "groupCode", groupCode));
        assertEquals(1, in.size());
        assertEquals(code, in.get(0).get("userinfoCode"));

        ok(call(session, URL + "removeGroupUserByAG.json", "userinfoCode", code, "groupCode", groupCode));
        assertTrue(rows(call(session, URL + "queryUserinfoPageByGroup.json", "groupCode", groupCode)).isEmpty());
        ok(call(session, URL + "deleteGroupUserByGroupCode.json", "groupCode", groupCode));
        assertTrue(rows(call(session, URL + "queryGroupPageBySCodeForAt.json")).isEmpty());
    }

    @Test
    public void memberIsEditedAndGetsAParent() throws Exception {
        String pcode = unique("P");
        String parent = unique("M");
        member(pcode, "userinfoQuality", "plat");
        member(parent);
        MockHttpSession session = signIn(pcode, unique("boss"));
        ok(call(session, URL + "updateUserinfoForCode.json", "userinfojson",
                "{\"userinfoCode\":\"" + pcode + "\",\"userinfoCompname\":\"new name\"}"));
        ok(call(session, URL + "updateuserinfoParentCode.json", "userinfoParentCode", parent));
        Map<String, Object> info = call(session, URL + "getUserinfoByInfoCode.json", "userinfoCode", pcode);
        assertEquals("new name", info.get("userinfoCompname"));
        assertEquals(parent, info.get("userinfoParentCode"));
        assertEquals(1, call(session, URL + "getQualityByMemberCode.json").get("dataObj"));
    }

    @Test
    public void pointsListIsBoundedByTheSubAccountsAmount() throws Exception {
        String pcode = unique("P");
        String fund = unique("F");
        member(pcode);
        internalRouter.inInvoke("vd.faccountOuter.saveFaccountOuter", java.util.Collections.singletonMap("vdFaccountInfo", "{\"faccountOuterNo\":\"A"
                + pcode + "\",\"merchantCode\":\"" + pcode + "\",\"faccountType\":\"103\",\"faccountAmount\":70,\"tenantCode\":\"00000001\","
                + "\"subsetList\":[{\"fundType\":\"" + fund + "\",\"faccountAmount\":40}]}"));
        Map<String, Object> page = call(null, URL + "queryUserinfoJifenVd.json", "fundType", fund, "startFaccountAmount", "35", "endFaccountAmount", "65");
        assertEquals(pcode, ((List<Map<String, Object>>) page.get("list")).get(0).get("userinfoCode"));
    }

    private void account(String merchantCode, String faccountType, String fundType, int amount) {
        Map<String, Object> subset = new HashMap<>();
        subset.put("fundType", fundType);
        subset.put("faccountAmount", amount);
        Map<String, Object> account = new HashMap<>();
        account.put("merchantCode", merchantCode);
        account.put("faccountType", faccountType);
        account.put("tenantCode", "00000001");
        account.put("subsetList", java.util.Collections.singletonList(subset));
        Map<String, Object> params = new HashMap<>();
        params.put("vdFaccountInfo", account);
        internalRouter.inInvoke("vd.faccountOuter.saveFaccountOuter", params);
    }

    @Test
    public void balancesAddUpTheMembersAccountsAndAreExported() throws Exception {
        String pcode = unique("P");
        member(pcode, "userinfoPhone", "130");
        account(pcode, "101", "01", 100);
        account(pcode, "102", "02", 20);
        MockHttpSession session = signIn(pcode, unique("boss"));

        Map<String, Object> own = call(session, URL + "getUserinfoAndVd.json");
        assertEquals(100, own.get("vdBasicSum"));
        assertEquals(20, own.get("vdFrozenSum"));
        assertEquals(120, rows(call(session, URL + "queryUserinfoAndVd.json", "userinfoCode", pcode)).get(0).get("vdSum"));

        MockHttpServletResponse xls = mvc.perform(post(URL + "saveUserinfoAndVdExcel.json").session(session)
                .param("userinfoCode", pcode)).andExpect(status().isOk()).andReturn().getResponse();
        assertTrue(xls.getHeader("Content-Type").startsWith("application/vnd.ms-excel"));
        org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(
                new java.io.ByteArrayInputStream(xls.getContentAsByteArray()));
        assertEquals("comp" + pcode, book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        assertEquals(120.0, book.getSheetAt(0).getRow(1).getCell(2).getNumericCellValue(), 0.001);
    }

    @Test
    public void statisticsCountTheMembers() throws Exception {
        String province = unique("prov");
        member(unique("M"), "provinceCode", province, "userinfoLevel", "gold");
        member(unique("M"), "provinceCode", province, "userinfoLevel", "silver");
        List<?> byProvince = JSON.readValue(send(null, URL + "queryUserinfoProvinceBigData.json", "provinceCode", province), List.class);
        assertTrue(byProvince.toString(), byProvince.contains(JSON.readValue("{\"dataName\":\"" + province + "\",\"dataNum\":2}", Map.class)));
        List<?> byLevel = JSON.readValue(send(null, URL + "queryUserinfoLevelBigData.json", "provinceCode", province), List.class);
        assertTrue(byLevel.toString(), byLevel.contains(JSON.readValue("{\"dataName\":\"gold\",\"dataNum\":1}", Map.class)));

        String town = unique("prov");
        member(unique("M"), "provinceCode", town, "gmtCreate", "2024-03-01 09:00:00");
        member(unique("M"), "provinceCode", town, "gmtCreate", "2024-03-01 18:30:00");
        member(unique("M"), "provinceCode", town, "gmtCreate", "2024-03-02 08:00:00");
        assertEquals(JSON.readValue("[{\"dataName\":\"2024-03-01\",\"dataNum\":2},{\"dataName\":\"2024-03-02\",\"dataNum\":1}]",
                List.class), JSON.readValue(send(null, URL + "getUserinfoSaveNewBigData.json", "provinceCode", town), List.class));
    }
}
