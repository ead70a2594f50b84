/*
 * Turns servlet request parameters into Maps for queries. tranMap flattens each value array into
 * one string, while buildPageMap copies page and rows and then passes the map to
 * SpringmvnNewController.makePage.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import cn.com.qj.bff.springmvc.SpringmvnNewController;

/**
 * 请求参数工具
 */
public class HtmlUtil {
    /**
     * 请求参数转Map, 多值以逗号连接
     */
    public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (null == parameterMap) {
            return map;
        }
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            // Example: the values ["a","b"] become "a,b", and a single value stays as it is; a
            // null array would make String.join throw NullPointerException.
            map.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        return map;
    }

    /**
     * 请求的分页参数(page/rows)转为startRow/rows
     */
    public static Map<String, Object> buildPageMap(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<String, Object>();
        // An absent parameter is stored as null and left for makePage to handle.
        map.put("page", request.getParameter("page"));
        map.put("rows", request.getParameter("rows"));
        SpringmvnNewController.makePage(map);
        return map;
    }
}
