package com.lorratec.util.torch;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the flashlight in the panel layout: switches the camera flash on and off and keeps
 * its state for the flashlight tool's icon.
 */
public class TorchPanel extends FrameLayout {
    private final TorchState torchState = new TorchState();

    public TorchPanel(Context context) {
        super(context);
    }

    public TorchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TorchState getTorchState() {
        return torchState;
    }

    /**
     * Turns the flash of the first camera that has one on or off; the state changes only when the
     * camera accepts it.
     */
    public void toggleTorch() {
        boolean enable = !torchState.get().enabled;
        try {
            CameraManager cm = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : cm.getCameraIdList()) {
                Boolean flash = cm.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cm.setTorchMode(id, enable);
                    torchState.set(new TorchState.Info(enable));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
