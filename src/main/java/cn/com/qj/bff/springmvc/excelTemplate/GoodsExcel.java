/*
 * Each method passes makeHead alternating labels and field names, one list per export: goods,
 * warehouse inventory, and stock entries created from import.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 商品导出表头
 */
public class GoodsExcel {
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
        return ExportExcelUtlis.makeHead("商品编号", "goodsNo", "货品编号", "skuNo", "商品名称", "goodsName", "状态", "dataState");
    }

    public static List<Map<String, Object>> covertWarehouseInventoryExcelParam() {
        return ExportExcelUtlis.makeHead("仓库名称", "warehouseName", "货品编号", "skuNo", "商品名称", "goodsName", "库存数量", "goodsSupplynum");
    }

    /**
     * The last column, "错误信息" (error message), reads the memo field beside warehouse, SKU and
     * quantity.
     */
    public static List<Map<String, Object>> covertCreateOpstoreExcelParam() {
        return ExportExcelUtlis.makeHead("仓库编号", "warehouseCode", "货品编号", "skuNo", "数量", "skuNum", "错误信息", "memo");
    }
}
