/*
 * Stand-in for the platform's back-end services (outside code), in-process: a generic in-memory record
 * store. The API code's method name (verb + Entity + suffix) says what to do and with which entity: a
 * trailing (Re)Domain is left out, a suffix List or PageList counts only after query, and a suffix Num
 * (quantities) names the entity before it. Each system (the code's first part) has its own tables,
 * which ignore case; an entity word (less a leading system name: RsSku is Sku) also names the table
 * that ends with it, else the table named by its last words (FaccountOuterSubset: Subset). The records
 * are the JSON domains sent. At start it stores the records of its seed file (internal-router-seed.json,
 * or the file the system property internal.router.seed names: {"save API code": [records]}), each as
 * that save call stores it.
 *   save*   stores the record with the other values sent beside it (*Batch: each record of the list, and each
 *           record of its lists after its parent's values, with them), giving it <entity>Id where absent or taken, and <entity>Code,
 *           dataState 0 and gmtCreate/gmtModified (now, in ms) where absent, and answers the code (the list of
 *           codes for a batch); where it holds no xxxId key that ends the entity, the id and code keys are named
 *           after the entity less a leading system name (UpMenu: menuId, menuCode). An order (Contract) or
 *           refund also gets that code as its <entity>Billcode where absent, and the goodsCamount sum of its
 *           goods lines as goodsNum and dataBnum, each line its goodsCamount as goodsNum and with a price its money (contractGoodsMoney and
 *           contractGoodsInmoney: price x goodsCamount). A record of entity XxxYyy holding the code (bill number) or
 *           the xxxNo of a stored Xxx takes that record's values it lacks, its id, code, states and time stamps
 *           aside, and no money or quantity (an order's line: the order's; an account's flow: the account's merchant). A record lacking a
 *           field that internal-router.properties takes from another (take.<table>=field=system.table.field@key
 *           [:key there],...) gets that field of the first record of that table, of its tenant, whose key there
 *           holds its key's value (an application: its member's parent). A record with a rootPath (a file) also
 *           gets <entity>Url = rootPath + code and is answered, as a file service does. A record stored without
 *           a tenant takes the tenant of the first stored record it names by <entity>Code (a stock row: its
 *           warehouse's). A bill made from another (save sent a record named <sys><Source>Domain of another
 *           entity: a note from ocContractDomain) takes the values it lacks, ids, states, time stamps and the
 *           source's code aside, from the stored source holding its identifying values, and the source's line
 *           lists (goodsList, <sys><Source>YyyDomainList) become its own (<sys><Entity>YyyDomainList);
 *   children the records in a record's xxxList or xxxDomainList (a bill's goodsList when it has no
 *           packageList: <entity>Goods) are records of their own, entity Xxx, taking the parent's values
 *           they lack (code, tenant, member, ...; a value taken from another record is never a state, nor a child's
 *           money or quantity), stored
 *           with it; its update merges each child that holds an identifying value (...Id, ...Code, ...No) of
 *           its own into the stored one, else stores it; its delete removes them (as read back), each with its
 *           own (goods: its SKUs and their files);
 *           a record is answered with these lists read back from their tables (the records holding its
 *           code or bill number; a bill's goodsList: all its goods lines, in packages or added later);
 *   get*    answers the first record that holds all the given values (an id, a code, ...); none where the
 *           record is named by blank ids, codes or numbers only (get...By...Code or By...Id: or by none);
 *           get<Entity>Id answers, as text, the id of the first such <entity> record;
 *   query*  answers {list, total} of the records that hold the given values, sorted by orderStr
 *           ("COLUMN_NAME [asc|desc]") and paged by startRow/rows;
 *   update*State* sets dataState on the matching records whose dataState is (a part of) oldDataState;
 *   update*, audit*, reply* merge the record's non-null values (values sent alone, less paging: as the
 *           record) into the stored one with the same id or code (an order's or refund's bill number
 *           where it has neither; else the one holding all its ...Id/...Code/...No values) and set its
 *           gmtModified, or answer "record not found"; given a list of records instead, they merge each
 *           so, or store it when none has its id or code; a value oldXxx is no value but a test: the stored
 *           xxx must be absent or (a part of) it, else "state not changed";
 *   delete* removes the matching records; *Count counts them, *Sum adds up their numeric fields
 *           (given groupBy=field[:date pattern] and sumOf=amount: {each value of the field: the amount's sum};
 *           with in=/out= the groups of a ledger's two directions: {addTo, reduce, balance});
 *           given sums=name:field,... (name:* counts the records), also those sums under their names; with
 *           groupBy=[name=]field[:date pattern][,field...] instead a page {list, total} of records, one per value of
 *           the first field (under name), each holding the other fields' values and the group's sums;
 *   <Entity>Next (an engine step) moves each record named by its id, code or bill number to the next
 *           dataState that internal-router.properties gives (next.<table>=from>to,...); sent no name (a dispatch:
 *           dataState=0), each record holding the values sent, answering how many moved;
 *   move<Entity> (a stock move, storeType=from>to) moves each goods line's skuChangeNum between the stock
 *           rows of its warehouse and SKU number of the two store types;
 *   check*  answers the record sent (or the first of the list sent), it and each record of its lists
 *           taking the values they lack from the stored record that holds their values (a quota, a rule);
 *   check<Entity><Field>, update<Entity><Field> sending <field> (values alone; Entity: the longest table the word
 *           starts with): the check answers {flag, msg}, the first record holding the other values against the
 *           field sent; the update sets the field of the record holding the other values and old<Field> (or of the
 *           only one, its field unset or no old<Field> sent) unless another holds the new value, answering
 *           {successFlag, msg}; msg from check.<code>=no record|unset|differs|taken ("!msg" fails the call);
 *   count* with groupBy=field[:date pattern] answers [{dataName, dataNum}]: the records counted per value;
 *   <Entity>LoadCache puts the entity's records into the shared cache that internal-router.properties
 *           names (cache.<table>=<cache>@<field>-<field>: JSON under the fields' values) and answers
 *           their count;
 *   make<Entity> (a bill of the goods it names) answers the record sent, each record of its lists resolved and,
 *           having pricesetNprice and goodsNum, given contractGoodsPrice (that) and contractGoodsMoney (x goodsNum);
 *           a record holding such lines (a package, the bill) gets their money's sum as contractMoney, contractInmoney and
 *           dataBmoney, and the seller (memberCode, memberName) of its first line that has one (a line: its SKU's);
 *   calculate<Entity> (a fare) answers the <entity> field of the stored record holding the values sent (an area)
 *           times the goodsNum of the records of the lists sent, each resolved; 0 where no record holds them;
 *   any other verb succeeds and answers nothing.
 * Filters: a "map" value is a filter (extra data to update*); a value "a,b" or a list matches any of its
 * parts; with fuzzy=true a text value matches a part of it, but a type or state matches whole. A key is a
 * filter where some record holds a value (not null) for it, and the key the code names after By always
 * is; xxxQstart/xxxQend bound xxx (numbers, or dates as yyyy-MM-dd[ HH:mm:ss] or ms; an end date alone
 * counts to its last second); xxxStr, xxxList and xxxs (a list or "a,b") filter on xxx; other keys
 * (paging, order, ...) are not filters. A record that lacks a key other records hold does not match it.
 * Resolved: a record naming a stored one by <entity>Id or <entity>Code (a table of that entity, of any
 * system) takes its values it lacks, or answers "<entity> not found". A value
 * {"data": [records]} (an outside system's request body) stands for their values, each key's joined "a,b".
 * internal-router.properties: "code=other?k=v&f+=n#path" handles an API code as another code (or as
 * several, "a;b", answering the first's answer), with values
 * k=v added to the call ({code}: a new code; {key}: the call's value of key, or of its map; {key.field}: the field
 * of the record sent as key, of each of a list joined "a,b"; a state step's dataState and oldDataState), f+=n adding n to
 * field f of the record it updates (a counter; n may be a {key.field} value: the amount sent, added instead of
 * set), f+=g (g a field) instead adding each line's g (the records of the record's lists) to f of the first
 * stored record holding the line's xxxCode values (xxx ending the entity: contractGoodsCode) and tenant, nothing
 * else merged, and the answer's value at path ("sum#field", 0 where the sums
 * lack it; over a list, "query#list.field" is each record's field where it holds one, "#0" its first); "#k=path&..."
 * answers a map of each k to the value at its path in the targets' answers together, "#path@field" the records at
 * path as a map under their field's values; "filter.key=field>=" (or <=, = any part, != none of the parts)
 * makes key a bound or test of field (given "a>=,b>=": of the first field some record holds; "system.table.field>=":
 * in that table alone); "text.<code>=path"
 * answers the value at path (empty: all the answer) as JSON
 * text, as a service answering a JSON string does. A value {system.table.field} is the call's own value of the
 * field, else that field of the first record of the table holding the call's values (none: matches nothing); a
 * path's last field "a:b" over a list answers a map of each element's a to its b.
 * "made.<table>=code?k={field}&..." : each record stored in the table also makes the call code with those of the
 * values that it holds (a placed order's line occupies stock). "need.<code>=path@system.table?k={field}&f>={field}#msg"
 * : each record at path in the call's values needs a record of the table holding the values k whose f (a-b: a less b)
 * is at least the value given, else the call fails with msg (a purchase limit, a balance, a stock).
 */
