/*
 * Builds the header definitions for the order Excel exports, with one static factory per export
 * layout. Each factory passes ExportExcelUtlis.makeHead an even-length run of strings that
 * alternates a Chinese column title with the property key whose value fills that column.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 订单导出表头
 */
public class ExcelExportTemplate {
    /**
     * Seven columns: SKU number, unit price and order time added to the layout of
     * covertOrderHeadExcelParam.
     */
    public static List<Map<String, Object>> covertOrderNewHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "商品名称", "goodsName", "SKU编号", "skuNo", "数量", "goodsCamount", "单价", "contractGoodsPrice", "金额", "contractGoodsMoney", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "商品名称", "goodsName", "数量", "goodsCamount", "金额", "contractGoodsMoney");
    }

    public static List<Map<String, Object>> covertOrderStrHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "卖家", "memberName", "订单金额", "contractMoney", "状态", "dataState", "下单时间", "gmtCreate");
    }

    public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "数量", "goodsNum", "订单金额", "contractMoney");
    }

    /**
     * The same key goodsNum is titled 生产数量 here, 数量 in covertScantlingOrderHeadExcelParam and 销售数量
     * in covertXsHeadExcelParam.
     */
    public static List<Map<String, Object>> covertScHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "生产数量", "goodsNum", "状态", "dataState");
    }

    public static List<Map<String, Object>> covertXsHeadExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "销售数量", "goodsNum", "订单金额", "contractMoney");
    }

    /**
     * The 订单金额 column reads key dataBmoney here, where the other buyer layouts read contractMoney;
     * freight appears as goodsLogmoney beside freightSettings.
     */
    public static List<Map<String, Object>> FreightDetailsPageExcelParam() {
        return ExportExcelUtlis.makeHead("订单号", "contractBillcode", "买家", "memberBname", "订单金额", "dataBmoney", "运费比例", "freightSettings", "运费", "goodsLogmoney");
    }
}
