/*
 * Asks a backend service for a list of product codes. It puts the filter map under "map" in a
 * PostParamMap and returns htmlIBaseService.getForList's result.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点(CMS)信息
 */
@Repository
public class CmsTginfoService extends SupperFacade {

    /** 渠道站点所用的产品代码 */
    public List<String> queryProappCodeCms(Map<String, Object> map) {
        // String.class is given to getForList, so each returned element is read as a plain String.
        PostParamMap<String, Object> pmap = new PostParamMap("cms.tginfo.queryProappCodeCms");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, String.class);
    }
}
