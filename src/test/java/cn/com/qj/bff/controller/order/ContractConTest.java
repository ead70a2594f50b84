/*
 * Drives the order endpoints under /web/oc/contract through mock HTTP calls and checks what
 * buyers, sellers and callers without a session get back. Before each test a fresh buyer and
 * seller sign in. The order helper places an order from the buyer's session through
 * saveContract.json and reads it back through the seller's page by bill code. State changes go
 * through updateContractState.json without a session. Seed data for SKUs, users, quotas and
 * promotions is written directly through internalRouter service codes. Export tests poll the file
 * service for the seller's stored file and read it as an Excel sheet.
 */
package cn.com.qj.bff.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.com.qj.bff.WebTestBase;

/** Order jobs of /web/oc/contract: each order is placed first through saveContract.json. */
@SuppressWarnings("unchecked")
public class ContractConTest extends WebTestBase {
    /**
     * Every endpoint path in this class is this prefix followed by the endpoint name.
     */
    private static final String URL = "/web/oc/contract/";
    /**
     * Codes are made by unique before each test; assertions such as the seller's page holding
     * exactly one order depend on no other test sharing them.
     */
    private String buyer;
    private String seller;
    private MockHttpSession buyerSession;
    private MockHttpSession sellerSession;

    /**
     * Runs before each test, so every test starts with a new buyer, a new seller and their two
     * sessions. Tests that need a stranger or a second buyer sign that user in themselves.
     */
    @Before
    public void users() {
        buyer = unique("b");
        seller = unique("s");
        buyerSession = signIn(buyer, "Zhao");
        sellerSession = signIn(seller, "Qian");
    }

    /** Places an order of the given type from the buyer to the seller; answers the stored order. */
    private Map<String, Object> order(String contractType) throws Exception {
        // The array holds one order for 100 with one goods line of two units of k1 at 50.
        // memberCode takes the seller's code and the buyer's session places it, so both sides can
        // list it.
        Map<String, Object> saved = call(buyerSession, URL + "saveContract.json", "orderDomainStr", "[{\"contractType\":\""
                + contractType + "\",\"memberCode\":\"" + seller + "\",\"fchannelCode\":\"offline\",\"contractMoney\":100,"
                + "\"dataBmoney\":100,\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"k1\",\"goodsCamount\":2,"
                + "\"contractGoodsPrice\":50}]}]}]");
        assertEquals(true, saved.get("success"));
        // dataObj of a successful save is a list of bill codes, one per order in the array; only
        // one order was sent, so the first code is that order.
        String billcode = ((List<String>) saved.get("dataObj")).get(0);
        // Reading back through the seller's page returns the stored fields, such as contractId and
        // dataBnum, and also shows that the seller can see the order. only fails the test unless
        // exactly one row matches.
        return only(call(sellerSession, URL + "queryContractPage.json", "contractBillcode", billcode));
    }

