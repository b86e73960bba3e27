/*
 * Contract for a camera source. A caller sets the callback and preview texture, then starts the
 * preview, and receives success, error codes and raw frames with their size and orientation
 * through CameraCallback until release.
 */
package face.detect.core;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

import app.detect.frame.Frame;

public interface CameraController {

    interface CameraCallback {
        void onSuccess();

        void onError(int code, String msg);

        void onFrame(byte[] frameData, int width, int height, int orientation);
    }

    void setCallback(CameraCallback callback);

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    CaptureSize getCameraSize();

    void startPreview();

    boolean isOpened();

    Point getFocusPoint();

    void release();

    String getFlashMode();

    String getCameraId();

    int getRotation();

    byte[] getFrameData();

    void handleFrame(Frame frame, boolean saveImage);
}
