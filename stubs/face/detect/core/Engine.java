// Stand-in for the real-person verification SDK (not served): the scan engine's shared state: its config and errors.
package face.detect.core;

import app.common.log.Logger;
import face.detect.DetectConfig;

public class Engine {
    public static final Engine INSTANCE = new Engine();
    public DetectConfig config;
    public Throwable lastError;

    public static Engine getInstance() {
        return INSTANCE;
    }

    public void setConfig(DetectConfig config) {
        this.config = config;
    }

    public void handleError(Throwable e) {
        lastError = e;
        Logger.error("Engine", e);
    }
}
