// Stand-in for the real-person verification SDK (not served): settings of one face scan and who hears its outcome.
package face.detect;

import java.util.List;

public class DetectConfig {
    public ScanListener listener;

    public interface ScanListener {
        void onScanned(List<byte[]> images);

        void onScanFailed(int code, String msg);
    }
}
