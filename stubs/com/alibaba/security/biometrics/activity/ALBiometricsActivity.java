// Stand-in for the real-person verification SDK (not served): the face scan screen; here it takes the camera's frames (up to imageCount) without a screen and hands them to the scan's listener.
package com.alibaba.security.biometrics.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.security.biometrics.camera.CameraManager;

import face.detect.DetectConfig;
import face.detect.core.BiometricsLauncher;
import face.detect.core.CameraController;

public class ALBiometricsActivity extends Activity {

    /**
     * No screen opens and the context is never used: the scan runs to its end within this call,
     * and the listener is told before launch returns, unlike starting an Android activity, which
     * returns at once.
     */
    public static void launch(Context context, BiometricsLauncher launcher) {
        final DetectConfig config = launcher.getConfig();
        if (config == null || config.listener == null) {
            return;
        }
        final int wanted = Math.max(1, launcher.getBundle().getInt("imageCount", 1));
        final List<byte[]> images = new ArrayList<>();
        final int[] error = {0};
        final String[] message = {null};
        CameraController camera = new CameraManager();
        camera.setCallback(new CameraController.CameraCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code;
                message[0] = msg;
            }

            @Override
            public void onFrame(byte[] frameData, int width, int height, int orientation) {
                if (images.size() < wanted && frameData != null && frameData.length > 0) {
                    images.add(frameData);
                }
            }
        });
        camera.startPreview();
        camera.release();
        if (error[0] != 0) {
            config.listener.onScanFailed(error[0], message[0]);
        } else if (images.isEmpty()) {
            config.listener.onScanFailed(-10200, "no face picture");
        } else {
            config.listener.onScanned(images);
        }
    }
}
