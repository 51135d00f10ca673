package com.lorratec.lock.system;

import com.fast.charge.pro.util.ExecutorUtil;

/**
 * The lock part's name for the app's thread pool.
 */
public class BackgroundExecutor extends ExecutorUtil {

    public static void execute(Runnable command) {
        execute2(command);
    }
}
