/*
 * Sign-in stand-in (stands in for the platform's sign-in service): GET or POST /signin with the user's
 * fields as request parameters (userCode, userPcode, userName, tenantCode, userinfoQuality,
 * userinfoParentCode, ...) puts a UserSession built from them into the HTTP session and answers it as JSON.
 */
package stubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class SignInServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Map<String, String> fields = new HashMap<>();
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
