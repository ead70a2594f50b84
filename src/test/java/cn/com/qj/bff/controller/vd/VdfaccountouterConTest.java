/*
 * Drives the vd account-outer web endpoints end to end. Each test seeds back-end records through
 * the internal router, calls endpoints under URL through the WebTestBase helpers, and checks the
 * pages, single answers or exported spreadsheets that come back. The helpers build on one another:
 * save wraps a record under domain with the tenant code, and user, account and flow seed users,
 * accounts and flow lines through it. rows, only and data unpack the answers, and storedSheet
 * reads an export back from the file service by owner. Each test keys its records by codes from
 * unique and filters by those codes.
 */
package cn.com.qj.bff.controller.vd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

/**
 * Raw Map and List casts on the router's and JSON answers are unchecked, hence the suppression.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class VdfaccountouterConTest extends WebTestBase {
    // Prefix of every endpoint path the tests call; each test appends the .json action name.
    private static final String URL = "/web/vd/vdfaccountouter/";

    /** Seeds one back-end record (no compiled endpoint saves these). */
    private void save(String apiCode, Object... pairs) {
        // Every record starts with the tenant code that all rows seeded here belong to.
        Map<String, Object> record = new HashMap<>();
        record.put("tenantCode", "00000001");
        // Pairs are read as name, value alternately. The i + 1 bound drops a trailing name that
        // has no value, and a pair named tenantCode replaces the default set above.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            record.put((String) pairs[i], pairs[i + 1]);
        }
        Map<String, Object> params = new HashMap<>();
        // The back-end save expects the record under the key domain and is dispatched by api code
        // through internalRouter.
        params.put("domain", record);
        internalRouter.inInvoke(apiCode, params);
    }

    // Saves a user info whose userinfoCode is code, followed by the extra pairs; the array is two
    // longer so the code pair goes first and arraycopy appends the rest unchanged.
    private void user(String code, Object... pairs) {
        Object[] all = new Object[pairs.length + 2];
        all[0] = "userinfoCode";
        all[1] = code;
        System.arraycopy(pairs, 0, all, 2, pairs.length);
        save("um.user.saveUserinfo", all);
    }

    // Seeds an outer account under a fresh number and answers that number. fundType is the type
    // without its first digit, so 101 gives 01 and 102 gives 02. amount fills both faccountAmount
    // and faccountPortion, and faccountType needs at least one character for substring(1).
    private String account(String merchantCode, String faccountType, int amount) {
        String no = unique("N");
        save("vd.faccountOuter.saveFaccountOuter", "faccountOuterNo", no, "merchantCode", merchantCode,
                "faccountType", faccountType, "fundType", faccountType.substring(1), "faccountAmount", amount,
                "faccountPortion", amount);
        return no;
    }

    // Seeds one flow line of account no. orderDc is the direction code, amount the order amount
    // and before the balance ahead of it (faccountBfamount). gmtCreate is its time as text, which
    // the date filters in the statistics test act on.
    private void flow(String no, String orderDc, int amount, int before, String gmtCreate) {
        save("vd.faccountOuter.saveFaccountOuterDt", "faccountOuterNo", no, "orderDc", orderDc, "orderAmount", amount,
                "faccountBfamount", before, "gmtCreate", gmtCreate);
    }

    private static List<Map<String, Object>> rows(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("list");
    }

    // Fails unless the page holds exactly one row, then answers that row.
    private static Map<String, Object> only(Map<String, Object> page) {
        assertEquals(1, rows(page).size());
        return rows(page).get(0);
    }

    // Fails unless the answer's success flag is true, then answers its dataObj map.
    private static Map<String, Object> data(Map<String, Object> answer) {
        assertEquals(true, answer.get("success"));
        return (Map<String, Object>) answer.get("dataObj");
    }

    private static void assertAmount(String expected, Object actual) {
        // Compares by value through BigDecimal.compareTo, so 70 and 70.00 match where equals would
        // not. The message shows both values; actual must print as a number, and a null actual
        // throws.
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())));
    }

    /** The cells of the last .xls the export stored for this owner through fm.file.saveFile. */
    private List<List<String>> storedSheet(String fileOwner) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The file query takes its filter under map; here the filter is only the owner.
        map.put("fileOwner", fileOwner);
        Map<String, Object> params = new HashMap<>();
        params.put("map", map);
        List<Map> files = (List<Map>) ((Map) internalRouter.inInvoke("fm.file.queryFilePage", params)).get("list");
        // The last listed file's first bean carries the workbook bytes.
        Map fileBean = (Map) ((List) files.get(files.size() - 1).get("fileBeanList")).get(0);
        // The bytes are Base64 text of Base64 text, so decoding runs twice before POI can read the
        // .xls.
        byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode((String) fileBean.get("bytes")));
        List<List<String>> cells = new ArrayList<>();
        // Only the first sheet is read, row by row and cell by cell in order, header row included.
        for (Row row : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
            List<String> line = new ArrayList<>();
            for (Cell cell : row) {
                // getStringCellValue reads each cell as text, so the exported cells are expected
                // to be string cells.
                line.add(cell.getStringCellValue());
            }
            cells.add(line);
        }
        return cells;
    }

    // Seeds a merchant with a 102 account and a 101 account, and links only the 101 account to a
    // member account of state 1.
    @Test
    public void accountListsCarryMemberAccountStateAndUser() throws Exception {
        String merchant = unique("1");
        String phone = unique("139");
        user(merchant, "userinfoPhone", phone, "departName", "Sales");
        account(merchant, "102", 5);
        String no = account(merchant, "101", 100);
        save("vd.memberAccount.saveMemberAccount", "accountId", no, "dataState", 1);

        List<Map<String, Object>> accounts = rows(call(null, URL + "queryFaccountOuterPage.json", "merchantCode", merchant));
        // Rows are expected in save order: the unlinked 102 account reports state 0 and the linked
        // 101 account state 1, so the state comes from the member account.
        assertEquals(0, accounts.get(0).get("dataState"));
        assertEquals(1, accounts.get(1).get("dataState"));
        // A child user under the merchant gets its own linked account, and an unrelated account is
        // added to check filtering.
        String child = unique("1");
        user(child, "userinfoParentCode", merchant);
        save("vd.memberAccount.saveMemberAccount", "accountId", account(child, "101", 7), "dataState", 1);
        account(unique("1"), "101", 9);
        // The OnlyMy list by parent code must hold just the child's account, with member state 1.
        assertEquals(1, only(call(null, URL + "queryFaccountOuterPageOnlyMy.json", "userinfoParentCode", merchant)).get("dataState"));
        // The merchant's balance list has two rows: a 101 account with state 1 first, then the
        // child's.
        List<Map<String, Object>> balances = rows(call(null, URL + "queryAccountBalance.json", "merchantCode", merchant));
        assertEquals(2, balances.size());
        assertEquals(1, balances.get(0).get("dataState"));
        assertEquals("101", balances.get(0).get("faccountType"));
        assertEquals(child, balances.get(1).get("merchantCode"));
        // The ToyK list is searched for the merchant's row, which must carry the user's department
        // and, as userinfoOcode, the phone it was filtered by. Leaving the loop without a match
        // fails the test.
        for (Map<String, Object> row : rows(call(null, URL + "queryFaccountOuterPageToyK.json", "userinfoOcode", phone))) {
            if (merchant.equals(row.get("merchantCode"))) {
                assertEquals("Sales", row.get("departName"));
                assertEquals(phone, row.get("userinfoOcode"));
                return;
            }
        }
        throw new AssertionError("account of " + merchant + " not listed");
    }

    // With a 101 and a 102 account, asking by fundType 02 must give only the 102 one, matching
    // account's substring rule.
    @Test
    public void plainAccountListsByType() throws Exception {
        String user = unique("1");
        account(user, "101", 10);
        String deposit = account(user, "102", 20);
        assertEquals(deposit, only(call(signIn(user, "Li"), URL + "queryAccountBalanceByEmp.json", "fundType", "02"))
                .get("faccountOuterNo"));
        // queryAccountBalanceByCode answers a bare JSON array rather than a page, so the raw body
        // from send is parsed as a List; only the 101 account appears.
        List<Map> byCode = JSON.readValue(send(null, URL + "queryAccountBalanceByCode.json", "userInfoCode", user), List.class);
        assertEquals(1, byCode.size());
        assertEquals("101", byCode.get(0).get("faccountType"));

        // For a user code starting with 2 that holds a 201 and a 101 account, the public balance
        // lists only the 201 account.
        String company = unique("2");
        account(company, "201", 1);
        account(company, "101", 1);
        assertEquals("201", only(call(null, URL + "queryAccountBalanceByPublic.json", "merchantCode", company))
                .get("faccountType"));
    }

    @Test
    public void singleAccountLessPendingWithdrawals() throws Exception {
        String user = unique("1");
        String phone = unique("138");
        account(user, "101", 100);
        // Two withdrawals are seeded: 30 in the default state and 5 in state 2.
        save("cp.withdraw.saveWithdraw", "userCode", user, "withdrawMoney", 30);
        save("cp.withdraw.saveWithdraw", "userCode", user, "withdrawMoney", 5, "dataState", 2);
        save("um.user.saveUser", "userPhone", phone, "userPcode", user);
        save("org.employee.saveEmployee", "employeePhone", phone, "employeeName", "Wang");

        // queryAccountOuterByUser deducts only the 30 withdrawal, so 100 - 30 = 70 for both amount
        // and portion; the state 2 withdrawal is not deducted.
        Map<String, Object> own = data(call(signIn(user, "Li"), URL + "queryAccountOuterByUser.json"));
        assertAmount("70", own.get("faccountAmount"));
        assertAmount("70", own.get("faccountPortion"));
        // ForUser and ByCode answer the stored 100 with no deduction.
        assertAmount("100", data(call(signIn(user, "Li"), URL + "queryAccountOuterForUser.json")).get("faccountAmount"));
        assertAmount("100", data(call(null, URL + "queryAccountOuterByCode.json", "merchantCode", user)).get("faccountAmount"));
        // The phone lookup runs from the user row with that phone to the employee with the same
        // phone, whose name must come back.
        Map<String, Object> byPhone = data(call(null, URL + "queryAccountOuterByPhone.json", "phone", phone));
        assertEquals("Wang", byPhone.get("employeeName"));

        // An unknown merchant answers sysRecode error with the empty-account message.
        Map<String, Object> none = call(null, URL + "queryAccountOuterByCode.json", "merchantCode", unique("1"));
        assertEquals("error", none.get("sysRecode"));
        assertEquals("账户信息为空", none.get("msg"));
    }

    // Seeds a 101 account with a 50 flow (orderDc 2) and a 20 flow (orderDc 1), plus a 102 account
    // with one flow of 8.
    @Test
    public void userFlowsAndTheirExport() throws Exception {
        String user = unique("1");
        user(user, "userinfoCompname", "Acme", "userinfoOcode", "C7");
        String no = account(user, "101", 0);
        flow(no, "2", 50, 0, "2026-01-15 10:00:00");
        flow(no, "1", 20, 50, "2026-01-16 10:00:00");
        flow(account(user, "102", 0), "2", 8, 0, "2026-01-16 10:00:00");
        MockHttpSession session = signIn(user, "Li");

        // fundType carries the user code here. The user list holds the two 101 flows, and the
        // deposit list holds only the 102 flow, which carries the company name.
        assertEquals(2, rows(call(session, URL + "queryAccountOuterDtForUser.json", "fundType", user)).size());
        assertEquals("Acme", only(call(session, URL + "queryAccountOuterDtDeposit.json", "fundType", user))
                .get("userinfoCompname"));

        // With exportFlag true the same query stores an .xls for the signed-in user, found under
        // owner u plus the user code.
        call(session, URL + "queryAccountOuterDtForUser.json", "fundType", user, "exportFlag", "true");
        List<List<String>> sheet = storedSheet("u" + user);
        // The sheet is a header plus one row per flow: ocode, company, type label, and the amount
        // signed by direction. So orderDc 2 with 50 shows +50, and orderDc 1 with 20 shows -20.
        assertEquals(3, sheet.size());
        assertEquals("交易类型", sheet.get(0).get(3));
        assertEquals("C7", sheet.get(1).get(0));
        assertEquals("Acme", sheet.get(1).get(1));
        assertEquals("充值", sheet.get(1).get(3));
        assertEquals("+50", sheet.get(1).get(4));
        assertEquals("订单扣款", sheet.get(2).get(3));
        assertEquals("-20", sheet.get(2).get(4));
    }

    @Test
    public void genericFlowQueries() throws Exception {
        String user = unique("1");
        String phone = unique("137");
        user(user, "userinfoPhone", phone);
        // An unrelated account's flow is saved first so the queries below must filter it out.
        flow(account(unique("1"), "101", 0), "2", 3, 0, "2026-01-15 10:00:00");
        String available = account(user, "101", 0);
        String frozen = account(user, "102", 0);
        // The 101 flow is saved with -5 and orderDc 2; the 102 flow is saved with 8 and orderDc 2.
        flow(available, "2", -5, 0, "2026-01-15 10:00:00");
        flow(frozen, "2", 8, 0, "2026-01-15 10:00:00");

        // Both account numbers travel comma-joined in one parameter.
        List<Map<String, Object>> flows = rows(call(null, URL + "queryOuterFaccountDtByOuterNo.json",
                "faccountOuterNo", available + "," + frozen));
        assertEquals(2, flows.size());
        for (Map<String, Object> flow : flows) {
            // The negative flow must come back with orderDc 1 and the positive one with 2. Each
            // row nests the owner's user info, carrying its phone.
            assertEquals(available.equals(flow.get("faccountOuterNo")) ? "1" : "2", flow.get("orderDc"));
            assertEquals(phone, ((Map) flow.get("umUserinfoReDomainBean")).get("userinfoPhone"));
        }
        // By parent code both of the user's flows appear, and by account number only the 102
        // account's flow. The signed-in C query answers only the 101 account's flow.
        assertEquals(2, rows(call(null, URL + "queryAccountOuterDtByPcode.json", "userinfoCode", user)).size());
        assertEquals(1, rows(call(null, URL + "queryOuterFaccountDtByUserCode.json", "faccountOuterNo", frozen)).size());
        assertEquals(available, only(call(signIn(user, "Li"), URL + "queryOuterFaccountDtByUserCodeC.json"))
                .get("faccountOuterNo"));
    }

    @Test
    public void statisticsOfAUsersFlows() throws Exception {
        String user = unique("1");
        user(user);
        String no = account(user, "101", 0);
        flow(no, "2", 7, 93, "2025-12-15 10:00:00");
        flow(no, "2", 50, 100, "2026-01-15 10:00:00");
        flow(no, "1", 20, 150, "2026-02-15 10:00:00");
        flow(account(user, "102", 0), "2", 8, 0, "2026-01-20 10:00:00");
        flow(account(unique("1"), "101", 0), "2", 1000, 0, "2026-01-15 10:00:00");

        // From 2026-01-01 on, the December flow and the other user drop out. Basic is 50 + 8 = 58,
        // vdFrozenSum equals the 20 debit, and 100 is the before-balance of the first flow in
        // range. The total fits 100 + 58 - 20 = 138.
        Map<String, Object> row = only(call(null, URL + "queryOuterFaccountDtByOuterNoSum.json", "userinfoCode", user,
                "startSDate", "2026-01-01"));
        assertAmount("100", row.get("vdjifenSum"));
        assertAmount("58", row.get("vdBasicSum"));
        assertAmount("20", row.get("vdFrozenSum"));
        assertAmount("138", row.get("vdSum"));
        // Per-month totals from startDate are January 50 + 8 = 58 and February 20, answered as
        // JSON text in dataObj.
        assertEquals("{\"2026-01\":58,\"2026-02\":20}", call(null, URL + "countOrderMountByMouth.json",
                "merchantCode", user, "startDate", "2026-01-01").get("dataObj"));
    }

    @Test
    public void walletBillsOfTheSignedInUser() throws Exception {
        String user = unique("1");
        // Bills dated 01-01 and 01-31 fall inside the queried range and 02-01 does not, so both
        // bounds count; another user's bill in range is left out.
        save("vd.faccountOuter.saveWalletBillInfo", "extUserId", user, "billAmount", 12, "billDate", "2025-01-01");
        save("vd.faccountOuter.saveWalletBillInfo", "extUserId", user, "billAmount", 30, "billDate", "2025-01-31");
        save("vd.faccountOuter.saveWalletBillInfo", "extUserId", user, "billAmount", 7, "billDate", "2025-02-01");
        save("vd.faccountOuter.saveWalletBillInfo", "extUserId", unique("1"), "billAmount", 5, "billDate", "2025-01-10");
        assertEquals(2, rows(call(signIn(user, "Li"), URL + "queryWalletBillInfo.json", "startDate", "2025-01-01",
                "endDate", "2025-01-31")).size());
        // Without a session or dates the answer body is empty, so call answers null.
        assertNull(call(null, URL + "queryWalletBillInfo.json"));
    }

    @Test
    public void creditAccountWithDepositWalletAndFrozen() throws Exception {
        String user = unique("1");
        String ocode = unique("C");
        String admin = unique("9");
        // A credit account under a different ocode, with limit 5, must not be the one picked
        // below.
        save("vd.faccountOuter.saveUserAccount", "custAccountId", unique("C"), "creditLimit", 5);
        user(user, "userinfoOcode", ocode, "userinfoPaybalance", 9);
        account(user, "102", 40);
        save("vd.faccountOuter.saveUserAccount", "custAccountId", ocode, "creditLimit", 1000);
        save("vd.faccountOuter.saveWalletPay", "extUserId", user, "faccountAmount", 15, "register", true);
        save("cp.withdraw.saveWithdraw", "userCode", user, "withdrawMoney", 6);

        // updateUserAccount with MethodName init must succeed for the user's ocode before the
        // query reads methodName back.
        assertEquals(true, call(null, URL + "updateUserAccount.json", "MethodName", "init", "custAccountId", ocode)
                .get("success"));
        // The query takes the user code as custAccountId and must find the credit account stored
        // under that user's ocode, with limit 1000.
        Map<String, Object> answer = call(signIn(admin, "Admin"), URL + "queryUserAccount.json", "custAccountId", user);
        Map<String, Object> credit = (Map<String, Object>) ((List) answer.get("dataObj")).get(0);
        assertEquals(1000, credit.get("creditLimit"));
        assertEquals("init", credit.get("methodName"));
        // The other fields come from the seeded sources: 102 account 40, registered wallet 15,
        // pending withdrawal 6 and user pay balance 9.
        assertAmount("40", credit.get("deposit"));
        assertAmount("15", credit.get("wallet"));
        assertEquals(true, credit.get("isRegister"));
        assertAmount("6", credit.get("frozen"));
        assertAmount("9", credit.get("userinfoPaybalance"));
    }

    @Test
    public void storeAccountsAndTheirExport() throws Exception {
        String store = unique("1");
        String ocode = unique("C");
        String admin = unique("9");
        // A store user with address parts, a 102 account of 100 and a credit account of limit 1000
        // with balances 300 and 50. A second credit account under another ocode must not be
        // picked.
        user(store, "userinfoQuality", "store", "userinfoOcode", ocode, "userinfoCompname", "Shop",
                "provinceName", "P", "cityName", "C", "areaName", "A");
        account(store, "102", 100);
        save("vd.faccountOuter.saveUserAccount", "custAccountId", unique("C"), "creditLimit", 7,
                "CreditAccountBlance", 1, "expAccountBalance", 1);
        save("vd.faccountOuter.saveUserAccount", "custAccountId", ocode, "creditLimit", 1000,
                "CreditAccountBlance", 300, "expAccountBalance", 50);
        MockHttpSession session = signIn(admin, "Admin");

        Map<String, Object> row = only(call(session, URL + "queryStoreAccountPage.json", "userinfoCode", store));
        assertAmount("550", row.get("receivableAmount"));
        assertAmount("250", row.get("availableAmount"));
        assertAmount("100", row.get("vdSum"));

        // The export is stored under the signed-in admin's owner code, not the store's.
        call(session, URL + "queryStoreAccountPage.json", "userinfoCode", store, "exportFlag", "true");
        List<List<String>> sheet = storedSheet("u" + admin);
        // The sheet is a header plus the one store row: code at column 0, province, city and area
        // joined with hyphens at column 3, and the two amounts as text at columns 8 and 9.
        assertEquals(2, sheet.size());
        assertEquals(store, sheet.get(1).get(0));
        assertEquals("P-C-A", sheet.get(1).get(3));
        assertEquals("550", sheet.get(1).get(8));
        assertEquals("250", sheet.get(1).get(9));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        // A missing custAccountId answers error with msg set to the text null.
        Map<String, Object> answer = call(null, URL + "queryUserAccount.json");
        assertEquals("error", answer.get("sysRecode"));
        assertEquals("null", answer.get("msg"));
        // updateUserAccount without MethodName fails.
        assertEquals("error", call(null, URL + "updateUserAccount.json", "custAccountId", "x").get("sysRecode"));
        // No session and no parameters give an empty body.
        assertNull(call(null, URL + "queryAccountOuterDtForUser.json"));
    }
}
