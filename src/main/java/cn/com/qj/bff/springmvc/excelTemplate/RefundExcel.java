/*
 * Passes makeHead alternating labels and field names for refund exports: refund code, order
 * number, refund amount and status.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 退货单导出表头
 */
public class RefundExcel {
    public static List<Map<String, Object>> covertRefundOrderExcelParam() {
        return ExportExcelUtlis.makeHead("退货单号", "refundCode", "订单号", "contractBillcode", "退款金额", "refundMoney", "状态", "dataState");
    }
}