    /**
     * Unwraps a page answer to its single row and fails the test when the list holds zero rows or
     * several.
     */
    private static Map<String, Object> only(Map<String, Object> page) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
        assertEquals(1, list.size());
        return list.get(0);
    }

    /**
     * Counts the rows of a page answer and counts a null answer as zero, so an answer of nothing
     * at all and an empty list are treated alike.
     */
    private static int size(Map<String, Object> page) {
        return null == page ? 0 : ((List<?>) page.get("list")).size();
    }

    /**
     * Looks the order up by id without a session; tests take a null answer here as the sign that
     * the order is gone.
     */
    private Map<String, Object> byId(Object contractId) throws Exception {
        return call(null, URL + "getContract.json", "contractId", contractId.toString());
    }

    @Test
    public void buyerSellerAndPlatformListTheOrder() throws Exception {
        Map<String, Object> order = order("00");
        String billcode = order.get("contractBillcode").toString();
        // dataBnum is 2, the two units of the single goods line that order places.
        assertEquals(2, order.get("dataBnum"));
        assertEquals(billcode, only(call(buyerSession, URL + "queryContractPageC.json")).get("contractBillcode"));
        assertEquals(buyer, only(call(sellerSession, URL + "queryContractPage.json")).get("memberBcode"));
        // A newly signed-in seller with no orders gets either no answer or an empty list, and size
        // counts both as zero.
        assertEquals(0, size(call(signIn(unique("s"), "Sun"), URL + "queryContractPage.json")));
        // With no session and no bill code, the platform detail answers null.
        assertNull(call(null, URL + "getContractByCodeByPlat.json"));
        assertEquals(billcode, only(call(null, URL + "queryContractPagePlat.json", "memberCode", seller)).get("contractBillcode"));
    }

    @Test
    public void typedListsKeepTheirTypes() throws Exception {
        // One order of each type between the same pair, so each typed list has to pick out its own
        // type and leave the other out.
        order("00");
        order("80");
        assertEquals("00", only(call(sellerSession, URL + "queryOcContractPageOrdinary.json", "memberCode", seller)).get("contractType"));
        assertEquals("80", only(call(sellerSession, URL + "queryOcContractPagePreSale.json", "memberCode", seller)).get("contractType"));
    }

    @Test
    public void officialOrderGoodsAreListedWithTheirSkusStock() throws Exception {
        // Sets the supply figure of k1 to 7 before ordering, because the official goods list
        // reports each line's SKU stock beside it.
        internalRouter.inInvoke("rs.sku.saveSku", java.util.Collections.singletonMap("rsSkuDomain",
                "{\"skuCode\":\"k1\",\"goodsSupplynum\":7,\"tenantCode\":\"00000001\"}"));
        order("89");
        order("89");
        List<Map<String, Object>> goods = (List<Map<String, Object>>) call(sellerSession, URL + "queryOcContractPageOfficialOrderGoods.json",
                "memberCode", seller).get("list");
        // Two orders of one line each give two goods rows; joining count and stock into one string
        // reports both in a single failure message.
        assertEquals("2 7", goods.size() + " " + goods.get(0).get("goodsSupplynum"));
    }

    @Test
    public void goodsSumAddsUpTheLinesOwnFigures() throws Exception {
        // Two lines, 3 × 10 and 3 × 5, and no dataBmoney is sent.
        Map<String, Object> saved = call(buyerSession, URL + "saveContract.json", "orderDomainStr", "[{\"contractType\":\"00\",\"memberCode\":\""
                + seller + "\",\"contractMoney\":45,\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"k1\",\"goodsCamount\":3,"
                + "\"contractGoodsPrice\":10},{\"skuCode\":\"k2\",\"goodsCamount\":3,\"contractGoodsPrice\":5}]}]}]");
        Map<String, Object> sum = (Map<String, Object>) call(sellerSession, URL + "queryContractGoodsSum.json", "contractBillcode",
                ((List<String>) saved.get("dataObj")).get(0)).get("dataObj");
        // goodsNum is 3 + 3 = 6 and contractGoodsMoney is 30 + 15 = 45, taken from the lines' own
        // quantities and prices. contractMoney is null in the sum even though the order was sent
        // with 45.
        assertEquals("6 45 null", sum.get("goodsNum") + " " + sum.get("contractGoodsMoney") + " " + sum.get("contractMoney"));
    }

    @Test
    public void typedListExportAnswersWithoutAList() throws Exception {
        order("00");
        // With exportFlag set, the typed list answers null instead of a page, unlike the same call
        // without the flag in typedListsKeepTheirTypes.
        assertNull(call(sellerSession, URL + "queryOcContractPageOrdinary.json", "memberCode", seller, "exportFlag", "true"));
    }

    @Test
    public void storeBuyingAgainIsListedOnceAmongRepeatStores() throws Exception {
        // Three orders from one buyer to one seller; the buyer must still appear only once among
        // the repeat stores.
        order("00");
        order("00");
        order("00");
        // Saves a user record under the buyer's code; the single row returned below is matched
        // against it by userinfoCode.
        internalRouter.inInvoke("um.user.saveUserinfo", java.util.Collections.singletonMap("userinfoDomain",
                "{\"userinfoCode\":\"" + buyer + "\",\"tenantCode\":\"00000001\"}"));
        assertEquals(buyer, only(call(sellerSession, URL + "queryUserinfoByContract.json", "resultType", "BACKSTORE"))
                .get("userinfoCode"));
    }

    @Test
    public void retailerListsOwnOrders() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        // The retailer list gets no filter parameter, so only the seller's session decides whose
        // orders come back.
        assertEquals(billcode, only(call(sellerSession, URL + "queryOcContractPageForRetailer.json")).get("contractBillcode"));
    }

    @Test
    public void detailIsForTheBuyerOnly() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        assertEquals(seller, call(buyerSession, URL + "getContractByCode.json", "contractBillcode", billcode).get("memberCode"));
        // Another buyer asking for the same bill code gets null rather than an error message.
        assertNull(call(signIn(unique("b"), "Li"), URL + "getContractByCode.json", "contractBillcode", billcode));
    }

    @Test
    public void detailByBillcodeCarriesTheReceiptAccount() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        Map<String, Object> user = new HashMap<>();
        user.put("userinfoDomain", "{\"userinfoCode\":\"" + buyer + "\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("um.user.saveUserinfo", user);
        Map<String, Object> detail = call(sellerSession, URL + "getContractByBillcode.json", "contractBillcode", billcode);
        // The order placed by order holds no receipt account, so the detail by bill code has to
        // gather it from other data; the test expects exactly this number.
        assertEquals("6222000000000000001", detail.get("receiptNo"));
    }

    @Test
    public void detailById() throws Exception {
        Map<String, Object> order = order("00");
        assertEquals(order.get("contractBillcode"), byId(order.get("contractId")).get("contractBillcode"));
    }

    @Test
    public void remarkIsEditedAndTheOrderDeletedByItsBuyer() throws Exception {
        Object id = order("00").get("contractId");
        // The id goes into paramStr unquoted, just as it came back from the stored order.
        assertEquals(true, call(buyerSession, URL + "updateContract.json", "paramStr",
                "{\"contractId\":" + id + ",\"contractRemark\":\"by noon\"}").get("success"));
        assertEquals("by noon", byId(id).get("contractRemark"));
        // The seller's delete of the buyer's order answers msg "error" and leaves the order in
        // place, since the buyer's delete after it still succeeds.
        assertEquals("error", call(sellerSession, URL + "deleteContract.json", "contractId", id.toString()).get("msg"));
        assertEquals(true, call(buyerSession, URL + "deleteContract.json", "contractId", id.toString()).get("success"));
        // Once deleted, the order's lookup by id answers null.
        assertNull(byId(id));
    }

    @Test
    public void stateChangesAndBuyerCancel() throws Exception {
        Object id = order("00").get("contractId");
        // Sends the expected current state 0 along with the new state 1; the order moves to state
        // 1.
        assertEquals(true, call(null, URL + "updateContractState.json", "contractId", id.toString(), "dataState", "1",
                "oldDataState", "0").get("success"));
        // The seller's cancel is refused with the message asserted, while the buyer's own cancel
        // of the same order then succeeds.
        assertEquals("非本人订单无法取消", call(sellerSession, URL + "cancelContractC.json", "contractId", id.toString()).get("msg"));
        assertEquals(true, call(buyerSession, URL + "cancelContractC.json", "contractId", id.toString()).get("success"));
        // A cancelled order reads back with dataState -1.
        assertEquals(-1, byId(id).get("dataState"));
    }

    @Test
    public void preSaleOrderIsClosed() throws Exception {
        Object id = order("80").get("contractId");
        // Moves the order to state 2 first; this answer is not checked, and the close that follows
        // is expected to succeed.
        call(null, URL + "updateContractState.json", "contractId", id.toString(), "dataState", "2");
        assertEquals(true, call(null, URL + "updateContractStateClose.json", "contractId", id.toString()).get("success"));
        // Closing leaves dataState -1 as well, the same value as the buyer's cancel.
        assertEquals(-1, byId(id).get("dataState"));
    }

    @Test
    public void settlementIsAddedAndListed() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        // Besides the bill code, contractSettlOpno is the only settlement field sent.
        assertEquals(true, call(buyerSession, URL + "saveContractSettlEmp.json", "ocContractSettlDomainStr",
                "{\"contractBillcode\":\"" + billcode + "\",\"contractSettlOpno\":\"P1\"}").get("success"));
        Map<String, Object> settl = only(call(null, URL + "queryContractSettlDomain.json", "contractBillcode", billcode));
        // contractSettlBlance is never sent, so the stored value "GQ" is filled in by the back
        // end.
        assertEquals("GQ", settl.get("contractSettlBlance"));
    }

    @Test
    public void wrongPickupCodeAndStrangersAreRefused() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        // 8841 is simply a code that does not match; the buyer gets the refusal message asserted.
        assertEquals("提货码有误", call(buyerSession, URL + "updateContractDelcode.json", "contractBillcode", billcode,
                "contractDelcode", "8841").get("msg"));
        // A user who is not the buyer sends the same request and gets the literal msg "null".
        assertEquals("null", call(signIn(unique("b"), "Wu"), URL + "updateContractDelcode.json", "contractBillcode", billcode,
                "contractDelcode", "8841").get("msg"));

        Map<String, Object> member = new HashMap<>();
        member.put("umUserinfoDomainBean", "{\"userinfoCode\":\"" + buyer + "\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("um.user.saveUserinfo", member);
        // updateUCode gives the buyer a user code and getUserinfoserviceByLogin reads it back;
        // that code is the pickup code given below.
        assertEquals(true, call(buyerSession, "/web/um/userservice/updateUCode.json").get("success"));
        String ucode = call(buyerSession, "/web/um/userserviceinfo/getUserinfoserviceByLogin.json").get("userinfoUcode").toString();
        Object id = byId(only(call(sellerSession, URL + "queryContractPage.json", "contractBillcode", billcode)).get("contractId")).get("contractId");
        // The order is put in state 3 before the correct code is given; after the pickup it reads
        // back in state 4.
        call(null, URL + "updateContractState.json", "contractId", id.toString(), "dataState", "3");
        assertEquals(true, call(buyerSession, URL + "updateContractDelcode.json", "contractBillcode", billcode,
                "contractDelcode", ucode).get("success"));
        assertEquals(4, byId(id).get("dataState"));
    }

    @Test
    public void pendingPromotionOrdersAreCounted() throws Exception {
        order("00");
        // dataObj counts the pending orders for promotion bill number pm1 and is expected to be 1
        // after one order.
        assertEquals(1, call(buyerSession, URL + "checkGoodsPmbillno.json", "goodsPmbillno", "pm1").get("dataObj"));
    }

    @Test
    public void missingParameterAnswersTheCodesError() throws Exception {
        // A save without any orderDomainStr answers msg "null" rather than failing the request.
        assertEquals("null", call(buyerSession, URL + "saveContract.json").get("msg"));
        // updateContractState without dataState answers in the same way.
        assertEquals("null", call(null, URL + "updateContractState.json", "contractId", "1").get("msg"));
    }

    @Test
    public void exportStoresTheOrdersAsAnExcelFile() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        // orderExcel only reports success; the sheet itself is stored in the background and
        // fetched by polling with file.
        assertEquals(true, call(sellerSession, URL + "orderExcel.json").get("success"));
        String bytes = (String) ((List<Map<String, Object>>) file(null).get("fileBeanList")).get(0).get("bytes");
        // The stored bytes field is Base64 of Base64 text, so it is decoded twice before the
        // workbook is read; cell 0 of row 1 holds the order's bill code.
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes)))).getSheetAt(0);
        assertEquals(billcode, sheet.getRow(1).getCell(0).getStringCellValue());
    }

    @Test
    public void preSaleReportExportWritesTheFiguresOfEachOrder() throws Exception {
        order("80");
        // The export answers null at once; its file is then looked up by the excelTemplate name.
        assertNull(call(sellerSession, URL + "queryOcContractPagePreSales.json", "exportFlag", "true", "excelTemplate", "PreSaleReportExport"));
        String bytes = (String) ((List<Map<String, Object>>) file("PreSaleReportExport").get("fileBeanList")).get(0).get("bytes");
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes)))).getSheetAt(0);
        // Cell 10 of rows 0 and 1 are joined into one string and compared with the asserted text
        // followed by 2.
        assertEquals("未付款 2", sheet.getRow(0).getCell(10) + " " + sheet.getRow(1).getCell(10));
    }

    /** The seller's stored file (its name holding the given part, where given), waiting for a background export. */
    private Map<String, Object> file(String fileName) throws Exception {
        // Files are filtered by fileOwner, which is "u" followed by the seller's code, with
        // fileName matched fuzzily; file(null) is used where the seller has only one export.
        Map<String, Object> query = new HashMap<>();
        query.put("map", "{\"fileOwner\":\"u" + seller + "\"}");
        query.put("fileName", fileName);
        query.put("fuzzy", "true");
        List<Map<String, Object>> files = null;
        // Polls at most 100 times with a 50 ms sleep before each query, about five seconds, and
        // stops at the first non-empty list. If nothing has appeared by then, files.get(0) throws
        // and the test fails.
        for (int i = 0; i < 100 && (null == files || files.isEmpty()); i++) {
            Thread.sleep(50);
            files = (List<Map<String, Object>>) ((Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage", query)).get("list");
        }
        return files.get(0);
    }

    @Test
    public void advanceAndStoreExportsStoreTheirFiles() throws Exception {
        order("00");
        // The advance list export answers null and stores its file under a name containing the
        // text searched for next.
        assertNull(call(sellerSession, URL + "queryAdvanceContractPage.json", "exportFlag", "true"));
        assertNotNull(file("预付款流水列表"));
        // Like the repeat-store list, the store export reads the buyer's user record, so that
        // record is saved first.
        internalRouter.inInvoke("um.user.saveUserinfo", java.util.Collections.singletonMap("userinfoDomain",
                "{\"userinfoCode\":\"" + buyer + "\",\"tenantCode\":\"00000001\"}"));
        call(sellerSession, URL + "queryUserinfoByContract.json", "resultType", "ORDERSTORE", "exportFlag", "true");
        assertNotNull(file("下单门店"));
    }

    @Test
    public void goodsAreAddedToAnOrderAndListed() throws Exception {
        String billcode = order("00").get("contractBillcode").toString();
        // addContract appends a line of three units of k2 to the existing order, found by its bill
        // code.
        assertEquals(true, call(buyerSession, URL + "addContract.json", "orderDomainStr",
                "[{\"contractBillcode\":\"" + billcode + "\",\"skuCode\":\"k2\",\"goodsCamount\":3}]").get("success"));
        List<Map<String, Object>> goods = (List<Map<String, Object>>) call(buyerSession, URL + "queryContractGoodsPage.json",
                "contractBillcode", billcode).get("list");
        // The goods page lists the original k1 line first and the added k2 line second.
        assertEquals("k1 2 k2 3", goods.get(0).get("skuCode") + " " + goods.get(0).get("goodsCamount") + " "
                + goods.get(1).get("skuCode") + " " + goods.get(1).get("goodsCamount"));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) only(call(sellerSession, URL + "queryContractPage.json",
                "contractBillcode", billcode)).get("goodsList");
        // The order page's goodsList also shows the added line, in second place.
        assertEquals("k2", lines.get(1).get("skuCode"));
    }

    @Test
    public void paymentIsConfirmedOnlyForAnOrderAwaitingIt() throws Exception {
        Map<String, Object> order = order("00");
        String billcode = order.get("contractBillcode").toString();
        // A new order in state 0 cannot be confirmed; the seller gets the state error message.
        assertEquals("订单状态异常", call(sellerSession, URL + "confirmReceivable.json", "contractBillcode", billcode).get("msg"));
        // In state 1 the confirmation succeeds and moves the order to state 2, where the buyer's
        // receiving call gets the same state error.
        call(null, URL + "updateContractState.json", "contractId", order.get("contractId").toString(), "dataState", "1");
        assertEquals(true, call(sellerSession, URL + "confirmReceivable.json", "contractBillcode", billcode).get("success"));
        assertEquals(2, byId(order.get("contractId")).get("dataState"));
        assertEquals("订单状态异常", call(buyerSession, URL + "receiving.json", "contractBillcode", billcode).get("msg"));

        Map<String, Object> other = order("00");
        call(null, URL + "updateContractState.json", "contractId", other.get("contractId").toString(), "dataState", "1");
        // A unique contractSettlOpno makes the first voucher new, so confirmNew succeeds; sending
        // the same voucher again through confirmBatchNew is refused with the message asserted.
        String voucher = "{\"contractBillcode\":\"" + other.get("contractBillcode") + "\",\"tenantCode\":\"00000001\",\"contractSettlOpno\":\"" + unique("V") + "\"}";
        assertEquals(true, call(sellerSession, URL + "confirmNew.json", "ocContractSettlDomainStr", voucher).get("success"));
        assertEquals(2, byId(other.get("contractId")).get("dataState"));
        assertEquals("凭证以存在", call(sellerSession, URL + "confirmBatchNew.json", "ocContractSettlDomainStr", "[" + voucher + "]").get("msg"));
    }

    @Test
    public void scanToOrderPricesTheSku() throws Exception {
        Map<String, Object> sku = new HashMap<>();
        String skuCode = unique("sku");
        // The SKU is seeded with list price 12.5 and the seller as its member, so a scanned order
        // of two units should reach the seller at 2 × 12.5 = 25.
        sku.put("rsSkuDomain", "{\"skuCode\":\"" + skuCode + "\",\"skuNo\":\"" + skuCode + "\",\"goodsCode\":\"" + skuCode
                + "\",\"pricesetNprice\":12.5,\"memberCode\":\"" + seller + "\",\"memberName\":\"Qian\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("rs.sku.saveSku", sku);
        Map<String, Object> saved = call(buyerSession, URL + "saveQcodeOrder.json", "goodsBeanStr",
                "{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":2}");
        assertEquals(true, saved.get("success"));
        Map<String, Object> order = only(call(buyerSession, URL + "queryContractPageC.json"));
        // Here the saved dataObj is the new order itself, not the list of bill codes that
        // saveContract answers.
        assertEquals(order.get("contractBillcode"), ((Map<String, Object>) saved.get("dataObj")).get("contractBillcode"));
        Map<String, Object> goods = ((List<Map<String, Object>>) ((List<Map<String, Object>>) order.get("packageList")).get(0).get("contractGoodsList")).get(0);
        assertEquals(25.0, ((Number) goods.get("contractGoodsMoney")).doubleValue(), 0.001);
        assertEquals(25.0, ((Number) ((Map<String, Object>) saved.get("dataObj")).get("dataBmoney")).doubleValue(), 0.001);
        assertEquals(25.0, ((Number) order.get("contractMoney")).doubleValue(), 0.001);
        assertEquals(12.5, ((Number) goods.get("pricesetNprice")).doubleValue(), 0.001);
        assertEquals(seller, goods.get("memberCode"));
        Map<String, Object> sold = only(call(sellerSession, URL + "queryContractPage.json"));
        // memberName comes from the seeded SKU, and dataBmoney reads back as the decimal 25.0.
        assertEquals("Qian 25.0", sold.get("memberName") + " " + sold.get("dataBmoney"));
        // An unknown SKU code is refused with msg "sku not found".
        assertEquals("sku not found", call(buyerSession, URL + "saveQcodeOrder.json", "goodsBeanStr", "{\"skuCode\":\"none\"}").get("msg"));
    }

    @Test
    public void placedOrderOccupiesStockShownWithTheOrdersState() throws Exception {
        Map<String, Object> order = order("00");
        call(null, URL + "updateContractState.json", "contractId", order.get("contractId").toString(), "dataState", "1");
        // The occupied-stock page is searched with the bill code passed as partsnameName, and its
        // row carries the order's current dataState.
        Map<String, Object> occupied = only(call(null, URL + "queryContractPages.json", "partsnameName", order.get("contractBillcode").toString()));
        assertEquals(1, occupied.get("dataState"));
    }

    @Test
    public void couponsAreThoseOfThePromotionOfTheGoods() throws Exception {
        String sku = unique("sku");
        String promotion = unique("pm");
        Map<String, Object> goods = new HashMap<>();
        // The promotion lists the SKU as its discount item and the buyer holds a coupon of that
        // promotion, so the promotion code links the goods to the coupon.
        goods.put("pmPromotionDiscountlistDomain", "{\"promotionCode\":\"" + promotion + "\",\"discountCode\":\"" + sku + "\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("pm.promotion.savePromotionDiscountlist", goods);
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("pmUserCouponDomain", "{\"promotionCode\":\"" + promotion + "\",\"memberBcode\":\"" + buyer + "\",\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("pm.userCoupon.saveUserCoupon", coupon);
        String list = "[{\"skuCode\":\"%s\"}]";
        // send answers the raw response text. A list holding the SKU finds a coupon whose text
        // contains the promotion code, while an unrelated SKU answers exactly "[]".
        assertTrue(send(buyerSession, URL + "queryUserConByGoods.json", "pmContractGoodsDomainListStr", String.format(list, sku)).contains(promotion));
        assertEquals("[]", send(buyerSession, URL + "queryUserConByGoods.json", "pmContractGoodsDomainListStr", String.format(list, unique("sku"))));
    }

    @Test
    public void vopStockCheckAnswersFromTheSkusStock() throws Exception {
        String skuNo = unique("n");
        Map<String, Object> sku = new HashMap<>();
        sku.put("rsSkuDomain", "{\"skuNo\":\"" + skuNo + "\",\"goodsNum\":10,\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("rs.sku.saveSku", sku);
        // The arguments are name-value pairs, so index 11 is the value of goodsNum; 5 of the 10 in
        // stock passes, and 50 is refused below.
        String[] ask = {"skuNo", skuNo, "areaStr", "110000", "memberCode", seller, "tenantCode", "00000001", "channelCode", "c1", "goodsNum", "5"};
        assertEquals(true, call(null, URL + "getNewStockByIdToVop.json", ask).get("success"));
        ask[11] = "50";
        assertEquals("库存不足", call(null, URL + "getNewStockByIdToVop.json", ask).get("msg"));
    }

    @Test
    public void moneyTotalsAddUpTheSellersOrders() throws Exception {
        order("00");
        order("00");
        Map<String, Object> total = (Map<String, Object>) call(sellerSession, URL + "queryOcMoneyTotal.json", "memberCode", seller).get("dataObj");
        // Two orders of 100 each add up to 200.
        assertEquals(200, total.get("contractMoney"));
    }

    @Test
    public void statisticsSumTheOrdersInAllAndPerBuyerSellerAndDay() throws Exception {
        order("00");
        // A second buyer takes over buyerSession, so the next order comes from a different buyer
        // to the same seller.
        buyerSession = signIn(unique("b"), "Sun");
        order("00");
        List<Map<String, Object>> buyers = (List<Map<String, Object>>) call(null, URL + "queryAllUserOcConsumeBigDataPage.json", "memberCode", seller).get("list");
        // There are two buyer rows, and the row at index 1 holds one order of 100.
        assertEquals("2 100 1", buyers.size() + " " + buyers.get(1).get("sumDataBmoney") + " " + buyers.get(1).get("ocCountTools"));
        Map<String, Object> sold = only(call(null, URL + "queryAllOcConsumeBigDataForSellerPage.json", "memberCode", seller));
        assertEquals(seller + " 200 2", sold.get("memberCode") + " " + sold.get("sumMoney") + " " + sold.get("ocCountTools"));
        List<Map<String, Object>> days = JSON.readValue(send(null, URL + "queryAllOcConsumeBigDataByDay.json", "memberCode", seller), List.class);
        // The per-day answer is a plain JSON list; the first day's date has the yyyy-MM-dd shape
        // and the two orders add up to 200 on it.
        assertTrue((days.get(0).get("dataDate") + " " + days.get(0).get("sumMoney")).matches("\\d{4}-\\d{2}-\\d{2} 200"));
        assertEquals(200, call(sellerSession, URL + "queryOcContractTotal.json", "memberCode", seller).get("sumDataBmoney"));
        // From the second buyer's session the census counts only that buyer's single order of 100.
        assertEquals(100, call(buyerSession, URL + "queryOcContractToCensus.json").get("sumMoney"));
    }

    @Test
    public void editRecordsNeedAnExistingOrderLineWithinItsSaleQuota() throws Exception {
        // An edit naming a goods line code that does not exist is refused with the message
        // asserted.
        assertEquals("订单不存在", call(sellerSession, URL + "checkContractEditBatch.json", "paramStr",
                "[{\"contractEditTbno\":\"" + unique("g") + "\",\"contractEditValue\":\"3\"}]").get("msg"));
        String skuNo = unique("n");
        Map<String, Object> quota = new HashMap<>();
        // Limits the SKU number to 3 units, and the order line below is placed for 2.
        quota.put("stSalequotaDomain", "{\"skuNo\":\"" + skuNo + "\",\"salequotaNums\":3,\"tenantCode\":\"00000001\"}");
        internalRouter.inInvoke("st.salequota.saveSalequota", quota);
        Map<String, Object> saved = call(buyerSession, URL + "saveContract.json", "orderDomainStr", "[{\"contractType\":\"00\",\"memberCode\":\""
                + seller + "\",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"k1\",\"skuNo\":\"" + skuNo + "\",\"goodsCamount\":2}]}]}]");
        String line = only(call(buyerSession, URL + "queryContractGoodsPage.json", "contractBillcode",
                ((List<String>) saved.get("dataObj")).get(0))).get("contractGoodsCode").toString();
        String edit = "[{\"contractEditTbno\":\"" + line + "\",\"contractEditOldvalue\":\"2\",\"contractEditValue\":\"%s\"}]";
        // The line's old value is 2. An edit to 6 is refused with a message starting with the
        // quota of 3, while 5 is accepted. Both results fit a check on the increase (6 adds 4,
        // which is over 3; 5 adds 3) rather than on the new total.
        assertTrue(call(sellerSession, URL + "saveContractEditBatch.json", "paramStr", String.format(edit, "6")).get("msg").toString().startsWith("总限购为3件"));
        assertEquals(true, call(sellerSession, URL + "saveContractEditBatch.json", "paramStr", String.format(edit, "5")).get("success"));
    }
}
