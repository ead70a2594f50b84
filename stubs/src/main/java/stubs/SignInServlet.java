/*
 * Sign-in stand-in (stands in for the platform's sign-in service): GET or POST /signin with the user's
 * fields as request parameters (userCode, userPcode, userName, tenantCode, userinfoQuality,
 * userinfoParentCode, ...) puts a UserSession built from them into the HTTP session and answers it as JSON.
 * The fields it is not given come from the user that the back-end stand-in holds under the userCode and
 * from that user's member (userId, phone, quality, parent, ..., the member's userinfoCompname as merberCompname),
 * as the sign-in service reads them.
 */
package stubs;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.support.WebApplicationContextUtils;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class SignInServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    @SuppressWarnings("unchecked")
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        if (null != request.getParameter("userCode")) {
            InternalRouter router = WebApplicationContextUtils.findWebApplicationContext(getServletContext()).getBean(InternalRouter.class);
            Object user = router.inInvoke("um.user.getUser", new HashMap<>(Collections.singletonMap("userCode", request.getParameter("userCode"))));
            if (user instanceof Map) {
                Object member = router.inInvoke("um.user.getUserinfo", new HashMap<>(Collections.singletonMap("userinfoCode", ((Map<?, ?>) user).get("userPcode"))));
                fields.putAll(member instanceof Map ? (Map<String, Object>) member : Collections.emptyMap());
                fields.put("merberCompname", fields.get("userinfoCompname"));
                fields.putAll((Map<String, Object>) user);
            }
        }
        request.getParameterMap().forEach((name, values) -> fields.put(name, values[0]));
        JsonUtil binder = JsonUtil.buildNonNullBinder();
        UserSession userSession = binder.getJsonToObject(binder.toJson(fields), UserSession.class);
        request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(binder.toJson(userSession));
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doGet(request, response);
    }
}
