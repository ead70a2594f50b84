/*
 * Supplies two goods export header layouts built by ExportExcelUtlis.makeHead; they share the
 * number, name and time columns and differ in the status column.
 */
package cn.com.qj.bff.controller.resources;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 商品导出表头
 */
public class ExcelExportTemplate {
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
        return ExportExcelUtlis.makeHead("商品编号", "goodsNo", "货品编号", "skuNo", "商品名称", "goodsName", "价格", "prince",
                "上架状态", "dataOpbillstate", "修改时间", "contractDepositdate", "创建时间", "contractValidate");
    }

    /**
     * Unlike the retailer layout this one has no price column and shows dataState instead of
     * dataOpbillstate.
     */
    public static List<Map<String, Object>> covertOrderPgEGoodsExcelParam() {
        return ExportExcelUtlis.makeHead("商品编号", "goodsNo", "货品编号", "skuNo", "商品名称", "goodsName", "状态", "dataState",
                "修改时间", "contractDepositdate", "创建时间", "contractValidate");
    }
}
