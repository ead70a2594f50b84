/*
 * Exercises the user points endpoints under /web/reb/upoints/ through the base class's call
 * helper, covering accounts, their state and the points flow. Accounts are created over HTTP by
 * saveAccount, which reads the stored row back. Flow rows have no save endpoint here, so saveFlow
 * writes them through internalRouter. onlyRow turns a page answer into its single row. Every test
 * starts from member codes made by unique, so rows left by other tests cannot break the one-row
 * checks.
 */
package cn.com.qj.bff.controller.reb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

public class RebUpointsConTest extends WebTestBase {
    private static final String URL = "/web/reb/upoints/";

    /**
     * Saves an account over HTTP, asserts success, then pages by memberCode and answers the one
     * matching row. num is spliced into the JSON unquoted, so it must be a numeric literal: "10"
     * gives "upointsNum":10.
     */
    private Map<String, Object> saveAccount(String memberCode, String num) throws Exception {
        Map<String, Object> saved = call(null, URL + "saveUpoints.json", "rebUpointsDomainStr",
                "{\"memberCode\":\"" + memberCode + "\",\"upointsNum\":" + num + "}");
        assertEquals(true, saved.get("success"));
        return onlyRow(call(null, URL + "queryUpointsPage.json", "memberCode", memberCode));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> onlyRow(Map<String, Object> page) {
        // A page answer is untyped JSON, so the list is cast and then required to hold exactly one
        // row.
        List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
        assertEquals(1, list.size());
        return list.get(0);
    }

    /**
     * Flow rows go straight through internalRouter with tenant 00000001, the same tenant the saved
     * accounts are asserted to carry.
     */
    private void saveFlow(String memberCode, String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("rebUpointsListDomain", "{\"memberCode\":\"" + memberCode + "\",\"upointsListNum\":" + num
                + ",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("reb.upoints.saveUpointsList", params);
    }

    @Test
    public void accountIsSavedReadUpdatedStateChangedAndDeleted() throws Exception {
        String memberCode = unique("m");
        Map<String, Object> row = saveAccount(memberCode, "10");
        String id = row.get("upointsId").toString();
        // The save body sends no tenantCode, yet the row carries 00000001, so the tenant is filled
        // in on the server side.
        assertEquals("00000001", row.get("tenantCode"));

        // The update answer is not checked here; the following get confirms that upointsNum became
        // 25.
        call(null, URL + "updateUpoints.json", "rebUpointsDomainStr", "{\"upointsId\":" + id + ",\"upointsNum\":25}");
        assertEquals(25, call(null, URL + "getUpoints.json", "upointsId", id).get("upointsNum"));

        // The state change names both the new state (1) and the expected current one (0).
        assertEquals(true, call(null, URL + "updateUpointsState.json", "upointsId", id, "dataState", "1",
                "oldDataState", "0").get("success"));
        assertEquals(1, call(null, URL + "getUpoints.json", "upointsId", id).get("dataState"));

        assertEquals(true, call(null, URL + "deleteUpoints.json", "upointsId", id).get("success"));
        // After the delete, the get answers null rather than a row with a deleted state.
        assertNull(call(null, URL + "getUpoints.json", "upointsId", id));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        Map<String, Object> answer = call(null, URL + "saveUpoints.json");
        assertEquals("error", answer.get("sysRecode"));
        assertEquals("null", answer.get("msg"));
        assertEquals("error", call(null, URL + "updateUpointsState.json").get("sysRecode"));
    }

    @Test
    public void adminListFindsMembersByPhoneAndAddsTheirPhone() throws Exception {
        String memberCode = unique("m");
        String phone = unique("139");
        Map<String, Object> user = new HashMap<>();
        user.put("umUserinfoDomainBean", "{\"userinfoCode\":\"" + memberCode + "\",\"userinfoPhone\":\"" + phone
                + "\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("um.user.saveUserinfo", user);
        saveAccount(memberCode, "3");
        // A second account under another member gives the phone filter something to exclude, so
        // onlyRow proves it narrows the page.
        saveAccount(unique("m"), "4");

        // getUserPhone "1" asks the listing to add each member's userinfoPhone to its row, which
        // is asserted below.
        Map<String, Object> row = onlyRow(call(null, URL + "queryUpointsPageToStr.json", "userinfoPhone", phone,
                "getUserPhone", "1"));
        assertEquals(memberCode, row.get("memberCode"));
        assertEquals(phone, row.get("userinfoPhone"));
    }

    @Test
    public void signedInUserReadsOwnBalanceAndFlow() throws Exception {
        String memberCode = unique("m");
        saveAccount(memberCode, "7");
        saveFlow(memberCode, "7");
        // The session carries memberCode, so the endpoints below find this member's balance and
        // flow without a memberCode parameter.
        MockHttpSession session = signIn(memberCode, "Li");

        assertEquals(7, call(session, URL + "queryUpointsPageStr.json").get("upointsNum"));
        assertEquals(7, onlyRow(call(session, URL + "queryUpointsListPage.json")).get("upointsListNum"));
        // The same flow query without a session answers null.
        assertNull(call(null, URL + "queryUpointsListPage.json"));
    }

    @Test
    public void flowOfAGivenMember() throws Exception {
        String memberCode = unique("m");
        saveFlow(memberCode, "2");
        // Another member's flow of 5 must be filtered out by the memberCode parameter.
        saveFlow(unique("m"), "5");
        // An admin session with an explicit memberCode reads another member's flow, here the row
        // of 2.
        Map<String, Object> row = onlyRow(call(signIn(unique("admin"), "Admin"), URL + "queryUpointsListPageToStr.json",
                "memberCode", memberCode));
        assertEquals(2, row.get("upointsListNum"));
    }
}
