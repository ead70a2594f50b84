/*
 * Declares three operations on file import and export records: save a domain bean, query a page by
 * filter map, and delete by id. The write operations return HtmlJsonReBean and the query returns a
 * SupQueryResult.
 */
package cn.com.qj.bff.service.fm;

import java.util.Map;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 文件导入导出记录服务(FileService实现)
 */
public interface FchannelService {
    HtmlJsonReBean saveFchannel(FmFchannelDomainBean fmFchannelDomainBean);

    SupQueryResult<FmFchannelReDomainBean> queryFchannelPage(Map<String, Object> map);

    HtmlJsonReBean deleteFchannel(Integer fchannelId);
}
