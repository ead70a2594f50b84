/*
 * Passes makeHead alternating labels and field names for store exports: member code, store name
 * and status.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.util.ExportExcelUtlis;

/**
 * 门店导出表头
 */
public class StoreExcel {
    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        return ExportExcelUtlis.makeHead("门店编号", "memberCode", "门店名称", "memberName", "状态", "dataState");
    }
}
