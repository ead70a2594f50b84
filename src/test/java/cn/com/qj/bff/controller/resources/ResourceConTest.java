/*
 * Drives the goods (resource) endpoints under /web/rs/resource/ with a seller session that is made
 * fresh before each test. Records that no endpoint here creates, such as product trees, classes,
 * brands and freight templates, are written through internalRouter by seed, and the export's
 * stored file is read the same way. saveGoods is the shared setup: it seeds tree p1 and saves a
 * goods with one SKU numbered goodsNo-1. It answers that SKU row, whose goodsCode, skuId and
 * skuCode the tests use to reach the goods. Most assertions pin the dataState a goods or SKU
 * reaches after each step.
 */
package cn.com.qj.bff.controller.resources;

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
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import cn.com.qj.bff.WebTestBase;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/**
 * The suppression covers the many casts of untyped JSON answers in this class.
 */
@SuppressWarnings("unchecked")
public class ResourceConTest extends WebTestBase {
    private static final String URL = "/web/rs/resource/";
    /**
     * Reset by signInSeller before every test, so no test inherits another's session.
     */
    private MockHttpSession session;
    /**
     * Seller code of the session, reused where a record must belong to the signed-in user, such as
     * the freight template.
     */
    private String member;

    @Before
    public void signInSeller() {
        member = unique("s");
        session = signIn(member, "Seller");
    }

    /** What no endpoint of this project makes: a record of the back end. */
    private void seed(String apiCode, String name, String json) {
        Map<String, Object> params = new HashMap<>();
        params.put(name, json);
        internalRouter.inInvoke(apiCode, params);
    }

    /**
     * Builds a goods JSON with one image, class c1, product tree p1 and price 5, plus one SKU with
     * its own image /b.jpg. Tree p1 must exist: replacing it with "none" yields the category error
     * checked below.
     */
    private String goods(String goodsNo, String skuNo) {
        return "{\"goodsNo\":\"" + goodsNo + "\",\"goodsName\":\"Tea\",\"classtreeCode\":\"c1\",\"pntreeCode\":\"p1\",\"pricesetNprice\":5,"
                + "\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/a.jpg\"}],\"rsSkuDomainList\":[{\"skuNo\":\"" + skuNo
                + "\",\"pricesetNprice\":5,\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/b.jpg\"}]}]}";
    }

    private List<Map<String, Object>> list(Map<String, Object> page) {
        return (List<Map<String, Object>>) page.get("list");
    }

