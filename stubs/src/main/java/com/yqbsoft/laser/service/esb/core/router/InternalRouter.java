/*
 * Stand-in for the platform's back-end services (outside code), in-process: a generic in-memory record
 * store. The API code's method name (verb + Entity + suffix) says what to do and with which entity: a
 * trailing (Re)Domain is left out, a suffix List or PageList counts only after query, and a suffix Num
 * (quantities) names the entity before it. Each system (the code's first part) has its own tables,
 * which ignore case; an entity word (less a leading system name: RsSku is Sku) also names the table
 * that ends with it. The records are the JSON domains sent.
 *   save*   stores the record with the other values sent beside it (*Batch: each record of the list,
 *           with them), giving it <entity>Id, <entity>Code, dataState 0 and gmtCreate/gmtModified (now,
 *           in ms) where absent, and answers the code (the list of codes for a batch). An order
 *           (Contract) or refund also gets that code as its <entity>Billcode where absent, and an order
 *           the goods lines of its packageList's contractGoodsList as goodsList, each taking the order's
 *           values it lacks, and their goodsCamount sum as goodsNum. The records of its xxxDomainList
 *           values are stored too, as entity Xxx, taking the parent's values they lack (code, tenant,
 *           member, ...). A record with a rootPath (a file) also gets <entity>Url = rootPath + code and
 *           is answered, as a file service does;
 *   get*    answers the first record that holds all the given values (an id, a code, ...);
 *           get<Entity>Id answers, as text, the id of the first such <entity> record;
 *   query*  answers {list, total} of the records that hold the given values, sorted by orderStr
 *           ("COLUMN_NAME [asc|desc]") and paged by startRow/rows;
 *   update*State* sets dataState on the matching records whose dataState is oldDataState;
 *   update* merges the record's non-null values into the stored one with the same id or code (an
 *           order's or refund's bill number where it has neither) and sets its gmtModified; given a list
 *           of records instead, it merges each so, or stores it when none has its id or code;
 *   delete* removes the matching records; *Count counts them, *Sum adds up their numeric fields;
 *   any other verb succeeds and answers nothing.
 * A "map" value is a filter (extra data to update*); a value "a,b" or a list matches any of its parts;
 * with fuzzy=true a text value matches a part of it. Keys no record of the table holds are not filters
 * (paging, order, ...), except a key xxxStr (a list or "a,b") that filters on the records' xxx; a
 * record that lacks a key other records hold does not match it.
 * internal-router.properties names API codes handled as another code ("code#field": a Sum answers that
 * field).
 */
package com.yqbsoft.laser.service.esb.core.router;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.SupperSysException;

public class InternalRouter {
    private static final Pattern METHOD = Pattern.compile("^(?:send(?=Save|Update|Get|Query|Delete))?([A-Za-z][a-z]+)(.*)$");
    private static final List<String> SUFFIXES = Arrays.asList("PageList", "AndList", "OnePage", "Page", "List", "Batch", "State", "Count", "Sum", "Str", "Num");
    /** Entities whose records also carry a bill number (<entity>Billcode), their code where absent. */
    private static final List<String> BILLS = Arrays.asList("Contract", "Refund");
    private static final List<String> NOT_FILTERS = Arrays.asList("dataState", "oldDataState");
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Properties aliases = new Properties();
    private int sequence = 0;
    private String system;

