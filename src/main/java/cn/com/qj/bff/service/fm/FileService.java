/*
 * Wraps a remote file-management service. Each public method packs its arguments into a
 * PostParamMap named after a remote operation and sends it through the inherited htmlIBaseService,
 * which returns a decoded bean, list, page result or HtmlJsonReBean. Uploads share one pipeline: a
 * MultipartFile, byte array or zip entry becomes an attribute bean plus a FileBean holding Base64
 * content, and a private saveFile, saveTFile or asserblyFile sends both. That method then rewrites
 * the returned fileUrl with a base path read from the SupDisUtil "DdFalgSetting-key" map, keyed by
 * tenant. Zip uploads are either spooled to a temp file and read with ZipFile, or streamed through
 * ZipInputStream. Channel (Fchannel) create, update, delete and query calls follow the same send
 * pattern.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmFilelistDomainBean;

import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Title: 文件Service层.
 * @Description: 根据接口doc，组装入参
 */

@Repository
public class FileService extends SupperFacade implements FchannelService {
	/**
	 * Base names longer than this are cut to their first 40 characters in convertFmFileDomainBean,
	 * convertFileBean and the ZipFile extraction. asserblyFile instead rejects names over 50
	 * characters.
	 */
	private final static int FM_NAME_MAX_LENGTH = 40;
	/**
	 * Used as the prefix of the marker keys passed to logger.error in the zip and saveFiles paths.
	 */
	private final static String CODE = "fm.FileService";
	/**
	 * Chunk size for copying zip entry content into memory.
	 */
	public static final int BYTESIZE = 1024;
	/**
     *
     * 文件分页查询+素材库
     * @param map
     * @return
     */
	public SupQueryResult<FmFileReDomainBean> queryFilePagePlus(Map<String,Object> map) {
		// Sends the same operation name and the same JSON-wrapped map as queryFilePage, so both
		// return the same result for the same input.
		PostParamMap<String,Object> pmap =new PostParamMap("fm.file.queryFilePage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap, FmFileReDomainBean.class);
	}
    /**
     * 
     * 文件分页查询
     * @param map
     * @return
     */
	public SupQueryResult<FmFileReDomainBean> queryFilePage(Map<String,Object> map) {
		// The whole condition map is serialized to JSON under the single parameter "map".
		// queryFile fills it with fileSort, tenantCode, relationCode and order.
		PostParamMap<String,Object> pmap =new PostParamMap("fm.file.queryFilePage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap, FmFileReDomainBean.class);
	}
	/**
	 * 文件列表
	 * @return
	 */
	public List<FmFilelistDomainBean> queryFilelist(String fileCode,String tenantCode) {
		// Unlike the page queries, both values are sent as plain parameters rather than JSON, and
		// the reply is decoded as a list.
		PostParamMap<String,Object> pmap =new PostParamMap("fm.file.queryFilelist");
		pmap.putParam("fileCode",fileCode);
		pmap.putParam("tenantCode",tenantCode);
		return htmlIBaseService.getForList(pmap, FmFilelistDomainBean.class);
	}
	/**
	 * 按文件编码查询单条文件
	 * @return
	 */
	public FmFileReDomainBean queryFileByFileCode(String fileCode) {
		// Reuses the page query with a one-key filter on fileCode. The result is null when the
		// reply is null or has no rows. When several rows match, only the first is returned.
		PostParamMap<String,Object> postParamMap = new PostParamMap<String, Object>("fm.file.queryFilePage");
		Map<String,String> inner = new HashMap<String,String>();
		inner.put("fileCode",fileCode);
		postParamMap.putParamToJson("map",inner);
		SupQueryResult<FmFileReDomainBean> result = htmlIBaseService.sendReSupObject(postParamMap,FmFileReDomainBean.class);
		if(result != null && !CollectionUtils.isEmpty(result.getRows())){
			return result.getRows().get(0);
		}
		return null;
	}
	/**
	 * 文件查询 + RootPath
	 * @param fileSort
	 * @param tenantCode
	 * @param relationCode
	 * @return
	 */
	public List<FmFileReDomainBean> queryFile(String fileSort,String tenantCode,String relationCode){
		//-- 查询文件列表条件
		List<FmFileReDomainBean> fileList = null;
		// A HashMap accepts null values, so null arguments are sent as explicit null entries in
		// the filter.
		Map<String,Object> map = new HashMap<>();
		map.put("fileSort", fileSort);
		map.put("tenantCode", tenantCode);
		map.put("relationCode", relationCode);
		//--排序
		map.put("order",true);
		//-- 文件根目录
		String key = "filePath";
		String settingType = "0";
		// The key is tenant, setting type and key name joined by '-', e.g. tenant "T1" gives
		// "T1-0-filePath". Unlike the upload paths, there is no fallback entry or fixed default
		// when the lookup finds nothing.
		String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+settingType+"-"+key);
		//-- 斜杠
		String separtor = System.getProperties().getProperty("file.separator");
		//--查询
		SupQueryResult<FmFileReDomainBean> queryResult = queryFilePage(map);
		// fileList stays null when the reply is null or its list is empty, so callers get null
		// rather than an empty list.
		if(queryResult != null && !CollectionUtils.isEmpty(queryResult.getList())){
			fileList = queryResult.getList();
			// The beans are changed in place, and the same list object is returned, so callers see
			// the computed rootPath.
			for(FmFileDomainBean fileDomain:queryResult.getList()){
				String fileCode = fileDomain.getFileCode();
				String fileUrl = fileDomain.getFileUrl();
				String fileCtype = fileDomain.getFileCtype();
				// Example with httpPath "/res", fileUrl "T1/img", fileCode "F9" and fileCtype
				// "png" on a '/' platform: the result is "/res/T1/img/F9.png". On Windows the
				// separators are backslashes.
				fileDomain.setRootPath(httpPath + separtor + fileUrl + separtor +  fileCode +  "." + fileCtype);
			}
			
		}
		return fileList;
	}
	/**
	 * 获取上传文件的属性 并转换为Domain
	 * @param file
	 * @return
	 */
	/** 文件类型: 最后一个点之后的部分, 没有点时为空 */
	private static String fileType(String fileName) {
		// For "a.tar.gz", lastIndexOf returns 5 and the result is "gz". A name ending in a dot
		// yields an empty string. A null name throws NullPointerException.
		int dot = fileName.lastIndexOf(".");
		return dot < 0 ? "" : fileName.substring(dot + 1);
	}

	/** 文件名(不带后缀): 最后一个点之前的部分, 没有点时为整个名称 */
	private static String baseName(String fileName) {
		// For "a.tar.gz" this returns "a.tar". For ".env" the dot is at index 0, so the result is
		// empty.
		int dot = fileName.lastIndexOf(".");
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}

	/**
	 * Builds the attribute bean that also carries the Base64 content in fileContext. It returns
	 * null for a null or zero-length upload. fileName is limited to 40 characters while fileRemark
	 * keeps the full base name, e.g. a 45-character base name is stored in fileName as its first
	 * 40 characters only.
	 */
	private FmFileReDomainBean convertFmFileDomainBean(MultipartFile file ){
		//-- 获取file
		if(file == null || file.isEmpty() ){return null;}
		//-- 获取文件属性
		String fileName = file.getOriginalFilename();	//-- 获取文件名
		String fileType = fileType(fileName);   //-- 文件类型
		String name= baseName(fileName); //-- 文件名(不带后缀)
		//--document
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName((name.length()>FM_NAME_MAX_LENGTH?name.substring(0,FM_NAME_MAX_LENGTH):name));	//-- 文件名
		// The long size is narrowed to int, so only sizes up to Integer.MAX_VALUE are kept as they
		// are.
		fmFileReDomainBean.setFileSize((int)file.getSize());							//-- 文件大小
		fmFileReDomainBean.setFileType("0"); 											//--文件种类是 文档
		fmFileReDomainBean.setFileCtype(fileType); 										//-- 文件后缀
		fmFileReDomainBean.setFileRemark(name);											//-- 文件备注
		try {
			// Any exception while reading or encoding turns into a null return. The save paths
			// treat a null bean as nothing to save.
			fmFileReDomainBean.setFileContext(Base64.encodeBase64(file.getBytes()));            //-- 文件内容
		} catch (Exception e) {
			return null;
		}
		return fmFileReDomainBean;
	}
	/**
	 * 获取上传文件的属性 并转换为FileBean
	 * @param file
	 * @return
	 */
	private FileBean convertFileBean(MultipartFile file ){
		// Packages the same upload as the FileBean that carries content to the remote side. It
		// returns null for a null or empty file, or when getBytes throws IOException.
		if(file == null || file.isEmpty() ){return null;}
		//-- 获取文件属性
		String fileName = file.getOriginalFilename();	//-- 获取文件名
		String fileType = fileType(fileName); //-- 文件类型
		String name= baseName(fileName);//-- 文件名(不带后缀)
		//-- 上传图片的character，byte，inputStream
		byte b [] = new byte [(int) file.getSize()];
		try {
			b = file.getBytes();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		FileBean fileBean = new FileBean();
		// Content is sent Base64-encoded, so the receiving operation must decode it before
		// storing.
		fileBean.setBytes(Base64.encodeBase64(b));
		fileBean.setFileType(fileType);
		// The original file name is stored without its extension and limited to 40 characters, the
		// same as fileName on the attribute bean.
		fileBean.setOriginalFilename(name.length()>FM_NAME_MAX_LENGTH?name.substring(0,FM_NAME_MAX_LENGTH):name);
		fileBean.setSize(file.getSize());
		return fileBean;
	}
	//临时目录，取自系统属性 java.io.tmpdir
	public static String TEMP = null;
	
	/**
	 * 上传文件 同时查询图片的根目录
	 * @param file 文件
	 * @param tenantCode 租户号
	 * @param fileSort FILE_02 编码
	 * @return 保存后的文件信息
	 */
	public FmFileReDomainBean saveFile(MultipartFile file,String tenantCode,String fileSort) {
		//-- 获取file
		if(file == null || file.isEmpty() ){return null;}
		//-- 封装文件属性
		FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
		//-- 封装文件的内容
		FileBean fileBean = convertFileBean(file);
		//--上传图片
		return saveFile(fileBean,tenantCode,fileSort,fileDomainBean);
	}
	/**
	 * 上传证书文件
	 * @param file
	 * @param tenantCode
	 * @param fileSort
	 * @return
	 */
	public FmFileReDomainBean saveCertificateFile(MultipartFile file,String tenantCode,String fileSort){
		//-- 获取file
		if(file == null || file.isEmpty() ){return null;}
		//-- 封装文件属性
		FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
		//-- 封装文件的内容
		FileBean fileBean = convertFileBean(file);
		//--上传图片
		return saveFile(fileBean,tenantCode,fileSort,fileDomainBean);
	}
	
	/**
     * 上传文件
     * @param file
     * @param tenantCode
     * @param fileSort
     * @param fileOwner
     * @return
     */
    public FmFileReDomainBean saveFileO(MultipartFile file,String tenantCode,String fileSort,String fileOwner) {
        //-- 获取file
        if(file == null || file.isEmpty() ){
            // Null or zero-length uploads return null before any conversion, so no remote call is
            // made.
            return null;}
        //-- 封装文件属性
        FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
        //-- 设置fileOwner
        fileDomainBean.setFileOwner(fileOwner);
        //-- 封装文件的内容
        FileBean fileBean = convertFileBean(file);
        //--上传图片
        return saveFile(fileBean,tenantCode,fileSort,fileDomainBean);
    }
    /**
     * 上传文件   带filePcode 带fileOwner 带fmle
     * @param file
     * @param tenantCode
     * @param fileSort
     * @param filePcode
     * @param fileOwner
     * @param fmle   附加文件属性
     * @return
     */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode,
            String fileOwner, FmFileDomainBean fmle) {
        // -- 获取file
        if (file == null || file.isEmpty()) {
            // This overload is the only upload entry that sends through saveTFile, which forwards
            // fmle as an extra parameter.
            return null;
        }
        // -- 封装文件属性
        FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
        // -- 设置filePcode
        if (StringUtils.isNotBlank(filePcode)) {
            // Only non-blank values are copied onto the bean. A blank filePcode or fileOwner
            // leaves that field as convertFmFileDomainBean produced it, which never sets either.
            fileDomainBean.setFilePcode(filePcode);
        }
        // -- 设置fileOwner
        if (StringUtils.isNotBlank(fileOwner)) {
            fileDomainBean.setFileOwner(fileOwner);
        }
        // -- 封装文件的内容
        FileBean fileBean = convertFileBean(file);
        // --上传图片 FILE_02
        return saveTFile(fileBean, tenantCode, fileSort, fileDomainBean, fmle);
    }
	
    /**
     * 上传文件   带filePcode 带fileOwner
     * @param file
     * @param tenantCode
     * @param fileSort
     * @param filePcode
     * @param fileOwner
     * @return
     */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode,
            String fileOwner) {
        // -- 获取file
        if (file == null || file.isEmpty()) {
            // Same as the six-argument overload, but it sends through saveFile, so no extra
            // attributes are attached.
            return null;
        }
        // -- 封装文件属性
        FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
        // -- 设置filePcode
        if (StringUtils.isNotBlank(filePcode)) {
            fileDomainBean.setFilePcode(filePcode);
        }
        // -- 设置fileOwner
        if (StringUtils.isNotBlank(fileOwner)) {
            fileDomainBean.setFileOwner(fileOwner);
        }
        // -- 封装文件的内容
        FileBean fileBean = convertFileBean(file);
        // --上传图片 FILE_02
        return saveFile(fileBean, tenantCode, fileSort, fileDomainBean);
    }
  /**
     * 上传文件   带filePcode
     * @param file
     * @param tenantCode
     * @param fileSort
     * @param filePcode
     * @return
     */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode) {
        // -- 获取file
        if (file == null || file.isEmpty()) {
            // Only filePcode is added here. The owner is not set.
            return null;
        }
        // -- 封装文件属性
        FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
        // -- 设置filePcode
        if (StringUtils.isNotBlank(filePcode)) {
            fileDomainBean.setFilePcode(filePcode);
        }
        // -- 封装文件的内容
        FileBean fileBean = convertFileBean(file);
        // --上传图片 FILE_02
        return saveFile(fileBean, tenantCode, fileSort, fileDomainBean);
    }
    
    
    /**
     * 上传文件，保存RelSkuNo
     * @param file
     * @param tenantCode
     * @param fileSort
     * @param skuNo
     * @return
     */
    public FmFileReDomainBean saveFileRelSkuNo(MultipartFile file, String tenantCode, String fileSort, String skuNo) {
        // -- 获取file
        if (file == null || file.isEmpty()) {
            // skuNo is stored in fileOpcode1 without a blank check, so a null skuNo is sent as
            // null.
            return null;
        }
        // -- 封装文件属性
        FmFileDomainBean fileDomainBean = convertFmFileDomainBean(file);
        // -- 保存RelSkuNo
        fileDomainBean.setFileOpcode1(skuNo);
        // -- 封装文件的内容
        FileBean fileBean = convertFileBean(file);
        // --上传图片 FILE_02
        return saveFile(fileBean, tenantCode, fileSort, fileDomainBean);
    }

    
    /**
	 * 将文件流保存为临时文件
	 * @param is
	 * @param fileName
	 */
	public File saveTempFile(InputStream is,String fileName){
	      //保存到系统临时目录
		File temp = null;
        try {
        	// TEMP is reassigned on every call. Because it is a public static field, all instances
        	// and callers share the last value written.
        	TEMP =  System.getProperty("java.io.tmpdir");
        } catch (Exception e1) {
            logger.error("FileService", e1);
        }
        // Returns null when the temp directory is unknown or no stream was given.
        if(TEMP == null || is ==null){
        	return temp;
        }
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		FileOutputStream fs = null;
		// Only the last path component is kept, so "a/b/c.zip" becomes "c.zip" in the temp
		// directory. A null fileName becomes the literal name "null" via String.valueOf.
		String baseName = (fileName == null) ? null : new File(fileName).getName();
		temp = new File(TEMP, String.valueOf(baseName));
		try {
		    bis = new BufferedInputStream(is);
		    // FileOutputStream truncates an existing file of the same name, so earlier content at
		    // that path is overwritten.
		    fs = new FileOutputStream(temp);
			bos = new BufferedOutputStream(fs);
			int len = 0;
			byte[] buf = new byte[10240];
			// Copies in 10 KB chunks until read signals end of stream with -1.
			while ((len = bis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			bos.flush();
		} catch (IOException e) {
			// The IOException is only logged, and the partly written file is still returned.
			logger.error("FileService1", e);
		} finally {
			// Closing bis also closes the caller's InputStream, so that stream cannot be read
			// again after this method.
			try {
				if (bos != null) bos.close();
				if(null != fs) fs.close();
				if (bis != null) bis.close();
			} catch (IOException e) {
				logger.error("FileService2", e);
			}
		}
		return temp;
	}

	/**
	 * Spools the archive to a temp file, walks its entries with ZipFile and skips directories.
	 * Each entry is read fully into memory and uploaded through saveFile, once or once per
	 * channel. The returned list holds one result per upload attempt, including nulls.
	 */
	private List<FmFileReDomainBean> convertFmFileDomainBeans(InputStream inputStream, String originalFilename,String tenantCode,String fileSort,String channelCodeStr)throws IOException{
		// These logger.error calls with fixed marker texts trace progress through the method at
		// error level.
		logger.error(CODE + ".FileService","FileService3333");
		// A null stream yields null rather than an empty list.
		if(null == inputStream){
            return null;
        }
        File tempFile = saveTempFile(inputStream,originalFilename);
		List<FmFileReDomainBean> fmFileReDomainBeanList = new ArrayList<>();
        logger.error(CODE + ".FileService","FileService1111");
		// ZipFile needs random access to the archive's central directory, which is why the upload
		// stream is first copied to disk.
		ZipFile zipFile = new ZipFile(tempFile);
        try {
            ZipEntry ze = null;
            @SuppressWarnings("unchecked")
            Enumeration<ZipEntry> zplist = (Enumeration<ZipEntry>) zipFile.entries();
            logger.error(CODE + ".FileService","FileService22");
            while (zplist.hasMoreElements()) {
                ze = zplist.nextElement();
                if (ze.isDirectory()) {
                    continue;
                }
                // Each entry is buffered whole. Its bytes are then held twice more, as Base64 in
                // both the attribute bean and the FileBean.
                InputStream is = zipFile.getInputStream(ze);
                byte[] buf = new byte[BYTESIZE];
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                int len;
                while ((len = is.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                // The entry name keeps its folder path inside the archive. For "img/a.png", name
                // is "img/a" and fileType is "png", while fileRemark keeps the whole entry name.
                String fileName = ze.getName();
                String fileType = fileType(fileName); //-- 文件类型
                String name= baseName(fileName); //-- 文件名(不带后缀)
                FmFileDomainBean fmFileDomainBean = new FmFileDomainBean();
                fmFileDomainBean.setFileContext(Base64.encodeBase64(output.toByteArray()));
                fmFileDomainBean.setFileSize((int)ze.getSize());
                fmFileDomainBean.setFileCtype(fileType);  //-- 文件类型
                fmFileDomainBean.setFileName(name.length()>FM_NAME_MAX_LENGTH?name.substring(0,FM_NAME_MAX_LENGTH):name); //-- 文件名
                fmFileDomainBean.setFileType("0"); //--文件种类是 文档
                fmFileDomainBean.setFileRemark(fileName); //-- 文件备注
                FileBean fileBean = new FileBean();
                fileBean.setBytes(Base64.encodeBase64(output.toByteArray()));
                fileBean.setSize(ze.getSize());
                fileBean.setFileType(fileType);
                fileBean.setName(name);
                fileBean.setOriginalFilename(name);
                // With a blank channelCodeStr each entry is saved once under fileSort. Otherwise
                // it is saved once per code, with the code appended to fileSort, e.g. "FILE_05"
                // with "A,B" saves under "FILE_05A" and "FILE_05B".
                if(StringUtils.isBlank(channelCodeStr)){
                    FmFileReDomainBean fmFileReDomainBean = saveFile(fileBean, tenantCode, fileSort,fmFileDomainBean);
                    fmFileReDomainBeanList.add(fmFileReDomainBean);
                }else{
                    // split keeps empty middle items, so "A,,B" also saves once under the plain
                    // fileSort. Trailing empty items are dropped.
                    for(String channelCode:channelCodeStr.split(",")){
                        FmFileReDomainBean fmFileReDomainBean = saveFile(fileBean, tenantCode, fileSort+channelCode,fmFileDomainBean);
                        // saveFile may return null. Null results are still added, so the list
                        // length matches the number of uploads attempted.
                        if(null != fmFileReDomainBean) fmFileReDomainBean.setChannelCode(channelCode);
                        fmFileReDomainBeanList.add(fmFileReDomainBean);

                    }
                }
            }
        } catch (Exception e) {
            logger.error("FileService", e);
            // Any failure stops the remaining entries and surfaces as IOException. Uploads already
            // sent are not undone.
            throw new IOException(e);
        }finally {
            // Closes the archive and the caller's stream, then removes the temp copy, whether the
            // loop finished or threw.
            zipFile.close();
            inputStream.close();
            tempFile.delete();
        }
        return fmFileReDomainBeanList;
	}
    /**
     * 解压zip文件，并上传文件
     *
     * @param file
     * @param tenantCode
     * @param fileSort 文件类型
     * @param channelCodeStr 所属渠道编码
     * @return
     */
    public List<FmFileReDomainBean> convertFmFileDomainBeans(MultipartFile file, String tenantCode, String fileSort,String channelCodeStr) throws IOException{
        // The original filename only names the temp copy. Stored names come from the entry names
        // inside the archive.
        return convertFmFileDomainBeans(file.getInputStream(),file.getOriginalFilename(),tenantCode,fileSort,channelCodeStr);
    }

	
	/**
	 * Streams the archive through ZipInputStream without a temp file and without uploading. Each
	 * file entry becomes a FileBean with Base64 content, type and extension-less name.
	 */
	public List<FileBean>savefile(MultipartFile file) throws IOException{
		InputStream inputStream = null;
		ZipInputStream zipInputStream = null;
		InputStream stin = null;
		try {
			 inputStream = file.getInputStream();
			 stin = new BufferedInputStream(inputStream);
			 zipInputStream = new ZipInputStream(stin);
			 ZipEntry ze = null;
			 List<FileBean> fileList = new ArrayList<>();
			 // getNextEntry moves to the next entry. The inner read then returns -1 at the end of
			 // that entry, not the end of the archive.
			 while ((ze = zipInputStream.getNextEntry()) != null) {
			 	if (ze.isDirectory()) {
			 		continue;
			 	}
			 	
				try{
				 ByteArrayOutputStream output = new ByteArrayOutputStream();
				 	byte[] buf = new byte[BYTESIZE];
				 	int len;
				 	while((len=zipInputStream.read(buf))!=-1){
				 		output.write(buf, 0, len);
				 	}
				 	String fileName = ze.getName();
				 	String name = baseName(fileName);
	                FileBean fileBean = new FileBean();
	                fileBean.setBytes(Base64.encodeBase64(output.toByteArray()));
	                fileBean.setSize(ze.getSize());
	                fileBean.setFileType(fileType(fileName));
	                fileBean.setName(name);
	                fileBean.setOriginalFilename(name);
	                fileList.add(fileBean);
				}finally {
				 
					// Runs after every entry, even when reading it throws, so the stream is
					// positioned for the next getNextEntry.
					zipInputStream.closeEntry();
				}
			 }
			
			
			// An archive holding only directories, or nothing, yields an empty list.
			return fileList;
		} finally {
			if(null != stin)stin.close();
			if(null != zipInputStream)zipInputStream.closeEntry();
			if(null != inputStream)inputStream.close();
		}
			
		
	}
	/**
     * 解压zip文件，并上传文件
     * 
     * @param file 
     * @param tenantCode
     * @param fileSort 文件类型
     * @param channelCodeStr 所属渠道编码
     * @return
     */
    public List<FmFileReDomainBean> saveFiles(MultipartFile file, String tenantCode, String fileSort,String channelCodeStr) throws Exception {
        // -- 获取file
        if (file == null || file.isEmpty()) {
            // Logs a marker and returns null for a missing or zero-length upload.
            logger.error(CODE + ".saveFiles" , "saveFiles222" );
            return null;
        }
        // Extraction and upload failures reach the caller as IOException.
        return convertFmFileDomainBeans(file, tenantCode, fileSort,channelCodeStr);
    }
    /**
     * 上传图片  带fmle
     * @param fileBean 文件内容
     * @param tenantCode 租户
     * @param fileSort FILE_02
     * @param fileDomainBean 文件属性domain
     * @param fmle 附加文件属性
     * @return 图片查询根目录fileUrl
     */
    private FmFileReDomainBean saveTFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fileDomainBean, FmFileDomainBean fmle) {
        // -- 判断 fileDomain和fileBean是否有值
        if (null == fileDomainBean || null == fileBean) {
            // A null bean from either converter ends the upload here with a null result.
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            // Differs from saveFile in three ways: fmle is added as a plain parameter, FILE_08
            // gets no special handling, and there is no "http" prefix check.
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveTFile");
            fileDomainBean.setFileType("0"); // -- 设置文件类型为文档
            // A blank fileSort defaults to "FILE_02".
            fileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort); // -- 设置文档类型
            fileDomainBean.setTenantCode(tenantCode); // -- 设置租户
            // The upload path is sent as the tenant followed by '/', e.g. "T1/". The response
            // bean's rootPath is replaced further down.
            fileDomainBean.setRootPath(tenantCode + "/"); // -- 设置上传路径
            List<FileBean> fileBeanList = new ArrayList<FileBean>(); // -- FileBean转换成list
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", fileDomainBean); // -- 文件属性
            pmap.putParamToJson("fileBeanList", fileBeanList); // -- 文件内容
            pmap.putParam("fmle", fmle); //附加文件属性
            String key = "filePath"; // filePath代表文件路径
            String settingType = "0"; // 0为默认的配置 其他要根据商家定制
            // Any exception from this call or from the URL rewriting below is logged, and the
            // method returns whatever fmFileReDomainBean holds at that point.
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);         
                    // The base path is looked up in order: the tenant's own entry, then the entry
                    // under the fixed "00000000" prefix, then the literal "/paas/shop".
                    String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key); // -- 租户+...+filePath
                    if (StringUtils.isBlank(httpPath)) {
                        // -- 当租户为空时候获取0的配置
                        httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
                    }
                    // -- 设置文件查询URL
                    if (StringUtils.isBlank(httpPath)) {
                        httpPath = "/paas/shop";
                    }
                    String fileUrl = fmFileReDomainBean.getFileUrl();
                    if(StringUtils.isNotBlank(fileUrl)){
                      //-- 斜杠
                        String separator = System.getProperties().getProperty("file.separator");
                        // The separator is dropped when fileUrl already starts with a slash or
                        // backslash. For example, "T1/a.png" and "/T1/a.png" both become
                        // "/paas/shop/T1/a.png" on a '/' platform.
                        if(fileUrl.startsWith("/")||(fileUrl.startsWith("\\"))){separator = "";}
                        fmFileReDomainBean.setFileUrl(httpPath +  separator + fileUrl);
                    }
                    // -- 设置文件查询RootPath
                    fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error("saveFile", e);
        }
        return fmFileReDomainBean;
    }
	/**
	 * 上传图片
	 * @param fileBean 文件内容
	 * @param tenantCode 租户
	 * @param fileSort FILE_02
	 * @param fileDomainBean 文件属性
	 * @return 图片查询根目录fileUrl
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode,String fileSort,FmFileDomainBean fileDomainBean) {
		//-- 判断 fileDomain和fileBean是否有值
		if(null == fileDomainBean || null == fileBean ){return null;}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.saveFile");
		//-- 上传到图片列表数据
			fileDomainBean.setFileType("0"); //-- 设置文件类型为文档
			fileDomainBean.setFileSort(StringUtils.isBlank(fileSort)?"FILE_02":fileSort); //-- 设置文档类型
			fileDomainBean.setTenantCode(tenantCode);  //-- 设置租户
			fileDomainBean.setRootPath(tenantCode+"/");	//-- 设置上传路径
			// For FILE_08 the upload path is the bare tenant code, without the trailing slash.
			if(StringUtils.isNotBlank(fileSort) && fileSort.equals("FILE_08")){
			    fileDomainBean.setRootPath(tenantCode);	//-- 设置上传路径
            }
			List<FileBean> fileBeanList = new ArrayList<FileBean>();  //-- FileBean转换成list
			fileBeanList.add(fileBean);
			pmap.putParamToJson("fmFileDomainBean",fileDomainBean);			//-- 文件属性
			pmap.putParamToJson("fileBeanList",fileBeanList);				//-- 文件内容
			//-- 返回图片根目录 
			String key = "filePath";  //-- filePath代表文件路径
			String settingType = "0"; //-- 0为默认的配置 其他要根据商家定制
			// Any exception from here to the end of the try is logged, and the method returns the
			// bean as it stands, possibly null.
			fmFileReDomainBean =  htmlIBaseService.senReObject(pmap,FmFileReDomainBean.class);
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+settingType+"-"+key); //-- 租户+...+filePath
			//-- 当租户为空时候获取0的配置
			if(StringUtils.isBlank(httpPath)){httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000"+"-"+settingType+"-"+key);}
			//-- 设置文件查询URL
			if(StringUtils.isBlank(httpPath)){httpPath ="/paas/shop";}

			String keys = "CertificatePath";
			//-- 当为证书文件(FILE_08),则调用证书路径
			if(StringUtils.isNotBlank(fileSort) && fileSort.equals("FILE_08")){
                // For FILE_08 the base path is replaced by the tenant's CertificatePath entry.
                // This lookup has no fallback to the default entry or to the fixed path.
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+settingType+"-"+keys); //-- 租户+...+CertificatePath
            }
			String fileUrl = fmFileReDomainBean.getFileUrl();
			// URLs whose trimmed text starts with "http" are left as returned. Only other URLs get
			// the base path prefix.
			if(StringUtils.isNotBlank(fileUrl)&&!fileUrl.trim().substring(0,4).equals("http")){
				//-- 斜杠
				String separator = System.getProperties().getProperty("file.separator");
				if(fileUrl.startsWith("/")||(fileUrl.startsWith("\\"))){separator = "";}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			//-- 设置文件查询RootPath
			fmFileReDomainBean.setRootPath(fileUrl);
			
		} catch (Exception e) {
		    logger.error("saveFile",e);
		}
		return fmFileReDomainBean;
		
	}
	/**
	 * Prints the first four characters of a sample URL, the same substring test saveFile applies
	 * to fileUrl.
	 */
	public static void main(String args[]){
		String url = "http://se";
		System.out.println(url.substring(0,4));
	}

	/**
	 * 上传文件
	 * @param file
	 * @param tenantCode
	 * @param fileSort
	 * @param relationCode
	 * @param fileType
	 * @param fileRemark
	 * @return
	 */
	public FmFileReDomainBean saveFile(byte[] file,String tenantCode,String fileSort,String relationCode,String fileType,String fileRemark) {
		//-- 获取file
		if(file == null  ){return null;}
		//-- 封装文件属性
        FmFileDomainBean fileDomainBean = new FmFileDomainBean();
        // -- 获取文件属性
        fileDomainBean.setFileSize(file.length); // -- 文件大小
        fileDomainBean.setFileType("0"); // --文件种类是 文档
        fileDomainBean.setFileCtype(fileType); // -- 文件后缀
        // The defaulting, tenant and rootPath set here are set again the same way inside the
        // private saveFile, which also applies the FILE_08 rules.
        fileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort); // -- 设置文档类型
        fileDomainBean.setTenantCode(tenantCode); // -- 设置租户
        fileDomainBean.setRootPath(tenantCode + "/"); // -- 设置上传路径
        fileDomainBean.setFileRemark(fileRemark); // -- 设置文件的备注
        // relationCode and fileRemark come only from the caller. No file name is set on either
        // bean in this path.
        fileDomainBean.setRelationCode(relationCode); // 设置文档关联id
		//-- 封装文件的内容
		FileBean fileBean = new FileBean();
		// The FileBean gets type, size and content, but no original file name.
		fileBean.setFileType(fileType);
		fileBean.setSize(file.length);
		//文件用base64编码
		fileBean.setBytes(Base64.encodeBase64(file));
		//--上传图片
		return saveFile(fileBean, tenantCode,fileSort,fileDomainBean);
	}
    /**
     * 读取输入流并封装为FileBean(内容base64编码)
     * @param is
     * @param flex 读取长度
     * @param fileType
     * @param name
     * @return
     */
    private FileBean getFileBean(InputStream is,long flex,String fileType,String name) throws IOException{
        // The buffer is sized from flex narrowed to int, and the size recorded on the bean is flex
        // itself.
        byte b[] = new byte[(int) flex];
        FileBean fileBean = new FileBean();
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(name);
        fileBean.setSize(flex);
        is.read(b);
        fileBean.setBytes(Base64.encodeBase64(b));
        return fileBean;
    }
	/**
	 * 上传文件
	 * @param file
	 * @param tenantCode
	 * @param fileSort
	 * @param code 关联编码
	 * @param fileRemark
	 * @return
	 */
	public FmFileReDomainBean saveFile(MultipartFile file,String tenantCode,String fileSort,String code,String fileRemark) {
		// Delegates to asserblyFile, which throws SupperSysException on failure rather than
		// returning null.
		return asserblyFile(file,tenantCode,fileSort,code,fileRemark);
	}
	/**
	 * saveFile 重载
	 * @param file
	 * @param tenantCode
	 * @param fileSort
	 * @param code
	 * @return
	 */
	public FmFileReDomainBean saveFile(MultipartFile file,String tenantCode,String fileSort,String code) {
		// Same as the five-argument overload, with an empty remark.
		return asserblyFile(file,tenantCode,fileSort,code,"");
	}
	/**
	 * 删除文件 byId
	 * @param fileId 主键id
	 * @return
	 */
	public HtmlJsonReBean deleteFile(Integer fileId) {
		// The id is sent as JSON under "fileId".
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteFile");
		pmap.putParamToJson("fileId",fileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 查询文件 byId
	 * @param fileId 主键id
	 * @return
	 */
	public HtmlJsonReBean getFile(Integer fileId) {
		// Same operation as getFileById, but the reply is returned as the raw HtmlJsonReBean
		// instead of a decoded bean.
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.getFile");
		pmap.putParamToJson("fileId",fileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 删除文件byCode
	 * @param tenantCode 租户
	 * @param fileCode  文件主键
	 * @return
	 */
	public HtmlJsonReBean deleteFileByCode(String tenantCode,String fileCode) {
		// Tenant and code are sent as plain parameters, not JSON.
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteFileByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("fileCode",fileCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 删除文件列表 byCode
     * @param tenantCode 租户
     * @param fileCode  文件主键
     * @return
     */
    public HtmlJsonReBean deleteFileListByCode(String tenantCode,String fileCode) {
        // Same parameters as deleteFileByCode, sent to the list-deletion operation.
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteFileListByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("fileCode",fileCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 修改文件 
	 * @param fmFileDomainBean
	 * @return
	 */
	public HtmlJsonReBean updateFile(FmFileDomainBean fmFileDomainBean){
		// The bean is serialized as JSON under "fmFileDomainBean".
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.updateFile");
		pmap.putParamToJson("fmFileDomainBean",fmFileDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 修改文件 
     * @param fmFileDomainBean
     * @return
     */
    public HtmlJsonReBean updateFileByCode(FmFileDomainBean fmFileDomainBean){
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.updateFileByCode");
        // Here the bean goes under the parameter name "fmFmFileDomainBeanBean", which the
        // updateFileByCode operation reads.
        pmap.putParamToJson("fmFmFileDomainBeanBean",fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 查询文件 byId
	 * @param fileId 主键id
	 * @return
	 */
	public FmFileReDomainBean getFileById(Integer fileId) {
		// The reply is decoded into a FmFileReDomainBean.
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.getFile");
		pmap.putParamToJson("fileId",fileId);
		return (FmFileReDomainBean) htmlIBaseService.senReObject(pmap,FmFileReDomainBean.class);
	}
	
	/**
	 * 查询文件 byCode
     * @param fileCode 文件主键
     * @param tenantCode 租户
     * @return
	 */
	public FmFileReDomainBean getFileByCode(String fileCode,String tenantCode) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.getFileByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("fileCode",fileCode);
		// Uses sendMes, where the id-based lookup above uses senReObject.
		return (FmFileReDomainBean) htmlIBaseService.sendMes(pmap,FmFileReDomainBean.class);
	}
	/**
	 * 下载文件
     * @param fileCode 文件主键
     * @return
	 */
	public FmFileReDomainBean downloadFile(String fileCode) {
		// Calls the getDownloadFile operation with fileCode as a plain parameter.
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.getDownloadFile");
		pmap.putParam("fileCode",fileCode);
		return (FmFileReDomainBean) htmlIBaseService.senReObject(pmap,FmFileReDomainBean.class);
	}
	/**
	 * 添加渠道
	 * @param fmFchannelDomainBean
	 * @return
	 */
	public HtmlJsonReBean saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.saveFchannel");
		// The channel bean is sent as JSON under "fmFchannelDomainBeanBean". updateFchannel uses
		// the same name.
		pmap.putParamToJson("fmFchannelDomainBeanBean",fmFchannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 编辑渠道
	 * @param fmFchannelDomainBean
	 * @return
	 */
	public HtmlJsonReBean updateFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.updateFchannel");
		pmap.putParamToJson("fmFchannelDomainBeanBean",fmFchannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
     * 删除渠道
     * @param fchannelId 渠道id
     * @return
     */
	public HtmlJsonReBean deleteFchannel(Integer fchannelId) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteFchannel");
        // The id is a plain parameter, not JSON.
        pmap.putParam("fchannelId",fchannelId);
        return htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 更新渠道状态
     * @param fchannelId 渠道id
     * @return
     */
	public HtmlJsonReBean updateFchannelState(String fchannelId,String dataState,String oldDataState) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.updateFchannelState");
        // Integer.valueOf throws NumberFormatException for null or non-numeric strings before any
        // remote call is made.
        pmap.putParam("fchannelId",Integer.valueOf(fchannelId));
        pmap.putParam("dataState",Integer.valueOf(dataState));
        pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 查询渠道
     * @param fchannelId 渠道id
     * @return
     */
	public FmFchannelReDomainBean getFchannel(Integer fchannelId) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.getFchannel");
        pmap.putParam("fchannelId",fchannelId);
        return (FmFchannelReDomainBean)htmlIBaseService.senReObject(pmap,FmFchannelReDomainBean.class);
	}
	/**
     * 渠道列表分页查询
     * @param map
     * @return
     */
	public SupQueryResult<FmFchannelReDomainBean> queryFchannelPage(Map<String, Object> map) {
		PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.queryFchannelPage");
        // The map is first turned into a JSON string with JsonUtil's normal binder and then put as
        // a plain parameter, where queryFilePage uses putParamToJson.
        pmap.putParam("map",JsonUtil.buildNormalBinder().toJson(map));
        return htmlIBaseService.sendReSupObject(pmap, FmFchannelReDomainBean.class);
	}
	
	/**
	 * 
	 * @param file
	 * @param tenantCode
	 * @param fileSort
	 * @param relationCode
	 * @param fileRemark
	 * @return
	 */
	private FmFileReDomainBean asserblyFile(MultipartFile file,String tenantCode,String fileSort,String relationCode,String fileRemark) {
		// Builds and sends the upload in one step with relationCode and fileRemark. Unlike the
		// private saveFile, every failure becomes SupperSysException.
		FmFileReDomainBean fmFileReDomainBean = null ;
	    try {
	      //-- 获取file
	    	if(file == null  ){return null;}
	        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.saveFile");
	        //-- 获取文件属性
	        String filename = file.getOriginalFilename();	//-- 获取文件属性
	        String fileType = fileType(filename);   //-- 文件类型
	        String name= baseName(filename);//-- 文件名（不带后缀）
	        // A base name of 51 or more characters is rejected with the message "文件名过长". The catch
	        // below rethrows it as a new SupperSysException carrying the same message.
	        if(name.length()>50){
	            throw new SupperSysException("error","文件名过长");
	        }
	        FmFileDomainBean fileDomainBean = new FmFileDomainBean();
	        fileDomainBean.setFileName(name);	//-- 文件名(不带后缀)
	        fileDomainBean.setFileSize((int)file.getSize());		//-- 文件大小
	        fileDomainBean.setFileType("0"); 					//--文件种类是 文档
	        fileDomainBean.setFileCtype(fileType); 				//-- 文件后缀
	        fileDomainBean.setFileSort(StringUtils.isBlank(fileSort)?"FILE_02":fileSort); 	//-- 设置文档类型
	        fileDomainBean.setTenantCode(tenantCode);  					//-- 设置租户
	        fileDomainBean.setRootPath(tenantCode+"/");	//-- 设置上传路径
	        fileDomainBean.setFileRemark(fileRemark); //-- 设置文件的备注
	        fileDomainBean.setRelationCode(relationCode);  // 设置文档关联id
	        List<FileBean> fileBeanList = new ArrayList<FileBean>();  //-- FileBean转换成list
	        //-- 上传图片的character，byte，inputStream
	        FileBean fileBean = new FileBean();
	        fileBean.setFileType(fileType);
	        fileBean.setOriginalFilename(name);
	        fileBean.setSize(file.getSize());
	        InputStream is =  file.getInputStream();
	        // The buffer is sized from getSize. The loop below keeps reading until it is full or
	        // the stream ends, so a short stream leaves the remaining bytes as zeros.
	        byte b [] = new byte [(int) file.getSize()];
	        try {
	        	int off = 0, n;
	        	while (off < b.length && (n = is.read(b, off, b.length - off)) != -1) { off += n; }
	        } finally {
	        	is.close();
	        }
	        fileBean.setBytes(Base64.encodeBase64(b));
	        fileBeanList.add(fileBean);
	        // The attribute bean goes under "fmFmFileDomainBeanBean" to the same fm.file.saveFile
	        // operation that the private saveFile feeds under "fmFileDomainBean".
	        pmap.putParamToJson("fmFmFileDomainBeanBean",fileDomainBean);			//-- 文件属性
	        pmap.putParamToJson("fileBeanList",fileBeanList);				//-- 文件内容
	        //-- 返回图片根目录
	        String key = "filePath";  //-- filePath代表文件路径
	        String settingType = "0"; //-- 0为默认的配置 其他要根据商家定制
	        fmFileReDomainBean =  htmlIBaseService.senReObject(pmap,FmFileReDomainBean.class);
	        // Same three-step base-path lookup as saveFile, but without the FILE_08 certificate
	        // path.
	        String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+settingType+"-"+key); //-- 租户+...+filePath
	        //-- 当租户为空时候获取0的配置
	        if(StringUtils.isBlank(httpPath)){httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000"+"-"+settingType+"-"+key);}
	        //-- 设置文件查询URL
	        if(StringUtils.isBlank(httpPath)){httpPath ="/paas/shop";}
	        String fileUrl = fmFileReDomainBean.getFileUrl();
	        // Unlike saveFile, the platform separator is always inserted, with no leading-slash or
	        // "http" check. For example, "T1/a.png" becomes "/paas/shop/T1/a.png" on a '/'
	        // platform.
	        if(StringUtils.isNotBlank(fileUrl)){
	        	//-- 斜杠
	        	fmFileReDomainBean.setFileUrl(httpPath +  System.getProperties().getProperty("file.separator") + fileUrl);
	        }
	        //-- 设置文件查询RootPath
	        fmFileReDomainBean.setRootPath(fileUrl);
	      
	    } catch (Exception e) {
	    	// Every exception, including the name-length rejection, is rethrown as
	    	// SupperSysException with only its message.
	    	throw new SupperSysException("error",e.getMessage());
		}
	    return fmFileReDomainBean;
	}
	
	/**
	 * Uploads from a multipart request, stopping after the first saved file. It reports the
	 * outcome as a map with "data", "msg" and, on success, "tenantCode" and "fileCode".
	 */
	public Map<String, Object> updateFile(HttpServletRequest request,String tenantCode,String fileSort,String relationCode,String fileRemark) {
		Map<String,Object> map=new HashMap<String, Object>();
		// Size limit in whole megabytes, also used in the error message.
		Integer  flexSize=2;
		Integer returnInfo=0;
		List<String> urls=new ArrayList<>();
		List<String> fileCodes=new ArrayList<>();
		// The request must be a MultipartHttpServletRequest, otherwise this cast throws
		// ClassCastException.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> multipartFileMap = multipartRequest.getFileMap();
		
		// returnInfo is overwritten per file: 1 for a blank name, 2 for an oversized file (which
		// stops the loop), 3 for a null save result, 0 for the first success (which also stops the
		// loop).
		for (Map.Entry<String, MultipartFile> entryFile : multipartFileMap.entrySet()) {
			MultipartFile file =entryFile.getValue();
			if(StringUtils.isBlank(file.getOriginalFilename())){
				returnInfo=1;
				continue;
			}
			if(file == null){continue;}
	        // Integer division truncates to whole megabytes. A 2.9 MB file counts as 2 and passes.
	        // 3,145,728 bytes gives 3, which exceeds 2 and stops the loop.
	        long fileSize=file.getSize()/1024/1024;
	        if(fileSize>flexSize){
	        	returnInfo=2;
	        	break;
	        }
			// Calls the five-argument saveFile, so a SupperSysException from asserblyFile
			// propagates out of this method.
			FmFileDomainBean savedFile = saveFile(file, tenantCode,fileSort,relationCode,fileRemark);
			if(savedFile!=null){
				returnInfo=0;
				fileCodes.add(savedFile.getFileCode());
				urls.add(savedFile.getRootPath());
				break;
				}else{
					returnInfo=3;
				}
		}
		// Code 0 with a URL reports success, with msg set to the saved file's rootPath. Code 0
		// with no URL (no files in the request) and code 1 both report "上传文件为空". Code 3 reports an
		// upload failure, and code 2 reports the 2M limit.
		if(returnInfo==0 && !urls.isEmpty()){
			map.put("data", "success");
			map.put("msg", urls.get(0));
			map.put("tenantCode", tenantCode);
			map.put("fileCode",fileCodes.get(0));
		}else if(returnInfo==1 || returnInfo==0){
			map.put("data", "error");
			map.put("msg", "上传文件为空");
			
		}else if(returnInfo==3){
			map.put("data", "error");
			map.put("msg", "上传失败");
		}else {
			map.put("data", "error");
			map.put("msg", "文件不能大于"+flexSize+"M");
			
		}
		
		return map;
		
	}

    public HtmlJsonReBean saveFolder(FmFileDomainBean fmFileDomainBean){
        // The bean is sent as JSON under "fmFileDomainBean" to the saveFolder operation.
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.saveFolder");
        pmap.putParamToJson("fmFileDomainBean",fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean saveFile(FmFileDomainBean fmFileDomainBean){
        // Sends the bean under the same parameter name as saveFolder, to the operation named
        // fm.file.saveFolde.
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.saveFolde");
        pmap.putParamToJson("fmFileDomainBean",fmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
     /**
     * 删除模板文件
     * @param ids
     * @return
     */
    public HtmlJsonReBean deleteModelFile( String ids) {
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteModelFile");
        // The ids string is sent through putParamToJson, not as a plain parameter.
        pmap.putParamToJson("ids",ids);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean deleteSensitByIdBatch(List<Integer> idList) {
        // The id list is serialized as JSON under "idList".
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.deleteSensitByIdBatch");
        pmap.putParamToJson("idList", idList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean updateState(Integer fileId, Integer dataState,Integer oldDataState) {
        // All three values are sent as plain Integer parameters.
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.updateFileState");
        pmap.putParam("fileId",fileId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean downloadFileByName( String fileName,String tenantCode) {
        // fileName goes as JSON while tenantCode is a plain parameter.
        PostParamMap<String,Object> pmap =new PostParamMap<String, Object>("fm.file.downloadFileByName");
        pmap.putParamToJson("fileName",fileName);
        pmap.putParam("tenantCode",tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
