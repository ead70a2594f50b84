/*
 * Covers further order endpoints under /web/oc/contract: pre-sale orders turned into official
 * ones, callback updates, waits on order state, freight pricing, invoice links, dashboard and
 * statistics reports, and background exports. Before each test a fresh buyer and seller sign in.
 * The order helper places one order with one goods line and returns its bill code, and byCode and
 * state reach the stored order through the seller's page. seed writes SKUs, users, fares and ERP
 * records straight through internalRouter service codes, and export tests poll the file service
 * until the seller's files appear.
 */
package cn.com.qj.bff.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

/** Order jobs of /web/oc/contract beyond ContractConTest: pre-sale, callbacks, waits, freight, invoices, reports, exports. */
@SuppressWarnings("unchecked")
public class ContractReportConTest extends WebTestBase {
    private static final String URL = "/web/oc/contract/";
    private String buyer;
    private String seller;
    private MockHttpSession buyerSession;
    private MockHttpSession sellerSession;

    /**
     * Runs before each test, so every test has its own buyer, seller and sessions, and lists
     * filtered by them hold only that test's orders.
     */
    @Before
    public void users() {
        buyer = unique("b");
        seller = unique("s");
        buyerSession = signIn(buyer, "Zhao");
        sellerSession = signIn(seller, "Qian");
    }

    /** Places an order of two units of the SKU at 50 (list price 60), with the given order values; answers its bill number. */
    private String order(String contractType, String skuCode, String values) throws Exception {
        // values is spliced in after dataBmoney and must start with a comma; any key it gives,
        // such as contractMoney, then appears twice in the JSON. The goods line uses the SKU code
        // for skuNo and skuBarcode too, with memberCcode c1.
        Map<String, Object> saved = call(buyerSession, URL + "saveContract.json", "orderDomainStr", "[{\"contractType\":\""
                + contractType + "\",\"memberCode\":\"" + seller + "\",\"contractMoney\":100,\"dataBmoney\":100" + values
                + ",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"" + skuCode + "\",\"skuNo\":\"" + skuCode
                + "\",\"skuBarcode\":\"" + skuCode + "\",\"goodsCamount\":2,\"goodsNum\":2,\"contractGoodsPrice\":50,\"pricesetNprice\":60,\"contractGoodsMoney\":100,"
                + "\"contractGoodsInmoney\":100,\"memberCcode\":\"c1\"}]}]}]");
        // dataObj is the list of bill codes of the saved orders; only one order was sent, so the
        // first code is that order.
        return ((List<String>) saved.get("dataObj")).get(0);
    }

    private Map<String, Object> byCode(String billcode) throws Exception {
        // Finds the order by bill code through the seller's page; only fails unless exactly one
        // row matches.
        return only(call(sellerSession, URL + "queryContractPage.json", "contractBillcode", billcode));
    }

    private void state(String billcode, int dataState) throws Exception {
        // Looks up the order's id from its bill code, then sets the given state by id without a
        // session; the answer is not checked.
        call(null, URL + "updateContractState.json", "contractId", byCode(billcode).get("contractId").toString(), "dataState", "" + dataState);
    }

