/*
 * One fixed pool of four threads is created when the class loads, and every call returns that same
 * instance, so shutting it down affects all callers.
 */
package cn.com.qj.bff.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPoolFactory {
    private static final ExecutorService STORE_TO_DEPART_POOL = Executors.newFixedThreadPool(4);

    public static ExecutorService createStoreToDepartThreadPoo() {
        return STORE_TO_DEPART_POOL;
    }
}
