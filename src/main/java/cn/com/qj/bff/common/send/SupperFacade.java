/*
 * Base for facades, giving each subclass a logger named after its runtime class and the injected
 * HtmlIBaseService gateway.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.common.log.SupperLogUtil;

/**
 * 服务基类
 */
public abstract class SupperFacade {
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());
    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
