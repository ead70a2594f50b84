/*
 * Drives the member-service web endpoints under one URL prefix through the base class's call, send
 * and signIn helpers, and checks the maps, strings or nulls they answer. Members are made by
 * member, which saves through the save endpoint and then reads the stored row back by code. seed
 * writes supporting records straight through internalRouter.inInvoke, each as one JSON string
 * under the parameter name the route reads. List checks go through assertListed, which tests
 * containment and exclusion rather than equality. Every seeded record carries the same tenantCode
 * as the members it joins.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

public class UserserviceInfoConTest extends WebTestBase {
    /**
     * Every endpoint name is appended to this prefix, e.g. URL + "queryNum.json".
     */
    private static final String URL = "/web/um/userserviceinfo/";

    /** Saves a member through the endpoint and answers its stored row. */
    private Map<String, Object> member(String code, String... fields) throws Exception {
        // Two extra slots hold the code pair ahead of the caller's flattened name/value pairs, so
        // member("m1", "userinfoCompname", "X") sends {"userinfoCode", "m1", "userinfoCompname",
        // "X"}.
        String[] params = new String[fields.length + 2];
        params[0] = "userinfoCode";
        params[1] = code;
        System.arraycopy(fields, 0, params, 2, fields.length);
        // The save must answer success true, so a failed save stops the test here instead of
        // surfacing later as an empty lookup.
        assertEquals(true, call(null, URL + "saveUserinfoservice.json", params).get("success"));
        // Takes the first row of the query by code; if no row comes back, get(0) throws
        // IndexOutOfBoundsException.
        return rows(call(null, URL + "queryUserinfoPage.json", "userinfoCode", code)).get(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> page) {
        // The page's "list" entry is the row list; a page without it gives null, and callers that
        // iterate it then throw NullPointerException.
        return (List<Map<String, Object>>) page.get("list");
    }

    /**
     * Collects each row's userinfoCode in list order, keeping duplicates and nulls.
     */
    private static List<Object> codes(Map<String, Object> page) {
        List<Object> codes = new ArrayList<>();
        for (Map<String, Object> row : rows(page)) {
            codes.add(row.get("userinfoCode"));
        }
        return codes;
    }

    /** The list holds the first codes and not the others (records of other tests may be listed too). */
    private static void assertListed(Map<String, Object> page, List<Object> listed, Object... notListed) {
        List<Object> codes = codes(page);
        // The failure message prints the actual codes next to the expected ones; an empty expected
        // list always passes, which leaves only the exclusions to check.
        assertTrue(codes + " lacks " + listed, codes.containsAll(listed));
        // With no notListed arguments this loop does nothing.
        for (Object code : notListed) {
            assertTrue(codes + " has " + code, !codes.contains(code));
        }
    }

    /** Back-end data no compiled endpoint makes. */
    private Object seed(String apiCode, String name, String json) {
        // A single-entry map keyed by the route's parameter name; the route's answer is returned
        // unchecked and no caller here reads it.
        Map<String, Object> params = new HashMap<>();
        params.put(name, json);
        return internalRouter.inInvoke(apiCode, params);
    }

    private Map<String, Object> get(Object userinfoId) throws Exception {
        // toString lets both numeric and string ids through; a null id throws NullPointerException
        // before any request is sent.
        return call(null, URL + "getUserinfoBybuy.json", "userinfoId", userinfoId.toString());
    }

    @Test
    public void loggedInMembersAreCounted() throws Exception {
        // Two members share a name, but only the first sets userinfoLoginf to "1", so the count is
        // "1"; send answers a string, so the expected value is the string "1".
        String name = unique("公司");
        member(unique("m"), "userinfoCompname", name, "userinfoLoginf", "1");
        member(unique("m"), "userinfoCompname", name);
        assertEquals("1", send(null, URL + "queryNum.json", "userinfoCompname", name, "str", "2"));
    }

    @Test
    public void genericListFindsByPartOfTheNameAndExportsToAFile() throws Exception {
        String name = unique("公司");
        Object first = member(unique("m"), "userinfoCompname", name + "甲").get("userinfoCode");
        Object second = member(unique("m"), "userinfoCompname", name + "乙").get("userinfoCode");
        // Both names start with the shared prefix and end in different characters, so querying by
        // the bare prefix has to match on part of the name.
        assertListed(call(null, URL + "queryUserinfoservicePage.json", "userinfoCompname", name), Arrays.asList(first, second));

        String owner = unique("p");
        // With exportFlag set, the endpoint answers null instead of a page; the list is instead
        // saved as a file, looked up below by type xls and an owner of "u" followed by the
        // signed-in code.
        assertNull(call(signIn(owner, "admin"), URL + "queryUserinfoservicePage.json", "userinfoCompname", name, "exportFlag", "true"));
        Map<String, Object> filter = new HashMap<>();
        filter.put("map", "{\"fileCtype\":\"xls\",\"fileOwner\":\"u" + owner + "\"}");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> saved = (List<Map<String, Object>>) ((Map<String, Object>) internalRouter
                .inInvoke("fm.file.queryFilePage", filter)).get("list");
        // Exactly one file is expected for this owner, and its name must end with the list title.
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).get("fileName").toString().endsWith("用户列表"));
    }

    @Test
    public void exactListMatchesTheWholeNameOnly() throws Exception {
        String name = unique("精确");
        Object code = member(unique("m"), "userinfoCompname", name).get("userinfoCode");
        assertListed(call(null, URL + "queryUserinfoservicePageByUserName.json", "userinfoCompname", name), Arrays.asList(code));
        // The first four characters of the name must not find the member, and the empty expected
        // list leaves the exclusion as the only check.
        assertListed(call(null, URL + "queryUserinfoservicePageByUserName.json", "userinfoCompname", name.substring(0, 4)),
                Arrays.asList(), code);
        // A second member with the same name but dataState "1" is left out of the accurate page
        // while the first one is listed.
        Object pending = member(unique("m"), "userinfoCompname", name, "dataState", "1").get("userinfoCode");
        assertListed(call(null, URL + "queryUserinfoAccuratePage.json", "userinfoCompname", name), Arrays.asList(code), pending);
    }

    @Test
    public void buyerListsHoldBuyersAndRightsListOnlyEnabledOnes() throws Exception {
        String name = unique("买");
        Object buyer = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "buy").get("userinfoCode");
        Map<String, Object> stopped = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "buy");
        Object service = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "service").get("userinfoCode");
        // Stops the second buyer; the call's answer is not checked here, only its effect on the
        // two lists below.
        call(null, URL + "stoppedUserinfoBybuy.json", "userinfoId", stopped.get("userinfoId").toString());

        // The buyer list keeps the stopped buyer and leaves out the service member, while the
        // rights list below keeps only the enabled buyer.
        assertListed(call(null, URL + "queryUserinfoBybuy.json", "userinfoCompname", name),
                Arrays.asList(buyer, stopped.get("userinfoCode")), service);
        assertListed(call(null, URL + "queryUserinfoByRights.json", "userinfoCompname", name), Arrays.asList(buyer),
                stopped.get("userinfoCode"), service);
    }

    @Test
    public void serviceProviderAndMerchantListsSelectTheirMembers() throws Exception {
        String name = unique("服务");
        Object service = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "service").get("userinfoCode");
        Object other = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "buy").get("userinfoCode");
        assertListed(call(null, URL + "queryUserinfoPageByService.json", "userinfoCompname", name), Arrays.asList(service), other);
        // Filtering by userPcode equal to the buy member's own code returns that member and not
        // the service one.
        assertListed(call(null, URL + "queryUserinfoByMerFroMem.json", "userPcode", other.toString()), Arrays.asList(other), service);
    }

    @Test
    public void membersAreStoppedAndEnabledButNotByThemselves() throws Exception {
        Map<String, Object> row = member(unique("m"));
        String id = row.get("userinfoId").toString();
        // A signed-in admin stops the member, which sets dataState to -1; the state endpoint then
        // sets it back to 0 without any session.
        assertEquals(true, call(signIn(unique("p"), "admin"), URL + "stoppedUserinfo.json", "userinfoId", id).get("success"));
        assertEquals(-1, get(id).get("dataState"));
        assertEquals(true, call(null, URL + "updateUserinfoserviceState.json", "userinfoId", id).get("success"));
        assertEquals(0, get(id).get("dataState"));

        // Signed in under its own code, the member's attempt to stop itself answers sysRecode
        // "error" and dataState stays 0.
        MockHttpSession self = signIn(row.get("userinfoCode").toString(), "self");
        assertEquals("error", call(self, URL + "stoppedUserinfo.json", "userinfoId", id).get("sysRecode"));
        assertEquals(0, get(id).get("dataState"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detailGathersUserQualificationsJobsAndAddresses() throws Exception {
        String code = unique("m");
        String id = member(code, "userinfoCompname", "详情").get("userinfoId").toString();
        // The suffix closes each JSON object and gives every seeded record the same tenantCode.
        String tenant = ",\"tenantCode\":\"00000001\"}";
        // The user record links to the member through userPcode, and its userCode is "u" plus the
        // member code, which the detail checks below expect.
        seed("um.user.saveUser", "umUserDomainBean", "{\"userCode\":\"u" + code + "\",\"userPcode\":\"" + code + "\"" + tenant);
        seed("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", "{\"userinfoCode\":\"" + code + "\",\"userinfoQuaKey\":\"license\"" + tenant);
        seed("reb.memjob.saveMemjobList", "rebMemjobListDomain", "{\"memberCode\":\"" + code + "\",\"memjobName\":\"job\"" + tenant);
        seed("um.address.saveAddress", "umAddressDomain", "{\"userCode\":\"" + code + "\",\"addressDetail\":\"road 1\"" + tenant);

        // The detail answer holds the linked user bean and three lists (qualifications, jobs,
        // addresses), each checked by its first entry.
        Map<String, Object> detail = call(null, URL + "queryUserinfoById.json", "userinfoId", id);
        assertEquals("u" + code, ((Map<String, Object>) detail.get("umUserReDomainBean")).get("userCode"));
        assertEquals("license", ((List<Map<String, Object>>) detail.get("umUserinfoQuaDomainList")).get(0).get("userinfoQuaKey"));
        assertEquals("job", ((List<Map<String, Object>>) detail.get("rebMemjobListReDomains")).get(0).get("memjobName"));
        assertEquals("road 1", ((List<Map<String, Object>>) detail.get("umAddressReDomainList")).get(0).get("addressDetail"));
        // getUserinfoservice answers the linked user's userCode at its top level.
        assertEquals("u" + code, call(null, URL + "getUserinfoservice.json", "userinfoId", id).get("userCode"));
    }

    @Test
    public void memberIsCreatedUpdatedCertifiedAndDeleted() throws Exception {
        String code = unique("m");
        String id = member(code, "userinfoCompname", "oldName", "userinfoPhone", "13900000000").get("userinfoId").toString();
        // The update's answer is not checked; the new name is read back through get.
        call(null, URL + "updateUserinfoservice.json", "userinfoId", id, "userinfoCompname", "newName");
        assertEquals("newName", get(id).get("userinfoCompname"));

        MockHttpSession session = signIn(code, "owner");
        // updateUserinfoBean is given no id, so the member it changes is taken from the signed-in
        // session.
        assertEquals(true, call(session, URL + "updateUserinfoBean.json", "userinfoPhone", "13911112222").get("success"));
        assertEquals("13911112222", get(id).get("userinfoPhone"));
        assertEquals(true, call(session, URL + "updateUserinfoBean.json", "userinfoEmail", "a@b.cn").get("success"));
        assertEquals("a@b.cn", call(session, URL + "getUserinfoserviceByLogin.json").get("userinfoEmail"));
        // A second partial update that sends only the email leaves the phone set earlier
        // unchanged.
        assertEquals("13911112222", get(id).get("userinfoPhone"));

        assertEquals(true, call(null, URL + "deleteUserinfoservice.json", "userinfoId", id).get("success"));
        // After deletion, the lookup by id answers null.
        assertNull(get(id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void upgradeToServiceProviderMakesCompanyPositionsAndRole() throws Exception {
        String code = unique("m");
        String id = member(code, "userinfoCompname", "升级", "userinfoQuality", "buy").get("userinfoId").toString();
        String tenant = ",\"tenantCode\":\"00000001\"}";
        // The upgrade needs three records: the member's user, a default position that carries a
        // role code, and a company flag setting whose info names that position.
        seed("um.user.saveUser", "umUserDomainBean", "{\"userCode\":\"u" + code + "\",\"userPcode\":\"" + code + "\"" + tenant);
        seed("org.position.savePosition", "orgPositionDomain",
                "{\"companyCode\":\"defaultConfiguration\",\"positionName\":\"店长\",\"roleCode\":\"shopRole\"" + tenant);
        seed("dd.falgSetting.saveFalgSetting", "ddFalgSettingDomain",
                "{\"flagSettingScope\":\"default\",\"flagSettingType\":\"company\",\"flagSettingInfo\":\"店长\"" + tenant);

        assertEquals(true, call(null, URL + "updateUserinfoQuality.json", "userinfoId", id).get("success"));
        Map<String, Object> detail = call(null, URL + "queryUserinfoById.json", "userinfoId", id);
        // After the upgrade, the member's quality is "service" and its user's roleCode is the one
        // taken from the seeded position.
        assertEquals("service", detail.get("userinfoQuality"));
        assertEquals("shopRole", ((Map<String, Object>) detail.get("umUserReDomainBean")).get("roleCode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberGradesAreTheTenantsGradeSettings() throws Exception {
        String grade = unique("g");
        seed("dd.falgSetting.saveFalgSetting", "ddFalgSettingDomain", "{\"flagSettingScope\":\"memberScope\","
                + "\"flagSettingType\":\"memberGrade\",\"flagSettingCode\":\"" + grade + "\",\"tenantCode\":\"00000001\"}");
        List<Object> grades = new ArrayList<>();
        // queryMemberGrade answers a JSON array as a string, parsed here into rows; only
        // containment is checked, since other grade settings may also be present.
        for (Map<String, Object> row : (List<Map<String, Object>>) JSON.readValue(send(null, URL + "queryMemberGrade.json"), List.class)) {
            grades.add(row.get("flagSettingCode"));
        }
        assertTrue(grades.contains(grade));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void superiorIsSetAndListedWithItsMembers() throws Exception {
        String parent = member(unique("m"), "userinfoCompname", "parentName").get("userinfoCode").toString();
        String child = member(unique("m")).get("userinfoCode").toString();
        // Makes the parent the child's superior through userinfoDiscode.
        assertEquals(true, call(null, URL + "updateUserinfoDiscode.json", "userinfoCode", child, "userinfoDiscode", parent).get("success"));

        // Listing by the parent's code returns its member and not the parent itself.
        assertListed(call(null, URL + "queryUserinfoPageByUserinfoDiscode.json", "userinfoCode", parent), Arrays.asList(child), parent);
        for (Map<String, Object> row : rows(call(null, URL + "queryUserinfoPageByDiscode.json", "userinfoCode", child))) {
            // Only the child's row is checked; if the child were missing from the list, nothing
            // would be asserted.
            if (child.equals(row.get("userinfoCode"))) {
                assertEquals("parentName", ((Map<String, Object>) row.get("userinfoDomainBean")).get("userinfoCompname"));
            }
        }
    }

    @Test
    public void dealerRegistrationIsListedForApprovalAndApprovedOnce() throws Exception {
        String name = unique("经销");
        // A dealer saved with dataState "1" must appear in both approval lists.
        Map<String, Object> dealer = member(unique("m"), "userinfoCompname", name, "userinfoQuality", "dealer", "dataState", "1");
        String id = dealer.get("userinfoId").toString();
        List<Object> listed = Arrays.asList(dealer.get("userinfoCode"));
        assertListed(call(null, URL + "queryUserinfoPageByDealerFirstApprove.json", "userinfoQuality", "dealer",
                "userinfoCompname", name), listed);
        assertListed(call(null, URL + "queryUserinfoPageByDealerqt.json", "userinfoQuality", "dealer", "userinfoCompname", name), listed);

        assertEquals(true, call(null, URL + "checkUserinfoByDealer.json", "userinfoId", id).get("success"));
        // Approval moves dataState to 2, and a second approval of the same member answers
        // sysRecode "error".
        assertEquals(2, get(id).get("dataState"));
        assertEquals("error", call(null, URL + "checkUserinfoByDealer.json", "userinfoId", id).get("sysRecode"));
    }

    @Test
    public void inviteCodeIsAddedReadAndThenTaken() throws Exception {
        String code = unique("m");
        member(code, "userinfoCompname", "邀请");
        String settlement = unique("s");
        // A settlement record of type "2" must exist before the invite update can refer to its
        // code.
        seed("sh.shsettl.saveShsettl", "shShsettlDomain",
                "{\"shsettlCode\":\"" + settlement + "\",\"shsettlType\":\"2\",\"tenantCode\":\"00000001\"}");
        MockHttpSession session = signIn(code, "owner");
        String invite = unique("i");
        // The invite check passes while the invite is still free; after the update, the same check
        // answers "error".
        assertEquals(true, call(session, URL + "checkUserinfoInvite.json", "userinfoInvite", invite).get("success"));
        assertEquals(true, call(session, URL + "updateUserinfoInvite.json", "userinfoInvite", invite,
                "shsettlCode", settlement).get("success"));

        // getUserinfoInvite returns the signed-in member's invite in dataObj.
        assertEquals(invite, call(session, URL + "getUserinfoInvite.json").get("dataObj"));
        assertEquals("error", call(session, URL + "checkUserinfoInvite.json", "userinfoInvite", invite).get("sysRecode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void countersCountStoresAndMembersWithOrders() throws Exception {
        String parent = unique("p");
        String name = unique("计数");
        MockHttpSession session = signIn(parent, "dis");
        // Both dealers hang under the same parent, but only the first sets userinfoOrder.
        member(unique("m"), "userinfoCompname", name, "userinfoQuality", "dealer", "userinfoParentCode", parent, "userinfoOrder", "2");
        member(unique("m"), "userinfoCompname", name, "userinfoQuality", "dealer", "userinfoParentCode", parent);
        // allStore counts both dealers under the signed-in parent.
        assertEquals(2, rows(call(session, URL + "numberOfStores.json")).get(0).get("allStore"));
        // total stays 2 with rows set to 1, so it counts all matches rather than the page size.
        assertEquals(2, call(session, URL + "queryHandleStoreNum.json", "userinfoParentCode", parent, "rows", "1").get("total"));
        // With str set to "1", only the member with an order is counted.
        assertEquals("1", send(null, URL + "queryNum.json", "userinfoCompname", name, "str", "1"));
    }

    @Test
    public void accountListAddsBalancesAndTheirMovements() throws Exception {
        String code = unique("1");
        member(code, "userinfoCompname", "账户");
        String tenant = ",\"tenantCode\":\"00000001\"}";
        // Two accounts for the same merchant code: 30 in fund type 01 and 5 in fund type 02.
        seed("vd.faccountOuter.saveFaccountOuter", "vdFaccountInfo", "{\"merchantCode\":\"" + code + "\",\"faccountType\":\"101\","
                + "\"subsetList\":[{\"fundType\":\"01\",\"faccountAmount\":30,\"faccountOuterNo\":\"" + code + "a\"}]" + tenant);
        seed("vd.faccountOuter.saveFaccountOuter", "vdFaccountInfo", "{\"merchantCode\":\"" + code + "\",\"faccountType\":\"102\","
                + "\"subsetList\":[{\"fundType\":\"02\",\"faccountAmount\":5,\"faccountOuterNo\":\"" + code + "b\"}]" + tenant);
        // Two movements on the first account: orderDc "2" for 10 and orderDc "1" for 4.
        seed("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", "{\"faccountOuterNo\":\"" + code + "a\","
                + "\"fundType\":\"01\",\"orderDc\":\"2\",\"orderAmount\":10" + tenant);
        seed("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", "{\"faccountOuterNo\":\"" + code + "a\","
                + "\"fundType\":\"01\",\"orderDc\":\"1\",\"orderAmount\":4" + tenant);

        Map<String, Object> row = rows(call(null, URL + "queryUserinfoAccountPage.json", "userinfoCode", code)).get(0);
        // vdSum is 30 + 5 = 35, the 30 account gives vdBasicSum and the 5 account gives
        // vdFrozenSum, all as integers.
        assertEquals(35, row.get("vdSum"));
        assertEquals(30, row.get("vdBasicSum"));
        assertEquals(5, row.get("vdFrozenSum"));
        // The orderDc "2" movement of 10 becomes addTo 10.0, the orderDc "1" movement of 4 becomes
        // reduce 4.0, and addToStr comes back as 0.0; these values are doubles.
        assertEquals(10.0, row.get("addTo"));
        assertEquals(4.0, row.get("reduce"));
        assertEquals(0.0, row.get("addToStr"));
    }

    @Test
    public void loyaltyPointsAreReadByMemberId() throws Exception {
        String memberId = unique("L");
        seed("um.user.saveMemberInfo", "memberInfoDomain",
                "{\"memberId\":\"" + memberId + "\",\"memberPoints\":88,\"tenantCode\":\"00000001\"}");
        // The seeded 88 points come back on the first row, and a member id with no record answers
        // null.
        assertEquals(88, rows(call(null, URL + "getMemberInfoByMemId.json", "memberId", memberId)).get(0).get("memberPoints"));
        assertNull(call(null, URL + "getMemberInfoByMemId.json", "memberId", unique("L")));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        // Without a userinfoId, the state endpoint answers sysRecode "error" with msg equal to the
        // string "null".
        Map<String, Object> answer = call(null, URL + "updateUserinfoserviceState.json");
        assertEquals("error", answer.get("sysRecode"));
        assertEquals("null", answer.get("msg"));
        // Calls that lack a required field answer "error", and the detail query without an id
        // answers null.
        assertEquals("error", call(null, URL + "updateUserinfoDiscode.json", "userinfoCode", "x").get("sysRecode"));
        assertEquals("error", call(null, URL + "updateUserinfoQuality.json").get("sysRecode"));
        assertNull(call(null, URL + "queryUserinfoById.json"));
    }
}
