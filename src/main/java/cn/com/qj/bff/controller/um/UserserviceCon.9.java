package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDataReDomin;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userservice", name = "用户")
public class UserserviceCon extends UserComCon{
	
	private static String CODE = "um.userservice.con";
	
	@Autowired
	private UserService userService;
	@Autowired
	private VdFaccountService vdFaccountService;
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;
	
	private SupQueryResult<UmUserinfoReDomainBean> changeUserInfoBasicResultCom(SupQueryResult<UmUserinfoReDomainBean> userinfoBasicResult, String ftype) {
		if(ListUtil.isEmpty(userinfoBasicResult.getList())){
			return null;
		}
		String memberCode = null;
		String type = null;
		String faccountType = "101";
		String faccountType_frozen = "102";
		String faccountType_jifen = "103";
		String tenantCode = null;
		Map<String, VdFaccountInfo> vdMap = null;
		List<VdFaccountOuterSubsetDomain> vdList = null;
		List<VdFaccountOuterSubsetDomain> vdListFrozen = null;
		List<VdFaccountOuterSubsetDomain> vdListJifen = null;
		for(UmUserinfoReDomainBean umUserinfoReDomainBean : userinfoBasicResult.getList()){
			memberCode = umUserinfoReDomainBean.getUserinfoCode();
			type = memberCode.substring(0, 1);
			faccountType = "101";
			faccountType_frozen = "102";
			faccountType_jifen = "103";
			if("2".equals(type)){
				faccountType = "201";
				faccountType_frozen = "202";
				faccountType_jifen = "203";
			}
			tenantCode = umUserinfoReDomainBean.getTenantCode();
			vdMap = getVd(memberCode, tenantCode, null);
			if(MapUtil.isNotEmpty(vdMap)){
				if(StringUtils.isBlank(ftype)){
					if(null != vdMap.get(faccountType) && null != vdMap.get(faccountType_frozen)){
						vdList = vdMap.get(faccountType).getSubsetList();
						vdListFrozen = vdMap.get(faccountType_frozen).getSubsetList();
						if(ListUtil.isEmpty(vdList) || ListUtil.isEmpty(vdListFrozen)){
							continue;
						}
						BigDecimal vdSum = new BigDecimal(0);
						BigDecimal frozenSum = new BigDecimal(0);
						for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdList){
							if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
							}
						}
						for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdListFrozen){
							if("02".equals(vdFaccountOuterSubsetDomain.getFundType())){
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
								if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
									frozenSum = frozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
							}
						}
						umUserinfoReDomainBean.setVdSum(vdSum);
						umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
						umUserinfoReDomainBean.setVdFrozenSum(frozenSum);
					}
					continue;
				}
				if(null == vdMap.get(faccountType_jifen)){
					continue;
				}
				vdListJifen = vdMap.get(faccountType_jifen).getSubsetList();
				if(ListUtil.isEmpty(vdListJifen)){
					continue;
				}
				BigDecimal vdSum = new BigDecimal(0);
				for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdListJifen){
					if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
						if(null != vdFaccountOuterSubsetDomain.getFaccountAmount())
							vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
					}
				}
				umUserinfoReDomainBean.setVdjifenSum(vdSum);
				umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
			}
		}
		return userinfoBasicResult;
	}
	
	// 按账户类型归集外部账户
	private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType){
		List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
		Map<String, VdFaccountInfo> account = new HashMap<>();
		if(null != vdList && !vdList.isEmpty()){
			for(VdFaccountInfo v : vdList){
				account.put(v.getFaccountType(), v);
			}
		}
		return account;
	}
	
	@RequestMapping(value = "getUserinfoAndVd.json", name = "查询当前登录者账户信息展示")
	@ResponseBody
	public UmUserinfoReDomainBean getUserinfoAndVd(HttpServletRequest request){
		UserSession userSession = getUserSession(request);
		String userinfoCode = userSession.getUserPcode();
		String tenantCode = userSession.getTenantCode();
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);		
		return getVdByUser(umUserinfoReDomainBean);
	}

	@RequestMapping(value = "getOtherUserinfoAndVd.json", name = "查询目标账户信息展示")
	@ResponseBody
	public UmUserinfoReDomainBean getOtherUserinfoAndVd(HttpServletRequest request,String userinfoCode,String tenantCode){
		if(StringUtils.isEmpty(userinfoCode) || StringUtils.isEmpty(tenantCode))return null;
		UmUserinfoReDomainBean	umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);	
		return getVdByUser(umUserinfoReDomainBean);
	}
	
	private UmUserinfoReDomainBean getVdByUser(UmUserinfoReDomainBean umUserinfoReDomainBean){
		
		if(null == umUserinfoReDomainBean){
			return null;
		}
		String memberCode = umUserinfoReDomainBean.getUserinfoCode();
		String type = memberCode.substring(0, 1);
		
		String faccountType02 = "101";
		String faccountType03 = "102";
		if("2".equals(type)){
			faccountType02 = "201";
			faccountType03 = "202";
		}
		Map<String, VdFaccountInfo> vdMap = getVd(memberCode, umUserinfoReDomainBean.getTenantCode(), null);

		if(MapUtil.isNotEmpty(vdMap)){
			if(null == vdMap.get(faccountType02) || null == vdMap.get(faccountType03)) return null;
			List<VdFaccountOuterSubsetDomain> vdbasics = vdMap.get(faccountType02).getSubsetList();
			List<VdFaccountOuterSubsetDomain> vdfrozens = vdMap.get(faccountType03).getSubsetList();
			BigDecimal vdbasicsSum = new BigDecimal(0);
			BigDecimal vdfrozensSum = new BigDecimal(0);
			if(ListUtil.isEmpty(vdbasics) || ListUtil.isEmpty(vdfrozens)){
				return null;
			}
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdbasics){
				if("01".equals(vdFaccountOuterSubsetDomain.getFundType())){
					vdbasicsSum = vdbasicsSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				}
			}
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdfrozens){
				if("02".equals(vdFaccountOuterSubsetDomain.getFundType())){
					vdfrozensSum = vdfrozensSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				}
			}
			umUserinfoReDomainBean.setVdBasicSum(vdbasicsSum);
			umUserinfoReDomainBean.setVdFaccountInfoMap(vdMap);
			umUserinfoReDomainBean.setVdFrozenSum(vdfrozensSum);
		}

		return umUserinfoReDomainBean;
	}

	@RequestMapping(value = "queryAllUserinfoVd.json", name = "查询所有用户账户资金")
	@ResponseBody
	public UmUserinfoReDomainBean queryAllUserinfoVd(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if(null!= param){
			param.put("order", true);
		}
		
		BigDecimal vdBasicSum = new BigDecimal(0);
		BigDecimal vdFrozenSum = new BigDecimal(0);
		BigDecimal vdSum = new BigDecimal(0);
		param.put("fundType", "01");//1可用
		SupQueryResult<VdFaccountOuterSubsetReDomain> vdFaccountOuterSubsetResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(param);
		if(ListUtil.isNotEmpty(vdFaccountOuterSubsetResult.getList())){
			List<VdFaccountOuterSubsetReDomain> vdbasics = vdFaccountOuterSubsetResult.getList();
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdbasics){
				vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				vdBasicSum = vdBasicSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
			}
		}
		param.put("fundType", "02");//2冻结
		vdFaccountOuterSubsetResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(param);
		if(ListUtil.isNotEmpty(vdFaccountOuterSubsetResult.getList())){
			List<VdFaccountOuterSubsetReDomain> vdfrozens = vdFaccountOuterSubsetResult.getList();
			for(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : vdfrozens){
				vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
				vdFrozenSum = vdFrozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
			}
		}
		UmUserinfoReDomainBean umUserinfoReDomainBeanDt = new UmUserinfoReDomainBean();
		umUserinfoReDomainBeanDt.setVdBasicSum(vdBasicSum);
		umUserinfoReDomainBeanDt.setVdFrozenSum(vdFrozenSum);
		umUserinfoReDomainBeanDt.setVdSum(vdSum);
		return umUserinfoReDomainBeanDt;
	}

	@RequestMapping(value = "updateStateToReApproveByCom.json", name = "竞价用户资质重新提交审核")
	@ResponseBody
	public HtmlJsonReBean updateStateToReApproveByCom(HttpServletRequest request, UmUserDomainBean umUserDomainBean){
		if (null == umUserDomainBean) {
			logger.error(CODE + ".updateStateToApprove", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserDomainBean is null");
		}
		return userService.updateStateToReApprove(umUserDomainBean);
	}

	@RequestMapping(value = "getUserinfoSaveNewBigData.json", name = "新增会员数据查看-根据日期")
	@ResponseBody
	public List<UmUserinfoDataReDomin> getUserinfoSaveNewBigData(HttpServletRequest request){
		
		Map<String, Object> params = assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoSaveNewBigData(params);
	}
	/**
	 * 会员地区分布数据查看
	 * @param request
	 * @return List<UmUserinfoDataReDomin>
	 */
	@RequestMapping(value = "queryUserinfoProvinceBigData.json", name = "会员地区分布数据查看")
	@ResponseBody
	public List<UmUserinfoDataReDomin> queryUserinfoProvinceBigData(HttpServletRequest request){
		
		Map<String, Object> params= assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoProvinceBigData(params);
	}
	/**
	 * 会员等级数据查看
	 * @param request
	 * @return List<UmUserinfoDataReDomin>
	 */
	@RequestMapping(value = "queryUserinfoLevelBigData.json", name = "会员等级数据查看")
	@ResponseBody
	public List<UmUserinfoDataReDomin> queryUserinfoLevelBigData(HttpServletRequest request){
		
		Map<String, Object> params= assemMapParam(request);
		if (null == params) {
			return null;
		}
		return userService.queryUserinfoLevelBigData(params);
	}

	@RequestMapping(value = "saveUserinfoAndVdExcel.json", name = "导出所有用户账户信息展示")
	@ResponseBody
	public HtmlJsonReBean saveUserinfoAndVdExcel(HttpServletRequest request,HttpServletResponse response){

		// 在内存中创建一个excel文件
		HSSFWorkbook wb = new HSSFWorkbook();
		// 创建一个工作表
		HSSFSheet sheet = wb.createSheet("会员保证金明细");
		// 设置默认行高
		sheet.setDefaultRowHeight((short) 512);
		// 设置默认列宽
		sheet.setDefaultColumnWidth(25);

		// 创建表头单元格样式
		HSSFRow row = sheet.createRow((short) 0);
		HSSFCellStyle style = wb.createCellStyle();
		HSSFFont font = wb.createFont();
		font.setFontName("宋体");
		font.setFontHeightInPoints((short) (14));
		style.setFont(font);
		HSSFCell cell = row.createCell(0);
		cell.setCellValue("公司名称");
		cell.setCellStyle(style);

		cell = row.createCell(1);
		cell.setCellValue("手机号");
		cell.setCellStyle(style);

		cell = row.createCell(2);
		cell.setCellValue("保证金总额");
		cell.setCellStyle(style);

		cell = row.createCell(3);
		cell.setCellValue("冻结金额");
		cell.setCellStyle(style);

		cell = row.createCell(4);
		cell.setCellValue("类型");
		cell.setCellStyle(style);

		cell = row.createCell(5);
		cell.setCellValue("更新时间");
		cell.setCellStyle(style);


		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainResult = queryUserinfoVdCom(request, null);

		int i=0;
		String vdType = "";
		HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
		HSSFDataFormat df = wb.createDataFormat();
		hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
		hssfCellStyleDate.setFont(font);
		for(UmUserinfoReDomainBean umUserinfoBean : umUserinfoReDomainResult.getList()){
			i++;
			if(StringUtils.isNotBlank(umUserinfoBean.getUserinfoQuality())
					&& umUserinfoBean.getUserinfoQuality().contains("merchant")){
				vdType = "买家保证金，卖家保证金";
			}else{
				vdType = "买家保证金";
			}

			row = sheet.createRow(i);
			HSSFCell cell0 = row.createCell(0);
			HSSFCell cell1 = row.createCell(1);
			HSSFCell cell2 = row.createCell(2);
			HSSFCell cell3 = row.createCell(3);
			HSSFCell cell4 = row.createCell(4);
			HSSFCell cell5 = row.createCell(5);

			cell0.setCellValue(umUserinfoBean.getUserinfoCompname());
			cell1.setCellValue(umUserinfoBean.getUserinfoPhone());
			cell2.setCellValue(null != umUserinfoBean.getVdSum() && umUserinfoBean.getVdSum().compareTo(new BigDecimal(0)) != 0 ? umUserinfoBean.getVdSum().doubleValue() : 0);
			cell3.setCellValue(null != umUserinfoBean.getVdFrozenSum() && umUserinfoBean.getVdFrozenSum().compareTo(new BigDecimal(0)) != 0 ? umUserinfoBean.getVdFrozenSum().doubleValue() : 0);
			cell4.setCellValue(vdType);
			cell5.setCellValue(DateUtil.dateToDate(umUserinfoBean.getGmtModified(),"yyyy-MM-dd HH:mm:ss"));

			cell0.setCellStyle(style);
			cell1.setCellStyle(style);
			cell2.setCellStyle(style);
			cell3.setCellStyle(style);
			cell4.setCellStyle(style);
			cell5.setCellStyle(hssfCellStyleDate);

		}

		try{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = simpleDateFormat.format(new Date());
			String filename = "导出结果(" + dateStr + ")" + ".xls";
			response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
			response.setHeader("Content-Disposition", "attachment;filename=" + filename);
			OutputStream out = response.getOutputStream();
			wb.write(out);
			out.close();
		} catch (IOException e) {
			logger.error(CODE + ".saveUserinfoAndVdExcel.json", e);
		}
		return new HtmlJsonReBean("操作成功");
	}

	@RequestMapping(value = "updateUCode.json", name = "生成用户码")
	@ResponseBody
	public HtmlJsonReBean updateUCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
		String userinfoCode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);
		return userService.updateUserUcode(null, userinfoCode, tenantCode);
	}
	
	@RequestMapping(value = "queryUserApplyPageByToAudit.json", name = "平台查询待审核资质分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserApplyPageByToAudit(HttpServletRequest request){
		return queryUserOtherPage(request, null,4);
	}
	
	public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request,String userinfoParentCode,Integer dataState){
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".queryUserApplyPageByToAudit", "userSession is null");
			return null;
		}
		Map<String, Object> param= assemMapParam(request);
		if (null != param) {
			param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoParentCode", userinfoParentCode);
			param.put("tenantCode", getTenantCode(request));
			param.put("dataState", dataState);
		}
	    return userService.queryUserinfoPage(param);
	}
	
	/**
	 * 校验税号
	 */
	@RequestMapping(value = "queryDutyParagraphCheck.json", name = "校验税号")
	@ResponseBody
	public HtmlJsonReBean queryDutyParagraphCheck(HttpServletRequest request,String dutyParagraph){

		if(StringUtils.isBlank(dutyParagraph)){
			return new HtmlJsonReBean("error", "dutyParagraph is null");
		}

		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoapplyQuaKey","userinfo_userinfoTaun");

		SupQueryResult<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaDomainSupQueryResult = userService.queryUserinfoapplyQuaPage(param);
		if(ListUtil.isEmpty(umUserinfoapplyQuaDomainSupQueryResult.getList())){
			return new HtmlJsonReBean(true);
		}
		Boolean falg = true;
		for(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyQuaDomainSupQueryResult.getList()){
			if(dutyParagraph.equals(umUserinfoapplyQuaDomain.getUserinfoapplyQuaVaule())){
				falg = false;
				break;
			}
		}
		return new HtmlJsonReBean(falg);
	}
	
}
