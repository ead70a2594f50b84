package cn.com.qj.bff.service.oc;

import java.util.Map;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractEngineService extends SupperFacade {

    public HtmlJsonReBean sendUpdateContract(OcContractDomain ocContractDomain, boolean flag) {
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendUpdateContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        pmap.putParam("flag", flag);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
