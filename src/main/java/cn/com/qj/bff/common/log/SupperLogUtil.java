/*
 * Thin wrapper over a commons-logging Log, created per class, that joins a code and a message as
 * "code:msg" before logging at error, info or debug level.
 */
package cn.com.qj.bff.common.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 日志: 编码 + 信息
 */
public class SupperLogUtil {
    private final Log log;

    public SupperLogUtil(Class<?> clazz) {
        this.log = LogFactory.getLog(clazz);
    }

    public void error(String code) {
        log.error(code);
    }

    /**
     * A Throwable passed as msg is logged as the exception with its stack trace under the code
     * alone; any other object, null included, is concatenated, e.g. ("a", 5) logs "a:5".
     */
    public void error(String code, Object msg) {
        if (msg instanceof Throwable) {
            log.error(code, (Throwable) msg);
        } else {
            log.error(code + ":" + msg);
        }
    }

    public void error(String code, Object msg, Throwable e) {
        log.error(code + ":" + msg, e);
    }

    public void info(String code) {
        log.info(code);
    }

    public void info(String code, Object msg) {
        log.info(code + ":" + msg);
    }

    public void debug(String code) {
        log.debug(code);
    }

    public void debug(String code, Object msg) {
        log.debug(code + ":" + msg);
    }
}