    private static Map<String, Object> only(Map<String, Object> page) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
        assertEquals(1, list.size());
        return list.get(0);
    }

    /**
     * Passes the JSON under the given parameter name to the named service code.
     */
    private void seed(String apiCode, String name, String json) {
        Map<String, Object> params = new HashMap<>();
        params.put(name, json);
        internalRouter.inInvoke(apiCode, params);
    }

    /**
     * Reads any numeric answer as a double, so integer and decimal answers compare the same way.
     */
    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    @Test
    public void preSaleOrderBecomesAnOfficialOrderThatIsTracked() throws Exception {
        String sku = unique("sku");
        // The SKU gets a supply figure of 5, which the pre-sale detail reports back as
        // goodsSupplynum.
        seed("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"" + sku + "\",\"skuNo\":\"" + sku + "\",\"goodsSupplynum\":5,\"tenantCode\":\"00000001\"}");
        String pre = order("80", sku, "");
        // saveContractPreSale creates an official order of type 85 whose contractBbillcode is the
        // pre-sale bill code and which carries the full 100.
        assertEquals(true, call(sellerSession, URL + "saveContractPreSale.json", "mapListStr", "[{\"contractBillcode\":\"" + pre + "\"}]").get("success"));
        Map<String, Object> official = only(call(sellerSession, URL + "queryOcContractPagePreSaleOfficial.json", "contractBbillcode", pre));
        assertEquals("85", official.get("contractType"));
        assertEquals(100.0, number(official.get("dataBmoney")), 0.001);
        // The official order is put in state 1 before the tracking list is read. The tracked
        // counts then show both units as placed (goodsNumSumBefore 2) and none left (goodsNumSumNo
        // 0).
        state(official.get("contractBillcode").toString(), 1);
        Map<String, Object> tracked = only(call(sellerSession, URL + "queryOcContractPagePreSales.json", "contractBillcode", pre));
        assertEquals(2.0, number(tracked.get("goodsNumSumBefore")), 0.001);
        assertEquals(0.0, number(tracked.get("goodsNumSumNo")), 0.001);
        Map<String, Object> goods = ((List<Map<String, Object>>) call(sellerSession, URL + "getContractByCodeYs.json", "contractBillcode", pre)
                .get("goodsList")).get(0);
        assertEquals(2.0, number(goods.get("goodsNumSumBefore")), 0.001);
        assertEquals(5.0, number(goods.get("goodsSupplynum")), 0.001);
        // A spreadsheet row asking for one unit by barcode yields an official order in state 0
        // worth 1 × 50 = 50.
        assertEquals(true, call(sellerSession, URL + "saveExcelContractPreSale.json", "mapListStr", "[{\"contractBillcode\":\"" + pre
                + "\",\"skuBarcode\":\"" + sku + "\",\"goodsCamount\":1,\"type\":\"0\"}]").get("success"));
        List<Map<String, Object>> officials = (List<Map<String, Object>>) call(sellerSession, URL + "queryOcContractPagePreSaleOfficial.json",
                "contractBbillcode", pre, "dataState", "0").get("list");
        assertEquals(50.0, number(officials.get(0).get("dataBmoney")), 0.001);
    }

    @Test
    public void callbacksUpdateGoodsLinesAndOrders() throws Exception {
        String billcode = order("00", "k1", "");
        // A k2 line is added so the callback has a line to find by SKU; the k1 line stays as it
        // was.
        call(buyerSession, URL + "addContract.json", "orderDomainStr", "[{\"contractBillcode\":\"" + billcode + "\",\"skuCode\":\"k2\",\"goodsCamount\":3}]");
        String goodsCode = only(call(buyerSession, URL + "queryContractGoodsPage.json", "skuCode", "k2", "contractBillcode", billcode)).get("contractGoodsCode").toString();
        // Goods lines are addressed by contractGoodsCode and orders by contractBillcode, and each
        // entry carries the fields to set.
        assertEquals(true, call(null, URL + "updateBatchGoodsInfo.json", "mapList",
                "[{\"contractGoodsCode\":\"" + goodsCode + "\",\"goodsRemark\":\"fragile\"}]").get("success"));
        assertEquals(goodsCode, only(call(buyerSession, URL + "queryContractGoodsPage.json", "goodsRemark", "fragile", "contractBillcode", billcode)).get("contractGoodsCode"));
        assertEquals(true, call(null, URL + "updateContractBatch.json", "mapList",
                "[{\"contractBillcode\":\"" + billcode + "\",\"contractRemark\":\"split\"}]").get("success"));
        assertEquals("split", byCode(billcode).get("contractRemark"));
    }

    @Test
    public void buyerHidesAndShowsTheOrderAndUploadsAVoucher() throws Exception {
        String billcode = order("00", "k1", "");
        // The seller may not hide the buyer's order and gets a null answer.
        assertNull(call(sellerSession, URL + "updateContractNoShowstateByC.json", "contractBillcode", billcode));
        assertEquals(true, call(buyerSession, URL + "updateContractNoShowstateByC.json", "contractBillcode", billcode).get("success"));
        // Hiding sets contractShowstate to 1 and showing sets it back to 0, as the buyer's
        // filtered lists show.
        assertEquals(billcode, only(call(buyerSession, URL + "queryContractPageC.json", "contractShowstate", "1")).get("contractBillcode"));
        call(buyerSession, URL + "updateContractShowstateByC.json", "contractBillcode", billcode);
        assertEquals(billcode, only(call(buyerSession, URL + "queryContractPageC.json", "contractShowstate", "0")).get("contractBillcode"));
        // The voucher upload sends the expected old state 0 with the new state 1 and succeeds. The
        // repeat with the same old state then answers success false, because the order is in state
        // 1 by then.
        assertEquals(true, call(buyerSession, URL + "updateContractEcflagstate.json", "contractBillcode", billcode,
                "contractEcurl", "http://localhost/v1.png", "dataState", "1", "oldDataState", "0").get("success"));
        Map<String, Object> order = only(call(sellerSession, URL + "queryContractPage.json", "contractEcurl", "http://localhost/v1.png"));
        assertEquals(1, order.get("dataState"));
        assertEquals(false, call(buyerSession, URL + "updateContractEcflagstate.json", "contractBillcode", billcode,
                "contractEcurl", "http://localhost/v2.png", "dataState", "1", "oldDataState", "0").get("success"));
    }

    @Test
    public void waitsEndOnTheOrderStateAndCaFollowsUp() throws Exception {
        String billcode = order("00", "k1", "");
        // The cache key of the order's processing state is the prefix, then the bill code, then
        // the tenant code, with no separator.
        String key = "ocContract-state-" + billcode + "00000001";
        // With the cached state at -1, the wait ends at once with the failure message asserted.
        SupDisUtil.set(key, "-1");
        assertEquals("订单处理失败", call(buyerSession, URL + "syncContractState.json", "contractBillcode", billcode).get("msg"));
        // With the cache value set to the text null, the wait follows the stored order and answers
        // it once the order is in state 1.
        SupDisUtil.set(key, "null");
        state(billcode, 1);
        Map<String, Object> ready = call(buyerSession, URL + "syncContractState.json", "contractBillcode", billcode);
        assertEquals(billcode, ((Map<String, Object>) ready.get("dataObj")).get("contractBillcode"));
        state(billcode, 2);
        // From state 2 the pay-state wait succeeds, and CaExistence then moves the order to state
        // 3.
        assertEquals(true, call(buyerSession, URL + "syncContractPayState.json", "contractBillcode", billcode).get("success"));
        assertEquals(true, call(buyerSession, URL + "CaExistence.json", "contractBillcode", billcode, "CallbackURL", "http://localhost/ca").get("success"));
        assertEquals(3, byCode(billcode).get("dataState"));
    }

    @Test
    public void freightIsPricedByAreaAndFreightOrdersCarryTheRebate() throws Exception {
        String sku = unique("sku");
        seed("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"" + sku + "\",\"tenantCode\":\"00000001\"}");
        seed("oc.freightFare.saveFreightFare", "freightFareDomain", "{\"areaCode\":\"110100\",\"freightFare\":8,\"tenantCode\":\"00000001\"}");
        // The fare endpoints take SKU ids, so the id is looked up from the code.
        Object skuId = ((Map<String, Object>) internalRouter.inInvoke("rs.sku.getSkuByCode", new HashMap<>(java.util.Collections.singletonMap("skuCode", sku)))).get("skuId");
        Map<String, Object> fare = call(buyerSession, URL + "calculateFreightFare.json", "skuIdStr", "[{\"skuId\":" + skuId + ",\"goodsNum\":3}]", "areaCode", "110100");
        // Three units at the area fare of 8 cost 3 × 8 = 24.
        assertEquals(24.0, number(fare.get("dataObj")), 0.001);
        seed("oc.freightFare.saveFreightFare", "freightFareDomain", "{\"areaCode\":\"120100\",\"freightFare\":5,\"tenantCode\":\"00000001\"}");
        seed("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", "{\"skuCode\":\"" + sku + "\",\"goodsNum\":2,\"tenantCode\":\"00000001\"}");
        Object cartLine = ((Map<String, Object>) internalRouter.inInvoke("oc.shopping.getShoppingGoods",
                new HashMap<>(java.util.Collections.singletonMap("skuCode", sku)))).get("shoppingGoodsId");
        // The batch has two groups: the same 3 units to 110100 (24), and the two-unit cart line to
        // 120100 at 5 each (10), which add up to 34. The inner skuIdStr is JSON text itself, hence
        // the escaped quotes.
        fare = call(buyerSession, URL + "calculateFreightFareBatch.json", "paramStr", "[{\"areaCode\":\"110100\",\"skuIdStr\":\"[{\\\"skuId\\\":" + skuId
                + ",\\\"goodsNum\\\":3}]\"},{\"areaCode\":\"120100\",\"shoppingGoodsIdStr\":\"[" + cartLine + "]\"}]");
        assertEquals(34.0, number(fare.get("dataObj")), 0.001);
        // The buyer's FreightSettings record holds the values 10 and 1000, and the order of type
        // 50 placed next shows goodsLogmoney 10.
        seed("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", "{\"userinfoCode\":\"" + buyer + "\",\"userinfoQuaKey\":\"FreightSettings\","
                + "\"userinfoQuaVaule\":\"10\",\"userinfoQuaVaule1\":\"1000\",\"tenantCode\":\"00000001\"}");
        order("50", "k1", "");
        Map<String, Object> freight = only(call(sellerSession, URL + "queryOcContractPageForFreight.json", "memberCode", seller));
        assertEquals(10.0, number(freight.get("goodsLogmoney")), 0.001);
        Map<String, Object> sum = (Map<String, Object>) call(sellerSession, URL + "queryForFreightSum.json", "memberCode", seller).get("dataObj");
        // The freight sum holds the one order's dataBmoney of 100.
        assertEquals(100.0, number(sum.get("dataBmoney")), 0.001);
    }

    @Test
    public void invoiceUrlIsSignedAndDrawnAsAQrCode() throws Exception {
        String billcode = order("00", "k1", "");
        // The seller's user record supplies the shop code SHOP01, which opens the second part of
        // the invoice link's k value.
        seed("um.user.saveUserinfo", "userinfoDomain", "{\"userinfoCode\":\"" + seller + "\",\"userinfoOcode\":\"SHOP01\",\"tenantCode\":\"00000001\"}");
        String url = (String) call(buyerSession, URL + "getOrderInvUrl.json", "memberCcode", seller, "contractBillcode", billcode,
                "dataBmoney", "100").get("dataObj");
        // k is comma-separated: the key, the shop code followed by the bill code, the amount, a
        // 32-digit hex field and a closing dollar sign. The URL is also the failure message, so a
        // mismatch shows it.
        assertTrue(url, url.matches("http://localhost:8080/invoice/order\\?k=invkey,SHOP01" + billcode + ",100,[0-9a-f]{32},\\$"));
        String png = (String) call(null, URL + "getOrderInvUrlForPlat.json", "memberCcode", seller, "contractBillcode", billcode,
                "dataBmoney", "100", "width", "200", "height", "200").get("dataObj");
        // The platform variant answers a Base64 PNG of the requested size; decoding it with ZXing
        // as a pure barcode must return exactly the link above.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(png)));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.PURE_BARCODE, true);
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), hints).getText());
    }

    @Test
    public void erpReconciliationListsCompletedOrdersWithTheirErpState() throws Exception {
        String shop = unique("c");
        String pushed = order("00", "k1", "");
        String unpushed = order("00", "k1", "");
        String failed = order("00", "k1", "");
        // All three orders are moved to one fresh shop code and to state 4, so the reconciliation
        // list for that shop holds only these three.
        for (String billcode : new String[] {pushed, unpushed, failed}) {
            call(null, URL + "updateContractBatch.json", "mapList", "[{\"contractBillcode\":\"" + billcode + "\",\"memberCcode\":\"" + shop + "\"}]");
            state(billcode, 4);
        }
        // The pushed order gets an ERP code and amount, the failed one only an ERP message, and
        // the unpushed one has no ERP record at all.
        seed("oc.orderErp.saveOrderErp", "orderErpDomain", "{\"contractBillcode\":\"" + pushed + "\",\"erpCode\":\"E1\",\"erpAmt\":100}");
        seed("oc.orderErp.saveOrderErp", "orderErpDomain", "{\"contractBillcode\":\"" + failed + "\",\"erpMsg\":\"timeout\"}");
        List<Map<String, Object>> list = (List<Map<String, Object>>) (Object) JSON.readValue(send(sellerSession, URL + "queryContractPlatForBalance.json",
                "memberCcode", shop), List.class);
        Map<String, Map<String, Object>> rows = new HashMap<>();
        // Rows are keyed by bill code so the checks do not depend on the order of the list.
        list.forEach(row -> rows.put(row.get("contractBillcode").toString(), row));
        assertEquals("E1", rows.get(pushed).get("erpCode"));
        // With no ERP record the memo is the fixed text asserted; with an ERP message the memo is
        // that message.
        assertEquals("未推送产生推送数据,请联系技术人员核查！", rows.get(unpushed).get("memo"));
        assertEquals("timeout", rows.get(failed).get("memo"));
    }

    @Test
    public void dashboardSumsTheSellersOrderLines() throws Exception {
        order("00", "k1", "");
        order("00", "k2", "");
        // a line giving only its SKU, quantity and price: the back end prices it and fills it from the SKU
        String sku = unique("k");
        // This SKU has list price 60 and memberCcode c1, the same shop the other two lines carry.
        seed("rs.sku.saveSku", "rsSkuDomain", "{\"skuCode\":\"" + sku + "\",\"skuNo\":\"" + sku + "\",\"pricesetNprice\":60,"
                + "\"memberCcode\":\"c1\",\"tenantCode\":\"00000001\"}");
        call(buyerSession, URL + "saveContract.json", "orderDomainStr", "[{\"contractType\":\"00\",\"memberCode\":\"" + seller
                + "\",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"" + sku + "\",\"goodsCamount\":2,\"contractGoodsPrice\":50}]}]}]");
        Map<String, Object> total = only(call(sellerSession, URL + "queryOcTatal.json", "memberCode", seller));
        // There are three orders, all valid for distribution, and contractMoney 300 means the
        // third, sent without money figures, counts 2 × 50 = 100 like the other two.
        assertEquals(3, total.get("orderNum"));
        assertEquals(1, total.get("singleStoreNum"));
        assertEquals(3, total.get("distributionValid"));
        assertEquals(300.0, number(total.get("contractMoney")), 0.001);
        assertEquals(1, total.get("singleStoreNotSupNum"));
        assertEquals(2, total.get("buyBackStore"));
        assertEquals(-240.0, number(total.get("discountPrice")), 0.001);
        // Four users are registered with the seller as parent. The proportions then fit the counts
        // above out of four: 1 of 4 gives 25 and 2 of 4 gives 50.
        for (int i = 0; i < 4; i++) {
            seed("um.user.saveUserinfo", "userinfoDomain", "{\"userinfoCode\":\"" + unique("st") + "\",\"userinfoParentCode\":\""
                    + seller + "\",\"tenantCode\":\"00000001\"}");
        }
        total = only(call(sellerSession, URL + "queryOcTatal.json", "memberCode", seller));
        assertEquals(25, total.get("singleStoreProportion"));
        assertEquals(50, total.get("buyBackStoreProportion"));
    }

    @Test
    public void platformAndRetailReportsAddUpEveryLine() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Two orders are moved to shop c1, and three report endpoints must all give the same
            // figures for them.
            call(null, URL + "updateContractBatch.json", "mapList", "[{\"contractBillcode\":\"" + order("00", "k1", "") + "\",\"memberCcode\":\"c1\"}]");
        }
        for (String report : new String[] {"queryOcTatalPlatShow.json", "queryOcTatalRetailShow.json", "queryOcTatalPlat.json"}) {
            Map<String, Object> total = only(call(sellerSession, URL + report, "memberCode", seller));
            assertEquals(report, 1, total.get("buyBackStore"));
            assertEquals(report, -160.0, number(total.get("discountPrice")), 0.001);
            // Each report gives giv 400 and discountPrice -160 for the two orders, and
            // buyBackStore 1 for their single buyer.
            assertEquals(report, 400.0, number(total.get("giv")), 0.001);
        }
    }

    @Test
    public void dentistStatisticsCountTheirOrdersAndReceivedMoney() throws Exception {
        String dentist = unique("d");
        // Two orders of the same employee, each with contractInmoney 100; only the second is moved
        // to state 4.
        order("00", "k1", ",\"employeeCode\":\"" + dentist + "\",\"contractInmoney\":100");
        state(order("00", "k1", ",\"employeeCode\":\"" + dentist + "\",\"contractInmoney\":100"), 4);
        Map<String, Object> stats = only(call(sellerSession, URL + "queryOcDentistStatisticsData.json", "userinfoCode", dentist));
        assertEquals(2, stats.get("orderTotal"));
        assertEquals(200.0, number(stats.get("orderPriceTotal")), 0.001);
        // Both orders count in orderTotal and orderPriceTotal (2 × 100), while receivedAmountTotal
        // is 100, matching only the order in state 4.
        assertEquals(100.0, number(stats.get("receivedAmountTotal")), 0.001);
    }

    @Test
    public void clinicStatisticsAndCityRankingCountTheClinicsOrdersAndAddUpTheirMoney() throws Exception {
        String clinic = unique("c");
        String other = unique("c");
        String city = unique("city");
        // The appended keys repeat keys already in the JSON, and the totals below match the later
        // values: the first order has contractMoney 70 and dataBmoney 100, the second
        // contractMoney 100 and dataBmoney 40.
        order("00", "k1", ",\"departCode\":\"" + clinic + "\",\"contractMoney\":70");
        order("00", "k1", ",\"departCode\":\"" + clinic + "\",\"dataBmoney\":40");
        order("00", "k1", ",\"departCode\":\"" + other + "\"");
        Map<String, Object> stats = only(call(sellerSession, URL + "queryOcClinicStatisticsData.json", "departCode", clinic));
        assertEquals(2, stats.get("orderTotal"));
        // orderPriceTotal 140 is the dataBmoney 100 + 40, and receivedAmountTotal 170 is the
        // contractMoney 70 + 100; the third order belongs to the other clinic and is left out.
        assertEquals(140.0, number(stats.get("orderPriceTotal")), 0.001);
        assertEquals(170.0, number(stats.get("receivedAmountTotal")), 0.001);
        // All three codes get user records in one fresh city with the same quality value, so the
        // ranking asserted below lists the clinic first and the other clinic second.
        for (String code : new String[] {seller, other, clinic}) {
            seed("um.user.saveUserinfo", "userinfoDomain", "{\"userinfoCode\":\"" + code + "\",\"userinfoCompname\":\"" + code
                    + "\",\"cityName\":\"" + city + "\",\"userinfoQuality\":\"service\",\"tenantCode\":\"00000001\"}");
        }
        List<Map<String, Object>> ranking = (List<Map<String, Object>>) call(sellerSession, URL + "queryCityClinicRanking.json").get("list");
        assertEquals(clinic, ranking.get(0).get("clinic"));
        assertEquals(170.0, number(ranking.get(0).get("salesAmount")), 0.001);
        assertEquals(2, ranking.get(0).get("orderTotal"));
        // The clinic ranks first with 170 from two orders; second place holds 100, the other
        // clinic's single order.
        assertEquals(100.0, number(ranking.get(1).get("salesAmount")), 0.001);
    }

    @Test
    public void orderAndGoodsExportsStoreTheirSheets() throws Exception {
        String billcode = order("00", "k1", "");
        // The seller adds a k9 line, so the goods export has two lines.
        call(sellerSession, URL + "addContract.json", "orderDomainStr", "[{\"contractBillcode\":\"" + billcode + "\",\"skuCode\":\"k9\",\"goodsCamount\":1}]");
        assertNull(call(sellerSession, URL + "queryContractForPaasPlatformHy.json", "exportFlag", "true", "memberCode", seller));
        assertNull(call(sellerSession, URL + "queryContractGoodsPageBytenant.json", "exportFlag", "true", "contractBillcode", billcode));
        Map<String, Object> query = new HashMap<>();
        query.put("map", "{\"fileOwner\":\"u" + seller + "\"}");
        List<Map<String, Object>> files = new ArrayList<>();
        // Polls every 50 ms for about five seconds until both exports' files appear, then requires
        // exactly two.
        for (int i = 0; i < 100 && files.size() < 2; i++) {
            Thread.sleep(50);
            files = (List<Map<String, Object>>) ((Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage", query)).get("list");
        }
        assertEquals(2, files.size());
        for (Map<String, Object> file : files) {
            String bytes = (String) ((List<Map<String, Object>>) file.get("fileBeanList")).get(0).get("bytes");
            // Each file's bytes are Base64 of Base64 text and are decoded twice before the sheet
            // is read.
            HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes)))).getSheetAt(0);
            // Row 1 must mention the bill code, either in the row's text or in one of its cells;
            // the row text also serves as the failure message.
            assertTrue(sheet.getRow(1).toString(), sheet.getRow(1).toString().contains(billcode) || contains(sheet, billcode));
        }
    }

    /**
     * Scans only the cells of row 1, skipping empty ones, for a cell whose text contains the given
     * text.
     */
    private static boolean contains(HSSFSheet sheet, String text) {
        for (int c = 0; c < sheet.getRow(1).getLastCellNum(); c++) {
            if (null != sheet.getRow(1).getCell(c) && sheet.getRow(1).getCell(c).toString().contains(text)) {
                return true;
            }
        }
        return false;
    }
}
