/*
 * Each method passes makeHead alternating labels and field names for one order export. Most lists
 * start with the contract bill code, and the old variant inserts a seller column (memberName)
 * between buyer and amount.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 订单导出表头
 */
public class OrderExcel {
    public static List<Map<String, Object>> covertOrderRetailerOutExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "订单金额", "contractMoney", "状态", "dataState");
    }

    public static List<Map<String, Object>> covertOrderRetailerOldPgExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "memberName", "订单金额", "contractMoney", "状态", "dataState");
    }

    /**
     * One row per ordered goods line rather than per order: goods name, SKU, quantity and line
     * amount.
     */
    public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertFreightOrderExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "运费", "goodsLogmoney", "状态", "dataState");
    }

    /**
     * Same columns as the outgoing order list minus the status column.
     */
    public static List<Map<String, Object>> covertOrderInfoExportParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "订单金额", "contractMoney");
    }
}
