/*
 * Exercises the delivery-note endpoints under URL end to end: each test seeds back-end records
 * through the base class helpers, drives the web endpoints with call, and checks the maps they
 * answer. Most tests start from newNote, which makes a note from a seeded order and hands back the
 * note map whose sendgoodsId or sendgoodsCode later calls need. Sessions from user decide which
 * seller, supplier or admin a scoped list or export belongs to, and unique keeps the codes of one
 * test apart from those of every other.
 */
package cn.com.qj.bff.controller.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class SendgoodsConTest extends SendgoodsTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void noteIsMadeFromAnOrderWithTheChosenLinesAndListedWithThem() throws Exception {
        String billcode = unique("B");
        Map<String, Object> note = newNote(billcode, unique("s"), unique("b"));
        assertNotNull(note.get("sendgoodsCode"));
        assertNum(50, note.get("goodsMoney"));
        assertEquals("North", note.get("warehouseName"));
        Map<String, Object> line = ((List<Map<String, Object>>) note.get("sgSendgoodsGoodsReDomainList")).get(0);
        assertEquals(billcode + "-1", line.get("contractGoodsCode"));
        assertNum(3, line.get("sendgoodsGoodsCamount"));

        String split = unique("B");
        seedOrder(split, unique("s"), unique("b"));
        assertEquals(true, call(null, URL + "saveSplitSendgoods.json", "paramStr", json("contractBillcode", split,
                "sgSendgoodsGoodsBeanList", Collections.singletonList(map("contractGoodsCode", split + "-2")),
                "sgSendgoodsSettlDomainList", Collections.singletonList(map("contractSettlBlance", "REB")))).get("success"));
        assertNum(60, onlyRow(call(null, URL + "querySendgoodsPage.json", "contractBillcode", split)).get("goodsMoney"));

        // An unknown billcode must be refused with the "order does not exist" message before the
        // listed goods line is looked at.
        assertEquals("订单不存在", call(null, URL + "saveSendgoods.json", "paramStr", json("contractBillcode", unique("B"),
                "sgSendgoodsGoodsBeanList", Collections.singletonList(map("contractGoodsCode", "x")))).get("msg"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void auditDetailPricesTheLinesAndAddsTheBuyersCreditAccountsAndPoints() throws Exception {
        String buyer = unique("b");
        Object id = newNote(unique("B"), unique("s"), buyer).get("sendgoodsId");
        // The buyer's credit balance, outer account, member account and points are seeded under
        // the buyer's code (accounts as "A" plus the code) so the audit detail can find them.
        seed("crp.urecharge.saveCrpUrecharge", "crpUrechargeDomain", "userinfoCode", buyer, "rechargeSmoney", 500);
        seed("vd.faccountOuter.saveFaccountOuter", "vdFaccountInfo", "faccountOuterNo", "A" + buyer, "merchantCode", buyer);
        seed("vd.memberAccount.saveMemberAccount", "vdMemberAccountDomain", "accountId", "A" + buyer, "dataState", 1);
        call(null, "/web/reb/upoints/saveUpoints.json", "rebUpointsDomainStr", json("memberCode", buyer, "upointsNum", 9));

        // Only with getPrice set to "1" does the detail price its lines and attach the buyer's
        // credit, accounts and points; the last assertion shows the same call without it leaves
        // the credit list out.
        Map<String, Object> note = call(null, URL + "getAudiSendgoods.json", "sendgoodsId", id.toString(), "getPrice", "1");
        Map<String, Object> line = ((List<Map<String, Object>>) note.get("sgSendgoodsGoodsDomainList")).get(0);
        assertNum(30, line.get("contractSendnumMoney"));
        assertNum(20, line.get("contractOremoney"));
        assertNum(500, ((List<Map<String, Object>>) note.get("crpUrechargeReDomainList")).get(0).get("rechargeSmoney"));
        assertEquals(1, ((List<Map<String, Object>>) note.get("vdFaccountInfoList")).get(0).get("dataState"));
        assertEquals(9, ((List<Map<String, Object>>) note.get("rebUpointsReDomainList")).get(0).get("upointsNum"));
        assertNull(call(null, URL + "getAudiSendgoods.json", "sendgoodsId", id.toString()).get("crpUrechargeReDomainList"));
    }

    @Test
    public void noteIsUpdatedByOwnerAndStoreAndDeleted() throws Exception {
        String id = newNote(unique("B"), unique("s"), unique("b")).get("sendgoodsId").toString();
        // Three update paths each change one field: the plain update sets the warehouse, the date
        // update sets the remark, and the supplier update takes the store from the userinfoCode
        // parameter rather than from paramStr.
        call(null, URL + "updateSendgoods.json", "paramStr", json("sendgoodsId", id, "warehouseName", "South"));
        call(null, URL + "updateSendgoodsDate.json", "paramStr", json("sendgoodsId", id, "sendgoodsRemark", "later"));
        call(null, URL + "updateSendgoodsByGoodsSupplierCode.json", "paramStr", json("sendgoodsId", id),
                "userinfoCode", "shop1", "userinfoName", "Shop");
        Map<String, Object> note = call(null, URL + "getSendgoods.json", "sendgoodsId", id);
        assertEquals("South", note.get("warehouseName"));
        assertEquals("later", note.get("sendgoodsRemark"));
        assertEquals("shop1", note.get("goodsSupplierCode"));

        assertEquals(true, call(null, URL + "deleteSendgoods.json", "sendgoodsId", id).get("success"));
        // After deletion the supplier-side read answers null rather than an error map.
        assertNull(call(null, URL + "getSendgoodsForSup.json", "sendgoodsId", id));
    }

    @Test
    public void noteIsAuditedOrRefusedOnlyWhileAwaitingAudit() throws Exception {
        String id = newNote(unique("B"), unique("s"), unique("b")).get("sendgoodsId").toString();
        // Auditing a note still in state 0 is refused; it must first be put into state 1, the
        // state awaiting audit.
        assertEquals("error", call(null, URL + "editSendgoodsState.json", "sendgoodsId", id).get("sysRecode"));
        // The state change is conditional: oldDataState names the state the note must be in for
        // dataState to be written.
        call(null, URL + "updateSendgoodsState.json", "sendgoodsId", id, "dataState", "1", "oldDataState", "0");
        assertEquals(true, call(null, URL + "editSendgoodsState.json", "sendgoodsId", id).get("success"));
        // Auditing moves the note from 1 to 2, while refusing a second note in state 1 moves it to
        // 6.
        assertEquals(2, call(null, URL + "getAudiSendgoodsForMem.json", "sendgoodsId", id).get("dataState"));

        String other = newNote(unique("B"), unique("s"), unique("b")).get("sendgoodsId").toString();
        call(null, URL + "updateSendgoodsState.json", "sendgoodsId", other, "dataState", "1", "oldDataState", "0");
        assertEquals(true, call(null, URL + "refuseSendgoodsStateForMem.json", "sendgoodsId", other).get("success"));
        assertEquals(6, call(null, URL + "getSendgoods.json", "sendgoodsId", other).get("dataState"));
    }

    @Test
    public void listsAreScopedToTheSignedInSellerOrSupplierAndShowTheFailureMessage() throws Exception {
        String seller = unique("s");
        String billcode = unique("B");
        String id = newNote(billcode, seller, unique("b")).get("sendgoodsId").toString();
        // The member list is scoped to the session's seller, so the seller sees exactly its own
        // note and a fresh seller gets null.
        assertEquals(billcode, onlyRow(call(user(seller), URL + "querySendgoodsPageByMemberCode.json")).get("contractBillcode"));
        assertNull(call(user(unique("s")), URL + "querySendgoodsPageByMemberCode.json"));
        String supplier = unique("s");
        // Assigning a note to another supplier must not make it show in this seller's supplier
        // list.
        call(null, URL + "updateSendgoodsByMemberCode.json", "paramStr", json("sendgoodsId",
                newNote(unique("B"), supplier, unique("b")).get("sendgoodsId"), "memberCode", supplier));
        assertEquals(0, rows(call(user(seller), URL + "querySendgoodsPageForSup.json")).size());

        // Marking the note with next-bill state -11 and a JSON remark puts it in the seller's
        // supplier list, and the plain query filtered on -11 answers only the remark's msg field,
        // "no stock".
        call(null, URL + "updateSendgoodsByMemberCode.json", "paramStr", json("sendgoodsId", id, "memberCode", seller,
                "dataOpnextbillstate", -11, "sendgoodsRemark", "{\"msg\":\"no stock\",\"code\":7}"));
        assertEquals(1, rows(call(user(seller), URL + "querySendgoodsPageForSup.json")).size());
        assertEquals("no stock", onlyRow(call(null, URL + "querySendgoods.json", "contractBillcode", billcode,
                "dataOpnextbillstate", "-11")).get("sendgoodsRemark"));
    }

    @Test
    public void occupiedStockListShowsTheWarehouseCityAndPhone() throws Exception {
        String billcode = unique("B");
        newNote(billcode, unique("s"), unique("b"));
        // The warehouse is keyed by "WH" plus the billcode, the code the note's warehouse carries
        // here; its area "Zhejiang,Hangzhou" yields the city after the comma.
        seed("wh.warehouse.saveWarehouse", "whWarehouseDomain", "warehouseBtype", "WH" + billcode, "warehouseCtype", "1",
                "areaName", "Zhejiang,Hangzhou", "warehousePhone", "0571-1");
        Map<String, Object> note = onlyRow(call(null, URL + "querySendgoodsStockPage.json", "contractBillcode", billcode));
        // The city and phone come back in the reused fields pricesetCurrency and
        // pricesetCurrency1.
        assertEquals("Hangzhou", note.get("pricesetCurrency"));
        assertEquals("0571-1", note.get("pricesetCurrency1"));
        assertNotNull(note.get("sgSendgoodsGoodsReDomainList"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void auditListsAddTotalsAndBuyerAndAreExportedAndSummed() throws Exception {
        String billcode = unique("B");
        String buyer = unique("b");
        // The buyer's quality, parent name and o-code surface in the audit row as userQuality,
        // areaName and employeeName, and companyType "2" as appmanageIcode in the supplier list.
        seed("um.user.saveUserinfo", "umUserinfoDomainBean", "userinfoCode", buyer, "qualityQtypeName", "直营店",
                "userinfoParentName", "East", "userinfoOcode", "E7", "companyType", "2");
        String code = newNote(billcode, unique("s"), buyer).get("sendgoodsCode").toString();
        String admin = unique("admin");
        MockHttpSession session = user(admin);

        // Expected figures for the note's one line: 3 sent, 30 sent money, 20 o-money and 5
        // b-count.
        Map<String, Object> note = onlyRow(call(session, URL + "querySendgoodsAudiPage.json", "contractBillcode", billcode));
        assertNum(3, note.get("contractSendnum"));
        assertNum(30, note.get("contractSendnumMoney"));
        assertNum(20, note.get("contractOremoney"));
        assertNum(5, note.get("dataBnum"));
        assertEquals(Arrays.asList("直营店", "East", "E7"),
                Arrays.asList(note.get("userQuality"), note.get("areaName"), note.get("employeeName")));
        assertEquals("2", onlyRow(call(session, URL + "querySendgoodsAudiPages.json", "contractBillcode", billcode))
                .get("appmanageIcode"));
        assertNum(110, call(session, URL + "querySendgoodsAudiSum.json", "contractBillcode", billcode).get("dataObj"));

        // Export files are named by today's date plus a suffix, so the day is taken here in the
        // same yyyyMMdd pattern.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // With exportFlag the call answers no rows; the rows go into a spreadsheet stored for the
        // session's user, read back by cells.
        assertTrue(rows(call(session, URL + "querySendgoodsAudiPage.json", "contractBillcode", billcode,
                "exportFlag", "true")).isEmpty());
        assertEquals(Arrays.asList(code, "加盟店"), cells(admin, day + "-SendgoodsAudiPage", 0, 5));
        call(session, URL + "querySendgoodsAudiPages.json", "contractBillcode", billcode, "exportFlag", "true");
        assertEquals(Arrays.asList(code, "tea"), cells(admin, day + "-supplierSengGoods", 0, 3));
    }

    /** The cells of the second row of the sheet the user's export stored under the file name. */
    @SuppressWarnings("unchecked")
    private List<String> cells(String user, String fileName, int... columns) throws Exception {
        // Files are looked up by owner, which is "u" plus the user code, and by name; the first
        // file of the first page is taken.
        Map<String, Object> files = (Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage",
                Collections.singletonMap("map", json("fileOwner", "u" + user, "fileName", fileName)));
        String bytes = (String) ((List<Map<String, Object>>) ((List<Map<String, Object>>) files.get("list")).get(0).get("fileBeanList")).get(0).get("bytes");
        // The stored bytes are decoded from Base64 twice before the workbook can be read.
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes))))) {
            HSSFSheet sheet = book.getSheetAt(0);
            // Row 0 holds the headers, so a last row index of 1 means the export holds exactly one
            // data row, and row 1 is that row.
            assertEquals(1, sheet.getLastRowNum());
            String[] values = new String[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each chosen column must hold a text cell, since getStringCellValue is used for
                // all of them.
                values[i] = sheet.getRow(1).getCell(columns[i]).getStringCellValue();
            }
            return Arrays.asList(values);
        }
    }

    @Test
    public void goodsLinesOfAWarehouseShowTheBuyersPhoneAndShortName() throws Exception {
        String billcode = unique("B");
        String buyer = unique("b");
        seed("um.user.saveUserinfo", "umUserinfoDomainBean", "userinfoCode", buyer, "userinfoPhone", "138",
                "companyShortname", "Acme");
        newNote(billcode, unique("s"), buyer);
        // Goods lines are found by the warehouse code "WH" plus the billcode; the buyer's phone
        // comes back as memberMname and the short name as memberName.
        Map<String, Object> line = onlyRow(call(null, URL + "querySgSendGoodsGoodsByWhareHouse.json",
                "warehouseCode", "WH" + billcode));
        assertEquals("138", line.get("memberMname"));
        assertEquals("Acme", line.get("memberName"));
    }

    @Test
    public void exchangeRateListMultipliesTheMoneyByTheRateTheNoteTakesFromItsOrderOrAnUpdate() throws Exception {
        String billcode = unique("B");
        // The order is seeded directly with money 12.5 and currency "7", so the rule list shows
        // 12.5 × 7 = 87.5.
        seed("oc.contract.saveContract", "ocContractDomain", "contractBillcode", billcode, "contractMoney", 12.5,
                "pricesetCurrency", "7", "goodsList", Collections.singletonList(map("contractGoodsCode", billcode + "-1")));
        call(null, URL + "saveSendgoods.json", "paramStr", json("contractBillcode", billcode, "sgSendgoodsGoodsBeanList",
                Collections.singletonList(map("contractGoodsCode", billcode + "-1"))));
        Map<String, Object> note = onlyRow(call(null, URL + "querySendgoodsPageRule.json", "contractBillcode", billcode));
        assertNum(87.5, note.get("contractMoney"));
        // Changing the note's currency to "2" changes the rate the list uses: 12.5 × 2 = 25.
        call(null, URL + "updateSendgoods.json", "paramStr", json("sendgoodsId", note.get("sendgoodsId"), "pricesetCurrency", "2"));
        assertNum(25, onlyRow(call(null, URL + "querySendgoodsPageRule.json", "contractBillcode", billcode)).get("contractMoney"));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        // Without paramStr the save answers sysRecode "error" and msg as the text "null", not a
        // null value.
        Map<String, Object> answer = call(null, URL + "saveSendgoods.json");
        assertEquals("error", answer.get("sysRecode"));
        assertEquals("null", answer.get("msg"));
        assertEquals("null", call(null, URL + "updateSendgoodsState.json").get("msg"));
        // A read without sendgoodsId answers null instead of an error map.
        assertNull(call(null, URL + "getSendgoods.json"));
    }
}
