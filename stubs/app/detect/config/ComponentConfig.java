// Stand-in for the real-person verification SDK (not served): settings of the face scan, read from the launch bundle.
package app.detect.config;

import java.io.Serializable;

public class ComponentConfig implements Serializable {
    public int actionCount = 1;
    public boolean supportX86 = true;
    public BiometricsConfig biometricsConfig;
}
