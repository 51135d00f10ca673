package com.lorratec.lock.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tick view under the lock part's names: start() is fadeIn(), and the listener's
 * onStart/onEnd are onAppear/onComplete.
 */
public class TickView extends com.fast.charge.pro.view.TickView {

    public interface TickListener {
        void onStart();

        void onEnd();
    }

    public TickView(Context context) {
        super(context);
    }

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final TickListener listener) {
        super.setListener(new com.fast.charge.pro.view.TickView.TickListener() {
            @Override
            public void onAppear() {
                listener.onStart();
            }

            @Override
            public void onComplete() {
                listener.onEnd();
            }
        });
    }

    public void start() {
        fadeIn();
    }
}
