/*
 * Base for controller tests that post through a MockMvc built on the Spring context from
 * spring-mvc.xml. signIn builds a session holding a UserSession under the attribute
 * SpringmvcController reads. call then parses JSON answers, while sent records the back-end calls
 * a request makes. sent swaps the internalRouter field inside HtmlIBaseService for a recording
 * wrapper and restores it afterwards, so any other request running meanwhile is recorded too.
 * unique gives codes that keep rows from separate tests apart in shared queries.
 */
package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

/**
 * Requests through the real Spring context that web.xml loads, with the back-end stand-in behind it;
 * each test class gets a new context, so its records are its own.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
@DirtiesContext
public abstract class WebTestBase {
    /**
     * Static counter shared by every test class in the JVM, so two unique calls differ even when
     * nanoTime repeats.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    protected static final ObjectMapper JSON = new ObjectMapper();
    @Autowired
    private WebApplicationContext context;
    /**
     * Exposed to subclasses so tests can seed or read back-end data directly, without going
     * through a controller.
     */
    @Autowired
    protected InternalRouter internalRouter;
    @Autowired
    private HtmlIBaseService htmlIBaseService;
    protected MockMvc mvc;

    @Before
    public void setUpMvc() {
        // Rebuilt before each test from the injected web context, so no request state carries over
        // between tests.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    /** A value no other test uses. */
    protected static String unique(String prefix) {
        // Prefix, then nanoTime modulo 100000000, then the counter, joined without separators,
        // e.g. "u" + 12345678 + 3 gives "u123456783".
        return prefix + System.nanoTime() % 100000000 + SEQUENCE.incrementAndGet();
    }

    /** A signed-in session, as the sign-in stand-in makes it. */
    protected static MockHttpSession signIn(String userPcode, String userName) {
        UserSession userSession = new UserSession();
        userSession.setUserCode("u" + userPcode);
        userSession.setUserPcode(userPcode);
        userSession.setUserName(userName);
        userSession.setTenantCode("00000001");
        MockHttpSession session = new MockHttpSession();
        // Stored under SpringmvcController.USER_SESSION so getUserSession in the controllers finds
        // this user.
        session.setAttribute(SpringmvcController.USER_SESSION, userSession);
        return session;
    }

    /** Posts to the URL with name/value pairs and answers the JSON body as a map (null for no body). */
    protected Map<String, Object> call(MockHttpSession session, String url, String... params) throws Exception {
        String body = send(session, url, params);
        // An empty body gives null; otherwise Jackson must be able to read the body as a JSON
        // object or it throws.
        return body.isEmpty() ? null : JSON.readValue(body, Map.class);
    }

    /** The API codes, each with its values, that this layer sends for the request: for calls with nothing to read back. */
    protected List<String> sent(MockHttpSession session, String url, String... params) throws Exception {
        List<String> calls = new ArrayList<>();
        // The original router is kept both to forward each call and to be put back afterwards.
        InternalRouter router = internalRouter;
        // Writes a private field by reflection; each call is logged as the API code followed by
        // the values map's string form, then forwarded. synchronized makes concurrent calls add to
        // the list one at a time.
        ReflectionTestUtils.setField(htmlIBaseService, "internalRouter", new InternalRouter() {
            @Override
            public synchronized Object inInvoke(String apiCode, Map<String, Object> values) {
                calls.add(apiCode + values);
                return router.inInvoke(apiCode, values);
            }
        });
        calls.clear();
        try {
            send(session, url, params);
        } finally {
            // Restored in finally, so a failed request (e.g. a non-200 status) still leaves the
            // original router for later tests.
            ReflectionTestUtils.setField(htmlIBaseService, "internalRouter", router);
        }
        return calls;
    }

    protected String send(MockHttpSession session, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        if (null != session) {
            request.session(session);
        }
        // Params are read as name/value pairs; an odd trailing name has no value and is skipped,
        // e.g. ("a","1","b") sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Any status other than 200 fails the test here; the body is decoded as UTF-8.
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }
}
