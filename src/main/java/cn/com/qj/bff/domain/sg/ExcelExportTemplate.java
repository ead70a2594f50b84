package cn.com.qj.bff.domain.sg;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 发货单导出表头
 */
public class ExcelExportTemplate {
    public static List<Map<String, Object>> SendgoodsAudiPageExcelParam() {
        return ExportExcelUtlis.makeHead("发货单号", "sendgoodsCode", "订单号", "contractBillcode", "买家", "memberBname", "发货数量", "contractSendnum", "发货金额", "contractSendnumMoney", "状态", "dataState");
    }
}