    /** Saves goods and answers its SKU row. */
    private Map<String, Object> saveGoods(String goodsNo) throws Exception {
        // Goods point at product tree p1, so it is seeded before every save.
        seed("rs.pntree.savePntree", "rsPntreeDomain", "{\"pntreeCode\":\"p1\",\"pntreeName\":\"Drinks\",\"tenantCode\":\"00000001\"}");
        Map<String, Object> saved = call(session, URL + "saveResourceGoods.json", "paramStr", goods(goodsNo, goodsNo + "-1"),
                "flag", "default", "type", "bus");
        // The whole answer is the failure message, so a refused save shows its reason.
        assertEquals(saved.toString(), true, saved.get("success"));
        // The SKU number is the goods number plus "-1", e.g. g7 gives g7-1.
        List<Map<String, Object>> rows = list(call(session, URL + "querySku.json", "skuNo", goodsNo + "-1"));
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void createGoodsChecksImagesSkusAndCategory() throws Exception {
        Map<String, Object> sku = saveGoods(unique("g"));
        assertEquals(5, sku.get("pricesetNprice"));
        // The checks fire in this order. Missing images give "商品图片不能为空" and a missing SKU list
        // gives "商品规格信息不能为空". An unknown tree gives "分类信息异常", and flag "sup" gives "供应商未设置渠道".
        // flag "int" with type bus saves.
        assertEquals("商品图片不能为空", call(session, URL + "saveTResourceGoods.json", "paramStr", "{\"goodsNo\":\"x\"}",
                "flag", "sm").get("msg"));
        assertEquals("商品规格信息不能为空", call(session, URL + "saveTResourceGoods.json", "paramStr",
                "{\"rsGoodsFileDomainList\":[{}]}", "flag", "sm").get("msg"));
        assertEquals("分类信息异常", call(session, URL + "saveTResourceGoods.json", "paramStr",
                goods("x", "y").replace("p1", "none"), "flag", "sm").get("msg"));
        assertEquals("供应商未设置渠道", call(session, URL + "saveTResourceGoods.json", "paramStr", goods("x", "y"),
                "flag", "sup").get("msg"));
        assertEquals(true, call(session, URL + "saveTResourceGoods.json", "paramStr", goods(unique("g"), "y"),
                "flag", "int", "type", "bus").get("success"));
    }

    @Test
    public void goodsAndSkuStateDeleteAndRestore() throws Exception {
        String goodsNo = unique("g");
        Map<String, Object> sku = saveGoods(goodsNo);
        String skuId = sku.get("skuId").toString();
        // The SKU row has no goodsId, so the goods is fetched by its code to get one.
        Map<String, Object> goods = call(session, URL + "fetchResGoodsByCode.json", "goodsCode", sku.get("goodsCode").toString());
        String goodsId = goods.get("goodsId").toString();

        // Deleting a SKU by id is soft: the row stays queryable with dataState -1 and can be
        // restored.
        assertEquals(true, call(session, URL + "sendUpdateSkuStateDelById.json", "skuId", skuId).get("success"));
        assertEquals(-1, list(call(session, URL + "querySku.json", "skuNo", goodsNo + "-1")).get(0).get("dataState"));
        assertEquals(true, call(session, URL + "sendUpdateSkuStateUndelById.json", "skuId", skuId).get("success"));
        assertEquals(true, call(session, URL + "sendUpdateGoodsStateDelById.json", "goodsId", goodsId).get("success"));
        assertEquals(-1, call(session, URL + "fetchResGoods.json", "goodsId", goodsId).get("dataState"));
        // The goods is brought back from -1 to 0 by naming both the new and the old state.
        assertEquals(true, call(session, URL + "updateGoodsStateById.json", "goodsId", goodsId, "dataState", "0",
                "oldDataState", "-1").get("success"));
        assertEquals(0, call(session, URL + "fetchResGoods.json", "goodsId", goodsId).get("dataState"));
        // The hard delete removes the goods and also its SKU, as the empty SKU query below shows.
        assertEquals(true, call(session, URL + "deleteGoodsById.json", "goodsId", goodsId).get("success"));
        assertNull(call(session, URL + "fetchResGoods.json", "goodsId", goodsId));
        assertEquals(0, list(call(session, URL + "querySku.json", "skuNo", goodsNo + "-1")).size());
    }

    @Test
    public void auditAndShelvingTakeAnIdList() throws Exception {
        Map<String, Object> sku = saveGoods(unique("g"));
        String goodsId = call(session, URL + "fetchResGoodsByCode.json", "goodsCode", sku.get("goodsCode").toString()).get("goodsId").toString();
        // A nonexistent id 99999 rides along in the comma-separated list, and every step below
        // still answers success.
        String ids = goodsId + ",99999";
        // Each pair is an endpoint and the goods dataState expected after it. Audit gives 1,
        // refusal or cancel gives 0, pass gives 2, down gives 3 and up gives 2 again.
        String[][] steps = {{"updateAuditResource", "1"}, {"updateAuditResourceNoPass", "0"}, {"updateAuditResource", "1"},
                {"updateCanlAuditResource", "0"}, {"updateAuditResource", "1"}, {"updateAuditResourcePass", "2"},
                {"cannelGoodsDown", "3"}, {"cannelGoodsUp", "2"}};
        for (String[] step : steps) {
            assertEquals(step[0], true, call(session, URL + step[0] + ".json", "goodsIdStr", ids).get("success"));
            assertEquals(step[0], Integer.valueOf(step[1]), call(session, URL + "fetchResGoods.json", "goodsId", goodsId).get("dataState"));
        }
        // Passing the audit again once the goods is at 2 answers error.
        assertEquals("error", call(session, URL + "updateAuditResourcePass.json", "goodsIdStr", ids).get("sysRecode"));
        // updateSkuUp puts the single SKU at state 2, the same value the goods has when on shelf.
        assertEquals(true, call(session, URL + "updateSkuUp.json", "skuId", sku.get("skuId").toString()).get("success"));
        assertEquals(2, list(call(session, URL + "querySku.json", "skuCode", sku.get("skuCode").toString())).get(0).get("dataState"));
        // Without goodsIdStr the shelving call answers error.
        assertEquals("error", call(session, URL + "cannelGoodsUp.json").get("sysRecode"));
    }

    @Test
    public void skuEditsFileTheSkuUnderShopClassesWithItsImages() throws Exception {
        Map<String, Object> sku = saveGoods(unique("g"));
        String skuCode = sku.get("skuCode").toString();
        String goodsCode = sku.get("goodsCode").toString();
        String shopClass = unique("GC");
        // Indexed form parameters bind element 0 of rsGoodsShopDomainList, filing the SKU under
        // the new shop class.
        assertEquals(true, call(session, URL + "updateSkuEdits.json", "skuCode", skuCode, "classtreeShopcode", shopClass,
                "rsGoodsShopDomainList[0].goodsClassCode", shopClass, "rsGoodsShopDomainList[0].goodsCode", goodsCode).get("success"));
        assertEquals(skuCode, list(call(session, URL + "queryResourceComes.json", "goodsClassCode", shopClass)).get(0).get("skuCode"));
        // A shop class with no SKUs answers null, not an empty page.
        assertNull(call(session, URL + "queryResourceComes.json", "goodsClassCode", unique("none")));
        // The batch form takes a JSON array and files the same SKU under a second class, shopClass
        // plus "b".
        assertEquals(true, call(session, URL + "updateBatchSkuEdits.json", "editSkuDomainListStr", "[{\"skuCode\":\"" + skuCode
                + "\",\"rsGoodsShopDomainList\":[{\"goodsClassCode\":\"" + shopClass + "b\",\"goodsCode\":\"" + goodsCode + "\"}]}]").get("success"));
        assertEquals(skuCode, list(call(session, URL + "queryResourceComes.json", "goodsClassCode", shopClass + "b")).get(0).get("skuCode"));

        // The new image is added after the SKU's existing /b.jpg, as the order asserted below
        // shows.
        assertEquals(true, call(session, URL + "upfateSkuFiles.json", "skuCode", skuCode, "fileList", "[{\"goodsFileUrl\":\"/c.jpg\"}]").get("success"));
        List<Map<String, Object>> files = (List<Map<String, Object>>) list(call(session, URL + "querySku.json", "skuCode", skuCode)).get(0).get("rsGoodsFileDomainList");
        // Both URLs are joined so that one assertion checks their content and their order.
        assertEquals("/b.jpg /c.jpg", files.get(0).get("goodsFileUrl") + " " + files.get(1).get("goodsFileUrl"));

        String parent = unique("GP");
        // The class is seeded under classtree c1, the goods' class, with a fresh parent code. The
        // lookup by that parent finds the SKU, while an unknown parent answers null.
        seed("rs.goodsClass.saveGoodsClass", "rsGoodsClassDomain", "{\"goodsClassCode\":\"" + unique("GC") + "\",\"classtreeCode\":\"c1\",\"goodsClassParentcode\":\"" + parent + "\",\"tenantCode\":\"00000001\"}");
        assertEquals(skuCode, list(call(session, URL + "querySkuMotherPage.json", "type", "user", "goodsClassParentcode", parent)).get(0).get("skuCode"));
        assertNull(call(session, URL + "querySkuMotherPage.json", "type", "user", "goodsClassParentcode", unique("GP")));
    }

    @Test
    public void goodsSavedOnShelfArePublished() throws Exception {
        seed("rs.pntree.savePntree", "rsPntreeDomain", "{\"pntreeCode\":\"p1\",\"pntreeName\":\"Drinks\",\"tenantCode\":\"00000001\"}");
        String goodsNo = unique("g");
        // The replace puts dataOpbillstate 1 at the front of the goods JSON, which makes the save
        // publish at once.
        assertEquals(true, call(session, URL + "saveResourceGoods.json", "paramStr", goods(goodsNo, goodsNo + "-1").replace("{\"goodsNo\"",
                "{\"dataOpbillstate\":1,\"goodsNo\""), "flag", "default", "type", "bus").get("success"));
        Map<String, Object> sku = list(call(session, URL + "querySku.json", "skuNo", goodsNo + "-1")).get(0);
        // Both the SKU and its goods end at dataState 2 without a separate audit or shelving call.
        assertEquals(2, sku.get("dataState"));
        assertEquals(2, call(session, URL + "fetchResGoodsByCode.json", "goodsCode", sku.get("goodsCode").toString()).get("dataState"));
    }

    @Test
    public void updateAndSkuEdit() throws Exception {
        String goodsNo = unique("g");
        Map<String, Object> sku = saveGoods(goodsNo);
        Map<String, Object> goods = call(session, URL + "fetchResGoodsByCode.json", "goodsCode", sku.get("goodsCode").toString());
        // An empty file entry is enough to pass the image check on update.
        String changed = "{\"goodsId\":" + goods.get("goodsId") + ",\"goodsCode\":\"" + goods.get("goodsCode")
                + "\",\"goodsName\":\"Green tea\",\"pricesetNprice\":6,\"classtreeCode\":\"c1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"" + goodsNo + "-1\",\"pricesetNprice\":6}]}";
        Map<String, Object> updated = call(session, URL + "updateResGoo.json", "paramStr", changed, "type", "bus");
        assertEquals(updated.toString(), true, updated.get("success"));
        assertEquals("Green tea", call(session, URL + "fetchResGoods.json", "goodsId", goods.get("goodsId").toString()).get("goodsName"));

        // updateSku edits single fields by skuId, here the SKU name.
        assertEquals(true, call(session, URL + "updateSku.json", "skuId", sku.get("skuId").toString(), "skuName", "Cup").get("success"));
        assertEquals("Cup", list(call(session, URL + "querySku.json", "skuNo", goodsNo + "-1")).get(0).get("skuName"));
    }

    @Test
    public void takenNumbersAreRefused() throws Exception {
        String goodsNo = unique("g");
        saveGoods(goodsNo);
        assertEquals("商品编号已经存在", call(session, URL + "checkGoodsNo.json", "goodsNo", goodsNo, "type", "bus").get("msg"));
        assertEquals(true, call(session, URL + "checkGoodsNo.json", "goodsNo", unique("free"), "type", "bus").get("success"));
        assertEquals("货品编号已经存在", call(session, URL + "checkSkuNo.json", "skuNo", goodsNo + "-1", "type", "bus").get("msg"));
        // With no parameters the check answers the literal msg "null", as the save endpoints do.
        assertEquals("null", call(session, URL + "checkSkuNo.json").get("msg"));
    }

    @Test
    public void skuExportIsStoredAsExcelWithTheGoodsShelvingPriceAndDates() throws Exception {
        String goodsNo = unique("g");
        // The SKU is given dataOpbillstate 1 and the price bounds 5 and 9, which show up as "5-9"
        // and "上架" in the export.
        seed("rs.sku.updateSku", "rsSkuDomain", "{\"skuId\":" + saveGoods(goodsNo).get("skuId")
                + ",\"dataOpbillstate\":1,\"pricesetNpriceQmin\":\"5\",\"pricesetNpriceQmax\":\"9\"}");
        // With exportFlag the answer is null. The workbook is stored through the file service
        // under fileName and looked up there.
        assertNull(call(session, URL + "querySkuOneExcel.json", "exportFlag", "true", "excelTemplate", "retailerApplication",
                "fileName", goodsNo, "skuNo", goodsNo + "-1"));
        Map<String, Object> query = new HashMap<>();
        query.put("map", "{\"fileName\":\"" + goodsNo + "\",\"fuzzy\":true}");
        // A fuzzy search on fileName finds the stored export, since each goods number is unique.
        Map<String, Object> file = list((Map<String, Object>) internalRouter.inInvoke("fm.file.queryFilePage", query)).get(0);
        String bytes = (String) ((List<Map<String, Object>>) file.get("fileBeanList")).get(0).get("bytes");
        // The bytes field is Base64 applied twice, so it is decoded twice before HSSF reads it as
        // an .xls workbook.
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(Base64.getDecoder().decode(bytes)))).getSheetAt(0);
        // Seven cells are read from the row at index 1.
        String[] cells = new String[7];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = sheet.getRow(1).getCell(i).getStringCellValue();
        }
        assertEquals(Arrays.asList(goodsNo, goodsNo + "-1", "Tea", "5-9", "上架"), Arrays.asList(cells).subList(0, 5));
        // The last two columns must be date-time text: a four-digit year, two-digit month and day,
        // a space, then more.
        assertTrue(cells[5], cells[5].matches("\\d{4}-\\d\\d-\\d\\d .+") && cells[6].matches("\\d{4}-\\d\\d-\\d\\d .+"));
    }

    @Test
    public void categoryTreeIsNested() throws Exception {
        // A fresh tree type keeps this tree apart from the trees other tests build.
        String type = unique("t");
        seed("rs.classtree.saveClasstree", "rsClasstreeDomain", "{\"classtreeCode\":\"" + type + "a\",\"classtreeParentcode\":\"-1\","
                + "\"classtreeType\":\"" + type + "\",\"classtreeLast\":\"0\",\"tenantCode\":\"00000001\"}");
        seed("rs.classtree.saveClasstree", "rsClasstreeDomain", "{\"classtreeCode\":\"" + type + "b\",\"classtreeParentcode\":\""
                + type + "a\",\"classtreeType\":\"" + type + "\",\"classtreeLast\":\"1\",\"tenantCode\":\"00000001\"}");
        // With flag "true" the answer is a nested tree. Root a holds child b in its childList.
        List<?> tree = JSON.readValue(send(session, URL + "getClasstreeLast.json", "classtreeType", type, "flag", "true",
                "type", "plat"), List.class);
        Map<String, Object> root = (Map<String, Object>) tree.get(0);
        assertEquals(type + "b", ((Map<String, Object>) ((List<?>) root.get("childList")).get(0)).get("classtreeCode"));

        String other = unique("t");
        // Each entry is "code,parent,last". Parent -1 marks the root, and other codes get the type
        // prefix, e.g. "leaf,r,0" makes a node under root r with classtreeLast 0.
        for (String node : new String[] {"r,-1,1", "leaf,r,0", "mid,r,1"}) {
            String[] n = node.split(",");
            seed("rs.classtree.saveClasstree", "rsClasstreeDomain", "{\"classtreeCode\":\"" + other + n[0] + "\",\"classtreeParentcode\":\""
                    + ("-1".equals(n[1]) ? "-1" : other + n[1]) + "\",\"classtreeType\":\"" + other + "\",\"classtreeLast\":\"" + n[2]
                    + "\",\"pntreeCode\":\"p9\",\"tenantCode\":\"00000001\"}");
        }
        // With flag "false", root r lists only leaf (classtreeLast 0) as a child, and mid
        // (classtreeLast 1) is left out.
        List<?> leaves = JSON.readValue(send(session, URL + "getClasstreeLast.json", "classtreeType", other, "flag", "false",
                "type", "plat"), List.class);
        List<?> children = (List<?>) ((Map<String, Object>) leaves.get(0)).get("childList");
        assertEquals(1, children.size());
        assertEquals(other + "leaf", ((Map<String, Object>) children.get(0)).get("classtreeCode"));
        // The product tree code comes back from the class node itself, p9 as seeded.
        assertEquals("p9", call(session, URL + "getpntreeCode.json", "classTreeCode", other + "leaf").get("pntreeCode"));
    }

    @Test
    public void lookupsAndFreightTemplates() throws Exception {
        String code = unique("b");
        seed("rs.brand.saveBrand", "rsBrandDomain", "{\"brandCode\":\"" + code + "\",\"brandName\":\"Acme\",\"tenantCode\":\"00000001\"}");
        // The brand answer is checked as raw text for the brand name.
        assertTrue(send(session, URL + "queryBrand.json", "brandCode", code).contains("Acme"));
        seed("rs.properties.saveProperties", "rsPropertiesDomain", "{\"propertiesCode\":\"" + code + "\",\"tenantCode\":\"00000001\"}");
        assertEquals(1, list(call(session, URL + "queryPro.json", "propertiesCode", code)).size());
        seed("rs.goodsFilesort.saveGoodsFilesort", "rsGoodsFilesortDomain", "{\"pntreeCode\":\"" + code + "\",\"tenantCode\":\"00000001\"}");
        assertEquals(1, list(call(session, URL + "queryGoodsFilesortByPnTreeCode.json", "pntreeCode", code)).size());
        // The template is owned by the signed-in seller, and type "user" lists that seller's
        // templates.
        seed("wl.freightTem.saveFreightExp", "wlFreightExpDomain", "{\"freightExpName\":\"Post\",\"memberCode\":\"" + member
                + "\",\"tenantCode\":\"00000001\"}");
        assertEquals("Post", list(call(session, URL + "queryFreightExp.json", "type", "user")).get(0).get("freightExpName"));
    }

    @Test
    public void uploadedFileIsStored() throws Exception {
        // The upload answer gives fileName without its extension ("a" for a.jpg) and a fileUrl
        // under /paas/shop.
        String body = mvc.perform(multipart(URL + "uploadGoodsFiles.json").file(new MockMultipartFile("file", "a.jpg",
                "image/jpeg", new byte[] {1, 2, 3})).session(session)).andReturn().getResponse().getContentAsString();
        Map<String, Object> file = JSON.readValue(body, Map.class);
        assertEquals("a", file.get("fileName"));
        assertTrue(((String) file.get("fileUrl")).startsWith("/paas/shop"));
        // A name with no extension is kept whole.
        body = mvc.perform(multipart(URL + "uploadGoodsFiles.json").file(new MockMultipartFile("file", "README",
                "text/plain", new byte[] {1})).session(session)).andReturn().getResponse().getContentAsString();
        assertEquals("README", JSON.readValue(body, Map.class).get("fileName"));
    }

    @Test
    public void virtualOrEntityFlagComesFromTheCache() throws Exception {
        // The flag comes back as the text "1" for path goods but as the number 0 for other paths,
        // so both types are asserted.
        assertEquals("1", call(session, URL + "virtualorentity.json", "path", "goods").get("dataObj"));
        assertEquals(0, call(session, URL + "virtualorentity.json", "path", "other").get("dataObj"));
    }
}
