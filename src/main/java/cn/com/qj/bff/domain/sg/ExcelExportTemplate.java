/*
 * Builds column heads for exporting delivery notes to Excel; each method passes
 * ExportExcelUtlis.makeHead a flat run of title and field-key pairs.
 */
package cn.com.qj.bff.domain.sg;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 发货单导出表头
 */
public class ExcelExportTemplate {
    /**
     * Eight pairs, every key matching a field of SgSendgoodsDomain; add a column by appending its
     * title and then its key.
     */
    public static List<Map<String, Object>> SendgoodsAudiPageExcelParam() {
        return ExportExcelUtlis.makeHead("发货单号", "sendgoodsCode", "订单号", "contractBillcode", "买家", "memberBname", "仓库", "warehouseName", "订单金额", "contractMoney", "订单类型", "contractType", "配送方式", "tranType", "状态", "dataState");
    }

    /**
     * Nine pairs, mixing order-line keys with the shipped-quantity key.
     */
    public static List<Map<String, Object>> supplierSengGoodsHeadExcelParam() {
        return ExportExcelUtlis.makeHead("发货单号", "sendgoodsCode", "订单号", "contractBillcode", "门店类型", "appmanageIcode", "商品名称", "goodsName", "数量", "goodsNum", "实发数量", "sendgoodsGoodsCamount", "单价", "contractGoodsPrice", "发货时间", "sendTime", "状态", "dataState");
    }
}
