/* Stand-in for the platform's page result (outside code): one page of rows (empty when new) and the total. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SupQueryResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<T> list = new ArrayList<>();
    private long total;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public List<T> getRows() { return list; }
    public void setRows(List<T> rows) { this.list = rows; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }

    @Override
    public String toString() {
        return "SupQueryResult{total=" + total + ", list=" + list + "}";
    }

    /** paging data of the result: the record count is the total */
    public PageTools getPageTools() {
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount((int) total);
        return pageTools;
    }

    public static class PageTools implements Serializable {
        private static final long serialVersionUID = 1L;
        private int recordCount;

        public int getRecordCount() { return recordCount; }
        public void setRecordCount(int recordCount) { this.recordCount = recordCount; }
    }
}
