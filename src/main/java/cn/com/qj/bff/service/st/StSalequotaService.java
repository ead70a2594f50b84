/*
 * Checks a goods purchase limit by sending the filled SalequotaGoods as JSON and reading the reply
 * back as SalequotaGoods, so the argument is the request and the return value is the answer.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.st.SalequotaGoods;

import org.springframework.stereotype.Repository;

/**
 * 商品限购
 */
@Repository
public class StSalequotaService extends SupperFacade {

    /** 查询商品限购额度 */
    public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) {
        PostParamMap<String, Object> pmap = new PostParamMap("st.salequota.checkSalequota");
        pmap.putParamToJson("salequotaGoods", salequotaGoods);
        return htmlIBaseService.senReObject(pmap, SalequotaGoods.class);
    }
}
