/*
 * Exercises the store goods endpoints under URL and, in two tests, the StoreGoodsCon bean
 * directly. Tests seed back-end rows by api code with a JSON string, set stock through
 * updateSendStoreReNum, then check the lists, messages and exported Excel files the endpoints
 * answer. Stock lookups against the ERP run inside withErp, which points the controller's
 * erpOnhandinventoryUrl at a local HTTP server for one step and restores it afterwards. Exports
 * are read back through the file service and decoded by excelText. Rows are keyed by codes from
 * unique; TENANT is the tenant seeded rows carry, and PLAT is the member code of the platform
 * session.
 */
package cn.com.qj.bff.controller.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.util.StreamUtils;

import cn.com.qj.bff.WebTestBase;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;

import com.sun.net.httpserver.HttpServer;

import stubs.ErpInventoryServlet;

public class StoreGoodsConTest extends WebTestBase {
    private static final String URL = "/web/wh/storeGoods/";
    private static final String TENANT = "00000001";
    /**
     * Member code the platform session signs in as and that stock rows are expected to carry.
     */
    private static final String PLAT = "20000001";
    /**
     * The live controller bean: withErp swaps one of its fields, and one test calls updateGoodsNum
     * on it directly.
     */
    @Autowired
    private StoreGoodsCon storeGoodsCon;

    /**
     * Back-end saves here take the record as a JSON string under a single key named after its
     * domain class.
     */
    private void seed(String apiCode, String key, String json) {
        internalRouter.inInvoke(apiCode, Collections.singletonMap(key, json));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("list");
    }

    /** Sets the store's stock of a goods in a stored warehouse (whose tenant its row takes) through the endpoint. */
    private void setStock(MockHttpSession store, String skuNo, String barcode, String warehouseCode, int num) throws Exception {
        // The warehouse row is saved first so the stock row can take its tenant.
        seed("wh.warehouse.saveWarehouse", "whWarehouseDomain", "{\"warehouseCode\":\"" + warehouseCode
                + "\",\"tenantCode\":\"" + TENANT + "\"}");
        // paramStr is a JSON array with one item whose goodsNum and goodsSupplynum both get num,
        // and the call must succeed.
        assertEquals(true, call(store, URL + "updateSendStoreReNum.json", "paramStr", "[{\"skuNo\":\"" + skuNo
                + "\",\"skuBarcode\":\"" + barcode + "\",\"warehouseCode\":\"" + warehouseCode + "\",\"goodsNum\":" + num
                + ",\"goodsSupplynum\":" + num + "}]").get("success"));
    }

