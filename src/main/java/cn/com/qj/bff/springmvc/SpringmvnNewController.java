/*
 * Abstract Spring MVC base controller that exports data as .xls workbooks or zipped image files
 * and stores the result through the "fm.file.saveFile" service. The paged exports call a service
 * route repeatedly, hand each JSON reply to the subclass's makeExcelData, and append the returned
 * rows to one workbook until a page comes back empty. The workbook is then written to a temp file,
 * read back as bytes and passed to saveExcel, which builds the file record and calls saveFile. The
 * async variants run on a pool thread and bracket the export with a progress record in
 * fchannelService, saved before and deleted after. resolveInDir keeps every temp file name inside
 * its base directory.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.springmvc.excelTemplate.DataExcel;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import cn.com.qj.bff.springmvc.excelTemplate.RefundExcel;
import cn.com.qj.bff.springmvc.excelTemplate.StoreExcel;
import cn.com.qj.bff.thread.ThreadPoolFactory;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.ImageUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class SpringmvnNewController extends SpringmvcController {
    /**
     * Log prefix used by saveFile and by one log line in exportComExcel.
     */
    private static String CODE = "SpringmvnNewController";
    /**
     * Used only by the async exports, to save, look up and delete the progress record.
     */
    @Autowired
    private FchannelService fchannelService;

    /**
     * The ui_ keys are the paging values callers put in the request map; the dao_ keys are the row
     * bounds makePage adds to the same map.
     */
    private static final String ui_page = "page";
    private static final String ui_rows = "rows";
    private static final String dao_startRow = "startRow";
    private static final String dao_endRow = "endRow";

    /**
     * 注意！！！！
     * 继承SpringmvnNewController的类，必须实现makeExcelData(String json, String apiCode, String excelTemplate)方法，json是所有的返回结果，需要根据apiCode判断进行解析
     * excelTemplate=传递的是使用哪个excel的模板，相同的head头，使用excelTemplate进行区分
     */

    protected abstract List<Map<String, Object>> makeExcelData(String json, String apiCode, String excelTemplate);


    /**
     * 将图片文件导出压缩包
     *
     * @param request
     * @param listMap  图片二进制文件
     * @param paramMap 请求入参(tenantCode/userCode)
     * @param fileMap  文件信息(fileType/fileName)
     */
    public void exportFileZip(HttpServletRequest request, Map<Object, List<String>> listMap, Map<String, Object> paramMap, Map<String, Object> fileMap) {
        // Any empty input ends the call with only a log line, so nothing is stored and the caller
        // gets no signal.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(fileMap) || MapUtil.isEmpty(listMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }
        // Missing entries become "" so the blank check below rejects them the same way as blank
        // values.
        String fileType = null == fileMap.get("fileType") ? "" : fileMap.get("fileType").toString();
        String fileName = null == fileMap.get("fileName") ? "" : fileMap.get("fileName").toString();
        if (StringUtils.isBlank(fileType) || StringUtils.isBlank(fileName)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }

        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        // Read by direct cast, so a non-String userCode throws ClassCastException; a missing one
        // is passed on as null.
        String userCode = (String) paramMap.get("userCode");

        /*************将图片流存储为图片*****************/
        String tempPath = new File(request.getSession().getServletContext().getRealPath("/"), "../../temp/").getPath();
        // The return value is ignored; if the directory cannot be made, writing the images fails
        // later.
        new File(tempPath).mkdirs();
        String tempFlag = "";
        Set<Object> keySet = listMap.keySet();
        List<String> imageList = new ArrayList<>();
        // Every string in each key's list becomes one file named key-index.fileType; for example,
        // key "a1" with two entries and fileType "jpg" gives a1-0.jpg and a1-1.jpg.
        for (Object key : keySet) {
            List<String> fileList = listMap.get(key);
            for (int i = 0; i < fileList.size(); i++) {
                // A key whose name would leave tempPath, for example one containing "../", makes
                // resolveInDir return null and stops the whole export; images already written stay
                // on disk.
                tempFlag = resolveInDir(tempPath, key + "-" + i + "." + fileType);
                if (null == tempFlag) {
                    logger.error("SpringmvnNewController.exportFileZip.tempFlag", key + "-" + i + "." + fileType);
                    return;
                }
                // The string's characters are converted with the platform default charset and
                // written as they are; nothing is decoded first.
                byte[] bytes = fileList.get(i).getBytes();
                ImageUtils.writeImageToDisk(bytes, tempFlag);
                imageList.add(tempFlag);
            }
        }
        logger.info("SpringmvnNewController.exportComExcel.imageList", JsonUtil.buildNormalBinder().toJson(imageList));

        /************将图片压缩成zip包***********/
        String zipPath = resolveInDir(tempPath, fileName + ".zip");
        if (null == zipPath) {
            logger.error("SpringmvnNewController.exportFileZip.zipPath", fileName);
            return;
        }
        byte[] bytes = null;
        try {
            // Any exception while zipping or reading the archive back ends the export before
            // anything is stored.
            ImageUtils.toZip(imageList, zipPath, true);
            bytes = ExportExcelUtlis.InputStreamByteArray(zipPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportFileZip.toZip", e);
            return;
        }

        //先创建文件存储表数据，获取到存储路径，再存储文件
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);

    }

    /**
     * @param request
     * @param paramMap      请求入参
     * @param infoMap       导出信息(headMap/userCode/fileName)
     * @param apiRouter     与makeExcelData()配合使用，用于区分数据查询走哪条服务
     * @param excelTemplate 导出模板类型
     */
    public void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate) {
        // Paged export. The header comes from infoMap.headMap, and each page of data comes from
        // the apiRouter service, parsed by makeExcelData. Invalid input only logs and returns.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }

        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }
        // Cast directly, so userCode must be a String.
        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);
        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        // The stored name is the eight-digit current date, a hyphen, then the given name; a
        // missing fileName leaves the date and hyphen alone.
        fileName = formatData + "-" + fileName;
        logger.error("=====SpringMvxNewController.fileName=====", fileName);
        /**
         * 构建head表头
         */
        List<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        // headMap is sent through JSON so that any list-like value becomes a list of maps; every
        // entry needs non-null showName and dataName, or toString throws NullPointerException here
        // or in the row loop.
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        // Header order fixes the column order, and the row loop below reads dataName in the same
        // order so values line up with their headings.
        String[] headers = excelHeader.toArray(new String[]{});

        // 创建一个HSSFWorkbook对象
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 在workbook中添加一个sheet,对应Excel文件中的sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        // 在sheet中添加表头第0行
        HSSFRow row = sheet.createRow(0);
        // 创建单元格，并设置表头
        HSSFCell cell = null;
        HSSFCellStyle setBorder = null;
        // Each header cell gets its own bold, 10-point style; the cell index is a short.
        for (short i = 0; i < headers.length; i++) {
            cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            setBorder = workbook.createCellStyle();
            // 生成一个字体
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);
            font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }
        // Number of data rows already written, passed to exportExcel so each page is appended
        // after the rows of earlier pages.
        int index = 0;
        // Starts at the caller's page, or 1. paramMap is changed in place, so the caller's map
        // ends up holding page, rows, startRow and endRow.
        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
        logger.error("====SpringmvnNewController.paramMap=======", paramMap);
        // The loop ends only when makeExcelData returns a null or empty list, or when a step
        // fails; a route that never returns an empty page keeps it running.
        while (true) {
            logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
            paramMap.put("page", page);
            // Turns page and rows into startRow and endRow; for example, page 3 with rows 50 gives
            // startRow 100 and endRow 150.
            this.makePage(paramMap);
            PostParamMap<String, Object> pmap = new PostParamMap(apiRouter);
            // The whole paramMap, paging values included, is sent under the "map" key to the route
            // named by apiRouter.
            pmap.putParamToJson("map", paramMap);
            String json = htmlIBaseService.sendMesReJson(pmap);
            // The subclass decides how to read the reply; an empty result is the only stop signal,
            // so it must return an empty list when the service has no more rows or fails.
            List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);
            // An empty first page still produces a file that holds only the header row.
            if (ListUtil.isEmpty(fromDataList)) {
                /**
                 *  判断一下fromDataList是否有数据，没有，就out excel;
                 */
                logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
                String fileType = "xls";
                // The random UUID keeps parallel exports with the same name from sharing a file; a
                // fileName that would leave /tmp, for example one containing "../", gives null and
                // ends the export.
                String tempPath = resolveInDir("/tmp/", fileName + "-" + UUID.randomUUID() + "." + fileType);
                if (StringUtils.isBlank(tempPath)) {
                    logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
                    return;
                }
                logger.error(CODE + "..exportComExcel.tempPath", tempPath);
                OutputStream outputStream = null;
                try {
                    // The stream is closed in finally whether or not the write succeeds; an error
                    // on close is ignored.
                    outputStream = new FileOutputStream(tempPath);
                    workbook.write(outputStream);
                    outputStream.flush();
                } catch (IOException e) {
                    logger.error("SpringmvnNewController.exportComExcel.close", e);
                    return;
                } finally {
                    if (null != outputStream) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                byte[] bytes = null;
                try {
                    bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
                } catch (Exception e) {
                    logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
                    return;
                }
                // The temp file is removed only after its bytes are in memory.
                new File(tempPath).delete();
                //先创建文件存储表数据，获取到存储路径，再存储文件
                saveExcel(bytes, fileName, userCode, fileType, tenantCode);
                // Return after storing, because this branch is the loop's normal exit.
                return;
            }

            // Each row map becomes a String array in header order.
            List<Object[]> dataList = new ArrayList<>();
            List<String> list = null;
            for (Map<String, Object> map : fromDataList) {
                list = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    // A blank dataName gives an empty cell, so a template can have columns with no
                    // source field.
                    String beanName = map1.get("dataName").toString();
                    // 判断使用的哪个字段,去除掉空的数据
                    String value = "";
                    if (StringUtils.isNotBlank(beanName)) {
                        // Null values, and values whose text is literally "null", both become
                        // empty cells.
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                        if ("null".equals(value)) {
                            value = "";
                        }
                    }
                    list.add(value);
                }
                // The rows are built as String[] but stored as Object[], which is the type
                // exportExcel takes.
                Object[] array = list.toArray(new String[list.size()]);
                dataList.add(array);
            }

            try {
                // Writes this page's rows after the index rows already in the sheet; a failure
                // abandons the whole export and nothing is stored.
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception", e);
                return;
            }
            // With rows 50, index goes 0, 50, 100 across pages while page counts up from its
            // start.
            index = index + dataList.size();
            page++;
            logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        }
    }

    /**
     * 根据传入的文件流创建一个fm文件对象,并将文件存储进FM
     *
     * @param bytes
     */
    private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Bytes, fileName and tenantCode are required; userCode and fileType may be blank. A
        // failure only logs the values.
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return;
        }

        // 文件对象
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        // The record is always marked fileType "0" and ctype "xls", even for zip archives from
        // exportFileZip; only the FileBean carries the real type.
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileCtype("xls");

        // 文件对象类型
        FileBean fileBean = new FileBean();
        // The content is Base64-encoded before it is put in the JSON request.
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        // 存储文件对象
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
        // saveFile's result is discarded, so the caller cannot tell whether storage succeeded.
        return;
    }


    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBeanBean) {
        // Returns null without calling the service when either bean is missing.
        if (null == fmFileDomainBeanBean || null == fileBean) {
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            // Sends the domain bean and a one-element file list to "fm.file.saveFile" and reads
            // the reply as an FmFileReDomainBean.
            PostParamMap<String, Object> pmapReq = new PostParamMap("fm.file.saveFile");
            fmFileDomainBeanBean.setFileType("0");
            // A blank fileSort falls back to "FILE_02"; saveExcel always passes "FILE_11".
            fmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            fmFileDomainBeanBean.setTenantCode(tenantCode);
            // Files are rooted under the tenant code followed by a slash.
            fmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            pmapReq.putParamToJson("fmFileDomainBean", fmFileDomainBeanBean);
            pmapReq.putParamToJson("fileBeanList", fileBeanList);
            String key = "filePath";
            String settingType = "0";
            logger.info(CODE + ".saveFileSaveExcel", "====================pmap" + JsonUtil.buildNormalBinder().toJson(pmapReq));
            fmFileReDomainBean = (FmFileReDomainBean) this.htmlIBaseService.senReObject(pmapReq, FmFileReDomainBean.class);
            // The base path is looked up in the cache under "<tenantCode>-0-filePath", then under
            // the same key with a fixed prefix in place of the tenant code, then set to
            // "/paas/shop".
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            if (StringUtils.isBlank(httpPath)) {
                httpPath = "/paas/shop";
            }
            // A null reply is logged with the request and returned as null.
            if (null == fmFileReDomainBean) {
                logger.error(CODE + ".saveFileSaveExcelStr", "pmap" + JsonUtil.buildNonDefaultBinder().toJson(pmapReq));
                return fmFileReDomainBean;
            }

            String fileUrl = fmFileReDomainBean.getFileUrl();
            // Only URLs not starting with "http" are prefixed. The joiner is the system file
            // separator, or nothing if the URL already starts with a slash or backslash; for
            // example, "/paas/shop" plus "/a/b.xls" gives "/paas/shop/a/b.xls".
            if (StringUtils.isNotBlank(fileUrl) && !fileUrl.trim().substring(0, 4).equals("http")) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // rootPath gets the URL as the service returned it, before the prefix was added.
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error(CODE + ".saveFile", e);
        }
        return fmFileReDomainBean;
    }


    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. The target is
     * accepted only if it lies strictly inside the base. For example, base "/tmp" with name
     * "../etc/x" gives "/etc/x", which is rejected. Path.startsWith compares whole name elements,
     * so "/tmpx" does not count as inside "/tmp". Any IOException yields null.
     */
    private static String resolveInDir(String baseDir, String name) {
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
                return null;
            }
            return target.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void makePage(Map<String, Object> map) {
        // A null or empty map is left unchanged.
        if (null == map || map.isEmpty()) {
            return;
        }
        // A missing page becomes "1"; a blank page is also set to "1" below.
        String page = null == map.get(ui_page) ? "1" : map.get(ui_page).toString();
        if (null == page) {
            return;
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        // A missing, blank or "0" rows value becomes 10.
        String rows = null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString();
        if (StringUtils.isBlank(rows) || "0".equals(rows)) {
            rows = "10";
        }
        // The bounds are computed as longs and then cut to int: startRow = rows*(page-1), endRow =
        // rows*page. For example, page "2" with no rows gives startRow 10 and endRow 20.
        // Non-numeric text throws NumberFormatException.
        map.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());

        // The string forms are replaced with Integer values, so later reads of page and rows see
        // numbers.
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }


    public void exportComExcelByFileName(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate, String fileName) {
        // Same paged loop as exportComExcel, except the caller's fileName is used exactly as given
        // with no date prefix, it must not be blank, and every page's JSON reply is logged.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter) || StringUtils.isBlank(fileName)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }

        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");
        logger.error("=====SpringMvxNewController.fileName=====", fileName);
        /**
         * 构建head表头
         */
        List<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[]{});

        // 创建一个HSSFWorkbook对象
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 在workbook中添加一个sheet,对应Excel文件中的sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        // 在sheet中添加表头第0行
        HSSFRow row = sheet.createRow(0);
        // 创建单元格，并设置表头
        HSSFCell cell = null;
        HSSFCellStyle setBorder = null;
        for (short i = 0; i < headers.length; i++) {
            cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            setBorder = workbook.createCellStyle();
            // 生成一个字体
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);
            font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }

        int index = 0;
        // As in exportComExcel, paramMap is changed in place and the loop ends only on an empty
        // page or a failure.
        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
        logger.error("====SpringmvnNewController.paramMap=======", paramMap);
        while (true) {
            logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
            paramMap.put("page", page);
            this.makePage(paramMap);
            PostParamMap<String, Object> pmap = new PostParamMap(apiRouter);
            pmap.putParamToJson("map", paramMap);
            String json = htmlIBaseService.sendMesReJson(pmap);
            logger.error("SpringmvnNewController.exportComExcel.json", json);
            List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);
            if (ListUtil.isEmpty(fromDataList)) {
                /**
                 *  判断一下fromDataList是否有数据，没有，就out excel;
                 */
                logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
                String fileType = "xls";
                // An empty page is the exit here too; the same /tmp rules apply, with fileName
                // taken as given.
                String tempPath = resolveInDir("/tmp/", fileName + "-" + UUID.randomUUID() + "." + fileType);
                if (StringUtils.isBlank(tempPath)) {
                    logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(tempPath);
                    workbook.write(outputStream);
                    outputStream.flush();
                } catch (IOException e) {
                    logger.error("SpringmvnNewController.exportComExcel.close", e);
                    return;
                } finally {
                    if (null != outputStream) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                byte[] bytes = null;
                try {
                    bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
                } catch (Exception e) {
                    logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
                    return;
                }
                new File(tempPath).delete();
                //先创建文件存储表数据，获取到存储路径，再存储文件
                saveExcel(bytes, fileName, userCode, fileType, tenantCode);
                return;
            }

            List<Object[]> dataList = new ArrayList<>();
            List<String> list = null;
            for (Map<String, Object> map : fromDataList) {
                list = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    String beanName = map1.get("dataName").toString();
                    // 判断使用的哪个字段,去除掉空的数据
                    String value = "";
                    if (StringUtils.isNotBlank(beanName)) {
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                        if ("null".equals(value)) {
                            value = "";
                        }
                    }
                    list.add(value);
                }
                Object[] array = list.toArray(new String[list.size()]);
                dataList.add(array);
            }

            try {
                // Appends this page's rows after index; a failure ends the export with nothing
                // stored.
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception", e);
                return;
            }
            index = index + dataList.size();
            page++;
            logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        }
    }

    /**
     * 新版通用异步导出: 在线程池中分页查询数据并导出Excel,
     * 需继承本类并实现makeExcelData才能使用
     *
     * @param paramMap
     * @param request
     * @param fileName
     * @param apiCode
     */
    public void exportExcelAsy(Map<String, Object> paramMap, HttpServletRequest request, String fileName, String apiCode) {
        logger.info("=====debug===exportExcelAsy", "0000");
        // The executor comes from ThreadPoolFactory on each call; the task runs after this method
        // returns.
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        // The session and tenant code are read on the request thread, before the handoff, and
        // captured for the task.
        UserSession userSession = this.getUserSession(request);
        String requestTenantCode = this.getTenantCode(request);
        exService.execute(() -> {
            logger.info("=====debug===exportExcelAsy", "1111");
            this.makeDefPage(paramMap);
            // A missing excelTemplate becomes "", which makes getHeadMap return null and ends the
            // task below.
            String excelTemplate = null != paramMap && null != paramMap.get("excelTemplate")?(String) paramMap.get("excelTemplate"):"";
            // Without a session the task ends before any record is created.
            if (null == userSession) {
                logger.error("pringNewMvc.querySkuOneExcel.userSession.null");
                return;
            }
            String userCode = null == userSession ? "" : userSession.getUserCode();
            // 构建infoMap
            Map<String, Object> infoMap = new HashMap<>();
            // 根据excelTemplate,获取到headMap,
            List<Map<String, Object>> headMap = getHeadMap(excelTemplate);
            if (ListUtil.isEmpty(headMap)) {
                logger.error("springNewMvc.querySkuOneExcel.headMap.null");
                return;
            }
            // infoMap holds the three keys exportComExcelByFileName reads: headMap, userCode and
            // fileName.
            infoMap.put("headMap", headMap);
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // The millisecond timestamp is stored as fchannelPath so the cleanup query can find
            // this record again.
            long sysTime = System.currentTimeMillis();
            // 创建导出记录
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(timeMillis);
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(requestTenantCode);
            // The record name is the date and time in yyyyMMdd HH:mm:ss form, a hyphen, and the
            // file name.
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");
            fmFchannelDomainBean.setFchannelType(-1);
            fmFchannelDomainBean.setFchannelUrl("excel导入中");
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
            fmFchannelDomainBean.setFchannelPath(String.valueOf(sysTime));
            logger.info("SpringNewMvc..querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // The placeholder record, with type -1 and a fixed status text as its URL, is saved
            // before the export runs and removed after it, so it exists only while the export is
            // in progress.
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.info("SpringNewMvc.querySkuOneExcel.param:", paramMap + "=:=" + infoMap + "======" + fileName);
            try {
                // Exceptions are caught so that the cleanup below still runs; early returns inside
                // the export also reach it.
                this.exportComExcelByFileName(request, paramMap, infoMap, apiCode, excelTemplate, fileName);
            } catch (Exception e) {
                logger.error("SpringNewMvc.querySkuOneExcel.exportExcel", "导出异常！", e);
            }
            logger.info("SpringNewMvc.querySkuOneExcel.exportComExcelByFileName.end:", JsonUtil.buildNormalBinder().toJson(fmFchannelDomainBean));
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                // The record is looked up by path, tenant, sort and user, and only the first match
                // is deleted.
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.info("SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }

    /**
     * 根据excelTemplate,获取到headMap,
     *
     * @param excelTemplate
     * @return
     */
    private List<Map<String, Object>> getHeadMap(String excelTemplate) {
        // Returns null for an empty name or an unknown name; callers treat null as a reason to
        // stop.
        if (StringUtils.isEmpty(excelTemplate)) {
            logger.error("SpringmvnNewController.getHeadMap=====.null");
            return null;
        }
        logger.error("SpringmvnNewController.getHeadMap=====" + excelTemplate);
        List<Map<String, Object>> infoMap = null;
        // The names are compared independently, and since all are distinct at most one branch sets
        // the result.
        if ("retailerApplication".equals(excelTemplate)) {
            infoMap = GoodsExcel.covertOrderRetailerGoodsExcelParam();
        }
        if ("WarehouseInventory".equals(excelTemplate)) {
            infoMap = GoodsExcel.covertWarehouseInventoryExcelParam();
        }
        if ("retailerShop".equals(excelTemplate)) {
            infoMap = StoreExcel.covertOrderRetailerShopExcelParam();
        }
        if ("retailerOut".equals(excelTemplate)) {
            infoMap = OrderExcel.covertOrderRetailerOutExcelParam();
        }
        if ("retailer".equals(excelTemplate)) {
            // "retailer" and "OrderExport" map to the same column set.
            infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
        }
        if ("retailerDetail".equals(excelTemplate)) {
            infoMap = OrderExcel.covertOrderFxDetaiHeadExcelParam();
        }
        //业务概览excel表头
        if ("businessData".equals(excelTemplate)) {
            infoMap = DataExcel.covertbusinessDatarRetailerExcelParam();
        }
        if ("refundOrderExport".equals(excelTemplate)) {
            infoMap = RefundExcel.covertRefundOrderExcelParam();
        }
        //物流订单导出列
        if ("FreightOrderExport".equals(excelTemplate)) {
            infoMap = OrderExcel.covertFreightOrderExcelParam();
        }
        //订单导出
        if ("OrderExport".equals(excelTemplate)) {
            infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
        }
        //实时库存导出
        if ("RealTimeStockExport".equals(excelTemplate)) {
            infoMap = ExcelExportTemplate.covertRealTimeStockExcelParam();
        }
        //库存账导出
        if ("StockRecordExport".equals(excelTemplate)) {
            infoMap = ExcelExportTemplate.covertStockRecordExcelParam();
        }
        //占用库存导出
        if ("OccupyStockExport".equals(excelTemplate)) {
            infoMap = ExcelExportTemplate.covertOccupyStockExportParam();
        }
        //查询汇总导出
        if ("OrderInfoExport".equals(excelTemplate)) {
            infoMap = OrderExcel.covertOrderInfoExportParam();
        }
        //周转仓库导出
        if ("TurnoverWarshouseExport".equals(excelTemplate)) {
            infoMap = ExcelExportTemplate.covertTurnoverWarshouseExcelParam();
        }
        //客户信息导出
        if("ykUserInfoExport".equals(excelTemplate)){
            infoMap = ExcelExportTemplate.covertUserHeadExcelParamByYk();
        }
        //订单列表导出
        if("ykOrderListExport".equals(excelTemplate)){
            infoMap = ExcelExportTemplate.covertYgOrderListParam();
        }
        return infoMap;
    }

    /**
     * 新版通用异步导出Excel,数据已由调用方获取,直接生成Excel并存储
     *
     * @param request
     * @param fileName
     * @param excelTemplate
     * @param fromDataList
     */
    public void exportExcelByData(HttpServletRequest request, String fileName, String excelTemplate, List<Map<String, Object>> fromDataList) {
        // Unlike exportExcelAsy, the caller supplies all rows in fromDataList, so there is no
        // paging and no makeExcelData call.
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        UserSession userSession = getUserSession(request);
        String requestTenantCode = this.getTenantCode(request);
        exService.execute(() -> {
            if (null == userSession) {
                logger.error("========SpringmvnNewController.exportComExcel.data.userSession.null");
                return;
            }
            // The stored file uses the session's tenant code, while the progress record uses the
            // tenant code read from the request.
            String tenantCode = userSession.getTenantCode();
            String userCode = userSession.getUserCode();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(timeMillis);
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(requestTenantCode);
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");
            fmFchannelDomainBean.setFchannelType(-1);
            fmFchannelDomainBean.setFchannelUrl("excel导入中");
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
            // One timestamp supplies both the date in the record name and the path marker used by
            // the cleanup query.
            fmFchannelDomainBean.setFchannelPath(String.valueOf(timeMillis));
            logger.info("exportExcelByData.querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.info("exportExcelByData。SpringNewMvc.querySkuOneExcel.param:", "save.success.=====" + fileName);

            /**
             * 构建head表头
             */
            List<String> excelHeader = new ArrayList<>();
            // Columns come from the built-in template registry rather than from a caller-supplied
            // headMap.
            List<Map<String, Object>> headMapList = getHeadMap(excelTemplate);
            if (ListUtil.isEmpty(headMapList)) {
                logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.headMapList", " is null ");
                return;
            }
            for (Map<String, Object> map : headMapList) {
                String showName = map.get("showName").toString();
                excelHeader.add(showName);
            }
            String[] headers = excelHeader.toArray(new String[]{});

            // 创建一个HSSFWorkbook对象
            HSSFWorkbook workbook = new HSSFWorkbook();
            // 在workbook中添加一个sheet,对应Excel文件中的sheet
            HSSFSheet sheet = workbook.createSheet(fileName);
            // 在sheet中添加表头第0行
            HSSFRow row = sheet.createRow(0);
            // 创建单元格，并设置表头
            HSSFCell cell = null;
            HSSFCellStyle setBorder = null;
            for (short i = 0; i < headers.length; i++) {
                cell = row.createCell(i);
                HSSFRichTextString text = new HSSFRichTextString(headers[i]);
                cell.setCellValue(text);
                setBorder = workbook.createCellStyle();
                // 生成一个字体
                HSSFFont font = workbook.createFont();
                font.setFontName("仿宋_GB2312");
                font.setFontHeightInPoints((short) 10);
                font.setBold(true);
                setBorder.setFont(font);
                cell.setCellStyle(setBorder);
            }

            // 按表头组装行数据
            List<Object[]> dataList = new ArrayList<>();
            List<String> list = null;
            // Each row map becomes a String array in header order; blank dataName and "null" text
            // give empty cells.
            for (Map<String, Object> map : fromDataList) {
                list = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    String beanName = map1.get("dataName").toString();
                    // 判断使用的哪个字段,去除掉空的数据
                    String value = "";
                    if (StringUtils.isNotBlank(beanName)) {
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                        if ("null".equals(value)) {
                            value = "";
                        }
                    }
                    list.add(value);
                }
                Object[] array = list.toArray(new String[list.size()]);
                dataList.add(array);
            }
            try {
                int index = 0;
                // All rows are written in one call, starting right after the header row.
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
            } catch (Exception e) {
                logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.exportExcel", "Exception", e);
                return;
            }
            String fileType = "xls";
            // The random UUID keeps parallel exports apart, and resolveInDir keeps the file inside
            // /tmp.
            String tempPath = resolveInDir("/tmp/", fileName + "-" + UUID.randomUUID() + "." + fileType);
            if (StringUtils.isBlank(tempPath)) {
                logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.tempPath", tempPath);
                return;
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tempPath);
                workbook.write(outputStream);
                outputStream.flush();
            } catch (IOException e) {
                logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.close", e);
                return;
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            byte[] bytes = null;
            try {
                bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
            } catch (Exception e) {
                logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
                return;
            }
            // The temp file is removed once its bytes are in memory and before they are stored.
            new File(tempPath).delete();
            //先创建文件存储表数据，获取到存储路径，再存储文件
            saveExcel(bytes, fileName, userCode, fileType, tenantCode);

            // Same cleanup as exportExcelAsy: the record is found by path, tenant, sort and user,
            // and only the first match is deleted.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.info("exportExcelByData.SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }
}
