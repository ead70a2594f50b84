/*
 * Supplies the header definitions for several spreadsheet exports: real-time stock, stock records,
 * occupied stock, warehouse turnover, customers, orders and members. Each static method passes
 * ExportExcelUtlis.makeHead one flat argument list. The list alternates a Chinese column caption
 * with the property name whose value fills that column. Each method returns the list of maps that
 * makeHead builds.
 */
package cn.com.qj.bff.domain.um;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 导出表头
 */
public class ExcelExportTemplate {
    /**
     * Four caption and property pairs: warehouse name, goods number, goods name and stock
     * quantity. Keep every caption directly before its property name, because one extra or missing
     * string shifts every later pair out of step.
     */
    public static List<Map<String, Object>> covertRealTimeStockExcelParam() {
        return ExportExcelUtlis.makeHead("仓库名称", "warehouseName", "货品编号", "skuNo", "商品名称", "goodsName", "库存数量", "goodsSupplynum");
    }

    public static List<Map<String, Object>> covertStockRecordExcelParam() {
        return ExportExcelUtlis.makeHead("仓库名称", "warehouseName", "货品编号", "skuNo", "变动数量", "goodsNum", "时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertOccupyStockExportParam() {
        return ExportExcelUtlis.makeHead("仓库名称", "warehouseName", "货品编号", "skuNo", "占用数量", "goodsNum");
    }

    public static List<Map<String, Object>> covertTurnoverWarshouseExcelParam() {
        return ExportExcelUtlis.makeHead("仓库名称", "warehouseName", "货品编号", "skuNo", "数量", "goodsNum");
    }

    public static List<Map<String, Object>> covertUserHeadExcelParamByYk() {
        return ExportExcelUtlis.makeHead("客户编号", "userinfoCode", "客户名称", "userinfoName", "手机号", "userinfoPhone", "状态", "dataState");
    }

    public static List<Map<String, Object>> covertYgOrderListParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "订单金额", "contractMoney", "状态", "dataState");
    }

    public static List<Map<String, Object>> covertUserHeadExcelParam() {
        return ExportExcelUtlis.makeHead("会员代码", "userinfoCode", "会员名称", "userinfoCompname", "手机号", "userinfoPhone", "资质", "userinfoQuality", "用户手机号", "userPhone", "状态", "dataState");
    }
}