package com.yqbsoft.laser.service.esb.core.router;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

public class InternalRouter {
    private static final Pattern METHOD = Pattern.compile("^(?:send(?=Save|Update|Get|Query|Delete))?([A-Za-z][a-z]+)(.*)$");
    private static final List<String> SUFFIXES = Arrays.asList("PageList", "AndList", "OnePage", "Page", "List", "Batch", "State", "Count", "Sum", "Str", "Num");
    /** Entities whose records also carry a bill number (<entity>Billcode), their code where absent. */
    private static final List<String> BILLS = Arrays.asList("Contract", "Refund");
    private static final List<String> NOT_FILTERS = Arrays.asList("dataState", "oldDataState");
    /** Paging and search controls: never values of a record. */
    private static final List<String> CONTROLS = Arrays.asList("page", "rows", "startRow", "endRow", "order", "orderStr", "fuzzy", "exportFlag");
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Properties aliases = new Properties();
    private int sequence = 0;
    /** Amounts that the call's rule adds to fields of the record it updates (field+=n). */
    private final Map<String, BigDecimal> adds = new HashMap<>();
    /** Counters that the call's rule raises by a field of each line sent (field+=lineField). */
    private final Map<String, String> raises = new HashMap<>();
    private String system;
    /** The key that the API code names after "By": a filter even where no record holds it. */
    private String byKey;