    public InternalRouter() {
        try (InputStream in = InternalRouter.class.getResourceAsStream("/internal-router.properties")) {
            if (null != in) {
                aliases.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized Object inInvoke(String apiCode, Map<String, Object> params) {
        String[] alias = aliases.getProperty(apiCode, apiCode).split("#");
        Object answer = dispatch(alias[0], params);
        if (alias.length > 1 && answer instanceof Map) {
            answer = ((Map<?, ?>) answer).containsKey(alias[1]) ? ((Map<?, ?>) answer).get(alias[1]) : BigDecimal.ZERO;
        }
        return null == answer || answer instanceof String ? answer : mapper.convertValue(answer, Object.class);
    }

    private Object dispatch(String apiCode, Map<String, Object> params) {
        Matcher matcher = METHOD.matcher(apiCode.substring(apiCode.lastIndexOf('.') + 1));
        matcher.matches();
        String verb = matcher.group(1).toLowerCase();
        String entity = matcher.group(2);
        Matcher by = Pattern.compile("By[A-Z]").matcher(entity);
        if (by.find()) {
            entity = entity.substring(0, by.start());
        }
        entity = entity.replaceAll("(Re)?Domain$", "");
        String suffix = "";
        for (String s : SUFFIXES) {
            if (entity.endsWith(s) && entity.length() > s.length() && ("query".equals(verb) || !s.matches("(Page)?List"))) {
                suffix = s;
                entity = entity.substring(0, entity.length() - s.length());
                break;
            }
        }
        if (matcher.group(2).contains("State")) {
            suffix = "State";
        }
        entity = entity.replaceAll("(Re)?Domain$", "");
        system = apiCode.substring(0, apiCode.indexOf('.') + 1);
        List<Map<String, Object>> table = table(system, entity);
        Map<String, Object> filter = new HashMap<>();
        Map<String, Object> record = null;
        Map<String, Object> extra = new HashMap<>();
        List<Object> records = null;
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = parse(param.getValue());
            if (value instanceof Map && null == record && !"map".equals(param.getKey())) {
                record = cast(value);
            } else if (value instanceof Map) {
                extra.putAll(cast(value));
            } else if (value instanceof List && null == records) {
                records = cast(value);
                filter.put(param.getKey(), value);
            } else {
                filter.put(param.getKey(), value);
            }
        }
        if (!"save".equals(verb) && !"update".equals(verb)) {
            filter.putAll(extra);
            if (null != record) {
                filter.putAll(record);
            }
        }
        switch (verb) {
            case "save":
                if ("Batch".equals(suffix) && null != records) {
                    List<Object> codes = new ArrayList<>();
                    for (Object one : records) {
                        Map<String, Object> each = cast(one);
                        filter.forEach((k, v) -> {
                            if (!(v instanceof List)) {
                                each.putIfAbsent(k, v);
                            }
                        });
                        codes.add(store(table, entity, each));
                    }
                    return codes;
                }
                if (null == record) {
                    return store(table, entity, filter);
                }
                filter.forEach(record::putIfAbsent);
                Object code = store(table, entity, record);
                if (null != record.get("rootPath")) {
                    record.putIfAbsent(key(record, entity, "Url"), record.get("rootPath") + String.valueOf(code));
                    return record;
                }
                return code;
            case "get":
                String owner = entity.endsWith("Id") ? entity.substring(0, entity.length() - 2) : "";
                if (!owner.isEmpty() && tables.containsKey(system + owner.toLowerCase())) {
                    List<Map<String, Object>> owners = find(tables.get(system + owner.toLowerCase()), filter, true);
                    return owners.isEmpty() ? null : String.valueOf(owners.get(0).get(key(owners.get(0), owner, "Id")));
                }
                List<Map<String, Object>> found = find(table, filter, true);
                return found.isEmpty() ? null : found.get(0);
            case "query":
            case "count":
            case "sum":
                List<Map<String, Object>> list = find(table, filter, false);
                if ("count".equals(verb) || "Count".equals(suffix)) {
                    return list.size();
                }
                if ("sum".equals(verb) || "Sum".equals(suffix)) {
                    return sum(list);
                }
                sort(list, filter.get("orderStr"));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("list", page(list, filter));
                page.put("total", list.size());
                return page;
            case "update":
                if ("State".equals(suffix)) {
                    return updateState(table, filter);
                }
                if (null == record && null != records && !records.isEmpty() && records.get(0) instanceof Map) {
                    List<Object> codes = new ArrayList<>();
                    for (Object one : records) {
                        try {
                            codes.add(merge(table, entity, cast(one)));
                        } catch (SupperSysException e) {
                            codes.add(store(table, entity, cast(one)));
                        }
                    }
                    return codes;
                }
                if (null == record) {
                    return null;
                }
                return merge(table, entity, record);
            case "delete":
                List<Map<String, Object>> gone = find(table, filter, true);
                table.removeAll(gone);
                return gone.size();
            default:
                return null;
        }
    }

    /** The system's table of the entity, or the one whose name ends with it (Goods: ResourceGoods). */
    private List<Map<String, Object>> table(String system, String entity) {
        String prefix = Character.toUpperCase(system.charAt(0)) + system.substring(1, system.length() - 1);
        if (entity.startsWith(prefix) && entity.length() > prefix.length() && Character.isUpperCase(entity.charAt(prefix.length()))) {
            entity = entity.substring(prefix.length());
        }
        String name = system + entity.toLowerCase();
        if (!tables.containsKey(name)) {
            for (String other : tables.keySet()) {
                if (other.startsWith(system) && other.endsWith(entity.toLowerCase())) {
                    return tables.get(other);
                }
            }
        }
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private Object parse(Object value) {
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return mapper.readValue(text, Object.class);
                } catch (Exception e) {
                    return value;
                }
            }
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    /** The record's own id key: a key "xxxId" whose "xxx" ends the entity name; else entityId. */
    private static String key(Map<String, Object> record, String entity, String end) {
        String best = null;
        for (String key : record.keySet()) {
            if (key.endsWith("Id") && entity.toLowerCase().endsWith(key.substring(0, key.length() - 2).toLowerCase())
                    && (null == best || key.length() > best.length())) {
                best = key;
            }
        }
        String stem = null == best ? Character.toLowerCase(entity.charAt(0)) + entity.substring(1)
                : best.substring(0, best.length() - 2);
        return stem + end;
    }

    private Object store(List<Map<String, Object>> table, String entity, Map<String, Object> record) {
        int id = ++sequence;
        String idKey = key(record, entity, "Id");
        String codeKey = key(record, entity, "Code");
        if (null == record.get(idKey)) {
            record.put(idKey, id);
        }
        if (null == record.get(codeKey)) {
            record.put(codeKey, String.valueOf(10000000 + id));
        }
        if (BILLS.contains(entity)) {
            record.putIfAbsent(codeKey.replace("Code", "Billcode"), record.get(codeKey));
        }
        if (null == record.get("dataState")) {
            record.put("dataState", 0);
        }
        record.putIfAbsent("gmtCreate", System.currentTimeMillis());
        record.putIfAbsent("gmtModified", record.get("gmtCreate"));
        if (BILLS.contains(entity)) {
            gatherGoods(record, codeKey.replace("Code", "GoodsList"));
        }
        table.add(record);
        for (Map.Entry<String, Object> entry : record.entrySet()) {
            if (entry.getKey().endsWith("DomainList") && entry.getValue() instanceof List) {
                String name = entry.getKey().substring(0, entry.getKey().length() - "DomainList".length());
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Object one : (List<?>) entry.getValue()) {
                    if (one instanceof Map) {
                        Map<String, Object> child = cast(one);
                        record.forEach((k, v) -> {
                            if (!(v instanceof Collection) && !(v instanceof Map)) {
                                child.putIfAbsent(k, v);
                            }
                        });
                        store(table(system, name), name, child);
                    }
                }
            }
        }
        return record.get(codeKey);
    }

    /** An order's goods lines, held in its packages' lists, also as its goodsList, with their goodsCamount sum as goodsNum. */
    private static void gatherGoods(Map<String, Object> record, String linesKey) {
        if (!(record.get("packageList") instanceof List) || record.containsKey("goodsList")) {
            return;
        }
        List<Object> goods = new ArrayList<>();
        BigDecimal goodsNum = BigDecimal.ZERO;
        for (Object one : (List<?>) record.get("packageList")) {
            Object lines = one instanceof Map ? ((Map<?, ?>) one).get(linesKey) : null;
            for (Object line : lines instanceof List ? (List<?>) lines : new ArrayList<>()) {
                goods.add(line);
                if (line instanceof Map) {
                    Map<String, Object> each = cast(line);
                    record.forEach((k, v) -> {
                        if (!(v instanceof Collection) && !(v instanceof Map)) {
                            each.putIfAbsent(k, v);
                        }
                    });
                }
                Object amount = line instanceof Map ? ((Map<?, ?>) line).get("goodsCamount") : null;
                goodsNum = null == amount ? goodsNum : goodsNum.add(new BigDecimal(amount.toString()));
            }
        }
        record.put("goodsList", goods);
        record.putIfAbsent("goodsNum", goodsNum);
    }

    private Object merge(List<Map<String, Object>> table, String entity, Map<String, Object> record) {
        String idKey = key(record, entity, "Id");
        String codeKey = key(record, entity, "Code");
        if (null == record.get(idKey) && null == record.get(codeKey) && BILLS.contains(entity)) {
            codeKey = codeKey.replace("Code", "Billcode");
        }
        for (Map<String, Object> stored : table) {
            if ((null != record.get(idKey) && same(stored.get(idKey), record.get(idKey)))
                    || (null == record.get(idKey) && null != record.get(codeKey) && same(stored.get(codeKey), record.get(codeKey)))) {
                record.forEach((k, v) -> {
                    if (null != v) {
                        stored.put(k, v);
                    }
                });
                stored.put("gmtModified", System.currentTimeMillis());
                return stored.get(codeKey);
            }
        }
        throw new SupperSysException("error", "record not found");
    }

    private Object updateState(List<Map<String, Object>> table, Map<String, Object> filter) {
        Map<String, Object> where = new HashMap<>(filter);
        where.keySet().removeAll(NOT_FILTERS);
        List<Map<String, Object>> found = find(table, where, true);
        Object oldDataState = filter.get("oldDataState");
        int changed = 0;
        for (Map<String, Object> stored : found) {
            if (null == oldDataState || same(stored.get("dataState"), oldDataState)) {
                stored.put("dataState", Integer.valueOf(filter.get("dataState").toString()));
                changed++;
            }
        }
        if (changed == 0) {
            throw new SupperSysException("error", "state not changed");
        }
        return changed;
    }

    /** Records that hold every given value; an exact search needs at least one value the record holds. */
    private List<Map<String, Object>> find(List<Map<String, Object>> table, Map<String, Object> filter, boolean exact) {
        boolean fuzzy = "true".equals(String.valueOf(filter.get("fuzzy")));
        Set<String> held = new HashSet<>();
        table.forEach(stored -> held.addAll(stored.keySet()));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stored : table) {
            boolean match = true;
            int used = 0;
            for (Map.Entry<String, Object> entry : filter.entrySet()) {
                String key = entry.getKey();
                if (!held.contains(key) && key.endsWith("Str")) {
                    key = key.substring(0, key.length() - 3);
                }
                if (null == entry.getValue() || "".equals(entry.getValue()) || !held.contains(key)) {
                    continue;
                }
                used++;
                if (!matches(stored.get(key), entry.getValue(), fuzzy)) {
                    match = false;
                    break;
                }
            }
            if (match && (!exact || used > 0)) {
                found.add(stored);
            }
        }
        return found;
    }

