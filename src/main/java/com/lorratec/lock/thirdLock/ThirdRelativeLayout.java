/*
 * Tracks the horizontal position of a touch so that a rightward drag asks the parent not to
 * intercept the gesture, while a drag that is not to the right hands interception back to the
 * parent. Every event is still dispatched normally afterwards.
 */
package com.lorratec.lock.thirdLock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ThirdRelativeLayout extends RelativeLayout {

    private float downX;
    private float moveX;

    public ThirdRelativeLayout(Context context) {
        super(context);
    }

    public ThirdRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so that the comparison is unaffected by this
                // view's own position or scrolling.
                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getRawX();
                // Compared against the down position, not the previous move. A drag that goes
                // right and then back left past its starting point returns control to the parent
                // mid-gesture.
                if (moveX > downX) {
                    getParent().requestDisallowInterceptTouchEvent(true); // 调用该函数后，不允许父视图拦截事件
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false); // 调用该函数后，允许父视图拦截事件
                }
                break;
        }
        // The event is passed on unchanged, so child views handle it exactly as in a plain
        // RelativeLayout.
        return super.dispatchTouchEvent(ev);
    }

}
