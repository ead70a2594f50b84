package cn.com.qj.bff.controller.tenant;

import static cn.com.qj.bff.controller.tenant.ProappConTest.URL;
import static cn.com.qj.bff.controller.tenant.ProappConTest.rows;
import static cn.com.qj.bff.controller.tenant.ProappConTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;
import cn.com.qj.bff.core.auth.UserSession;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

/** Product menus, the menu trees built from them, and the side lookups. */
public class ProappMenuConTest extends WebTestBase {

    /** Saves menus given as code,parentCode,order triples; the code is suffixed to stay unique. */
    private String saveMenus(String proapp, String... menus) throws Exception {
        String suffix = unique("");
        for (int i = 0; i < menus.length; i += 3) {
            String pcode = "-1".equals(menus[i + 1]) ? "-1" : menus[i + 1] + suffix;
            assertEquals(true, call(null, URL + "saveProappMenu.json", "proappCode", proapp, "tenantCode", "00000001",
                    "proappMenuCode", menus[i] + suffix, "proappMenuPcode", pcode, "proappMenuOrder", menus[i + 2],
                    "proappMenuName", menus[i]).get("success"));
        }
        return suffix;
    }

    /** A tree written as A(B(C)),D with the codes less the suffix. */
    @SuppressWarnings("unchecked")
    private static String shape(Object tree, String codeKey, String suffix) {
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> node : (List<Map<String, Object>>) tree) {
            text.append(text.length() == 0 ? "" : ",").append(node.get(codeKey).toString().replace(suffix, ""));
            List<Object> children = (List<Object>) node.get("children");
            if (null != children && !children.isEmpty()) {
                text.append("(").append(shape(children, codeKey, suffix)).append(")");
            }
        }
        return text.toString();
    }

    private String menuId(String code) throws Exception {
        return rows(call(null, URL + "queryProappMenuPage.json", "proappMenuCode", code)).get(0).get("proappMenuId")
                .toString();
    }

    private void seed(String apiCode, String domain, String... fields) {
        Map<String, Object> record = new HashMap<>();
        record.put("tenantCode", "00000001");
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(domain, record);
        internalRouter.inInvoke(apiCode, params);
    }

    private void qualityProapp(String quality, String proapp) {
        seed("um.qualityProapp.saveQualityProapp", "umQualityProappDomain", "qualityCode", quality, "proappCode", proapp);
    }

    @Test
    public void menusSavedThroughTheEndpointsComeBackNestedAsSaved() throws Exception {
        String proapp = unique("p");
        String s = saveMenus(proapp, "R", "-1", "2", "C", "R", "1", "G", "C", "1", "F", "-1", "1");
        assertEquals("F,R(C(G))", shape(JSON.readValue(send(null, URL + "queryProappMenuTree.json", "tenantCode",
                "00000001", "proappCode", proapp), List.class), "proappMenuCode", s));

        String rootId = menuId("R" + s);
        call(null, URL + "updateProappMenuState.json", "proappMenuId", rootId, "dataState", "1", "oldDataState", "0");
        List<Map<String, Object>> roots = JSON.readValue(send(null, URL + "queryProappMenuTree.json", "tenantCode",
                "00000001", "proappCode", proapp), List.class);
        assertEquals(Arrays.asList(false, true), values(roots, "enUsed"));

        String leafId = menuId("G" + s);
        call(null, URL + "updateProappMenu.json", "proappMenuId", leafId, "proappMenuName", "Leaf");
        assertEquals("Leaf", call(null, URL + "getProappMenu.json", "proappMenuId", leafId).get("proappMenuName"));
        // publishing changes no member of the menu's domain: the test checks what is sent, and that the menu must exist
        assertEquals(Arrays.asList("tm.proappMenu.updateTmProappMenuRel{proappMenuId=" + leafId + "}"),
                sent(null, URL + "updateTmProappMenuRel.json", "proappMenuId", leafId));
        assertEquals("record not found", call(null, URL + "updateTmProappMenuRel.json", "proappMenuId", "99999").get("msg"));
        call(null, URL + "deleteProappMenu.json", "proappMenuId", leafId);
        assertNull(call(null, URL + "getProappMenu.json", "proappMenuId", leafId));
        assertEquals("F,R(C)", shape(JSON.readValue(send(null, URL + "queryProappMenuTree.json", "tenantCode",
                "00000001", "proappCode", proapp), List.class), "proappMenuCode", s));
    }

    @Test
    public void buyerTreeNestsTheBuyerProductsMenus() throws Exception {
        String s = saveMenus("003", "B", "-1", "5", "K", "B", "1");
        List<Map<String, Object>> tree = JSON.readValue(send(signIn(unique("u"), "Ann"),
                URL + "queryProappMenuTreeByBuyer.json"), List.class);
        List<Object> codes = values(tree, "proappMenuCode");
        assertTrue(!codes.contains("K" + s));
        assertEquals("B(K)", shape(tree.subList(codes.indexOf("B" + s), codes.indexOf("B" + s) + 1),
                "proappMenuCode", s));
    }

    @Test
    public void permissionTreesOfProductsAndQualifications() throws Exception {
        String proapp = unique("p");
        String quality = unique("q");
        String s = saveMenus(proapp, "R", "-1", "1", "C", "R", "1");
        qualityProapp(quality, proapp);
        qualityProapp("buy", "buyapp");

        Map<String, Object> byCode = call(null, URL + "queryMenuTreeByQualityByJS.json", "proappCode", proapp + ",none");
        assertEquals("R(C)", shape(byCode.get(proapp), "menuCode", s));
        assertEquals(Arrays.asList(), byCode.get("none"));
        Map<String, Object> byQuality = call(null, URL + "queryProappMenuTreeByQualityByYH.json", "qualityCode", quality);
        assertEquals("R(C)", shape(byQuality.get(proapp), "menuCode", s));
        assertTrue(byQuality.containsKey("buyapp"));
        assertEquals(new HashSet<>(Arrays.asList(proapp)), call(null, URL + "queryProappMenuTreeForMem.json",
                "qualityCodeStr", quality).keySet());
    }

    @Test
    public void sessionRoleTreesJoinChannelProductsAndQualificationProducts() throws Exception {
        String opened = unique("p");
        String other = unique("p");
        String site = unique("p");
        String byQuality = unique("p");
        String quality = unique("q");
        call(null, URL + "saveProappEnv.json", "proappCode", opened, "channelCode", "2000000101", "proappSort", "0",
                "tenantCode", "00000001");
        call(null, URL + "saveProappEnv.json", "proappCode", other, "channelCode", "2000000101", "proappSort", "1",
                "tenantCode", "00000001");
        seed("cms.tginfo.saveTginfo", "cmsTginfoDomain", "channelCode", "2000000101", "proappCode", site);
        seed("cms.tginfo.saveTginfo", "cmsTginfoDomain", "channelCode", "2000000101");
        qualityProapp(quality, byQuality);
        MockHttpSession session = signIn("20000001", "Plat");
        ((UserSession) session.getAttribute("userSession")).setUserinfoQuality(quality);

        Map<String, Object> forC = call(session, URL + "queryProappMenuTreeForC.json");
        assertTrue(forC.containsKey(opened) && forC.containsKey(site));
        assertTrue(!forC.containsKey(other) && !forC.containsKey(byQuality));
        Map<String, Object> byRole = call(session, URL + "queryProappMenuTreeByQualityByJS.json");
        assertTrue(byRole.containsKey(opened) && byRole.containsKey(site) && byRole.containsKey(byQuality));
    }

    @Test
    public void userPermissionTreesHoldOnlyTheMenusTheUsersRolesGrant() throws Exception {
        String proapp = unique("p");
        String quality = unique("q");
        String user = unique("u");
        String role = unique("r");
        String s = saveMenus(proapp, "R", "-1", "1", "A", "R", "1", "B", "R", "2");
        qualityProapp(quality, proapp);
        seed("um.user.saveUserinfo", "umUserinfoDomainBean", "userinfoCode", user, "roleCode", role + ",other");
        for (String menu : new String[] {"R", "B", "A"}) {
            seed("up.upOpPermission.saveUpOpPermission", "upOpPermissionDomainBean", "opPermissionCode",
                    "A".equals(menu) ? unique("r") : role,
                    "opPermissionType", "1", "opPermissionState", "1", "appmanageIcode", proapp, "menuCode", menu + s);
        }

        Map<String, Object> byUser = call(null, URL + "queryProappMenuTreeByProappCode.json", "qualityCode", quality,
                "userInfoCode", user);
        assertEquals("R(B)", shape(byUser.get(proapp), "menuCode", s));
        assertEquals("", send(null, URL + "queryProappMenuTreeByProappCode.json", "qualityCode", quality, "userInfoCode", unique("u")));
        Map<String, Object> own = call(signIn(user, "Ann"), URL + "queryMenuTreeByUserInfo.json");
        assertEquals(new HashSet<>(Arrays.asList(proapp)), own.keySet());
        assertEquals("R(B)", shape(own.get(proapp), "menuCode", s));
    }

    @Test
    public void sideLookupsAndCacheReloads() throws Exception {
        String quality = unique("q");
        String menu = unique("m");
        String tenant = unique("t");
        qualityProapp(quality, "app1");
        seed("up.upMenu.saveUpMenu", "upMenuDomainBean", "menuCode", menu);
        seed("tm.tenant.saveTenant", "tmTenantDomain", "tenantCode", tenant, "tenantName", "Shop " + tenant);

        assertEquals("app1", rows(call(null, URL + "queryQualityProappPage.json", "qualityCode", quality)).get(0)
                .get("proappCode"));
        assertNotNull(rows(call(null, URL + "queryMenuPage.json", "menuCode", menu)).get(0).get("menuId"));
        assertEquals(tenant, rows(call(null, URL + "queryTenantPage.json", "tenantName", tenant)).get(0)
                .get("tenantCode"));
        String proapp = unique("p");
        assertEquals(true, call(null, URL + "saveProappEnv.json", "tenantCode", tenant, "proappCode", proapp,
                "channelCode", "ch" + proapp).get("success"));
        for (String url : new String[] {"queryProappEnvLoadCache.json", "queryProappMenuLoadCache.json"}) {
            assertEquals(true, call(null, URL + url).get("success"));
        }
        saveMenus(proapp, "R", "-1", "1");
        Object menus = call(null, URL + "queryProappMenuLoadCache.json").get("dataObj");
        assertTrue((Integer) menus > 0);
        assertEquals(menus, call(null, URL + "queryProappMenuTreeLoadCache.json").get("dataObj"));
        assertEquals("ch" + proapp, SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenant + "-" + proapp, Map.class).get("channelCode"));
    }
}
