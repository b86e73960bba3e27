// Stand-in for the device camera (a device that can't be had): its preview frames are the pictures set with setPreviewSource; without one the camera does not open.
package com.alibaba.security.biometrics.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.List;

import app.detect.frame.Frame;
import face.detect.core.CameraController;
import face.detect.core.CaptureSize;

public class CameraManager implements CameraController {
    public static final List<byte[]> previewSource = new ArrayList<>();

    public CameraCallback callback;
    public boolean opened;
    public byte[] lastFrame;
    public final List<byte[]> savedFrames = new ArrayList<>();

    /** Sets what the camera sees: each picture is one preview frame; none means no camera. */
    public static void setPreviewSource(byte[]... frames) {
        synchronized (previewSource) {
            previewSource.clear();
            for (byte[] frame : frames) {
                previewSource.add(frame);
            }
        }
    }

    @Override
    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }

    /**
     * The body is empty, so nothing is drawn into the texture, whereas a real camera preview
     * renders into the SurfaceTexture it is given.
     */
    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
    }

    @Override
    public CaptureSize getCameraSize() {
        CaptureSize size = new CaptureSize();
        // The sizes are fixed at 640x480 here; a real camera reports sizes that depend on the
        // device.
        size.setPreviewWidth(640);
        size.setPreviewHeight(480);
        size.setPictureWidth(640);
        size.setPictureHeight(480);
        return size;
    }

    @Override
    public void startPreview() {
        List<byte[]> frames;
        synchronized (previewSource) {
            frames = new ArrayList<>(previewSource);
        }
        opened = !frames.isEmpty();
        if (!opened) {
            if (callback != null) {
                callback.onError(-10103, "camera not available");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        // Every frame goes to the callback synchronously on the caller's thread before
        // startPreview returns, whereas Android delivers camera preview frames asynchronously.
        for (byte[] frame : frames) {
            lastFrame = frame;
            if (callback != null) {
                callback.onFrame(frame, 640, 480, getRotation());
            }
        }
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public Point getFocusPoint() {
        return new Point(320, 240);
    }

    @Override
    public void release() {
        opened = false;
    }

    @Override
    public String getFlashMode() {
        return "off";
    }

    @Override
    public String getCameraId() {
        return "1";
    }

    @Override
    public int getRotation() {
        // The rotation is always 270 here; on a real device it depends on the camera's mounting
        // and the display.
        return 270;
    }

    @Override
    public byte[] getFrameData() {
        return lastFrame;
    }

    @Override
    public void handleFrame(Frame frame, boolean saveImage) {
        if (saveImage && frame != null && frame.getData() != null) {
            savedFrames.add(frame.getData());
        }
    }
}
