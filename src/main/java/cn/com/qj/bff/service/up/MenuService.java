/*
 * Fetches a page of menu entries from up.upMenu.queryUpMenuPage. The caller's filter map is passed
 * as one value under map, and each row is mapped onto UpMenuReDomainBean.
 */
package cn.com.qj.bff.service.up;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.up.UpMenuReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 菜单
 */
@Repository
public class MenuService extends SupperFacade {

    public SupQueryResult<UpMenuReDomainBean> queryUpMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("up.upMenu.queryUpMenuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpMenuReDomainBean.class);
    }
}
