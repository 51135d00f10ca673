package com.lorratec.util;

import android.os.Handler;

/** Checks a condition on a handler every interval until it holds or the task is stopped. */
public class PollingTask {

    public interface PollCondition {
        /** Returning true ends the polling. */
        boolean isSatisfied();
    }

    private final Handler handler;
    private final PollCondition condition;
    private final long intervalMillis;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!condition.isSatisfied()) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public PollingTask(Handler handler, PollCondition condition, long intervalMillis) {
        this.handler = handler;
        this.condition = condition;
        this.intervalMillis = intervalMillis;
    }

    /** Starts (or restarts) polling after the delay. */
    public void start(long delayMillis) {
        stop();
        handler.postDelayed(check, delayMillis);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }
}
