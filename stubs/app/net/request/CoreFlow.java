// Stand-in for the real-person verification SDK (not served): the face scan step: scan settings from the start reply, then the camera.
// Runs its step on the main thread after the begin track; MidFlow runs the upload the same way.
package app.net.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.common.util.JsonUtils;
import app.detect.config.BiometricsConfigParser;
import face.detect.DetectConfig;
import face.detect.core.BiometricsLauncher;

public class CoreFlow extends TrackTask {
    public BaseFlow flow;

    public CoreFlow(Context context) {
        super(context);
    }

    @Override
    public void doRequest(final TaskRequest taskRequest, final TaskCallback taskCallback) {
        flow = newFlow(taskRequest);
        recordStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                runStep(taskRequest, taskCallback);
            }
        });
    }

    /** The state this step leaves: the scan's pictures here. */
    protected BaseFlow newFlow(TaskRequest taskRequest) {
        return taskRequest.biometrics;
    }

    public void runStep(TaskRequest taskRequest, final TaskCallback taskCallback) {
        final BiometricsFlow flow = taskRequest.biometrics;
        Bundle bundle = new Bundle();
        ResultData data = taskRequest.getStartData();
        if (data != null && data.biometricsConfig != null) {
            bundle.putString("biometricsConfig", data.biometricsConfig);
        }
        BiometricsConfigParser parser = new BiometricsConfigParser(bundle);
        BiometricsLauncher launcher = new BiometricsLauncher(context).init(parser.getParams(), parser.getConfig());
        DetectConfig config = new DetectConfig();
        config.listener = new DetectConfig.ScanListener() {
            @Override
            public void onScanned(List<byte[]> images) {
                flow.images.addAll(images);
                taskCallback.onSuccess(flow, true);
            }

            @Override
            public void onScanFailed(int code, String msg) {
                flow.errorCode = code;
                flow.errorMsg = msg;
                taskCallback.onCached(flow);
            }
        };
        launcher.setConfig(config);
        launcher.start(context);
    }

    @Override
    public TaskType getResultType() {
        return TaskType.BIOMETRICS;
    }

    @Override
    public String getMethodName() {
        return "biometricsEnd";
    }

    @Override
    public String getService() {
        return "biometrics";
    }

    @Override
    public String getParams() {
        return flow == null ? "null" : JsonUtils.toJson(flow.getTrackParams());
    }

    @Override
    public String getStartMethod() {
        return "biometricsBegin";
    }

    @Override
    public void onSuccess(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow) {
    }

    @Override
    public void onFailure(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow, String errorTag) {
    }

    @Override
    public void onComplete(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow) {
    }

    @Override
    public void cleanup() {
    }
}
