package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点(CMS)信息
 */
@Repository
public class CmsTginfoService extends SupperFacade {

    /** 渠道站点所用的产品代码 */
    @SuppressWarnings("rawtypes")
    public List<String> queryProappCodeCms(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("cms.tginfo.queryTginfoPage");
        pmap.putParamToJson("map", map);
        List<Map> tginfoList = htmlIBaseService.getForList(pmap, Map.class);
        List<String> proappCodeList = new ArrayList<String>();
        if (null != tginfoList) {
            for (Map tginfo : tginfoList) {
                if (null != tginfo.get("proappCode")) {
                    proappCodeList.add(tginfo.get("proappCode").toString());
                }
            }
        }
        return proappCodeList;
    }
}
