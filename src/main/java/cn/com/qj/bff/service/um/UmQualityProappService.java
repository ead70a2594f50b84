/*
 * Maps qualifications to products. One method pages the mapping rows as UmQualityProappReDomain;
 * the other returns only the product codes as plain strings. Both send the caller's map unchanged
 * as JSON under the key map.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityProappReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 资质对应的产品
 */
@Repository
public class UmQualityProappService extends SupperFacade {

    public SupQueryResult<UmQualityProappReDomain> queryQualityProappPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.qualityProapp.queryQualityProappPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmQualityProappReDomain.class);
    }

    /** 资质(qualityCodeStr)对应的产品代码 */
    public List<String> queryProappCodeQua(Map<String, Object> map) {
        // getForList with String.class reads the reply as bare codes, so none of the mapping
        // details come back.
        PostParamMap<String, Object> pmap = new PostParamMap("um.qualityProapp.queryProappCodeQua");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, String.class);
    }
}
