package cn.com.qj.bff.controller.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

/** Products, opened products and product configs (agreements). */
public class ProappConTest extends WebTestBase {
    static final String URL = "/web/tm/Proapp/";

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("list");
    }

    static List<Object> values(List<Map<String, Object>> rows, String key) {
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            values.add(row.get(key));
        }
        return values;
    }

    private Map<String, Object> onlyRow(String url, String... params) throws Exception {
        List<Map<String, Object>> list = rows(call(null, URL + url, params));
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void productIsSavedListedReadUpdatedStateChangedAndDeleted() throws Exception {
        String code = unique("p");
        assertEquals(true, call(signIn(unique("u"), "Ann"), URL + "saveProapp.json", "proappCode", code,
                "proappName", "Shop").get("success"));
        Map<String, Object> row = onlyRow("queryProappPage.json", "proappCode", code);
        assertEquals("00000001", row.get("tenantCode"));
        String id = row.get("proappId").toString();
        assertEquals(id, onlyRow("queryProappPageByJS.json", "proappCode", code).get("proappId").toString());
        assertTrue(values(JSON.readValue(send(null, URL + "queryProappFromMsc.json", "tenantCode", "00000001"),
                List.class), "proappCode").contains(code));

        call(null, URL + "updateProapp.json", "proappId", id, "proappName", "Mall");
        assertEquals("Mall", call(null, URL + "getProapp.json", "proappId", id).get("proappName"));
        assertEquals(true, call(null, URL + "updateProappState.json", "proappId", id, "dataState", "1",
                "oldDataState", "0").get("success"));
        assertEquals(1, call(null, URL + "getProapp.json", "proappId", id).get("dataState"));

        assertEquals(true, call(null, URL + "deleteProapp.json", "proappId", id).get("success"));
        assertNull(call(null, URL + "getProapp.json", "proappId", id));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        for (String url : new String[] {"deleteProapp.json", "updateProappEnvState.json", "deleteProappConfig.json",
                "updateProappMenuState.json"}) {
            Map<String, Object> answer = call(null, URL + url);
            assertEquals("error", answer.get("sysRecode"));
            assertEquals("null", answer.get("msg"));
        }
        assertNull(call(null, URL + "getProappEnvByCodeAndTenantCode.json", "proappCode", "x"));
        assertEquals("error", call(null, URL + "saveProappConfig.json", "proappConfigCode", "x").get("sysRecode"));
        assertNull(call(null, URL + "queryProappMenuTree.json", "tenantCode", "00000001"));
    }

    @Test
    public void openedProductIsSavedFoundByCodeAndTenantListedAndNamed() throws Exception {
        String code = unique("p");
        call(null, URL + "saveProappEnv.json", "proappCode", code, "proappEnvName", "Front", "proappEnvType", "前台",
                "tenantCode", "00000001");
        Map<String, Object> row = onlyRow("queryProappEnvPage.json", "proappCode", code);
        String id = row.get("proappEnvId").toString();
        MockHttpSession session = signIn(unique("u"), "Ann");
        assertEquals(id, call(session, URL + "getProappEnvByCodeAndTenantCode.json", "proappCode", code)
                .get("proappEnvId").toString());
        assertNull(call(session, URL + "getProappEnvByCodeAndTenantCode.json", "proappCode", code,
                "dataTenant", "00000009"));
        assertTrue(values(rows(call(session, URL + "queryProappEnvByCompany.json")), "proappCode").contains(code));

        call(null, URL + "updateProappEnv.json", "proappEnvId", id, "proappEnvName", "Front2");
        assertEquals("Front2", call(null, URL + "queryProappEnvPageByJS.json", "proappCode", code).get(code));
        call(null, URL + "updateProappEnvState.json", "proappEnvId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, call(null, URL + "getProappEnv.json", "proappEnvId", id).get("dataState"));
        call(null, URL + "deleteProappEnv.json", "proappEnvId", id);
        assertNull(call(null, URL + "getProappEnv.json", "proappEnvId", id));
        assertNull(call(null, URL + "queryProappEnvPageByCZY.json", "proappCode", code));
    }

    @Test
    public void configIsSavedForTheUsersTenantFoundByCodeUpdatedAndStateChanged() throws Exception {
        String code = unique("c");
        MockHttpSession session = signIn(unique("u"), "Ann");
        assertEquals(true, call(session, URL + "saveProappConfig.json", "proappConfigCode", code,
                "proappConfigType", "rule").get("success"));
        Map<String, Object> found = call(session, URL + "getProappConfigByCode.json", "proappConfigCode", code);
        assertEquals("00000001", found.get("tenantCode"));
        String id = found.get("proappConfigId").toString();

        call(session, URL + "updateProappConfig.json", "proappConfigId", id, "proappConfigContent", "text2");
        assertEquals("text2", call(null, URL + "getProappConfigByMap.json", "proappConfigCode", code)
                .get("proappConfigContent"));
        call(null, URL + "updateProappConfigState.json", "proappConfigId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(1, call(null, URL + "getProappConfig.json", "proappConfigId", id).get("dataState"));
        call(null, URL + "deleteProappConfig.json", "proappConfigId", id);
        assertNull(call(null, URL + "getProappConfig.json", "proappConfigId", id));
    }

    @Test
    public void platformAgreementSavesANewVersionAndRetiresTheOldOnes() throws Exception {
        String proapp = unique("p");
        MockHttpSession session = signIn(unique("m"), "Ann");
        for (int i = 0; i < 3; i++) {
            assertEquals(true, call(session, URL + "saveProappConfigForPlatAgreement.json", "proappCode", proapp,
                    "channelCode", "ch1", "proappConfigType", "buyer").get("success"));
        }
        List<Map<String, Object>> list = rows(call(null, URL + "queryProappConfigPageForPlat.json", "proappCode",
                proapp, "tenantCode", "00000001"));
        assertEquals(3, list.size());
        for (Map<String, Object> row : list) {
            assertEquals(row.get("proappConfigVer").equals(3) ? 0 : -1, row.get("dataState"));
        }
        assertEquals(new ArrayList<>(java.util.Arrays.asList(1, 2, 3)), values(list, "proappConfigVer"));

        String other = unique("p");
        call(null, URL + "saveProappConfigForPlat.json", "proappCode", other);
        assertEquals("2000000101", onlyRow("queryProappConfigPageForPlat.json", "proappCode", other)
                .get("channelCode"));
    }

    @Test
    public void agreementsForAChannelJoinThePlatformsAndTheDealers() throws Exception {
        String dealer = unique("d");
        String platCode = unique("c");
        String dealerCode = unique("c");
        String proapp = unique("p");
        call(null, URL + "saveProapp.json", "proappCode", proapp);
        String id = onlyRow("queryProappPage.json", "proappCode", proapp).get("proappId").toString();
        call(null, URL + "updateProappState.json", "proappId", id, "dataState", "1", "oldDataState", "0");
        call(signIn("20000001", "Plat"), URL + "saveProappConfigForPlatAgreement.json", "proappCode", proapp,
                "proappConfigCode", platCode, "proappConfigType", "privacy");
        call(signIn(dealer, "Dealer"), URL + "saveProappConfigForPlatAgreement.json", "proappCode", unique("p"),
                "proappConfigCode", dealerCode, "proappConfigType", "dealer");

        List<Object> codes = values(rows(call(null, URL + "queryProappConfigByChannel.json", "memberCode", dealer)),
                "proappConfigCode");
        assertTrue(codes.contains(platCode) && codes.contains(dealerCode));
        codes = values(rows(call(null, URL + "queryProappConfigByChannel.json")), "proappConfigCode");
        assertTrue(codes.contains(platCode) && !codes.contains(dealerCode));
    }
}