    /** The text of a stored Excel file (its bytes travel Base64 inside Base64). */
    @SuppressWarnings("unchecked")
    private String excelText(Map<String, Object> file) throws Exception {
        // Only the first file bean is read.
        Object bytes = ((List<Map<String, Object>>) file.get("fileBeanList")).get(0).get("bytes");
        // The MIME decoder is used for both passes; unlike the basic one it skips line breaks in
        // the Base64 text.
        byte[] xls = Base64.getMimeDecoder().decode(Base64.getMimeDecoder().decode(bytes.toString()));
        // try-with-resources closes the workbook, and ExcelExtractor yields the text of its
        // sheets.
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            return new ExcelExtractor(workbook).getText();
        }
    }

    /**
     * One row goes through save, page query, update, state change and delete.
     */
    @Test
    public void storeGoodsAreSavedReadUpdatedStateChangedAndDeleted() throws Exception {
        String skuNo = unique("S");
        assertEquals(true, call(null, URL + "saveStoreGoods.json", "skuNo", skuNo, "warehouseCode", "W1", "goodsNum", "7").get("success"));
        Map<String, Object> row = rows(call(null, URL + "queryStoreGoodsPage.json", "skuNo", skuNo)).get(0);
        // tenantCode was not passed but must come back filled with TENANT.
        assertEquals(TENANT, row.get("tenantCode"));
        String id = row.get("storeGoodsId").toString();

        call(null, URL + "updateStoreGoods.json", "storeGoodsId", id, "goodsNum", "9");
        assertEquals(9, call(null, URL + "getStoreGoods.json", "storeGoodsId", id).get("goodsNum"));
        // The state change names the old state 0 along with the new state 1.
        assertEquals(true, call(null, URL + "updateStoreGoodsState.json", "storeGoodsId", id, "dataState", "1",
                "oldDataState", "0").get("success"));
        assertEquals(1, call(null, URL + "getStoreGoodsById.json", "storeGoodsId", id).get("dataState"));
        assertEquals(true, call(null, URL + "deleteStoreGoods.json", "storeGoodsId", id).get("success"));
        // After delete, getStoreGoods answers an empty body, and a delete without an id answers
        // error.
        assertNull(call(null, URL + "getStoreGoods.json", "storeGoodsId", id));
        assertEquals("error", call(null, URL + "deleteStoreGoods.json").get("sysRecode"));
    }

    @Test
    public void stockListsAreScopedToPlatformStoreAndMember() throws Exception {
        String store = unique("st");
        String skuNo = unique("S");
        setStock(signIn(store, "Store"), skuNo, unique("B"), "W1", 3);

        // The stock row records the signed-in store as memberCcode and takes TENANT from the
        // warehouse.
        assertEquals(store, rows(call(null, URL + "queryStoreSkuPage.json", "skuNo", skuNo)).get(0).get("memberCcode"));
        assertEquals(TENANT, rows(call(null, URL + "queryStoreSkuPage.json", "skuNo", skuNo)).get(0).get("tenantCode"));
        assertEquals(1, rows(call(null, URL + "queryStoreSkuPages.json", "skuNo", skuNo)).size());
        // ByMem shows the row only to the store that set it, and ForBus shows it only to the PLAT
        // session.
        assertEquals(1, rows(call(signIn(store, "Store"), URL + "queryStoreSkuPagesByMem.json", "skuNo", skuNo)).size());
        assertEquals(0, rows(call(signIn(unique("st"), "Other"), URL + "queryStoreSkuPagesByMem.json", "skuNo", skuNo)).size());
        assertEquals(1, rows(call(signIn(PLAT, "Plat"), URL + "queryStoreSkuPageForBus.json", "skuNo", skuNo)).size());
        assertEquals(0, rows(call(signIn(store, "Store"), URL + "queryStoreSkuPageForBus.json", "skuNo", skuNo)).size());
    }

    @Test
    public void realTimeStockMarksPlatformGoodsAndIsExported() throws Exception {
        String skuNo = unique("S");
        MockHttpSession store = signIn(unique("st"), "Store");
        setStock(store, skuNo, unique("B"), "W1", 5);
        // The sku is saved with goodsType 00 under PLAT.
        seed("rs.sku.saveSku", "rsSkuDomain", "{\"skuNo\":\"" + skuNo + "\",\"goodsType\":\"00\",\"memberCode\":\"" + PLAT
                + "\",\"tenantCode\":\"" + TENANT + "\"}");

        seed("um.user.saveUserinfo", "userinfoDomain", "{\"userinfoCode\":\"" + unique("m") + "\",\"tenantCode\":\"" + TENANT + "\"}");

        Map<String, Object> row = rows(call(store, URL + "queryStoreSkuPageNew.json", "skuNo", skuNo)).get(0);
        // Both fields are joined into one string so one assertion shows them: attribute must be
        // the platform label and storeFlag null.
        assertEquals("平台 null", row.get("attribute") + " " + row.get("storeFlag"));

        // The call only starts the export; the file is polled for below.
        assertEquals(true, call(store, URL + "storeSkuExcel.json", "skuNo", skuNo).get("success"));
        String text = "";
        // Up to 50 passes of 100 ms, about five seconds, read every file named storeSkuList until
        // one holds the sku. Each pass appends all the texts again, and the final assertion prints
        // everything read.
        for (int i = 0; i < 50 && !text.contains(skuNo); i++) {
            Thread.sleep(100);
            for (Map<String, Object> file : rows(fileQuery("storeSkuList"))) {
                text += excelText(file);
            }
        }
        assertTrue(text, text.contains(skuNo));
    }

    /**
     * Queries stored files by name, with the map filter sent as a JSON string.
     */
    private Map<String, Object> fileQuery(String fileName) {
        @SuppressWarnings("unchecked")
        Map<String, Object> page = (Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage",
                Collections.singletonMap("map", "{\"fileName\":\"" + fileName + "\"}"));
        return page;
    }

    @Test
    public void occupiedStockAndGoodsByWarehouse() throws Exception {
        String skuCode = unique("K");
        String sendgoodsCode = unique("SG");
        String warehouseCode = unique("W");
        // A send-goods line links the sku to a send-goods order of state 1, and a second line
        // links the sku to a warehouse.
        seed("sg.sendgoods.saveSendgoodsGoods", "sgSendgoodsGoodsDomain", "{\"sendgoodsCode\":\"" + sendgoodsCode
                + "\",\"skuCode\":\"" + skuCode + "\",\"tenantCode\":\"" + TENANT + "\"}");
        seed("sg.sendgoods.saveSgSendgoodsPageReDomain", "sgSendgoodsDomain", "{\"sendgoodsCode\":\"" + sendgoodsCode
                + "\",\"dataState\":1,\"tenantCode\":\"" + TENANT + "\"}");
        seed("sg.sendgoods.saveSgSendGoodsGoods", "sgSendgoodsGoodsDomain", "{\"warehouseCode\":\"" + warehouseCode
                + "\",\"skuCode\":\"" + skuCode + "\",\"tenantCode\":\"" + TENANT + "\"}");
        MockHttpSession user = signIn(unique("u"), "User");

        // This endpoint answers a bare JSON array: with a session it lists the send-goods code,
        // and without one it is the empty array.
        String body = send(user, URL + "queryEmployStoreSkuPage.json", "skuCode", skuCode);
        assertEquals(sendgoodsCode, ((Map<?, ?>) JSON.readValue(body, List.class).get(0)).get("sendgoodsCode"));
        assertEquals("[]", send(null, URL + "queryEmployStoreSkuPage.json", "skuCode", skuCode));
        // Goods by warehouse find the sku through the warehouse line.
        assertEquals(skuCode, rows(call(user, URL + "querySgSendGoodsGoodsByWhareHouse.json", "warehouseCode", warehouseCode))
                .get(0).get("skuCode"));
    }

    @Test
    public void storeStockQuantitiesAreSetAndChanged() throws Exception {
        String store = unique("st");
        String skuNo = unique("S");
        setStock(signIn(store, "Store"), skuNo, unique("B"), "W1", 3);
        Map<String, Object> row = rows(call(signIn(store, "Store"), URL + "queryStoreSkuPagesByMem.json", "skuNo", skuNo)).get(0);
        // The row listed for the store carries PLAT as memberCode, and the row's text is the
        // failure message.
        assertEquals(row.toString(), PLAT, row.get("memberCode"));

        // Retail and platform updates address the row by storeSkuCode and change one field each,
        // goodsNum to 8 and goodsSupplynum to 6; the re-read checks each kept the other's value.
        call(signIn(store, "Store"), URL + "updateSendStoreReNumForRetail.json", "paramStr",
                "[{\"storeSkuCode\":\"" + row.get("storeSkuCode") + "\",\"goodsNum\":8}]");
        call(signIn(store, "Store"), URL + "updateSendStoreReNumForPlat.json", "paramStr",
                "[{\"storeSkuCode\":\"" + row.get("storeSkuCode") + "\",\"goodsSupplynum\":6}]");
        row = rows(call(signIn(store, "Store"), URL + "queryStoreSkuPagesByMem.json", "skuNo", skuNo)).get(0);
        assertEquals(8, row.get("goodsNum"));
        assertEquals(6, row.get("goodsSupplynum"));

        // A missing paramStr and an empty array fail with different messages.
        assertEquals("param is null", call(null, URL + "updateSendStoreReNum.json").get("msg"));
        assertEquals("list is null", call(null, URL + "updateSendStoreReNum.json", "paramStr", "[]").get("msg"));
    }

    @Test
    public void stockSyncIsStarted() throws Exception {
        // the sync changes nothing this layer can read back: the test checks what is sent
        assertEquals(Collections.singletonList("wh.storeGoods.autoSend{}"), sent(null, URL + "autoSend.json"));
    }

    @Test
    public void supplyWarningKeepsItsThresholdInTheCache() throws Exception {
        String merchant = unique("mc");
        MockHttpSession session = signIn(merchant, "Merchant");
        // A store sku holding 5 is seeded under the merchant that signs in.
        seed("wh.whStoreGoods.saveStoreSku", "whStoreSkuDomain", "{\"memberCode\":\"" + merchant + "\",\"skuNo\":\""
                + unique("S") + "\",\"goodsNum\":5,\"tenantCode\":\"" + TENANT + "\"}");

        // Order matters. Before any threshold is given nothing is listed. With goodsNum 5 the sku
        // at 5 is listed, so the bound is inclusive. The next call without goodsNum still lists
        // it, using the threshold kept from the call before.
        assertEquals(0, rows(call(session, URL + "queryNumBySup.json")).size());
        assertEquals(1, rows(call(session, URL + "queryNumBySup.json", "goodsNum", "5")).size());
        assertEquals(1, rows(call(session, URL + "queryNumBySup.json")).size());
        // The report counts one warehouse warning and no promotion warning for the merchant.
        Map<String, Object> report = rows(call(session, URL + "queryReportDataByWh.json")).get(0);
        assertEquals(1, report.get("whWarningSize"));
        assertEquals(0, report.get("whWarningSizePm"));
    }

    @Test
    public void promotionWarningListsPromotedGoodsAtOrBelowTheThreshold() throws Exception {
        String low = unique("S");
        String high = unique("S");
        MockHttpSession store = signIn(unique("st"), "Store");
        setStock(store, low, unique("B"), "W1", 2);
        setStock(store, high, unique("B"), "W1", 9);
        // Each sku gets its own promotion, and its discount list names the sku by skuNo.
        for (String skuNo : new String[] {low, high}) {
            String promotionCode = unique("P");
            seed("pm.promotion.savePromotion", "pmPromotionDomain", "{\"promotionCode\":\"" + promotionCode
                    + "\",\"pbCode\":\"0001\",\"tenantCode\":\"" + TENANT + "\"}");
            seed("pm.promotion.savePromotionDiscountlist", "pmPromotionDiscountlistDomain", "{\"promotionCode\":\""
                    + promotionCode + "\",\"discountCode\":\"" + skuNo + "\",\"tenantCode\":\"" + TENANT + "\"}");
        }
        // At threshold 3 only the sku at 2 is listed, not the one at 9; without a threshold
        // nothing is listed.
        List<Map<String, Object>> list = rows(call(store, URL + "queryNumForPm.json", "goodsSupplynum", "3"));
        assertEquals(1, list.size());
        assertEquals(low, list.get(0).get("skuNo"));
        assertEquals(0, rows(call(store, URL + "queryNumForPm.json")).size());
    }

    /** A store whose department's warehouse (ERP inventory ocode) holds the goods; answers its session. */
    private MockHttpSession storeWithWarehouse(String ocode, String skuNo, String barcode, int num) throws Exception {
        String store = unique("st");
        String depart = unique("D");
        String warehouse = unique("W");
        // The chain runs from store to department (custrel emp), department to warehouse (userwh),
        // and warehouse to ERP ocode.
        seed("ct.custrel.saveCustrelEmp", "ctCustrelEmpDomain", "{\"userinfoCode\":\"" + store + "\",\"departCode\":\""
                + depart + "\",\"tenantCode\":\"" + TENANT + "\"}");
        seed("wh.userwh.saveUserwh", "whUserwhDomain", "{\"departCode\":\"" + depart + "\",\"warehouseCode\":\""
                + warehouse + "\",\"tenantCode\":\"" + TENANT + "\"}");
        seed("wh.warehouse.saveWarehouse", "whWarehouseDomain", "{\"warehouseCode\":\"" + warehouse
                + "\",\"warehouseOcode\":\"" + ocode + "\",\"tenantCode\":\"" + TENANT + "\"}");
        MockHttpSession session = signIn(store, "Store");
        // Local stock of num is set in that warehouse through the store session.
        setStock(session, skuNo, barcode, warehouse, num);
        return session;
    }

    @Test
    public void availabilityFallsBackToOwnStockWhenTheErpDoesNotAnswer() throws Exception {
        String barcode = unique("B");
        MockHttpSession session = storeWithWarehouse(unique("O"), unique("S"), barcode, 4);
        // With the configured ERP setting, availability follows the local stock: 4 succeeds and 0
        // answers the insufficient-stock message.
        assertEquals(true, call(session, URL + "queryWarehouse.json", "goodsNoStr", barcode).get("success"));

        String empty = unique("B");
        MockHttpSession none = storeWithWarehouse(unique("O"), unique("S"), empty, 0);
        assertEquals("库存不足", call(none, URL + "queryWarehouse.json", "goodsNoStr", empty).get("msg"));
        // A store with no department chain answers the store-info error, and a missing goodsNoStr
        // answers the goods-code error.
        assertEquals("门店信息有误", call(signIn(unique("st"), "X"), URL + "queryWarehouse.json", "goodsNoStr", empty).get("msg"));
        assertEquals("商品编码不存在", call(session, URL + "queryWarehouse.json").get("msg"));
    }

    /**
     * Maps a request body to the response bytes the local ERP server sends back.
     */
    private interface ErpAnswer {
        byte[] to(byte[] request) throws Exception;
    }

    /**
     * A test step that may throw checked exceptions.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** Runs the step with StoreGoodsCon's ERP setting pointing at a local server that answers each request body so. */
    private void withErp(ErpAnswer answer, Step step) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes;
            try {
                // HttpHandler may only throw IOException, so any other failure of the answer is
                // wrapped.
                bytes = answer.to(StreamUtils.copyToByteArray(exchange.getRequestBody()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Status 200 goes out with the exact body length, then the body is written and the
            // stream closed, which ends the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The previous setting is kept so finally can restore it, leaving later tests with the
        // configured URL even when the step fails.
        Object setting = ReflectionTestUtils.getField(storeGoodsCon, "erpOnhandinventoryUrl");
        try {
            ReflectionTestUtils.setField(storeGoodsCon, "erpOnhandinventoryUrl", "http://localhost:" + server.getAddress().getPort() + "/");
            step.run();
        } finally {
            ReflectionTestUtils.setField(storeGoodsCon, "erpOnhandinventoryUrl", setting);
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void availabilityIsTheErpsOnHandQuantity() throws Exception {
        // One stub instance serves both the controller's JSON requests and the test's
        // form-parameter requests, so quantities the test sets through it show up in the answers
        // the controller gets.
        ErpInventoryServlet erp = new ErpInventoryServlet();
        // Each body the controller posts is replayed into the stub as a JSON POST, and the stub's
        // response bytes are returned.
        withErp(body -> {
            MockHttpServletRequest request = new MockHttpServletRequest("POST", "/");
            request.setContentType("application/json");
            request.setContent(body);
            MockHttpServletResponse response = new MockHttpServletResponse();
            erp.service(request, response);
            return response.getContentAsByteArray();
        }, () -> {
            String ocode = unique("O");
            String skuNo = unique("S");
            String barcode = unique("B");
            // Local stock is 0, so a positive answer can only come from the ERP.
            MockHttpSession session = storeWithWarehouse(ocode, skuNo, barcode, 0);
            MockHttpServletRequest set = new MockHttpServletRequest("POST", "/");
            Map<String, String> params = new HashMap<>();
            params.put("inventory_num", ocode);
            params.put("item_num", skuNo);
            params.put("single_barcode", barcode);
            params.put("quantity", "6");
            set.setParameters(params);
            // Sets an ERP quantity of 6 for this ocode, sku and barcode.
            erp.service(set, new MockHttpServletResponse());

            Map<String, Object> answer = call(session, URL + "queryWarehouse.json", "goodsNoStr", barcode);
            // dataObj maps the barcode to the ERP quantity, 6.
            assertEquals(Collections.singletonMap(barcode, 6), answer.get("dataObj"));
            // Setting 0 in the ERP yields the insufficient-stock message.
            params.put("quantity", "0");
            set.setParameters(params);
            erp.service(set, new MockHttpServletResponse());
            assertEquals("库存不足", call(session, URL + "queryWarehouse.json", "goodsNoStr", barcode).get("msg"));
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void goodsNumbersAreAskedForInBatchesOfFiftyUntilAllAreSent() throws Exception {
        // The stub echoes the item list as data when it has at most 50 items and answers data null
        // for longer lists. All 120 rows come back only if every request carries 50 items or
        // fewer.
        withErp(body -> {
            List<Object> items = (List<Object>) JSON.readValue(body, Map.class).get("item_num_list");
            return JSON.writeValueAsBytes(Collections.singletonMap("data", items.size() > 50 ? null : items));
        }, () -> {
            List<String> goodsNos = new ArrayList<>();
            // 120 numbers go out as 50, 50 and 20; the answer must hold all 120 in order, the last
            // being G119.
            for (int i = 0; i < 120; i++) {
                goodsNos.add("G" + i);
            }
            // Only memberCode is set on the warehouse binding.
            WhUserwhReDomain userwh = new WhUserwhReDomain();
            userwh.setMemberCode("O1");
            List<Map<String, Object>> rows = storeGoodsCon.updateGoodsNum(goodsNos, userwh);
            assertEquals(120, rows.size());
            assertEquals("G119", rows.get(119).get("item_num"));
        });
    }

    @Test
    public void logicalWarehouseTransfersAreSent() throws Exception {
        String skuNo = unique("S");
        // One platform store sku of type 0 holds 10 in W1, and each operation moves 3.
        seed("wh.whStoreGoods.saveStoreSku", "whStoreSkuDomain", "{\"warehouseCode\":\"W1\",\"skuNo\":\"" + skuNo
                + "\",\"storeType\":\"0\",\"goodsNum\":10,\"goodsSupplynum\":10,\"memberCode\":\"" + PLAT + "\"}");
        String ops = "[{\"handleType\":\"0\",\"whNo\":\"W1\",\"skuChangeNum\":3,\"whOpstoreGoodsOpDomainList\":"
                + "[{\"goodsNo\":\"" + skuNo + "\",\"skuChangeNum\":3}]}]";
        // Each move pairs an endpoint with the goodsSupplynum by storeType expected after it. The
        // states build on each other (0 to 1, back, 0 to 2, back), so the moves must run in this
        // order.
        String[][] moves = {{"updateStoreSku.json", "0=7,1=3"}, {"sendNewStoreReleaseWarehouse.json", "0=10,1=0"},
                {"sendTransferDistributionWarehouse.json", "0=7,1=0,2=3"}, {"sendDistributionStoreReleaseWarehouse.json", "0=10,1=0,2=0"}};
        for (String[] move : moves) {
            assertEquals(true, call(null, URL + move[0], "WhOpstoreOpDomain", ops).get("success"));
            // A TreeMap sorts by storeType, so {0=7, 1=3} strips to 0=7,1=3.
            Map<String, Object> stock = new java.util.TreeMap<>();
            for (Map<String, Object> row : rows(call(null, URL + "queryStoreSkuPage.json", "skuNo", skuNo))) {
                stock.put(row.get("storeType").toString(), ((Number) row.get("goodsSupplynum")).intValue());
            }
            assertEquals(move[0], move[1], stock.toString().replaceAll("[{} ]", ""));
            // Each endpoint also answers a message when WhOpstoreOpDomain is missing.
            assertEquals("WhOpstoreOpDomain is null", call(null, URL + move[0]).get("msg"));
        }
    }

    @Test
    public void importChecksGoodsWarehouseAndStockAndExportsTheErrors() throws Exception {
        String skuNo = unique("S");
        String warehouse = unique("W");
        // Seeds a platform sku, a warehouse named North and type 0 stock of 10.
        seed("rs.sku.saveSku", "rsSkuDomain", "{\"skuNo\":\"" + skuNo + "\",\"skuBarcode\":\"" + unique("B")
                + "\",\"goodsClass\":\"plat\",\"tenantCode\":\"" + TENANT + "\"}");
        seed("wh.warehouse.saveWarehouse", "whWarehouseDomain", "{\"warehouseCode\":\"" + warehouse
                + "\",\"warehouseName\":\"North\",\"tenantCode\":\"" + TENANT + "\"}");
        seed("wh.whStoreGoods.saveStoreSku", "whStoreSkuDomain", "{\"warehouseCode\":\"" + warehouse + "\",\"skuNo\":\""
                + skuNo + "\",\"storeType\":\"0\",\"goodsSupplynum\":10,\"memberCode\":\"" + PLAT + "\",\"tenantCode\":\"" + TENANT + "\"}");
        MockHttpSession session = signIn(unique("u"), "Importer");
        // %1$s is replaced by the warehouse code, and the op list holds the row twice, so each
        // import moves 2 + 2 = 4.
        String row = "{\"handleType\":\"0\",\"whNo\":\"%1$s\",\"skuChangeNum\":2,\"whOpstoreGoodsOpDomainList\":"
                + "[{\"goodsNo\":\"" + skuNo + "\",\"skuChangeNum\":2,\"whOpstoreSkuOpDomainList\":[{}]}]}";
        String op = "[" + row + "," + row + "]";

        assertEquals(true, call(session, URL + "createOpstore.json", "whOpstoreOpDomainJson", String.format(op, warehouse)).get("success"));
        assertEquals(true, call(session, URL + "createDistributionOpstore.json", "whOpstoreOpDomainJson", String.format(op, warehouse)).get("success"));
        Map<String, Object> stock = new java.util.TreeMap<>();
        for (Map<String, Object> line : rows(call(null, URL + "queryStoreSkuPage.json", "skuNo", skuNo))) {
            stock.put(line.get("storeType").toString(), ((Number) line.get("goodsSupplynum")).intValue());
        }
        // The expected stock fits opstore moving 4 from type 0 to 1 and distribution moving 4 more
        // to 2: 10 - 4 - 4 = 2, giving 0=2,1=4,2=4.
        assertEquals("0=2,1=4,2=4", stock.toString().replaceAll("[{} ]", ""));

        String wrong = unique("NO");
        // An unknown warehouse code makes the import answer the error-file message, with the file
        // URL in dataObj.
        Map<String, Object> answer = call(session, URL + "createOpstore.json", "whOpstoreOpDomainJson", String.format(op, wrong));
        assertEquals("有异常文件需要下载", answer.get("msg"));
        // The file code is the part of the URL after its last slash.
        String url = answer.get("dataObj").toString();
        @SuppressWarnings("unchecked")
        Map<String, Object> file = (Map<String, Object>) internalRouter.inInvoke("fm.file.getFile",
                Collections.singletonMap("fileCode", url.substring(url.lastIndexOf('/') + 1)));
        String text = excelText(file);
        // The error file must list the wrong code together with the warehouse-not-found message.
        assertTrue(text, text.contains(wrong) && text.contains("仓库编号未找到"));
        assertEquals("whOpstoreOpDomainJson is null", call(session, URL + "createDistributionOpstore.json").get("msg"));
    }
}
