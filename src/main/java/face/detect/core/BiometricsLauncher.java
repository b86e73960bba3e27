/*
 * Holds the bundle, component parameters, detection config and UI config for one face-detection
 * run. start first pushes the detection config into the Engine singleton and then launches the
 * biometrics activity with this launcher. setConfig therefore has to be called before start.
 */
package face.detect.core;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.activity.ALBiometricsActivity;

import face.detect.DetectConfig;
import app.detect.config.ComponentConfig;
import face.detect.ui.UiConfig;

/**
 * 刷脸组件构造类
 */
public class BiometricsLauncher {
    public DetectConfig config;
    public UiConfig uiConfig;
    public ComponentConfig params;

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle bundle;


    /**
     * The context argument is not stored; an empty params object and bundle stay in place until
     * init replaces them.
     */
    public BiometricsLauncher(Context context) {
        this.params = new ComponentConfig();
        this.bundle = new Bundle();
    }


    public BiometricsLauncher init(Bundle bundle, ComponentConfig componentConfig) {
        this.params = componentConfig;
        this.bundle = bundle;
        return this;
    }

    public UiConfig getUiConfig() {
        // Built lazily on first access, so a missing UI config falls back to the builder's
        // defaults.
        if (uiConfig == null) {
            uiConfig = new UiConfig.UiConfigBuilder().build();
        }
        return uiConfig;
    }

    public void start(Context context) {
        Engine.getInstance().setConfig(getConfig());
        // 启动人脸识别
        ALBiometricsActivity.launch(context, this);
    }

    public void setConfig(DetectConfig config) {
        this.config = config;
    }

    public void setUiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public DetectConfig getConfig() {
        return config;
    }

    public ComponentConfig getParams() {
        return params;
    }
}