    private static boolean matches(Object stored, Object wanted, boolean fuzzy) {
        Collection<?> parts = wanted instanceof Collection ? (Collection<?>) wanted
                : Arrays.asList(wanted.toString().split(","));
        for (Object part : parts) {
            if (same(stored, part) || (fuzzy && null != stored && stored instanceof String
                    && stored.toString().contains(String.valueOf(part)))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object a, Object b) {
        if (null == a || null == b) {
            return a == b;
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return new BigDecimal(a.toString().trim()).compareTo(new BigDecimal(b.toString().trim())) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return a.toString().equals(b.toString());
    }

    /** Sorts by "COLUMN_NAME [asc|desc]", read as the field columnName; records without it come last. */
    private static void sort(List<Map<String, Object>> list, Object orderStr) {
        if (null == orderStr || orderStr.toString().trim().isEmpty()) {
            return;
        }
        String[] order = orderStr.toString().trim().split("\\s+");
        StringBuilder field = new StringBuilder();
        for (String word : order[0].toLowerCase().split("_")) {
            field.append(field.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        boolean desc = order.length > 1 && "desc".equalsIgnoreCase(order[1]);
        list.sort((a, b) -> {
            Object x = a.get(field.toString());
            Object y = b.get(field.toString());
            if (null == x || null == y) {
                return null == x ? (null == y ? 0 : 1) : -1;
            }
            int c = x instanceof Number && y instanceof Number
                    ? new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString()))
                    : x.toString().compareTo(y.toString());
            return desc ? -c : c;
        });
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, Object> filter) {
        Object startRow = filter.get("startRow");
        Object rows = filter.get("rows");
        if (null == startRow || null == rows) {
            return list;
        }
        int from = Math.min(list.size(), Integer.parseInt(startRow.toString()));
        int size = Integer.parseInt(rows.toString());
        return size <= 0 ? list.subList(from, list.size()) : list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, Object> sum(List<Map<String, Object>> list) {
        Map<String, Object> sums = new LinkedHashMap<>();
        for (Map<String, Object> stored : list) {
            stored.forEach((k, v) -> {
                if (v instanceof Number) {
                    BigDecimal old = (BigDecimal) sums.getOrDefault(k, BigDecimal.ZERO);
                    sums.put(k, old.add(new BigDecimal(v.toString())));
                }
            });
        }
        return sums;
    }
}
