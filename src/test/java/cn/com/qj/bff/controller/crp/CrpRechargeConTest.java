/*
 * Tests the recharge application endpoints under /web/crp/crpRecharge/ through WebTestBase,
 * checking results both through the endpoints' JSON answers and through the back-end router.
 * saveOwn is the common setup: it saves an application as a signed-in user and returns the single
 * row found for that user. Every test starts from a fresh unique user code, so the paged queries
 * see only that test's rows. Read-back calls use no session, so they do not depend on who is
 * signed in.
 */
package cn.com.qj.bff.controller.crp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

public class CrpRechargeConTest extends WebTestBase {
    private static final String URL = "/web/crp/crpRecharge/";

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String url, String userinfoCode) throws Exception {
        return (List<Map<String, Object>>) call(null, URL + url, "userinfoCode", userinfoCode).get("list");
    }

    private Map<String, Object> saveOwn(MockHttpSession session, String userPcode) throws Exception {
        // The request names userinfoCode "someoneElse", yet the row is then found under the
        // signed-in pcode, so saving must use the session user's code instead of the posted one.
        assertEquals(true, call(session, URL + "saveCrpRecharge.json", "rechargeType", "1", "rechargeAmount", "500",
                "userinfoCode", "someoneElse").get("success"));
        List<Map<String, Object>> rows = list("queryCrpRechargePage.json", userPcode);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void applicationIsMadeForTheSignedInUser() throws Exception {
        String userPcode = unique("u");
        Map<String, Object> row = saveOwn(signIn(userPcode, "Wang"), userPcode);
        // Both userinfoName and rechargeUrl2 are taken from the session user's name, and a new
        // application starts at dataState 0.
        assertEquals("Wang", row.get("userinfoName"));
        assertEquals("Wang", row.get("rechargeUrl2"));
        assertEquals(0, row.get("dataState"));
    }

    @Test
    public void batchAndImportNeedAUserinfoCode() throws Exception {
        String code = unique("u");
        // Batch input is a JSON array in CrpRechargeDomainStr; the saved row must show up in both
        // page queries.
        assertEquals(true, call(null, URL + "saveCrpRechargeBatch.json", "CrpRechargeDomainStr",
                "[{\"userinfoCode\":\"" + code + "\",\"rechargeType\":2}]").get("success"));
        assertEquals(1, list("queryCrpRechargePage.json", code).size());
        assertEquals(1, list("queryPcCrpRechargePage.json", code).size());
        assertEquals("userinfoCode is null", call(null, URL + "saveCrpRechargeBatch.json", "CrpRechargeDomainStr",
                "[{\"rechargeType\":2}]").get("msg"));
        // With no CrpRechargeDomainStr at all, the import answers with the literal text "null" as
        // its message.
        assertEquals("null", call(null, URL + "importCrpRechargeBatch.json").get("msg"));
    }

    @Test
    public void importTakesChannelAndParentFromTheUser() throws Exception {
        String code = unique("u");
        Map<String, Object> user = new HashMap<>();
        // Seeds a user record directly through the back-end router, with a channel, a parent name
        // and the same tenant code that signIn uses.
        user.put("umUserinfoDomainBean", "{\"userinfoCode\":\"" + code + "\",\"userinfoChannelcode\":\"ch1\","
                + "\"userinfoChannelname\":\"Channel one\",\"userinfoParentName\":\"Parent\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("um.user.saveUserinfo", user);

        Map<String, Object> answer = call(null, URL + "importCrpRechargeBatch.json", "CrpRechargeDomainStr",
                "[{\"userinfoCode\":\"" + code + "\",\"rechargeType\":1}]");
        // dataObj is checked to be an empty list for this single valid row.
        assertEquals(0, ((List<?>) answer.get("dataObj")).size());
        Map<String, Object> row = list("queryCrpRechargePage.json", code).get(0);
        // Import copies the channel code into fchannelPmodeCode, the channel name into
        // fchannelClassifyCode and the parent name into rechargeName6, and sets bankcardCode to
        // "pay" although no such value was posted.
        assertEquals("ch1", row.get("fchannelPmodeCode"));
        assertEquals("Channel one", row.get("fchannelClassifyCode"));
        assertEquals("Parent", row.get("rechargeName6"));
        assertEquals("pay", row.get("bankcardCode"));
        // A userinfoCode with no matching user makes the import answer "userinfo is not exist".
        assertEquals("userinfo is not exist", call(null, URL + "importCrpRechargeBatch.json", "CrpRechargeDomainStr",
                "[{\"userinfoCode\":\"" + unique("none") + "\"}]").get("msg"));
    }

    @Test
    public void applicationIsReadUpdatedAndDeleted() throws Exception {
        String userPcode = unique("u");
        String id = saveOwn(signIn(userPcode, "Zhao"), userPcode).get("rechargeId").toString();

        // Both update endpoints change the amount, 500 to 800 and then to 900, each checked by
        // reading the row back.
        call(null, URL + "updateCrpRecharge.json", "rechargeId", id, "rechargeAmount", "800");
        assertEquals(800, call(null, URL + "getCrpRecharge.json", "rechargeId", id).get("rechargeAmount"));
        call(null, URL + "updateCrpRechargeAndList.json", "rechargeId", id, "rechargeAmount", "900");
        assertEquals(900, call(null, URL + "getCrpRecharge.json", "rechargeId", id).get("rechargeAmount"));

        assertEquals(true, call(null, URL + "deleteCrpRecharge.json", "rechargeId", id).get("success"));
        // After deletion the get endpoint returns an empty body, which call turns into null.
        assertNull(call(null, URL + "getCrpRecharge.json", "rechargeId", id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void exportStoresTheListAsAnExcelFile() throws Exception {
        String userPcode = unique("u");
        MockHttpSession session = signIn(userPcode, "Sun");
        String code = saveOwn(session, userPcode).get("rechargeCode").toString();

        // With exportFlag=true the page endpoint returns no body; the sheet is stored as a file
        // instead.
        assertNull(call(session, URL + "queryCrpRechargePage.json", "exportFlag", "true", "userinfoCode", userPcode));

        Map<String, Object> query = new HashMap<>();
        // The file owner is "u" plus the pcode, matching the userCode that signIn sets.
        query.put("map", "{\"fileOwner\":\"u" + userPcode + "\"}");
        Map<String, Object> files = (Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage", query);
        Map<String, Object> file = ((List<Map<String, Object>>) files.get("list")).get(0);
        String bytes = (String) ((List<Map<String, Object>>) file.get("fileBeanList")).get(0).get("bytes");
        // Decoded twice: the stored bytes are Base64 text whose decoded form is itself Base64 of
        // the .xls file.
        byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode(bytes));
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        // Header cell 0 is "申请代码" (application code), and row 1 holds the saved rechargeCode. Type
        // and state appear as text labels rather than the numbers that were saved.
        assertEquals("申请代码", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals(code, sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("信保申请", sheet.getRow(1).getCell(3).getStringCellValue());
        assertEquals("新增", sheet.getRow(1).getCell(5).getStringCellValue());
    }

    @Test
    public void stateAuditAndReply() throws Exception {
        String userPcode = unique("u");
        MockHttpSession session = signIn(userPcode, "Qian");
        String id = saveOwn(session, userPcode).get("rechargeId").toString();

        // Moving state 0 to 1 succeeds when oldDataState matches the row's current state.
        assertEquals(true, call(session, URL + "updateCrpRechargeState.json", "rechargeId", id, "dataState", "1",
                "oldDataState", "0").get("success"));
        assertEquals(1, call(null, URL + "getCrpRecharge.json", "rechargeId", id).get("dataState"));
        // An id with no row answers "参数异常" (parameter error) instead of success.
        assertEquals("参数异常", call(session, URL + "updateCrpRechargeState.json", "rechargeId", "999999",
                "dataState", "1").get("msg"));

        // Audit without a dataState fails with the literal message "null"; with dataState 2 it
        // succeeds.
        assertEquals("null", call(session, URL + "auditCrpRecharge.json", "rechargeId", id).get("msg"));
        assertTrue((Boolean) call(session, URL + "auditCrpRecharge.json", "rechargeId", id, "dataState", "2").get("success"));
        Map<String, Object> audited = call(null, URL + "getCrpRecharge.json", "rechargeId", id);
        // The audit records the signed-in user as auditor: rechargeUcode gets the pcode and
        // rechargeUname the name.
        assertEquals(Arrays.asList(2, userPcode, "Qian"), Arrays.asList(audited.get("dataState"), audited.get("rechargeUcode"), audited.get("rechargeUname")));
        // A reply from a different signed-in user sets the amount to 300 and overwrites
        // rechargeUname with that user's name.
        assertTrue((Boolean) call(signIn(unique("a"), "Sun"), URL + "replyCrpRecharge.json", "rechargeId", id, "rechargeAmount", "300").get("success"));
        Map<String, Object> replied = call(null, URL + "getCrpRecharge.json", "rechargeId", id);
        assertEquals(Arrays.asList(300, "Sun"), Arrays.asList(replied.get("rechargeAmount"), replied.get("rechargeUname")));
    }
}
