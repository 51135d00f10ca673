package com.fast.charge.pro.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorratec.common.AppContext;
import com.simple.battery.saver.R;

/**
 * Full-screen overlay shown over the system settings screen, closed by its button or after 3
 * seconds.
 */
public class FloatWindow {
    private static FloatWindow instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    private ImageView closeButton;

    private Handler handler;

    private FloatWindow() {
        // Binds to the looper of the first thread that calls getInstance, which must have one.
        this.handler = new Handler(Looper.myLooper());
        createView();
    }

    /**
     * Not synchronized; call only from that looper's thread.
     */
    public static FloatWindow getInstance() {
        if (instance == null) {
            instance = new FloatWindow();
        }
        return instance;
    }

    public void createView() {
        windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // A system overlay window type; adding it needs overlay permission, and a failure is
        // caught in show.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // Not focusable and not touch-modal, so touches outside the overlay reach the screen
        // below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
        floatView = inflater.inflate(R.layout.c8, null);
        closeButton = (ImageView) floatView.findViewById(R.id.ew);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        try {
            if (windowManager != null && layoutParams != null && floatView != null) {
                windowManager.addView(floatView, layoutParams);
            }
            // The auto-hide is posted even if addView was skipped or failed; hide tolerates a view
            // that is not attached.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, 3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        try {
            // removeView on a view that is not attached throws; catching it lets hide be called
            // twice, by the button and by the timer.
            if (windowManager != null && floatView != null) {
                windowManager.removeView(floatView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
