/*
 * Supplies the header definitions for four spreadsheet exports, three of account movements and one
 * of store accounts. Each passes ExportExcelUtlis.makeHead an argument list that alternates
 * Chinese header text with a record property key.
 */
package cn.com.qj.bff.controller.vd;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 账户流水与门店账户导出表头
 */
public class ExcelExportTemplate {
    public static List<Map<String, Object>> payBalanceDetailsPageExcelParam() {
        return ExportExcelUtlis.makeHead("用户编号", "userOcode", "公司名称", "userinfoCompname", "账户号", "faccountOuterNo", "交易类型", "orderDc", "交易金额", "orderAmount", "交易时间", "gmtCreate", "备注", "paymentOrderMemo");
    }

    /**
     * Uses the same seven keys as the pay balance export, and so does the credit export below;
     * only the fourth and fifth header texts differ.
     */
    public static List<Map<String, Object>> depositDetailsPageExcelParam() {
        return ExportExcelUtlis.makeHead("用户编号", "userOcode", "公司名称", "userinfoCompname", "账户号", "faccountOuterNo", "定金类型", "orderDc", "定金金额", "orderAmount", "交易时间", "gmtCreate", "备注", "paymentOrderMemo");
    }

    public static List<Map<String, Object>> creditDetailsPageExcelParam() {
        return ExportExcelUtlis.makeHead("用户编号", "userOcode", "公司名称", "userinfoCompname", "账户号", "faccountOuterNo", "授信类型", "orderDc", "授信金额", "orderAmount", "交易时间", "gmtCreate", "备注", "paymentOrderMemo");
    }

    /**
     * Ten header-key pairs here, read from balance and limit keys such as creditLimit and vdSum
     * instead of the transaction keys.
     */
    public static List<Map<String, Object>> AccountManagementPageExcelParam() {
        return ExportExcelUtlis.makeHead("门店代码", "userinfoCode", "门店名称", "userinfoCompname", "客户编号", "userinfoOcode", "省市区", "provinceCity", "信用额度", "creditLimit", "信用账户余额", "creditAccountBlance", "费用账户余额", "expAccountBalance", "定金余额", "vdSum", "应收金额", "receivableAmount", "可用金额", "availableAmount");
    }
}
