package com.pelsania.speedpassplus.lib.utilities;

import android.hardware.Camera;

import java.util.List;

/**
 * Utility methods for camera
 */
public class CameraUtility
{
    /**
     * Initialize main camera
     *
     * @return {@link Camera}
     */
    public static Camera getCameraInstance()
    {
        return getCameraInstance(-1);
    }

    /**
     * Initialize camera
     *
     * @param cameraId Camera id
     * @return the default camera instance
     */
    public static Camera getCameraInstance(int cameraId)
    {
        Camera camera = null;

        try
        {
            // -1 selects the no-argument open(), the first back-facing camera. Any failure,
            // including a camera held by another app, yields null.
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        }
        catch (Exception e)
        {
            // DEV: ignore
        }

        return camera;
    }

    /**
     * Check camera flash mode supported
     *
     * @param camera Camera to check
     * @return {boolean}
     */
    public static boolean isFlashSupported(Camera camera)
    {
        if (camera != null)
        {
            try
            {
                Camera.Parameters parameters = camera.getParameters();
                // A null current flash mode means the device reports no flash control.
                if (parameters.getFlashMode() == null)
                {
                    return false;
                }

                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                // A list holding only "off" counts as no flash, because the flash cannot actually
                // fire.
                if (supportedFlashModes == null || supportedFlashModes.isEmpty() || supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))
                {
                    return false;
                }
            }
            catch (Exception exception)
            {
                LogUtility.error("Error reading the parameters of the camera", exception);
                return false;
            }

            // Some flash mode other than "off" is available.
            return true;
        }
        return false;
    }
}
