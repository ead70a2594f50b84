/*
 * Passes makeHead alternating labels and field names for three columns: date, order count and
 * order amount.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 业务数据导出表头
 */
public class DataExcel {
    public static List<Map<String, Object>> covertbusinessDatarRetailerExcelParam() {
        return ExportExcelUtlis.makeHead("日期", "dataDate", "订单数", "orderNum", "订单金额", "orderMoney");
    }
}
