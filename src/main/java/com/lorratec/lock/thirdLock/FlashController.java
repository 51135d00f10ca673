package com.lorratec.lock.thirdLock;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import com.lorratec.lock.manager.LockPreferences;

/**
 * Holds one camera for the torch; failures never throw, they show up as a false return or a null
 * camera.
 */
public class FlashController {
    private static FlashController instance;
    private Camera camera;
    private SurfaceTexture surfaceTexture;

    /**
     * When opening fails the camera stays null, and each toggle tries to open it again.
     */
    public FlashController() {
        if (camera == null) {
            try {
                camera = Camera.open();
                camera.startPreview();
            } catch (Throwable e) {

            }
        }
    }

    public static FlashController getInstance() {
        if(instance == null) {
            synchronized (FlashController.class) {
                instance = new FlashController();
            }
        }
        return instance;
    }

    /**
     * Opens the camera when it is not held yet, so turning off can succeed even though nothing
     * turned the torch on before, and releases it once the light is off.
     */
    public synchronized boolean turnOff() {
        boolean ret = false;
        try {
            if(camera == null) {
                camera = Camera.open();
                camera.startPreview();
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            // The camera is let go while the light is off; turnOn opens it again.
            camera.stopPreview();
            camera.release();
            camera = null;
            ret = true;
        } catch (Throwable e) {
        }
        return ret;
    }

    public synchronized boolean turnOn() {
        boolean ret = false;
        try {
            if (camera == null) {
                try {
                    camera = Camera.open();
                    camera.startPreview();
                } catch (Throwable e) {
                    // When the camera cannot be opened, auto lock is switched off and false is
                    // returned.
                    LockPreferences.getInstance().setAutoLockEnabled(false);
                    return ret;
                }
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            String ua = Build.MANUFACTURER.toLowerCase();
            String br = Build.BRAND.toLowerCase();
            // Some devices only light the torch when a preview surface is attached
            if (br.contains("google") || ua.equals("huawei")) {
                if (surfaceTexture == null) {
                    surfaceTexture = new SurfaceTexture(0);
                }
                camera.setPreviewTexture(surfaceTexture);
            }
            ret = true;
        } catch (Throwable e) {
            // Any failure while setting torch mode also switches auto lock off.
            LockPreferences.getInstance().setAutoLockEnabled(false);
        }
        return ret;
    }
}
