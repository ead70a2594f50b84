/*
 * ERP inventory stand-in (stands in for the ERP's master-data gateway .../masterdata/onhandinventory2,
 * which StoreGoodsCon.queryWarehouse asks for on-hand stock): it keeps the on-hand quantities it is given
 * in memory.
 *   A request with parameters inventory_num, item_num, quantity (and optionally single_barcode) sets the
 *   on-hand quantity of the item in that inventory.
 *   A POST with the JSON body {"inventory_num_list":[{"inventory_num":..}],"item_num_list":[{"item_num":..}]}
 *   answers {"returncode":"0","data":[{"INVENTORY_NUM","ITEM_NUM","SINGLE_BARCODE","AVAILABLE_QUANTITYE"}]},
 *   one row for each inventory and item sent (0 for an item it holds no quantity of); a body it cannot
 *   read answers returncode "1".
 */
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class ErpInventoryServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    /** inventory_num + "/" + item_num -> on-hand quantity */
    private final Map<String, Integer> quantities = new ConcurrentHashMap<>();
    /** item_num -> barcode */
    private final Map<String, String> barcodes = new ConcurrentHashMap<>();

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doPost(request, response);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Map<String, Object> answer = new HashMap<>();
        answer.put("returncode", "0");
        String itemNum = request.getParameter("item_num");
        if (null != itemNum) {
            quantities.put(request.getParameter("inventory_num") + "/" + itemNum,
                    Integer.valueOf(request.getParameter("quantity")));
            if (null != request.getParameter("single_barcode")) {
                barcodes.put(itemNum, request.getParameter("single_barcode"));
            }
        } else {
            String body = request.getReader().lines().collect(Collectors.joining("\n"));
            Map<String, Object> query = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
            if (null == query || !(query.get("inventory_num_list") instanceof List)
                    || !(query.get("item_num_list") instanceof List)) {
                answer.put("returncode", "1");
                answer.put("msg", "inventory_num_list and item_num_list are required");
            } else {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> inventory : (List<Map<String, Object>>) query.get("inventory_num_list")) {
                    for (Map<String, Object> item : (List<Map<String, Object>>) query.get("item_num_list")) {
                        String item_num = String.valueOf(item.get("item_num"));
                        Map<String, Object> row = new HashMap<>();
                        row.put("INVENTORY_NUM", inventory.get("inventory_num"));
                        row.put("ITEM_NUM", item_num);
                        row.put("SINGLE_BARCODE", barcodes.getOrDefault(item_num, item_num));
                        row.put("AVAILABLE_QUANTITYE", quantities.getOrDefault(inventory.get("inventory_num") + "/" + item_num, 0));
                        data.add(row);
                    }
                }
                answer.put("data", data);
            }
        }
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JsonUtil.buildNormalBinder().toJson(answer));
    }
}