    public InternalRouter() {
        try (InputStream in = InternalRouter.class.getResourceAsStream("/internal-router.properties")) {
            if (null != in) {
                aliases.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed(System.getProperty("internal.router.seed"));
    }

    /** Stores each record of the seed file ({save API code: [records]}) as that save call stores it. */
    private void seed(String file) {
        try (InputStream in = null == file ? InternalRouter.class.getResourceAsStream("/internal-router-seed.json")
                : new FileInputStream(file)) {
            if (null == in) {
                return;
            }
            Map<String, List<Map<String, Object>>> seed = mapper.readValue(in,
                    new TypeReference<LinkedHashMap<String, List<Map<String, Object>>>>() { });
            seed.forEach((apiCode, records) -> records.forEach(record ->
                    inInvoke(apiCode, new HashMap<>(Collections.singletonMap("seed", record)))));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the back-end seed " + file, e);
        }
    }

    public synchronized Object inInvoke(String apiCode, Map<String, Object> params) {
        need(apiCode, params);
        String[] alias = aliases.getProperty(apiCode, apiCode).split("#");
        Object answer = null;
        String[] targets = alias[0].split(";");
        List<Object> answers = new ArrayList<>();
        for (int i = 0; i < targets.length; i++) {
            Object one = dispatch(targets[i], params);
            answers.add(one);
            answer = 0 == i ? one : answer;
        }
        if (alias.length > 1 && alias[1].matches(".*[=@].*")) {
            answer = shape(answers, alias[1]);
        } else if (alias.length > 1 && alias[0].contains("Sum") && answer instanceof Map
                && !((Map<?, ?>) answer).containsKey(alias[1].split("\\.")[0])) {
            answer = BigDecimal.ZERO;
        } else if (alias.length > 1) {
            answer = path(answer, alias[1]);
        }
        answer = text(apiCode, answer);
        return null == answer || answer instanceof String ? answer : mapper.convertValue(answer, Object.class);
    }

    /** Handles the call as the target code, with the values its query string adds. */
    private Object dispatch(String target, Map<String, Object> params) {
        String[] code = target.split("\\?");
        adds.clear();
        raises.clear();
        if (code.length > 1) {
            params = new HashMap<>(params);
            for (String pair : code[1].split("&")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (key.endsWith("+") && value.matches("[a-zA-Z]\\w*")) {
                    raises.put(key.substring(0, key.length() - 1), value);
                } else if (key.endsWith("+")) {
                    adds.put(key.substring(0, key.length() - 1), new BigDecimal(values(value, params)));
                } else if (value.matches("\\{\\w+\\.\\w+\\.\\w+}")) {
                    params.put(key, lookedUp(value.substring(1, value.length() - 1).split("\\."), params));
                } else {
                    params.put(key, "{code}".equals(value) ? String.valueOf(10000000 + ++sequence) : values(value, params));
                }
            }
        }
        return call(code[0], body(params));
    }

    /** The value at a dotted path of the answer; over a list, each element's value, where it has one. */
    private static Object path(Object answer, String path) {
        for (String field : path.split("\\.")) {
            if (field.contains(":") && answer instanceof List) {
                return keyed((List<?>) answer, field.split(":"));
            }
            if (answer instanceof Map) {
                answer = ((Map<?, ?>) answer).get(field);
            } else if (answer instanceof List && field.matches("\\d+")) {
                answer = ((List<?>) answer).size() > Integer.parseInt(field) ? ((List<?>) answer).get(Integer.parseInt(field)) : null;
            } else if (answer instanceof List) {
                List<Object> values = new ArrayList<>();
                ((List<?>) answer).stream().map(one -> path(one, field)).filter(v -> null != v).forEach(values::add);
                answer = values;
            }
        }
        return answer;
    }

    private Object call(String apiCode, Map<String, Object> params) {
        Matcher matcher = METHOD.matcher(apiCode.substring(apiCode.lastIndexOf('.') + 1));
        matcher.matches();
        String verb = matcher.group(1).toLowerCase();
        String entity = matcher.group(2);
        Matcher by = Pattern.compile("By[A-Z]").matcher(entity);
        byKey = "";
        if (by.find()) {
            byKey = entity.substring(by.start() + 2).replaceAll("(Page|List|Batch|Str)$", "");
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
        if (entity.matches(".+(Next|LoadCache)")) {
            verb = entity.endsWith("Next") ? "next" : "cache";
            entity = entity.replaceAll("(Next|LoadCache)$", "");
        }
        entity = entity.replaceAll("(Re)?Domain$", "");
        system = apiCode.substring(0, apiCode.indexOf('.') + 1);
        String[] field = "check".equals(verb) || "update".equals(verb) ? field(entity, params) : null;
        entity = null == field ? entity : field[0];
        List<Map<String, Object>> table = table(system, entity);
        Map<String, Object> filter = new HashMap<>();
        Map<String, Object> record = null;
        String recordKey = null;
        Map<String, Object> extra = new HashMap<>();
        List<Object> records = null;
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = parse(param.getValue());
            if (value instanceof Map && null == record && !"map".equals(param.getKey())) {
                record = cast(value);
                recordKey = param.getKey();
            } else if (value instanceof Map) {
                extra.putAll(cast(value));
            } else if (value instanceof List && null == records) {
                records = cast(value);
                filter.put(param.getKey(), value);
            } else {
                filter.put(param.getKey(), value);
            }
        }
        if ("audit".equals(verb) || "reply".equals(verb)) {
            verb = "update";
        }
        if (!"save".equals(verb) && !"update".equals(verb)) {
            filter.putAll(extra);
            if (null != record) {
                filter.putAll(record);
            }
        } else if ("update".equals(verb) && !"State".equals(suffix) && null == record
                && (null == records || null != filter.get(key(filter, entity, "Id")) || null != filter.get(key(filter, entity, "Code")))) {
            record = new HashMap<>(extra);
            record.putAll(filter);
            record.keySet().removeAll(CONTROLS);
            records = null;
        }
        switch (verb) {
            case "save":
                if ("Batch".equals(suffix) && null != records) {
                    List<Object> codes = new ArrayList<>();
                    for (Object one : records) {
                        Map<String, Object> each = cast(one);
                        beside(each, filter);
                        codes.add(store(table, entity, each));
                    }
                    return codes;
                }
                if (null == record) {
                    return store(table, entity, filter);
                }
                filter.forEach(record::putIfAbsent);
                madeFrom(record, recordKey, entity);
                Object code = store(table, entity, record);
                if (null != record.get("rootPath")) {
                    record.putIfAbsent(key(record, entity, "Url"), record.get("rootPath") + String.valueOf(code));
                    return record;
                }
                return code;
            case "get":
                if (unnamed(filter)) {
                    return null;
                }
                String owner = entity.endsWith("Id") ? entity.substring(0, entity.length() - 2) : "";
                if (!owner.isEmpty() && tables.containsKey(system + owner.toLowerCase())) {
                    List<Map<String, Object>> owners = find(tables.get(system + owner.toLowerCase()), filter, true);
                    return owners.isEmpty() ? null : String.valueOf(owners.get(0).get(key(owners.get(0), owner, "Id")));
                }
                List<Map<String, Object>> found = find(table, filter, true);
                return found.isEmpty() ? null : fill(found.get(0), entity, 0);
            case "query":
            case "count":
            case "sum":
                List<Map<String, Object>> list = find(table, filter, false);
                if (null != filter.get("sums")) {
                    return sums(list, filter);
                }
                if (null != filter.get("groupBy") && ("count".equals(verb) || "Count".equals(suffix))) {
                    return group(list, filter.get("groupBy").toString());
                }
                if ("count".equals(verb) || "Count".equals(suffix)) {
                    return list.size();
                }
                if ("sum".equals(verb) || "Sum".equals(suffix)) {
                    return null == filter.get("groupBy") ? sum(list) : groups(list, filter);
                }
                sort(list, filter.get("orderStr"));
                Map<String, Object> page = new LinkedHashMap<>();
                List<Map<String, Object>> rows = page(list, filter);
                for (Map<String, Object> one : rows) {
                    fill(one, entity, 0);
                }
                page.put("list", rows);
                page.put("total", list.size());
                return page;
            case "update":
                if (!raises.isEmpty() && null != record) {
                    return raise(table, entity, record);
                }
                if (null != field) {
                    return checkField(table, field[1], filter, apiCode, true);
                }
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
            case "next":
                return next(table, entity, filter, records);
            case "move":
                return move(table, entity, filter, records);
            case "check":
                if (null != field) {
                    return checkField(table, field[1], filter, apiCode, false);
                }
                Map<String, Object> checked = null != record ? record
                        : null != records && !records.isEmpty() && records.get(0) instanceof Map ? cast(records.get(0)) : null;
                if (null != checked) {
                    check(table, checked);
                }
                return checked;
            case "cache":
                return cache(table, entity);
            case "make":
                return null == record ? null : make(record);
            case "calculate":
                return calculate(table, entity, filter);
            case "delete":
                List<Map<String, Object>> gone = find(table, filter, true);
                table.removeAll(gone);
                for (Map<String, Object> one : gone) {
                    drop(one, entity);
                }
                return gone.size();
            default:
                return null;
        }
    }

    /** The system's table of the entity, or the one whose name ends with it (Goods: ResourceGoods). */
    private List<Map<String, Object>> table(String system, String entity) {
        List<Map<String, Object>> table = lookup(system, entity);
        return null != table ? table : tables.computeIfAbsent(system + strip(system, entity).toLowerCase(), k -> new ArrayList<>());
    }

    /** The table of a child entity: the one of its own name. */
    private List<Map<String, Object>> children(String entity) {
        return tables.computeIfAbsent(system + strip(system, entity).toLowerCase(), k -> new ArrayList<>());
    }

    /** The existing table of the entity, or null. */
    private List<Map<String, Object>> lookup(String system, String entity) {
        String name = strip(system, entity).toLowerCase();
        if (tables.containsKey(system + name)) {
            return tables.get(system + name);
        }
        for (String other : tables.keySet()) {
            if (other.startsWith(system) && other.endsWith(name)) {
                return tables.get(other);
            }
        }
        Matcher word = Pattern.compile("(?<=[a-z])[A-Z]").matcher(strip(system, entity));
        while (word.find()) {
            String last = system + strip(system, entity).substring(word.start()).toLowerCase();
            if (tables.containsKey(last)) {
                return tables.get(last);
            }
        }
        return null;
    }

    /** The entity less a leading system name (RsSku: Sku). */
    private static String strip(String system, String entity) {
        String prefix = Character.toUpperCase(system.charAt(0)) + system.substring(1, system.length() - 1);
        if (entity.startsWith(prefix) && entity.length() > prefix.length() && Character.isUpperCase(entity.charAt(prefix.length()))) {
            return entity.substring(prefix.length());
        }
        return entity;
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

    /** The record's own id key: a key "xxxId" whose "xxx" ends the entity name; else entityId, less a leading system name. */
    private String key(Map<String, Object> record, String entity, String end) {
        String best = null;
        for (String key : record.keySet()) {
            if (key.endsWith("Id") && entity.toLowerCase().endsWith(key.substring(0, key.length() - 2).toLowerCase())
                    && (null == best || key.length() > best.length())) {
                best = key;
            }
        }
        String name = null == system ? entity : strip(system, entity);
        String stem = null == best ? Character.toLowerCase(name.charAt(0)) + name.substring(1)
                : best.substring(0, best.length() - 2);
        return stem + end;
    }

    private Object store(List<Map<String, Object>> table, String entity, Map<String, Object> record) {
        inherit(record, entity);
        String tableName = tables.entrySet().stream().filter(e -> e.getValue() == table).map(Map.Entry::getKey).findFirst().orElse("");
        take(tableName, record);
        if (null == record.get("tenantCode")) {
            tenant(record);
        }
        int id = ++sequence;
        String idKey = key(record, entity, "Id");
        String codeKey = key(record, entity, "Code");
        if (null == record.get(idKey) || table.stream().anyMatch(stored -> same(stored.get(idKey), record.get(idKey)))) {
            record.put(idKey, id);
        }
        if (null == record.get(codeKey)) {
            record.put(codeKey, String.valueOf(10000000 + id));
        }
        if (BILLS.contains(entity)) {
            record.putIfAbsent(codeKey.replace("Code", "Billcode"), record.get(codeKey));
            goodsNum(record, codeKey.replace("Code", "GoodsList"));
        }
        if (null == record.get("dataState")) {
            record.put("dataState", 0);
        }
        record.putIfAbsent("gmtCreate", System.currentTimeMillis());
        record.putIfAbsent("gmtModified", record.get("gmtCreate"));
        table.add(record);
        children(record, entity, (name, child, identified) -> store(children(name), name, child));
        made(record, tableName);
        return record.get(codeKey);
    }

    /**
     * A record stored in a table that internal-router.properties names (made.<table>=<code>?k={field}&...) also makes
     * the call <code> with the values listed that it holds ({field}: the stored record's), as a placed order's line
     * occupies stock.
     */
    private void made(Map<String, Object> record, String table) {
        String rule = aliases.getProperty("made." + table);
        if (null == rule) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        for (String pair : rule.substring(rule.indexOf('?') + 1).split("&")) {
            String value = values(pair.substring(pair.indexOf('=') + 1), record);
            if (!value.isEmpty()) {
                values.put(pair.substring(0, pair.indexOf('=')), value);
            }
        }
        String own = system;
        String by = byKey;
        call(rule.substring(0, rule.indexOf('?')), values);
        system = own;
        byKey = by;
    }

    /**
     * A call that internal-router.properties bounds (need.<code>=<path>@<system.table>?k={field}&...&f>={field}#msg):
     * each record at the path in the call's values (a record, or each of a list) needs a stored record of the table
     * holding the values listed ({field}: the record's, else the call's) whose field f (less the fields after a "-" in
     * it) is at least the value after ">=", else the call fails with msg: a purchase limit, a balance, a stock.
     */
    private void need(String apiCode, Map<String, Object> params) {
        String rule = aliases.getProperty("need." + apiCode);
        if (null == rule) {
            return;
        }
        String[] path = rule.substring(0, rule.indexOf('@')).split("\\.", 2);
        String[] target = rule.substring(rule.indexOf('@') + 1, rule.indexOf('#')).split("\\?");
        Object at = parse(params.get(path[0]));
        at = path.length > 1 ? path(at, path[1]) : at;
        byKey = "";
        for (Object one : at instanceof List ? (List<?>) at : null == at ? new ArrayList<>() : Collections.singletonList(at)) {
            Map<String, Object> values = new HashMap<>(params);
            ((Map<?, ?>) one).forEach((k, v) -> {
                if (null != v) {
                    values.put(k.toString(), v);
                }
            });
            Map<String, Object> where = new HashMap<>();
            String[] bound = null;
            for (String pair : target[1].split("&")) {
                String[] value = pair.split(">?=", 2);
                value[1] = values(value[1], values);
                if (pair.contains(">=")) {
                    bound = value;
                } else {
                    where.put(value[0], value[1]);
                }
            }
            boolean met = false;
            for (Map<String, Object> stored : find(tables.getOrDefault(target[0].toLowerCase(), new ArrayList<>()), where, true)) {
                BigDecimal have = null;
                for (String field : bound[0].split("-")) {
                    BigDecimal each = null == stored.get(field) ? null : number(stored.get(field));
                    each = null == each ? BigDecimal.ZERO : each;
                    have = null == have ? each : have.subtract(each);
                }
                BigDecimal wanted = bound[1].isEmpty() ? null : number(bound[1]);
                met = met || have.compareTo(null == wanted ? BigDecimal.ZERO : wanted) >= 0;
            }
            if (!met) {
                throw new SupperSysException("error", rule.substring(rule.indexOf('#') + 1));
            }
        }
    }

    /**
     * A record of entity XxxYyy that holds the code (a bill's number) of a stored Xxx record takes that record's
     * values it lacks, as a line of an order does.
     */
    private void inherit(Map<String, Object> record, String entity) {
        Matcher word = Pattern.compile("(?<=[a-z])[A-Z]").matcher(strip(system, entity));
        String parent = null;
        while (word.find()) {
            String name = strip(system, entity).substring(0, word.start());
            parent = tables.containsKey(system + name.toLowerCase()) ? name : parent;
        }
        for (Map<String, Object> stored : null == parent ? new ArrayList<Map<String, Object>>() : tables.get(system + parent.toLowerCase())) {
            String codeKey = key(stored, parent, "Code");
            String idKey = key(stored, parent, "Id");
            if (linked(record, stored, codeKey) || linked(record, stored, key(stored, parent, "No")) || (BILLS.contains(parent) && linked(record, stored, codeKey.replace("Code", "Billcode")))) {
                stored.forEach((k, v) -> {
                    if (taken(k, v) && !figure(k) && !k.startsWith("gmt") && !k.equals(idKey) && !k.equals(codeKey)) {
                        record.putIfAbsent(k, v);
                    }
                });
                return;
            }
        }
    }

    /**
     * A record lacking a field that internal-router.properties takes from another (take.<table>=field=
     * system.table.field@key[:key there],...) gets that field of the first record of that table, of its tenant,
     * whose key there (the same key where none is named) holds the record's value of key.
     */
    private void take(String table, Map<String, Object> record) {
        for (String rule : aliases.getProperty("take." + table, "").split(",")) {
            Matcher take = Pattern.compile("^(\\w+)=(\\w+\\.\\w+)\\.(\\w+)@(\\w+):?(\\w*)$").matcher(rule);
            List<Map<String, Object>> from = take.matches() ? tables.get(take.group(2).toLowerCase()) : null;
            if (null == from || null != record.get(take.group(1)) || null == record.get(take.group(4))) {
                continue;
            }
            Map<String, Object> where = new HashMap<>();
            where.put(take.group(5).isEmpty() ? take.group(4) : take.group(5), record.get(take.group(4)));
            where.put("tenantCode", record.get("tenantCode"));
            List<Map<String, Object>> found = find(from, where, true);
            if (!found.isEmpty() && null != found.get(0).get(take.group(3))) {
                record.put(take.group(1), found.get(0).get(take.group(3)));
            }
        }
    }

    /**
     * Hands each record of the parent's child lists (a key xxxList or xxxDomainList holding records; a bill's
     * goodsList, when it has no packageList, as its <entity>Goods) to the action as entity Xxx (less a leading
     * system name), after it takes the parent's values it lacks, telling whether it held an identifying value of its own.
     */
    private void children(Map<String, Object> record, String entity, Child action) {
        for (Map.Entry<String, Object> entry : new ArrayList<>(record.entrySet())) {
            String name = null == child(record, entity, entry.getKey()) ? null : strip(system, child(record, entity, entry.getKey()));
            if (null == name || !(entry.getValue() instanceof List)) {
                continue;
            }
            for (Object one : (List<?>) entry.getValue()) {
                if (one instanceof Map) {
                    Map<String, Object> child = cast(one);
                    boolean identified = !identity(child).isEmpty();
                    descends(child, record);
                    action.accept(name, child, identified);
                }
            }
        }
    }

    /** The entity of the records that a key of the parent lists, or null where the key lists none. */
    private static String child(Map<String, Object> record, String entity, String key) {
        if ("goodsList".equals(key) && BILLS.contains(entity)) {
            return record.get("packageList") instanceof List ? null : entity + "Goods";
        }
        String name = key.replaceAll("((Re)?Domain)?List$", "");
        if (name.equals(key) || name.isEmpty()) {
            return null;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Reads the record's child lists back from their tables: the records that hold its code (a bill also by
     * its bill number), and a bill's goodsList as all its goods lines; each in turn with its own lists.
     */
    private Map<String, Object> fill(Map<String, Object> record, String entity, int depth) {
        if (depth > 3) {
            return record;
        }
        String codeKey = key(record, entity, "Code");
        List<Map<String, Object>> own = table(system, entity);
        Set<String> keys = new HashSet<>(record.keySet());
        if (BILLS.contains(entity)) {
            keys.add("goodsList");
        }
        for (String key : keys) {
            String name = "goodsList".equals(key) && BILLS.contains(entity) ? entity + "Goods" : child(record, entity, key);
            List<Map<String, Object>> children = null == name ? null : tables.get(system + strip(system, name).toLowerCase());
            if (null == children || children == own || (null != record.get(key) && !(record.get(key) instanceof List))) {
                continue;
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> child : children) {
                if (linked(child, record, codeKey) || (BILLS.contains(entity) && linked(child, record, codeKey.replace("Code", "Billcode")))) {
                    list.add(fill(child, name, depth + 1));
                }
            }
            if (null != record.get(key) || !list.isEmpty()) {
                record.put(key, list);
            }
        }
        return record;
    }

    /** Removes the records of the record's child lists (as read back) from their tables, each with its own. */
    private void drop(Map<String, Object> record, String entity) {
        fill(record, entity, 0);
        children(record, entity, (name, child, identified) -> {
            children(name).remove(child);
            drop(child, name);
        });
    }

    /** The record takes the plain values of the other that it lacks. */
    private static void lacking(Map<String, Object> record, Map<String, Object> other) {
        other.forEach((k, v) -> {
            if (taken(k, v)) {
                record.putIfAbsent(k, v);
            }
        });
    }

    /**
     * Whether the values name a record by blank identifying values (ids, codes, numbers) only, or, for a code By...Code
     * or By...Id, by none: they name none.
     */
    private boolean unnamed(Map<String, Object> values) {
        boolean blank = byKey.matches(".*(Id|Code)");
        for (Map.Entry<String, Object> value : values.entrySet()) {
            if (identifying(value.getKey())) {
                if (null != value.getValue() && !"".equals(value.getValue())) {
                    return false;
                }
                blank = true;
            }
        }
        return blank;
    }

    /**
     * A record of a batch takes the plain values sent beside it that it lacks; each record of its lists takes its
     * parent's values first, and then those sent beside.
     */
    private static void beside(Map<String, Object> record, Map<String, Object> values) {
        values.forEach((k, v) -> {
            if (!(v instanceof List)) {
                record.putIfAbsent(k, v);
            }
        });
        for (Object list : record.values()) {
            for (Object one : list instanceof List ? (List<?>) list : new ArrayList<>()) {
                if (one instanceof Map) {
                    descends(cast(one), record);
                    beside(cast(one), values);
                }
            }
        }
    }

    /** A child takes the plain values of its parent that it lacks, but no money or quantity. */
    private static void descends(Map<String, Object> child, Map<String, Object> parent) {
        parent.forEach((k, v) -> {
            if (taken(k, v) && !figure(k)) {
                child.putIfAbsent(k, v);
            }
        });
    }

    /** Whether a key names money or a quantity (contractMoney, goodsNum, dataBnum, goodsCamount). */
    private static boolean figure(String key) {
        return key.matches(".*([Mm]oney|[Nn]um|[Aa]mount)");
    }

    /** A value a record takes from another: a plain one (no list or map), and no state. */
    private static boolean taken(String key, Object value) {
        return !(value instanceof Collection) && !(value instanceof Map) && !key.matches(".*[sS]tate");
    }

    /** Whether a key names a record: an ...Id, ...Code or ...No key, the tenant aside. */
    private static boolean identifying(String key) {
        return key.matches(".*(Id|Code|code|No)") && !"tenantCode".equals(key);
    }

    /** The record's identifying values: its ...Id, ...Code and ...No values, less the tenant. */
    private static Map<String, Object> identity(Map<String, Object> record) {
        Map<String, Object> identity = new HashMap<>();
        record.forEach((k, v) -> {
            if (null != v && identifying(k)) {
                identity.put(k, v);
            }
        });
        return identity;
    }

    /** An action on a child record, told whether the child held an identifying value of its own. */
    private interface Child {
        void accept(String name, Map<String, Object> child, boolean identified);
    }

    private static boolean linked(Map<String, Object> child, Map<String, Object> parent, String key) {
        return null != parent.get(key) && same(child.get(key), parent.get(key));
    }

    /**
     * A bill's goodsNum and dataBnum where absent: the goodsCamount sum of its goods lines (in its packages where it has
     * them); each line its goodsCamount as goodsNum, and a line with a price (contractGoodsPrice, else pricesetNprice)
     * contractGoodsMoney (price x goodsCamount) and contractGoodsInmoney (that), where absent.
     */
    private static void goodsNum(Map<String, Object> record, String linesKey) {
        BigDecimal goodsNum = BigDecimal.ZERO;
        List<Object> lines = new ArrayList<>();
        if (record.get("packageList") instanceof List) {
            for (Object one : (List<?>) record.get("packageList")) {
                Object each = one instanceof Map ? ((Map<?, ?>) one).get(linesKey) : null;
                lines.addAll(each instanceof List ? (List<?>) each : new ArrayList<>());
            }
        } else if (record.get("goodsList") instanceof List) {
            lines.addAll((List<?>) record.get("goodsList"));
        }
        for (Object line : lines) {
            Map<String, Object> one = line instanceof Map ? cast(line) : new HashMap<>();
            Object amount = one.get("goodsCamount");
            goodsNum = null == amount ? goodsNum : goodsNum.add(new BigDecimal(amount.toString()));
            if (null != amount) {
                one.putIfAbsent("goodsNum", amount);
            }
            Object price = null != one.get("contractGoodsPrice") ? one.get("contractGoodsPrice") : one.get("pricesetNprice");
            if (null != amount && null != price) {
                one.putIfAbsent("contractGoodsMoney", number(price).multiply(number(amount)));
                one.putIfAbsent("contractGoodsInmoney", one.get("contractGoodsMoney"));
            }
        }
        if (!lines.isEmpty()) {
            record.putIfAbsent("goodsNum", goodsNum);
            record.putIfAbsent("dataBnum", goodsNum);
        }
    }

    private Object merge(List<Map<String, Object>> table, String entity, Map<String, Object> record) {
        String idKey = key(record, entity, "Id");
        String codeKey = key(record, entity, "Code");
        if (null == record.get(idKey) && null == record.get(codeKey) && BILLS.contains(entity)) {
            codeKey = codeKey.replace("Code", "Billcode");
        }
        Map<String, Object> identity = identity(record);
        for (Map<String, Object> stored : table) {
            if ((null != record.get(idKey) && same(stored.get(idKey), record.get(idKey)))
                    || (null == record.get(idKey) && null != record.get(codeKey) && same(stored.get(codeKey), record.get(codeKey)))
                    || (null == record.get(idKey) && null == record.get(codeKey) && !identity.isEmpty()
                            && identity.entrySet().stream().allMatch(e -> same(stored.get(e.getKey()), e.getValue())))) {
                old(stored, record);
                record.forEach((k, v) -> {
                    if (null != v && !adds.containsKey(k)) {
                        stored.put(k, v);
                    }
                });
                adds.forEach((k, v) -> stored.put(k, (null == stored.get(k) ? BigDecimal.ZERO : number(stored.get(k))).add(v)));
                adds.clear();
                stored.put("gmtModified", System.currentTimeMillis());
                children(stored, entity, (name, child, identified) -> {
                    if (identified) {
                        try {
                            merge(children(name), name, child);
                            return;
                        } catch (SupperSysException e) {
                            // no stored child holds its values: stored as a new one
                        }
                    }
                    store(children(name), name, child);
                });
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
            if (null == oldDataState || "".equals(oldDataState) || matches(stored.get("dataState"), "=", oldDataState, false)) {
                stored.put("dataState", Integer.valueOf(filter.get("dataState").toString()));
                changed++;
            }
        }
        if (changed == 0) {
            throw new SupperSysException("error", "state not changed");
        }
        return changed;
    }

    /**
     * An engine step: each record named (by its id, code or bill number; each of a sent list) moves from its
     * dataState to the next one that internal-router.properties gives (next.<table>=from>to,...). Sent no name at
     * all (a dispatch), each record holding the values sent moves so, and the count is answered, none too.
     */
    private Object next(List<Map<String, Object>> table, String entity, Map<String, Object> filter, List<Object> records) {
        Map<String, Integer> steps = new HashMap<>();
        for (String step : aliases.getProperty("next." + system + strip(system, entity).toLowerCase(), "").split(",")) {
            if (step.contains(">")) {
                steps.put(step.split(">")[0], Integer.valueOf(step.split(">")[1]));
            }
        }
        int changed = 0;
        boolean named = true;
        for (Object one : null != records ? records : Collections.singletonList(filter)) {
            Map<String, Object> values = cast(one);
            Map<String, Object> where = new HashMap<>();
            List<String> names = Arrays.asList(key(values, entity, "Id"), key(values, entity, "Code"), key(values, entity, "Billcode"));
            for (String k : names) {
                if (null != values.get(k)) {
                    where.put(k, values.get(k));
                }
            }
            if (null == records && names.stream().noneMatch(values::containsKey)) {
                named = false;
                where.putAll(values);
            }
            if (where.isEmpty()) {
                continue;
            }
            where.putIfAbsent("tenantCode", values.get("tenantCode"));
            for (Map<String, Object> stored : find(table, where, true)) {
                Integer to = steps.get(String.valueOf(stored.get("dataState")));
                if (null != to) {
                    stored.put("dataState", to);
                    stored.put("gmtModified", System.currentTimeMillis());
                    changed++;
                }
            }
        }
        if (changed == 0 && named) {
            throw new SupperSysException("error", "state not changed");
        }
        return changed;
    }

    /**
     * A stock move (move<Entity>, storeType=from>to): each goods line (goodsNo, skuChangeNum) of each sent
     * operation (warehouse whNo) moves skuChangeNum, in goodsNum and goodsSupplynum, from the stock row of the
     * warehouse and SKU number of the first storeType to the one of the second, made where absent.
     */
    private Object move(List<Map<String, Object>> table, String entity, Map<String, Object> filter, List<Object> records) {
        String[] types = String.valueOf(filter.get("storeType")).split(">");
        int moved = 0;
        for (Object op : null == records ? new ArrayList<>() : records) {
            Object lines = ((Map<?, ?>) op).get("whOpstoreGoodsOpDomainList");
            for (Object line : lines instanceof List ? (List<?>) lines : new ArrayList<>()) {
                Map<String, Object> where = new HashMap<>();
                where.put("warehouseCode", ((Map<?, ?>) op).get("whNo"));
                where.put("skuNo", ((Map<?, ?>) line).get("goodsNo"));
                where.put("storeType", types[0]);
                List<Map<String, Object>> from = find(table, where, true);
                if (from.isEmpty()) {
                    throw new SupperSysException("error", "stock not found");
                }
                where.put("storeType", types[1]);
                List<Map<String, Object>> to = find(table, where, true);
                Map<String, Object> target = to.isEmpty() ? new HashMap<>(from.get(0)) : to.get(0);
                if (to.isEmpty()) {
                    target.remove(key(target, entity, "Id"));
                    target.remove(key(target, entity, "Code"));
                    target.put("storeType", types[1]);
                    target.put("goodsNum", 0);
                    target.put("goodsSupplynum", 0);
                    store(table, entity, target);
                }
                BigDecimal num = number(((Map<?, ?>) line).get("skuChangeNum"));
                for (String field : Arrays.asList("goodsNum", "goodsSupplynum")) {
                    from.get(0).put(field, number(String.valueOf(from.get(0).getOrDefault(field, 0))).subtract(num));
                    target.put(field, number(String.valueOf(target.getOrDefault(field, 0))).add(num));
                }
                moved++;
            }
        }
        return moved;
    }

    /** check*: the record (and each record of its lists) takes the values it lacks from the stored record that holds its values. */
    private void check(List<Map<String, Object>> table, Map<String, Object> one) {
        Map<String, Object> values = new HashMap<>();
        one.forEach((k, v) -> {
            if (null != v && !(v instanceof Collection) && !(v instanceof Map)) {
                values.put(k, v);
            }
        });
        List<Map<String, Object>> found = values.isEmpty() ? new ArrayList<>() : find(table, values, true);
        if (!found.isEmpty()) {
            lacking(one, found.get(0));
        }
        for (Object value : one.values()) {
            for (Object each : value instanceof List ? (List<?>) value : new ArrayList<>()) {
                if (each instanceof Map) {
                    check(table, cast(each));
                }
            }
        }
    }

    /**
     * *LoadCache: puts each record of the entity into the shared cache that internal-router.properties names
     * (cache.<table>=<cache>@<field>-<field>), as JSON under its fields' values joined by "-"; answers their count.
     */
    private Object cache(List<Map<String, Object>> table, String entity) {
        String rule = aliases.getProperty("cache." + system + strip(system, entity).toLowerCase());
        for (Map<String, Object> stored : null == rule ? new ArrayList<Map<String, Object>>() : table) {
            StringBuilder key = new StringBuilder();
            for (String field : rule.split("@")[1].split("-")) {
                key.append(key.length() == 0 ? "" : "-").append(stored.get(field));
            }
            try {
                SupDisUtil.set(rule.split("@")[0] + "@" + key, mapper.writeValueAsString(stored));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return table.size();
    }

    /**
     * An answer shaped by the alias's path: "k=path&..." a map of each k to the value at its path in the targets'
     * answers together; "path@field" the records at path as a map under their field's values.
     */
    private static Object shape(List<Object> answers, String shape) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Object one : answers) {
            if (one instanceof Map) {
                Map<String, Object> map = cast(one);
                map.forEach(all::putIfAbsent);
            }
        }
        Map<String, Object> shaped = new LinkedHashMap<>();
        String[] keyed = shape.split("@");
        if (keyed.length > 1) {
            Object list = path(all, keyed[0]);
            for (Object one : list instanceof List ? (List<?>) list : new ArrayList<>()) {
                shaped.put(String.valueOf(((Map<?, ?>) one).get(keyed[1])), one);
            }
            return shaped;
        }
        for (String pair : shape.split("&")) {
            shaped.put(pair.split("=")[0], path(all, pair.split("=")[1]));
        }
        return shaped;
    }

    /**
     * make<Entity> (a bill made up of the goods it names): the record sent, each record of its lists (at any depth)
     * resolved and, where it has a price (pricesetNprice) and goodsNum, given contractGoodsPrice (that price) and
     * contractGoodsMoney (price times goodsNum) where it lacks them; a record holding such lines (or records holding
     * them: packages) gets the sum of their money as contractMoney, contractInmoney and dataBmoney, and the seller
     * (memberCode, memberName) of its first line that has one, where it lacks them.
     */
    private Map<String, Object> make(Map<String, Object> record) {
        BigDecimal money = null;
        for (Object value : record.values()) {
            for (Object each : value instanceof List ? (List<?>) value : new ArrayList<>()) {
                Map<String, Object> line = each instanceof Map ? make(resolve(cast(each))) : new HashMap<>();
                for (String seller : null == line.get("memberCode") ? new String[0] : new String[] {"memberCode", "memberName"}) {
                    record.putIfAbsent(seller, line.get(seller));
                }
                if (null != line.get("pricesetNprice") && null != line.get("goodsNum")) {
                    line.putIfAbsent("contractGoodsPrice", number(line.get("pricesetNprice")));
                    line.putIfAbsent("contractGoodsMoney", number(line.get("contractGoodsPrice")).multiply(number(line.get("goodsNum"))));
                }
                Object one = null != line.get("contractGoodsMoney") ? line.get("contractGoodsMoney") : line.get("contractMoney");
                money = null == one ? money : number(one).add(null == money ? BigDecimal.ZERO : money);
            }
        }
        if (null != money) {
            record.putIfAbsent("contractMoney", money);
            record.putIfAbsent("contractInmoney", money);
            record.putIfAbsent("dataBmoney", money);
        }
        return record;
    }

    /**
     * calculate<Entity> (a fare): the <entity> field of the stored record holding the values sent (an area), times the
     * goodsNum of the records of the lists sent (goods lines), each resolved first; 0 where no record holds them.
     */
    private Object calculate(List<Map<String, Object>> table, String entity, Map<String, Object> filter) {
        Map<String, Object> where = new HashMap<>();
        BigDecimal quantity = BigDecimal.ZERO;
        for (Map.Entry<String, Object> value : filter.entrySet()) {
            if (!(value.getValue() instanceof Collection) && !(value.getValue() instanceof Map)) {
                where.put(value.getKey(), value.getValue());
            }
            for (Object line : value.getValue() instanceof List ? (List<?>) value.getValue() : new ArrayList<>()) {
                Object num = line instanceof Map ? resolve(cast(line)).get("goodsNum") : null;
                quantity = null == num ? quantity : quantity.add(number(num));
            }
        }
        List<Map<String, Object>> found = find(table, where, true);
        Object rate = found.isEmpty() ? null : found.get(0).get(Character.toLowerCase(entity.charAt(0)) + entity.substring(1));
        return null == rate ? BigDecimal.ZERO : number(rate).multiply(quantity);
    }

    /**
     * A record naming a stored record by its <entity>Id or <entity>Code (in a table of that entity, of any system)
     * takes that record's values it lacks; "<entity> not found" where none holds it.
     */
    private Map<String, Object> resolve(Map<String, Object> line) {
        for (Map.Entry<String, Object> entry : new ArrayList<>(line.entrySet())) {
            Matcher named = Pattern.compile("^(\\w+)(Id|Code)$").matcher(entry.getKey());
            if (null == entry.getValue() || "tenantCode".equals(entry.getKey()) || !named.matches()) {
                continue;
            }
            for (Map.Entry<String, List<Map<String, Object>>> table : tables.entrySet()) {
                if (table.getKey().endsWith("." + named.group(1).toLowerCase())) {
                    Map<String, Object> where = new HashMap<>();
                    where.put(entry.getKey(), entry.getValue());
                    where.put("tenantCode", line.get("tenantCode"));
                    List<Map<String, Object>> found = find(table.getValue(), where, true);
                    if (found.isEmpty()) {
                        throw new SupperSysException("error", named.group(1) + " not found");
                    }
                    lacking(line, found.get(0));
                }
            }
        }
        return line;
    }

    /**
     * A record stored without a tenant takes the tenant of the first stored record it names by <entity>Code (a table of
     * that entity, of any system).
     */
    private void tenant(Map<String, Object> record) {
        for (Map.Entry<String, Object> entry : record.entrySet()) {
            Matcher named = Pattern.compile("^(\\w+)Code$").matcher(entry.getKey());
            for (Map.Entry<String, List<Map<String, Object>>> table : null == entry.getValue() || !named.matches()
                    ? new HashSet<Map.Entry<String, List<Map<String, Object>>>>() : tables.entrySet()) {
                for (Map<String, Object> stored : table.getKey().endsWith("." + named.group(1).toLowerCase()) ? table.getValue()
                        : new ArrayList<Map<String, Object>>()) {
                    if (same(stored.get(entry.getKey()), entry.getValue()) && null != stored.get("tenantCode")) {
                        record.put("tenantCode", stored.get("tenantCode"));
                        return;
                    }
                }
            }
        }
    }

    /**
     * A bill made from another: save<Entity> sent a record under the name of another entity (<sys><Source>Domain, as
     * ocContractDomain for a note). The record takes the plain values it lacks, less ids, states, time stamps and the
     * source's own code, from the stored source record holding its identifying values and tenant, and its lists of the
     * source's lines (goodsList, <sys><Source>YyyDomainList) become its own (<sys><Entity>YyyDomainList).
     */
    private void madeFrom(Map<String, Object> record, String recordKey, String entity) {
        Matcher named = Pattern.compile("^([a-z]+)([A-Z]\\w*?)(Re)?Domain$").matcher(null == recordKey ? "" : recordKey);
        String own = strip(system, entity);
        if (!named.matches() || (named.group(1) + ".").equals(system) && named.group(2).equalsIgnoreCase(own)) {
            return;
        }
        String source = named.group(2);
        for (String key : new ArrayList<>(record.keySet())) {
            String name = record.get(key) instanceof List ? child(record, source, key) : null;
            String line = null == name ? "" : strip(named.group(1) + ".", name);
            String mine = system.substring(0, system.length() - 1) + own
                    + line.substring(Math.min(source.length(), line.length())) + "DomainList";
            if (line.startsWith(source) && line.length() > source.length() && null == record.get(mine)) {
                record.put(mine, record.remove(key));
            }
        }
        List<Map<String, Object>> table = lookup(named.group(1) + ".", source);
        Map<String, Object> where = identity(record);
        where.put("tenantCode", record.get("tenantCode"));
        List<Map<String, Object>> found = null == table || where.size() < 2 ? new ArrayList<>() : find(table, where, true);
        if (!found.isEmpty()) {
            Map<String, Object> taken = new HashMap<>(found.get(0));
            taken.keySet().removeIf(k -> k.matches(".*Id|gmt.*") || k.equals(key(found.get(0), source, "Code")));
            lacking(record, taken);
        }
    }

    /**
     * A counter raised by lines (alias field+=lineField): each line of the record sent (the records of its lists) adds
     * its lineField to the field of the first stored record holding the line's values that name a record of the entity
     * (xxxCode where the entity ends with xxx: contractGoodsCode) and its tenant; nothing else is merged. Answers the
     * number of records raised.
     */
    private Object raise(List<Map<String, Object>> table, String entity, Map<String, Object> record) {
        int raised = 0;
        for (Object value : record.values()) {
            for (Object one : value instanceof List ? (List<?>) value : new ArrayList<>()) {
                Map<String, Object> line = one instanceof Map ? cast(one) : new HashMap<>();
                Map<String, Object> where = new HashMap<>();
                line.forEach((k, v) -> {
                    if (null != v && k.matches("\\w+Code")
                            && entity.toLowerCase().endsWith(k.substring(0, k.length() - 4).toLowerCase())) {
                        where.put(k, v);
                    }
                });
                where.put("tenantCode", null != line.get("tenantCode") ? line.get("tenantCode") : record.get("tenantCode"));
                List<Map<String, Object>> found = where.size() < 2 ? new ArrayList<>() : find(table, where, true);
                for (Map<String, Object> stored : found.isEmpty() ? new ArrayList<Map<String, Object>>() : found.subList(0, 1)) {
                    raises.forEach((field, by) -> stored.put(field, number(null == stored.get(field) ? 0 : stored.get(field))
                            .add(number(null == line.get(by) ? 0 : line.get(by)))));
                    stored.put("gmtModified", System.currentTimeMillis());
                    raised++;
                }
            }
        }
        return raised;
    }

    /**
     * An update's values oldXxx test the record instead of being stored: it changes only where its xxx is absent or
     * (a part of) oldXxx, else answers "state not changed".
     */
    private static void old(Map<String, Object> stored, Map<String, Object> record) {
        for (String key : new ArrayList<>(record.keySet())) {
            Matcher old = Pattern.compile("^old([A-Z]\\w*)$").matcher(key);
            if (old.matches()) {
                Object wanted = record.remove(key);
                Object now = stored.get(Character.toLowerCase(old.group(1).charAt(0)) + old.group(1).substring(1));
                if (null != wanted && !"".equals(wanted) && null != now && !matches(now, "=", wanted, false)) {
                    throw new SupperSysException("error", "state not changed");
                }
            }
        }
    }

    /**
     * The entity (the longest existing table that the entity word starts with, up to a word) and the field (the
     * entity word uncapitalised) of a call check/update<Entity><Field> that sends <field>; else null.
     */
    private String[] field(String entity, Map<String, Object> params) {
        String name = strip(system, entity);
        String field = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        String owner = null;
        for (String table : null != lookup(system, entity) || !params.containsKey(field) ? new HashSet<String>() : tables.keySet()) {
            String word = table.substring(table.indexOf('.') + 1);
            if (table.startsWith(system) && word.length() < name.length() && name.toLowerCase().startsWith(word)
                    && Character.isUpperCase(name.charAt(word.length())) && (null == owner || word.length() > owner.length())) {
                owner = name.substring(0, word.length());
            }
        }
        return null == owner ? null : new String[] {owner, field};
    }

    /**
     * A field check (change false): the first record holding the other values sent, its field against the one sent;
     * answers {flag, msg}. A field change: sets the field of the record holding the other values whose field is
     * old<Field>, or of the only one where no old<Field> is sent or its field is unset, unless another of them
     * holds the new value; answers {successFlag, msg}. Messages: check.<code>=no record|unset|differs|taken.
     */
    private Map<String, Object> checkField(List<Map<String, Object>> table, String field, Map<String, Object> filter, String apiCode, boolean change) {
        Map<String, Object> others = new HashMap<>(filter);
        Object value = others.remove(field);
        Object old = others.remove("old" + Character.toUpperCase(field.charAt(0)) + field.substring(1));
        others.keySet().removeAll(CONTROLS);
        List<Map<String, Object>> found = find(table, others, true);
        String flag = change ? "successFlag" : "flag";
        if (found.isEmpty() || !change) {
            Object stored = found.isEmpty() ? null : found.get(0).get(field);
            int refused = found.isEmpty() ? 0 : null == stored || "".equals(stored) ? 1 : same(stored, value) ? -1 : 2;
            return refused < 0 ? Collections.singletonMap(flag, true) : refuse(apiCode, refused, flag);
        }
        Map<String, Object> target = null;
        for (Map<String, Object> one : found) {
            target = null == target && null != old && same(one.get(field), old) ? one : target;
        }
        if (null == target && found.size() == 1 && (null == old || null == found.get(0).get(field) || "".equals(found.get(0).get(field)))) {
            target = found.get(0);
        }
        for (Map<String, Object> one : found) {
            if (null != target && one != target && same(one.get(field), value)) {
                return refuse(apiCode, 3, flag);
            }
        }
        if (null == target) {
            return refuse(apiCode, 2, flag);
        }
        target.put(field, value);
        target.put("gmtModified", System.currentTimeMillis());
        return Collections.singletonMap(flag, true);
    }

    /** The answer {flag: false, msg} with the code's message of the case (check.<code>), or, where it starts with "!", a failed call. */
    private Map<String, Object> refuse(String apiCode, int refused, String flag) {
        String[] messages = aliases.getProperty("check." + apiCode, "").split("\\|", -1);
        String msg = refused < messages.length ? messages[refused] : "";
        if (msg.startsWith("!")) {
            throw new SupperSysException("error", msg.substring(1));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(flag, false);
        answer.put("msg", msg);
        return answer;
    }

    /** count* sending groupBy=<field>: [{dataName, dataNum}], the records counted by the field's value (a gmt* date by day). */
    private static List<Map<String, Object>> group(List<Map<String, Object>> list, String groupBy) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> stored : list) {
            counts.merge(groupOf(stored, groupBy.split(":", 2)), 1, Integer::sum);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        counts.forEach((name, num) -> {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("dataName", name);
            one.put("dataNum", num);
            groups.add(one);
        });
        return groups;
    }

    /**
     * An alias value {system.table.field}: the call's own value of the field where it gives one, else the field of
     * the first record of that table holding the call's values; where none, an empty list (matching nothing).
     */
    private Object lookedUp(String[] name, Map<String, Object> params) {
        byKey = "";
        Object own = params.get(name[2]);
        if (null != own && !"".equals(own)) {
            return own;
        }
        List<Map<String, Object>> table = tables.get(name[0] + "." + name[1].toLowerCase());
        List<Map<String, Object>> found = null == table ? new ArrayList<>() : find(table, params, true);
        return found.isEmpty() || null == found.get(0).get(name[2]) ? new ArrayList<>() : found.get(0).get(name[2]);
    }

    /** A path's last field "a:b" over a list: a map of each element's a to its b. */
    private static Map<Object, Object> keyed(List<?> list, String[] fields) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Object one : list) {
            if (one instanceof Map) {
                map.put(((Map<?, ?>) one).get(fields[0]), ((Map<?, ?>) one).get(fields[1]));
            }
        }
        return map;
    }

    /**
     * A sum grouped (groupBy=field[:date pattern], sumOf=amount): {each value of the field, a date as the pattern
     * formats it: the amount's sum}, in order; with in= and out= (a ledger's directions), {addTo: the sum of the
     * group in, reduce: of the group out, balance: addTo less reduce}.
     */
    private Object groups(List<Map<String, Object>> list, Map<String, Object> filter) {
        String[] group = filter.get("groupBy").toString().split(":", 2);
        Map<String, BigDecimal> sums = new TreeMap<>();
        for (Map<String, Object> stored : list) {
            Object amount = stored.get(String.valueOf(filter.get("sumOf")));
            if (null != stored.get(group[0]) && null != amount) {
                sums.merge(groupOf(stored, group), number(amount), BigDecimal::add);
            }
        }
        if (null == filter.get("in")) {
            return sums;
        }
        Map<String, BigDecimal> ledger = new LinkedHashMap<>();
        ledger.put("addTo", sums.getOrDefault(filter.get("in").toString(), BigDecimal.ZERO));
        ledger.put("reduce", sums.getOrDefault(String.valueOf(filter.get("out")), BigDecimal.ZERO));
        ledger.put("balance", ledger.get("addTo").subtract(ledger.get("reduce")));
        return ledger;
    }

    /**
     * sums=name:field,... (name:* counts the records): the records' sums (as sum) with these under their names; given
     * groupBy=[name=]field[:date pattern][,field...], a page {list, total} of records, one per value of the first field
     * (a date as the pattern formats it) under name, each with the other fields' values (of its first record) and its sums.
     */
    private static Object sums(List<Map<String, Object>> list, Map<String, Object> filter) {
        String[] by = String.valueOf(filter.getOrDefault("groupBy", "")).split(",");
        String[] first = by[0].split("=", 2);
        String[] field = first[first.length - 1].split(":", 2);
        Map<String, Map<String, Object>> groups = new TreeMap<>();
        if (by[0].isEmpty()) {
            groups.put("", sum(list));
        }
        String[] sums = filter.get("sums").toString().split(",");
        for (Map<String, Object> stored : list) {
            Map<String, Object> group = by[0].isEmpty() ? groups.get("") : null == stored.get(field[0]) ? new HashMap<>()
                    : groups.computeIfAbsent(groupOf(stored, field), value -> {
                        Map<String, Object> one = new LinkedHashMap<>();
                        one.put(first[0].split(":")[0], value);
                        Arrays.stream(by, 1, by.length).forEach(other -> one.put(other, stored.get(other)));
                        return one;
                    });
            for (String sum : sums) {
                String[] name = sum.split(":");
                BigDecimal amount = "*".equals(name[1]) ? BigDecimal.ONE : null == stored.get(name[1]) ? null : number(stored.get(name[1]));
                group.merge(name[0], null == amount ? BigDecimal.ZERO : amount, (a, b) -> ((BigDecimal) a).add((BigDecimal) b));
            }
        }
        for (String sum : sums) {
            groups.values().forEach(group -> group.putIfAbsent(sum.split(":")[0], BigDecimal.ZERO));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", page(new ArrayList<>(groups.values()), filter));
        page.put("total", groups.size());
        return by[0].isEmpty() ? groups.get("") : page;
    }

    /** The group of a record (groupBy=field[:date pattern]): its value of the field, a date as the pattern formats it. */
    private static String groupOf(Map<String, Object> stored, String[] group) {
        Object value = stored.get(group[0]);
        BigDecimal time = null == value || group.length < 2 ? null : number(value);
        return null == time ? String.valueOf(value) : new SimpleDateFormat(group[1]).format(new Date(time.longValue()));
    }

    /**
     * An alias value: each {key} in it is the call's value of key (or of its map), as text ("" where none); {key.field}
     * the field of the record that the call's value of key is (of each record of a list, joined "a,b").
     */
    private String values(String value, Map<String, Object> params) {
        Object map = parse(params.get("map"));
        Matcher name = Pattern.compile("\\{(\\w+)(?:\\.(\\w+))?\\}").matcher(value);
        StringBuffer text = new StringBuffer();
        while (name.find()) {
            Object one = null != params.get(name.group(1)) ? params.get(name.group(1))
                    : map instanceof Map ? ((Map<?, ?>) map).get(name.group(1)) : null;
            one = null == one || null == name.group(2) ? one : path(parse(one), name.group(2));
            one = one instanceof List ? String.join(",", ((List<?>) one).stream().map(String::valueOf).toArray(String[]::new)) : one;
            name.appendReplacement(text, Matcher.quoteReplacement(null == one ? "" : one.toString()));
        }
        return name.appendTail(text).toString();
    }

    /** A value {"data": [records]} (an outside system's request body) stands for their values, each key's joined "a,b". */
    private Map<String, Object> body(Map<String, Object> params) {
        Map<String, Object> read = new HashMap<>(params);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue() instanceof String && param.getValue().toString().contains("\"data\"") ? parse(param.getValue()) : null;
            if (value instanceof Map && 1 == ((Map<?, ?>) value).size() && ((Map<?, ?>) value).get("data") instanceof List) {
                read.remove(param.getKey());
                for (Object one : (List<?>) ((Map<?, ?>) value).get("data")) {
                    for (Map.Entry<?, ?> each : one instanceof Map ? ((Map<?, ?>) one).entrySet() : new HashSet<Map.Entry<?, ?>>()) {
                        read.merge(each.getKey().toString(), String.valueOf(each.getValue()), (a, b) -> a + "," + b);
                    }
                }
            }
        }
        return read;
    }

    /** The answer as JSON text where internal-router.properties says so (text.<code>=path: the value at path, empty: all). */
    private Object text(String apiCode, Object answer) {
        String path = aliases.getProperty("text." + apiCode);
        try {
            return null == path || null == answer ? answer : mapper.writeValueAsString(path.isEmpty() ? answer : path(answer, path));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records that hold every given value; an exact search needs at least one value the record holds. */
    private List<Map<String, Object>> find(List<Map<String, Object>> table, Map<String, Object> filter, boolean exact) {
        boolean fuzzy = "true".equals(String.valueOf(filter.get("fuzzy")));
        Set<String> held = new HashSet<>();
        table.forEach(stored -> stored.forEach((k, v) -> {
            if (null != v) {
                held.add(k);
            }
        }));
        List<String[]> conditions = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> entry : filter.entrySet()) {
            String[] condition = condition(entry.getKey(), held, table);
            if (null != condition && null != entry.getValue() && !"".equals(entry.getValue())) {
                conditions.add(condition);
                values.add(entry.getValue());
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> stored : table) {
            boolean match = true;
            for (int i = 0; i < conditions.size() && match; i++) {
                match = matches(stored.get(conditions.get(i)[0]), conditions.get(i)[1], values.get(i),
                        fuzzy && !conditions.get(i)[0].matches("(?i).*(type|state)"));
            }
            if (match && (!exact || !conditions.isEmpty())) {
                found.add(stored);
            }
        }
        return found;
    }

    /**
     * The field and test ("=" any part, ">=", "<=", "!=" none of the parts) that a key of the call names, or
     * null where it names none: a field that some record holds a value for; the key named after By; xxxQstart
     * and xxxQend bounding xxx; xxxStr, xxxList or xxxs (a list or "a,b") for xxx; or a key of
     * internal-router.properties ("filter.key=field>=", or "system.table.field>=" in that table alone).
     */
    private String[] condition(String key, Set<String> held, List<Map<String, Object>> table) {
        String rule = aliases.getProperty("filter." + key);
        if (null != rule) {
            for (String one : rule.split(",")) {
                Matcher test = Pattern.compile("^(?:(\\w+\\.\\w+)\\.)?(\\w+)(>=|<=|!=|=)$").matcher(one);
                if (test.matches() && (null == test.group(1) || tables.get(test.group(1).toLowerCase()) == table) && held.contains(test.group(2))) {
                    return new String[] {test.group(2), test.group(3)};
                }
            }
            return null;
        }
        if (held.contains(key) || key.equalsIgnoreCase(byKey)) {
            return new String[] {key, "="};
        }
        Matcher range = Pattern.compile("^(\\w+)Q(start|end)$").matcher(key);
        if (range.matches() && held.contains(range.group(1))) {
            return new String[] {range.group(1), "start".equals(range.group(2)) ? ">=" : "<="};
        }
        String stem = key.replaceAll("(Str|List|s)$", "");
        return held.contains(stem) ? new String[] {stem, "="} : null;
    }

    private static boolean matches(Object stored, String test, Object wanted, boolean fuzzy) {
        if (">=".equals(test) || "<=".equals(test)) {
            if ("<=".equals(test) && wanted.toString().matches("\\d{4}-\\d{2}-\\d{2}")) {
                wanted = wanted + " 23:59:59";
            }
            int c = null == stored ? 0 : compare(stored, wanted);
            return null != stored && (">=".equals(test) ? c >= 0 : c <= 0);
        }
        Collection<?> parts = wanted instanceof Collection ? (Collection<?>) wanted
                : Arrays.asList(wanted.toString().split(","));
        for (Object part : parts) {
            if (same(stored, part) || (fuzzy && null != stored && stored instanceof String
                    && stored.toString().contains(String.valueOf(part)))) {
                return !"!=".equals(test);
            }
        }
        return "!=".equals(test);
    }

    /** Compares as numbers where both are numbers or dates (to ms), else as text. */
    private static int compare(Object a, Object b) {
        BigDecimal x = number(a);
        BigDecimal y = number(b);
        return null != x && null != y ? x.compareTo(y) : a.toString().compareTo(b.toString());
    }

    private static BigDecimal number(Object value) {
        if (value instanceof Date) {
            return BigDecimal.valueOf(((Date) value).getTime());
        }
        String text = value.toString().trim();
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            for (String pattern : Arrays.asList("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
                try {
                    return BigDecimal.valueOf(new SimpleDateFormat(pattern).parse(text).getTime());
                } catch (ParseException notThis) {
                    // the next pattern
                }
            }
            return null;
        }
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
