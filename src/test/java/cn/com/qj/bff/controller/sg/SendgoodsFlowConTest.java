/*
 * Covers the wider delivery flow through the same endpoints: order lookup, parcels, pushing a note
 * down to a subordinate, push data and its backup, exchanged goods, print counts and flow steps,
 * dashboards, shipping, dispatch, and making notes from pool orders. Tests seed back-end records
 * either with seed or straight through internalRouter, call the web endpoints under URL, and read
 * results back from the endpoints or from the back end. The helpers at the middle of the file
 * build the pool orders and shipment payloads that the last three tests share: seedPoolOrder
 * writes an order with a rebate settlement, and poolLine and shipment build the JSON lines the
 * multi-order shipping endpoints take.
 */
package cn.com.qj.bff.controller.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class SendgoodsFlowConTest extends SendgoodsTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void orderIsLookedUpByCodeAndInThePlatformList() throws Exception {
        String billcode = unique("B");
        seedOrder(billcode, unique("s"), unique("b"));
        // The contract is put into state 2 before lookup; the lookup by code then answers both of
        // the seeded order's goods lines.
        internalRouter.inInvoke("oc.contract.updateContractStateByCode", map("contractBillcode", billcode, "dataState", 2));
        Map<String, Object> order = call(null, URL + "getContractByCodeSg.json", "contractBillcode", billcode);
        assertEquals(2, ((List<?>) order.get("goodsList")).size());
        assertEquals("00", onlyRow(call(null, URL + "queryContractPagePlatRewrite.json", "contractBillcode", billcode))
                .get("contractType"));
    }

    @Test
    public void parcelsAreSavedReadAndUpdated() throws Exception {
        // Saving a parcel answers its new package code in dataObj, which the update and the read
        // then key on.
        Object code = call(null, URL + "saveSendgoodsPackageByMemberCode.json", "paramStr",
                json("sendgoodsCode", "N1", "packageBillno", "P1")).get("dataObj");
        call(null, URL + "updateSendgoodsPackageByMemberCode.json", "paramStr",
                json("sendgoodsPackageCode", code, "packageBillno", "P2"));
        assertEquals("P2", call(null, URL + "querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode",
                code.toString()).get("packageBillno"));

        // A batch save answers the code of the last parcel saved, so reading it must give P4, the
        // second item.
        Object last = call(null, URL + "saveSendgoodsPackageBatch.json", "paramStr", JSON.writeValueAsString(Arrays.asList(
                map("packageBillno", "P3"), map("packageBillno", "P4")))).get("dataObj");
        assertEquals("P4", call(null, URL + "querySendgoodsPackageByMemberCode.json", "sendgoodsPackageCode",
                last.toString()).get("packageBillno"));
    }

    @Test
    public void noteIsPushedToASubordinateOfTheMerchant() throws Exception {
        String seller = unique("s");
        String sub = unique("u");
        String billcode = unique("B");
        Object id = newNote(billcode, seller, unique("b")).get("sendgoodsId");
        // The subordinate is a user whose parent code is the seller, so the seller's user list
        // finds it.
        seed("um.user.saveUserinfo", "umUserinfoDomainBean", "userinfoCode", sub, "userinfoParentCode", seller);
        assertEquals(seller, onlyRow(call(user(seller), URL + "queryUserinfoPage.json", "userinfoCode", sub))
                .get("userinfoParentCode"));

        // Pushing takes the target subordinate from userinfoCode; the seller's note goes to state
        // 8 and a copy in state 0 appears in the subordinate's audit list.
        assertEquals(true, call(null, URL + "pushSubordinateSendgoods.json", "paramStr", json("sendgoodsId", id,
                "contractBillcode", billcode, "memberCode", seller), "userinfoCode", sub).get("success"));
        assertEquals(8, call(null, URL + "getSendgoods.json", "sendgoodsId", id.toString()).get("dataState"));
        assertEquals(0, onlyRow(call(user(sub), URL + "querySendgoodsPageByMemberCodeForAudit.json",
                "contractBillcode", billcode)).get("dataState"));
    }

    @Test
    public void pushDataAndItsBackupAreSavedUpdatedStateChangedAndDeleted() throws Exception {
        // Data and DataBak endpoints share one shape and differ only in the name and in their id
        // field, so one loop runs the full save, update, state change, read and delete cycle for
        // both.
        for (String kind : Arrays.asList("Data", "DataBak")) {
            String idName = "Data".equals(kind) ? "sendgoodsDataId" : "sendgoodsDatabakId";
            String note = unique("N");
            call(null, URL + "saveSendgoods" + kind + ".json", "sendgoodsCode", note, "sendgoodsDataContent", "a");
            String id = onlyRow(call(null, URL + "querySendgoods" + kind + "Page.json", "sendgoodsCode", note))
                    .get(idName).toString();
            call(null, URL + "updateSendgoods" + kind + ".json", idName, id, "sendgoodsDataContent", "b");
            // The state change writes 1 only because the record is still in state 0, as named by
            // oldDataState.
            call(null, URL + "updateSendgoods" + kind + "State.json", idName, id, "dataState", "1", "oldDataState", "0");
            Map<String, Object> read = call(null, URL + "getSendgoods" + kind + ".json", idName, id);
            assertEquals(Arrays.asList("b", 1), Arrays.asList(read.get("sendgoodsDataContent"), read.get("dataState")));
            assertEquals(true, call(null, URL + "deleteSendgoods" + kind + ".json", idName, id).get("success"));
            assertNull(call(null, URL + "getSendgoods" + kind + ".json", idName, id));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void goodsAreExchangedAndTheShippedLinesWrittenBack() throws Exception {
        Map<String, Object> note = newNote(unique("B"), unique("s"), unique("b"));
        String code = note.get("sendgoodsCode").toString();
        Object line = ((List<Map<String, Object>>) note.get("sgSendgoodsGoodsReDomainList")).get(0).get("sendgoodsGoodsCode");
        // An exchanged line without sendgoodsGoodsOldcode has no parent line and is refused with
        // the no-parent message.
        assertEquals("没有关联上父级", call(null, URL + "saveExSendgoodsGoods.json", "sgGoodsDomainStr",
                JSON.writeValueAsString(Collections.singletonList(map("sendgoodsCode", code)))).get("msg"));
        // Linking the new line to the note's first line through sendgoodsGoodsOldcode adds it
        // beside the old one, giving two lines.
        call(null, URL + "saveExSendgoodsGoods.json", "sgGoodsDomainStr", JSON.writeValueAsString(Collections.singletonList(
                map("sendgoodsCode", code, "sendgoodsGoodsOldcode", line, "goodsName", "mug"))));
        assertEquals(2, rows(call(null, URL + "querySendgoodsgoodsPageByMemberCode.json", "sendgoodsCode", code)).size());

        String billcode = note.get("contractBillcode").toString();
        // The pool order starts with 1 unit already sent, so writing back a shipped amount of 4
        // brings its sent count to 1 + 4 = 5.
        seedPoolOrder(billcode, 1);
        call(null, URL + "updateContractgoodsInfo.json", "sgGoodsDomainStr", json("sendgoodsId", note.get("sendgoodsId"),
                "sgSendgoodsGoodsDomainList", Collections.singletonList(map("sendgoodsGoodsCode", line,
                        "contractGoodsCode", billcode + "-1", "sendgoodsGoodsCamount", 4))));
        assertNum(5, onlyRow(call(null, URL + "querySgoccontractPage.json", "contractBillcode", billcode))
                .get("contractGoodsSendnum"));
        // The platform read of the order shows the 4 written back for this note, not the pool
        // total.
        Map<String, Object> order = call(user(unique("a")), "/web/oc/contract/getContractByCodeByPlat.json",
                "contractBillcode", billcode);
        assertNum(4, ((List<Map<String, Object>>) order.get("goodsList")).get(0).get("contractGoodsSendnum"));
    }

    @Test
    public void printCountEngineAndFlowStepAreHandedToTheBackEnd() throws Exception {
        Map<String, Object> note = newNote(unique("B"), unique("s"), unique("b"));
        String code = note.get("sendgoodsCode").toString();
        // The manual and the automatic print calls each add one to the count, so two calls give 2.
        assertEquals(true, call(null, URL + "updateSendgoodsPrintNumManualByCode.json", "sendgoodsCode", code).get("success"));
        assertEquals(true, call(null, URL + "updateSendgoodsPrintNumByCode.json", "sendgoodsCode", code).get("success"));
        // the print count is no member of the note's domains: it is read from the back end
        assertEquals(2, ((Number) ((Map<?, ?>) internalRouter.inInvoke("sg.sendgoods.getSendgoodsByCode",
                map("sendgoodsCode", code))).get("sendgoodsPrintNum")).intValue());
        // Moving to the next step raises the note's state by exactly one from what newNote
        // answered.
        assertEquals(true, call(null, URL + "saveSendgoodsNextStr.json", "sendgoodsCode", code).get("success"));
        assertEquals((Integer) note.get("dataState") + 1, call(null, URL + "getSendgoods.json", "sendgoodsId",
                note.get("sendgoodsId").toString()).get("dataState"));
        // dispatching runs in the back end with nothing to read back: the test checks what is sent
        assertEquals(Collections.singletonList("sg.sendgoods.autoSend{}"), sent(null, URL + "autoSend.json"));

        // The flow process row sits at node "002031" for this note code.
        seed("sg.sgCflowPprocess.saveCflowPprocess", "sgCflowPprocessDomain", "sendgoodsCode", code, "cflowNodeCode", "002031");
        String[] step = {"sendgoodsCode", code, "dataState", "1", "oldDataState", "0", "orderLog", "true"};
        // The step is refused with the data-error message while no order log exists for the note,
        // and succeeds once one is seeded.
        assertEquals("数据异常", call(null, URL + "updateCflowPprocessStateByCode.json", step).get("msg"));
        seed("da.orderLog.saveOrderLog", "daOrderLogDomain", "contractBillCode", code, "logCode", unique("L"));
        assertEquals(true, call(null, URL + "updateCflowPprocessStateByCode.json", step).get("success"));
        // Sending the same step again answers error, so a step is applied once only.
        assertEquals("error", call(null, URL + "updateCflowPprocessStateByCode.json", step).get("sysRecode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dashboardCountsTheSellersNotesAndReportsShelvedOnes() throws Exception {
        String seller = unique("s");
        MockHttpSession session = user(seller);
        String id = newNote(unique("B"), seller, unique("b")).get("sendgoodsId").toString();
        String other = newNote(unique("B"), seller, unique("b")).get("sendgoodsId").toString();
        // Only one of the seller's two notes is set to state 3; the dashboard counts it as "1" in
        // the delivery state and "0" refunds, both as text.
        call(null, URL + "updateSendgoodsState.json", "sendgoodsId", id, "dataState", "3", "oldDataState", "0");
        Map<String, Object> counts = (Map<String, Object>) call(session, URL + "queryDataCount.json").get("dataObj");
        assertEquals(Arrays.asList("1", "0"), Arrays.asList(counts.get("sendgoods_peisong_state"), counts.get("ocRefund")));

        // Both notes get next-bill state 1, which the seller's report counts as two shelved orders
        // and no failed ones.
        call(null, URL + "updateSegoods.json", "sendgoodsId", id, "dataOpnextbillstate", "1");
        call(null, URL + "updateSegoods.json", "sendgoodsId", other, "dataOpnextbillstate", "1");
        Map<String, Object> report = onlyRow(call(session, URL + "queryReportData.json", "rows", "1"));
        assertEquals(Arrays.asList(2, 0), Arrays.asList(report.get("shelveOrder"), report.get("failOrder")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noteIsShippedWithItsLogAndNotesAreMadeFromThePool() throws Exception {
        String billcode = unique("B");
        String code = newNote(billcode, unique("s"), unique("b")).get("sendgoodsCode").toString();
        Object[] ship = {"contractBillcode", billcode, "sendgoodsCode", code, "expressCode", "SF", "expressName", "SF",
                "packageBillno", "P9"};
        // Dropping the last pair removes packageBillno, which is enough for the required-parameter
        // message.
        assertEquals("必要参数不能为空", call(null, URL + "sendSendgoodsGoods.json", "paramStr",
                json(Arrays.copyOf(ship, 8))).get("msg"));
        assertEquals(true, call(null, URL + "sendSendgoodsGoods.json", "paramStr", json(ship)).get("success"));
        Map<String, Object> note = onlyRow(call(user(unique("a")), URL + "querySendgoodsAudiPage.json",
                "contractBillcode", billcode));
        // A successful shipment writes a log entry whose name is the shipped status.
        assertEquals("已发货", ((List<Map<String, Object>>) note.get("sgSendgoodsLogDomainList")).get(0).get("sendgoodsLogName"));

        String pool = unique("B");
        // The pool payload is written by hand with one sku line; it is refused with the data-error
        // message until the order it names exists.
        String paramStr = "{\"contractBillcode\":\"" + pool + "\",\"goodsList\":[{\"skuCode\":\"s1\"}]}";
        assertEquals("数据错误", call(null, URL + "sendSgOccontractPoolSendgoods.json", "paramStr", paramStr).get("msg"));
        String buyer = unique("b");
        seedOrder(pool, unique("s"), buyer);
        assertEquals(true, call(null, URL + "sendSgOccontractPoolSendgoods.json", "paramStr", paramStr,
                "sendgoodsRemark", "soon").get("success"));
        Map<String, Object> made = onlyRow(call(null, URL + "querySendgoods.json", "contractBillcode", pool));
        Map<String, Object> line = ((List<Map<String, Object>>) made.get("sgSendgoodsGoodsReDomainList")).get(0);
        // The note made from the pool carries tenant code "00000001" on both note and line, the
        // order's buyer as memberBcode, and the sku from the payload.
        assertEquals(Arrays.asList("00000001", buyer, "s1", "00000001"), Arrays.asList(made.get("tenantCode"),
                made.get("memberBcode"), line.get("skuCode"), line.get("tenantCode")));
    }

    @Test
    public void dispatchMovesTheWaitingNotesOneStep() throws Exception {
        String waiting = newNote(unique("B"), unique("s"), unique("b")).get("sendgoodsId").toString();
        String shipped = newNote(unique("B"), unique("s"), unique("b")).get("sendgoodsId").toString();
        // Only the note in state 0 is moved, to 1; the one set to state 3 stays there, and
        // dispatch answers a positive count in dataObj.
        call(null, URL + "updateSendgoodsState.json", "sendgoodsId", shipped, "dataState", "3", "oldDataState", "0");
        assertEquals(true, ((Number) call(null, URL + "autoSend.json").get("dataObj")).intValue() > 0);
        assertEquals(Arrays.asList(1, 3), Arrays.asList(call(null, URL + "getSendgoods.json", "sendgoodsId", waiting).get("dataState"),
                call(null, URL + "getSendgoods.json", "sendgoodsId", shipped).get("dataState")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shippingAllOfAnIouOrderGivesItsCreditBack() throws Exception {
        String billcode = unique("P");
        String buyer = unique("b");
        // The recharge type is a random number from 900000 to 989999 so that rule rows seeded by
        // earlier runs do not match this run's credit.
        int rule = 900000 + (int) (Math.random() * 90000);
        // An IOU order, contractBlance "1", of 10 units of s1 for this buyer, with 10 units of
        // supply in warehouse F1W.
        seed("sg.sgOccontract.saveOccontract", "sgOccontractDomain", "contractBillcode", billcode, "contractBlance", "1",
                "memberBcode", buyer, "sgOccontractGoodsDomainList", Collections.singletonList(map("skuCode", "s1",
                        "goodsCamount", 10, "pricesetNprice", 12, "contractGoodsPrice", 10)));
        seed("wh.whStoreGoods.saveStoreSku", "whStoreSkuDomain", "warehouseCode", "F1W", "goodsNo", "G" + billcode, "goodsSupplynum", 10);
        seed("vd.faccountOuter.saveFaccountOuter", "vdFaccountInfo", "faccountOuterNo", "A" + buyer, "merchantCode", buyer,
                "faccountType", "101", "subsetList", Collections.singletonList(map("faccountAmount", 0)));
        seed("crp.send.saveCrpRecharge", "crpRechargeDomain", "rechargeId", rule, "rechargeType", rule);
        seed("crp.urecharge.saveCrpUrecharge", "crpUrechargeDomain", "userinfoCode", buyer, "rechargeType", "" + rule, "rechargeSmoney", 500);
        // The credit list entry ties 100 of credit to this order through rechargeUrl3 and
        // rechargeUrl4.
        seed("crp.urechargelist.saveCrpUrechargelist", "crpUrechargelistDomain", "userinfoCode", buyer, "rechargeType", "8",
                "rechargeUrl1", "ocContract", "rechargeUrl3", billcode, "rechargeUrl4", "100", "rechargeName8", "" + rule);
        // Shipping all 10 units of the order gives the 100 back, so the buyer's credit goes from
        // 500 to 600.
        Map<String, Object> shipment = poolLine(billcode, 10);
        shipment.put("contractBlance", "1");
        assertEquals(true, call(null, URL + "sendManySgOccontractSendgoods.json", "paramStr",
                JSON.writeValueAsString(Collections.singletonList(shipment))).get("success"));
        Object id = onlyRow(call(null, URL + "querySendgoodsPage.json", "contractBillcode", billcode)).get("sendgoodsId");
        Map<String, Object> note = call(null, URL + "getAudiSendgoods.json", "sendgoodsId", id.toString(), "getPrice", "1");
        assertNum(600, ((List<Map<String, Object>>) note.get("crpUrechargeReDomainList")).get(0).get("rechargeSmoney"));
    }

    /** A pool order of 10 x 10.00 (list price 12.00) of sku s1, of which sent were shipped; 10% rebate settlement. */
    private void seedPoolOrder(String billcode, int sent) throws Exception {
        // The REB settlement row with opemo "10" gives the rebate price 10 × (1 − 10%) = 9 that
        // the shared shipping test expects.
        seed("sg.sgOccontract.saveOccontract", "sgOccontractDomain", "contractBillcode", billcode, "contractBlance", "0",
                "sgOccontractGoodsDomainList", Collections.singletonList(map("contractGoodsCode", billcode + "-1",
                        "skuCode", "s1", "goodsCamount", 10, "contractGoodsSendnum", sent, "pricesetNprice", 12,
                        "contractGoodsPrice", 10)), "sgOccontractSettlDomainList", Collections.singletonList(map(
                        "contractSettlBlance", "REB", "contractSettlOpemo", "10")));
    }

    /**
     * Builds the JSON array of two pool lines, one per order, as the multi-order shipping
     * endpoints take it.
     */
    private String shipment(String first, int num1, String second, int num2) throws Exception {
        return JSON.writeValueAsString(Arrays.asList(poolLine(first, num1), poolLine(second, num2)));
    }

    /**
     * Each line ships num units of s1 from warehouse F1W under goods number "G" plus the billcode,
     * with weight num × 10, for example 40 for 4 units.
     */
    private static Map<String, Object> poolLine(String billcode, int num) {
        return map("contractBillcode", billcode, "sgOccontractGoodsDomainList", Collections.singletonList(map(
                "skuCode", "s1", "goodsNum", num, "warehouseCode", "F1W", "goodsNo", "G" + billcode,
                "goodsAhweight", num * 10, "goodsAhnum", 10, "goodsProperty2", "F1")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ordersOfThePoolAreShippedTogetherWithinStockAndRemainingQuantityAtTheRebatePrice() throws Exception {
        String first = unique("P");
        String second = unique("P");
        String third = unique("P");
        seedPoolOrder(first, 0);
        seedPoolOrder(second, 0);
        // Each order's goods get 8 units of supply, so shipping 9 of the second is over stock
        // while 4 and 6 fit.
        for (String billcode : Arrays.asList(first, second, third)) {
            seed("wh.whStoreGoods.saveStoreSku", "whStoreSkuDomain", "warehouseCode", "F1W", "goodsNo", "G" + billcode,
                    "goodsSupplynum", 8);
        }
        // The first endpoint checks stock and remaining quantity; the Plus endpoint also needs
        // warehouseCode and skuCode and refuses the warehouse without them.
        String[] url = {URL + "sendManySgOccontractSendgoods.json", URL + "sendManySgOccontractSendgoodsPlus.json"};
        assertEquals("发货数量不得大于仓库可供数量", call(null, url[0], "paramStr", shipment(first, 4, second, 9)).get("msg"));
        assertEquals("选择仓库信息有误！", call(null, url[1], "paramStr", shipment(first, 4, second, 6)).get("msg"));
        assertEquals(true, call(null, url[1], "paramStr", shipment(first, 4, second, 6), "warehouseCode", "F1W",
                "skuCode", "s1").get("success"));

        Map<String, Object> note = onlyRow(call(null, URL + "querySendgoodsPage.json", "contractBillcode", first));
        // The note for the first order shows its money as 100, the ten units at 10.00.
        assertNum(100, note.get("contractMoney"));
        Map<String, Object> merged = (Map<String, Object>) internalRouter.inInvoke("sg.sendgoods.getSendgoods",
                Collections.singletonMap("sendgoodsId", note.get("sendgoodsId")));
        // The line read from the back end carries the rebate price 9.
        assertNum(9, ((List<Map<String, Object>>) merged.get("sgSendgoodsGoodsDomainList")).get(0).get("contractGoodsPefprice"));
        // The first order, with 6 of its 10 units still unsent, stays in the pool list.
        assertEquals(1, rows(call(null, URL + "querySgoccontractPage.json", "contractBillcode", first)).size());
        // The third order is seeded with 5 of 10 already sent, so shipping 6 more exceeds the 5
        // left and is refused with the insufficient-balance message.
        seedPoolOrder(third, 5);
        assertEquals("结余数量不足1", call(null, url[0], "paramStr", shipment(first, 4, third, 6)).get("msg"));
    }
}
