// Stand-in for the real-person verification SDK (not served): look of the face scan screen.
package face.detect.ui;

import java.io.Serializable;

public class UiConfig implements Serializable {
    public boolean soundOn = true;

    public static class UiConfigBuilder {
        public final UiConfig config = new UiConfig();

        public UiConfig build() {
            return config;
        }
    }
}
