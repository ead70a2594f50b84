/*
 * Builds the column headers for exporting credit-line applications, pairing each Chinese column
 * title with the field it reads.
 */
package cn.com.qj.bff.controller.crp;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 用户信用额度导出表头
 */
public class ExcelExportTemplate {
    public static List<Map<String, Object>> covertHeadExcelParam() {
        return ExportExcelUtlis.makeHead("申请代码", "rechargeCode", "用户代码", "userinfoCode", "用户名称", "userinfoName", "申请类型", "rechargeType", "申请额度", "rechargeAmount", "状态", "dataState");
    }
}
