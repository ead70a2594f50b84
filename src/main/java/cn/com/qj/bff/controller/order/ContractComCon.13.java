package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";

	@Autowired
	protected OcContractService ocContractService;
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;
	@Autowired
	private StSalequotaService stSalequotaService;
	@Autowired
	private RsSkuOneService rsSkuOneService;

	/**
	 * 公共导出Excel
	 * 
	 * @param paramMap
	 *            参数（含tenantCode）
	 * @param infoMap
	 *            {fileName:xxx,userCode:xxx,headMap:xxx}
	 * @param fromDataList
	 */
	public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
		logger.error("paramMap-_=+" + "is", paramMap);
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		String formatData = sdf.format(timeMillis);
		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
		fileName = formatData + "-" + fileName;
		ArrayList<String> excelHeader = new ArrayList<String>();
		Object headMap = infoMap.get("headMap");
		if (null == headMap) {
			logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
			return;
		}
		List<Map<String, Object>> headMapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		if (ListUtil.isEmpty(headMapList)) {
			logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return;
		}
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			// 设置标题样式
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			font.setBold(true);
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);
		}
		List<Object[]> dataList = new ArrayList();
		ArrayList<String> data = null;
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<String>();
			for (Map<String, Object> map1 : headMapList) {
				String beanName = map1.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if ("null".equals(value)) {
						value = "";
					}
				}
				data.add(value);
			}
			Object array[] = data.toArray(new String[data.size()]);
			dataList.add(array);
		}
		try {
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
			return;
		}
		// 文件类型
		String fileType = "xls";
		// 将制作好的文件 保存到服务器
		String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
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
				} catch (IOException e) {}
			}
		}
		byte[] bytes = null;
		try {
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
			return;
		}
		saveExcel(bytes, fileName, userCode, fileType, tenantCode);
	}

	public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
		if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
			return;
		}
		// 生成文件对象
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(bytes);

		// 给文件服务器添加文件
		FileBean fileBean = new FileBean();
		// 赋值文件流进去
		fileBean.setBytes(Base64.encodeBase64(bytes));
		// 文件类型 文件标识
		fileBean.setFileType(fileType);
		// 文件名称
		fileBean.setOriginalFilename(fileName);
		// 文件大小
		fileBean.setSize(1l);

		saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
	}

	/**
	 * 添加文件
	 * 
	 * @param fileBean
	 * @param fileSort
	 * @param FmFileDomainBeanBean
	 * @return
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
		if (null == FmFileDomainBeanBean || null == fileBean) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			FmFileDomainBeanBean.setFileType("0");
			FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			FmFileDomainBeanBean.setTenantCode(tenantCode);
			// 组装文件根路径
			FmFileDomainBeanBean.setRootPath(tenantCode + "/");

			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);
			pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);
			String key = "filePath";
			String settingType = "0";
			fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
			}
			// 赋值上传后 文件地址
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if (StringUtils.isNotBlank(fileUrl)) {
				String separator = System.getProperties().getProperty("file.separator");// 分隔符
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// 设置全路径
			fmFileReDomainBean.setRootPath(fileUrl);
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
			return null;
		}
		return fmFileReDomainBean;
	}

	/**
	 * 修改对应订单的商品信息
	 * 
	 * @param request
	 *            请求
	 * @param contractGoods
	 *            订单商品参数
	 * @return
	 */
	public HtmlJsonReBean updateContractGoodsCom(HttpServletRequest request, OcContractGoodsReDomain contractGoods) {
		if (null == contractGoods) {
			logger.error(CODE + ".updateContractGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		contractGoods.setTenantCode(getTenantCode(request));
		return ocContractService.updateContractGoods(contractGoods);
	}

	/**
	 * 只修改数据状态为2
	 * 
	 * @param request
	 * @param contract
	 * @return
	 */
	public HtmlJsonReBean updateContractStateByCode(HttpServletRequest request, OcContractReDomain contract) {
		if (null == contract) {
			logger.error(CODE + ".updateContractGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contract.getContractBillcode());
		map.put("tenantCode", getTenantCode(request));
		map.put("dataState", 2);
		map.put("oldDataState", contract.getDataState());
		return ocContractService.updateContractStateByCode(map);
	}

	public OcContractGoodsDomain checkContractGoodsPm(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		// 初始化查询SKU最大配货数
		ContractGoodsDomain.setGoodsAhnum(getSkuOneNum(ContractGoodsDomain, userSession));
		// 初始化查询SKU商品最大限购数
		ContractGoodsDomain.setGoodsTopweight(getSalequota(ContractGoodsDomain, userSession));
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("tenantCode", ContractGoodsDomain.getTenantCode());
		map1.put("promotionCode", ContractGoodsDomain.getGinfoCode());
		// 组合促销方案查询条件赋值
		SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
		if (ListUtil.isNotEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
			for (PmPromotionRangelistReDomain pmPromotionRangelistDomain : pmPromotionRangelistReDomainSupQueryResult.getList()) {
				// 匹配当前SKU
				if (pmPromotionRangelistDomain.getRangeCode().equals(ContractGoodsDomain.getSkuNo())) {
					// 组合促销限购基数赋值
					if (null != pmPromotionRangelistDomain.getDiscountAmount()) {
						ContractGoodsDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount()));
					}
					if (null == pmPromotionRangelistDomain.getCouponOnceAnums()) {
						pmPromotionRangelistDomain.setCouponOnceAnums(0);
					}
					if (null != pmPromotionRangelistDomain.getCouponOnceAnums()) {
						// 组合促销限购倍数赋值
						ContractGoodsDomain.setGoodsTopnum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceAnums()));
					}
					// 单价最终赋值
					ContractGoodsDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
					// 组合促销起订量
					if (null != pmPromotionRangelistDomain.getGoodsMinnum()) {
						ContractGoodsDomain.setGoodsMinnum(pmPromotionRangelistDomain.getGoodsMinnum());
					}
					// 组合促销最大配货数
					if (null != pmPromotionRangelistDomain.getGoodsNum1()) {
						ContractGoodsDomain.setGoodsAhnum(pmPromotionRangelistDomain.getGoodsNum1());
					}
					// 如果组合促销限购基数为0时候 最大限购为空
					if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 == pmPromotionRangelistDomain.getDiscountAmount()) {
						ContractGoodsDomain.setGoodsTopweight(null);
					}
					// 促销限购基数不为0情况下
					if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 != pmPromotionRangelistDomain.getDiscountAmount()) {
						Integer sum = pmPromotionRangelistDomain.getDiscountAmount() - pmPromotionRangelistDomain.getCouponOnceAnums();
						ContractGoodsDomain.setGoodsTopweight(new BigDecimal(sum));
					}
				}
			}
		}
		return ContractGoodsDomain;
	}

	public BigDecimal checkContractGoodsNum(OcContractGoodsDomain ContractGoodsDomain, OcContractEditDomain editDomain) {
		// 默认赋值0
		BigDecimal goodsNumSum = BigDecimal.ZERO;
		// 根据传入的SKU单品累计已下单的此SKU数量
		Map<String, Object> ocParam = new HashMap<String, Object>();
		ocParam.put("contractType", "85,86");
		ocParam.put("childFlag", true);
		// 预售订单父级编号
		ocParam.put("contractBbillcode", editDomain.getContractBillcode());
		SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
		logger.error("预售转正式订单====", JsonUtil.buildNormalBinder().toJson(ocContractResult));
		if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
			for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
				for (OcContractGoodsDomain goods : contractReDomain.getGoodsList()) {
					if (ContractGoodsDomain.getSkuNo().equals(goods.getSkuNo())) {
						// 状态为1或-1时按下单数量累计
						if ((contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
								goodsNumSum = goodsNumSum.add(contractGoodsDomain.getGoodsCamount());
							}
						}
						// 状态为2时按下单数量累计
						if ((contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
								goodsNumSum = goodsNumSum.add(contractGoodsDomain.getGoodsCamount());
							}
						}
						// 状态为3或4时按实际发货数量累计
						if ((contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 || contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0) && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
							for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
								goodsNumSum = goodsNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
							}
						}
					}
				}
			}
		}
		return goodsNumSum;
	}

	/**
	 * 查询当前商品 SKU最大配货数量
	 */
	public BigDecimal getSkuOneNum(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		BigDecimal goodsAhnum = BigDecimal.ZERO;
		if (null == ContractGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		// 查找当前SKU规则
		List<RsSkuOneDomain> skuOneList = rsSkuOneService.getSkuOne(ContractGoodsDomain.getSkuNo(), ContractGoodsDomain.getGoodsNo(), null,ContractGoodsDomain.getTenantCode());
		logger.error(CODE + ".getSkuOneNum", JsonUtil.buildNormalBinder().toJson(skuOneList));
		if (ListUtil.isEmpty(skuOneList)) {
			logger.error(CODE + ".skuOneList" + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		// 取第一条规则
		RsSkuOneDomain skuOneDomain = skuOneList.get(0);
		makeSkuOneDomainList(skuOneDomain, userSession);
		goodsAhnum = skuOneDomain.getSkuOneNum();
		return goodsAhnum;
	}

	/**
	 * 查询当前商品限购数（周期内限购总基数）
	 */
	public BigDecimal getSalequota(OcContractGoodsDomain ContractGoodsDomain, UserSession userSession) {
		// 初始化查询SKU商品最大限购数
		BigDecimal goodsTopnum = BigDecimal.ZERO;
		if (null == ContractGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSalequota", "isnull");
			return goodsTopnum;
		}
		SalequotaGoods salequotaGoods = new SalequotaGoods();
		salequotaGoods.setMemberBcode(ContractGoodsDomain.getMemberBcode());
		if (StringUtils.isBlank(ContractGoodsDomain.getMemberBcode())) {
			salequotaGoods.setMemberBcode(userSession.getUserPcode());
		}
		salequotaGoods.setTenantCode(ContractGoodsDomain.getTenantCode());
		// 是否查询期额度
		salequotaGoods.setQuotaflag(true);
		List<GoodsDomain> goodsDomainList = new ArrayList<GoodsDomain>();
		GoodsDomain goodsDomain = new GoodsDomain();
		try {
			BeanUtils.copyAllPropertys(goodsDomain, ContractGoodsDomain);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("组装异常=======", JsonUtil.buildNormalBinder().toJson(ContractGoodsDomain));
		}
		goodsDomainList.add(goodsDomain);
		salequotaGoods.setGoodsDomainList(goodsDomainList);
		logger.error("checkStSalequota.salequotaGoods开始=====",JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
		logger.error("checkStSalequota.salequotaGoods结束=====",JsonUtil.buildNormalBinder().toJson(checkSalequota));
		if (checkSalequota != null) {
			GoodsDomain goodsDomain1 = checkSalequota.getGoodsDomainList().get(0);
			goodsTopnum = goodsDomain1.getSalequotaNums();
		}
		return goodsTopnum;
	}

	private void makeSkuOneDomainList(RsSkuOneDomain skuOneDomain, UserSession userSession) {
		if (ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())) {
			RsSkuOnelistDomain rsSkuOnelistDomain = rsSkuOneService.checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
			logger.error(CODE + ".skuOneList" + ".makeSkuOneDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuOnelistDomain));
			if (null == rsSkuOnelistDomain || null == rsSkuOnelistDomain.getSkuOneNum()) {
				return;
			} else {
				skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
			}
		}
	}

	public HtmlJsonReBean updateContractByCode(Map<String, Object> map){
		if (null == map) {
			logger.error(CODE + ".updateContractCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContractByCode(map);
	}
}
