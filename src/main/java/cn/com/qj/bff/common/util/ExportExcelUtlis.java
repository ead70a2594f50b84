/*
 * Helpers for spreadsheet export: writing string cells below a header row, reading a whole file
 * into bytes, and building header descriptors that pair a display name with a data field name.
 */
package cn.com.qj.bff.common.util;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel导出工具
 */
public class ExportExcelUtlis {

    /**
     * 在表头之后第index行起写入数据行
     */
    public static void exportExcel(HSSFSheet sheet, HSSFRow headRow, String[] headers, List<Object[]> dataList,
            String pattern, int index) throws Exception {
        for (int i = 0; i < dataList.size(); i++) {
            // Rows start just below the header, shifted by index: a header on row 0 with index 10
            // puts the first data row on row 11.
            HSSFRow row = sheet.createRow(headRow.getRowNum() + 1 + index + i);
            Object[] data = dataList.get(i);
            // Columns stop at the shorter of the header and the data row, and null values become
            // empty cells.
            for (int j = 0; j < headers.length && j < data.length; j++) {
                row.createCell(j).setCellValue(null == data[j] ? "" : data[j].toString());
            }
        }
    }

    public static byte[] InputStreamByteArray(String path) throws Exception {
        return Files.readAllBytes(Paths.get(path));
    }

    /**
     * 表头: 依次为显示名称与数据字段
     */
    public static List<Map<String, Object>> makeHead(String... showAndDataNames) {
        List<Map<String, Object>> headList = new ArrayList<Map<String, Object>>();
        // Arguments are taken in pairs, display name then field; an odd trailing argument is
        // ignored, e.g. three names give one header.
        for (int i = 0; i + 1 < showAndDataNames.length; i += 2) {
            Map<String, Object> head = new HashMap<String, Object>();
            head.put("showName", showAndDataNames[i]);
            head.put("dataName", showAndDataNames[i + 1]);
            headList.add(head);
        }
        return headList;
    }
}
