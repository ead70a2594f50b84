/*
 * Builds the column headers for order spreadsheet exports by calling ExportExcelUtlis.makeHead
 * with arguments that alternate a Chinese header title and a property name. Every method is static
 * and the class holds no state of its own, so the methods can be called in any order. The methods
 * share a few layouts: seven order-level columns; those seven plus five goods-line columns; five
 * goods-only columns; and a pre-sale report that adds more columns after the order ones. Each
 * method repeats its full argument list, so a change to one layout must be copied to every method
 * that should share it.
 */
package cn.com.qj.bff.domain.order;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 订单导出表头
 */
public class ExcelExportTemplate {
    /**
     * Detail layout with twelve title and key pairs. It has the seven order pairs (order number,
     * buyer, seller, order amount, payment mode, status, time placed) and then goods name, SKU
     * number, quantity, unit price and line amount.
     */
    public static List<Map<String, Object>> covertOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    /**
     * Order-only layout: the first seven pairs of the detail layout with no goods columns. The Fx,
     * Pg, retailer-packets and dimension-order methods repeat these same fourteen arguments.
     */
    public static List<Map<String, Object>> covertOrderNewHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate");
    }

    /**
     * Same twenty-four arguments as the first detail layout; editing this list does not change the
     * other variants.
     */
    public static List<Map<String, Object>> covertOrderMsHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertOrderFxHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertOrderPgHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertOrderPgDetailHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertOrderRetailerPacketsExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertRetailerPacketsDetailExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    /**
     * Goods-only layout: just the five goods-line pairs, with no order-level columns.
     */
    public static List<Map<String, Object>> covertDimensionGoodsOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertDimensionOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertOcContractPreSaleExportExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate", "商品名称", "goodsName", "货品编号", "skuNo", "数量", "goodsNum", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney");
    }

    /**
     * Pre-sale report layout: the seven order columns followed by ten more pairs. Per their titles
     * these are paid, confirmed, shipped and unpaid, then sold and unsold amounts, deposit paid
     * and unpaid, an invitation code, and a goodsAssistweight column, seventeen columns in all.
     */
    public static List<Map<String, Object>> covertPreSaleReportExportExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "goodsSupplierName", "订单金额", "dataBmoney", "支付方式", "contractPmode", "状态", "dataState", "下单时间", "gmtCreate",
                "已付款", "goodsNumSumBefore", "已确认", "goodsSendNumSumNo", "已发货", "goodsSendNumSum", "未付款", "goodsNumSumNo", "已销售金额", "contractMoneys",
                "未销售金额", "contractMoneyNo", "已支付定金", "contractPmoney", "未支付定金", "contractPmoneyNo", "邀请码", "invUrl", "goodsAssistweight", "goodsAssistweight");
    }
}
