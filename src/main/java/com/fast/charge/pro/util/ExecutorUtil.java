/*
 * Runs background work on one shared thread pool, which the holder class creates only when
 * execute2 first needs it.
 */
package com.fast.charge.pro.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtil {

    private static ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }

    /**
     * 放入线程池执行，线程池饱和时由调用线程执行
     */
    public static final void execute2(Runnable command) {
        getExecutor().execute(command);
    }

    private static class ExecutorHolder {
        /**
         * The core size equals the CPU count and the pool grows to at most 64 threads, with extra
         * threads ending after 2 idle seconds. SynchronousQueue holds no tasks, so once 64 threads
         * are busy, CallerRunsPolicy runs the task on the submitting thread.
         */
        private static ExecutorService executor = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                64,
                2L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
