// Stand-in for the real-person verification SDK (not served): the call that tells the cloud where the scan pictures went.
package app.net.request;

import android.content.Context;

public class TailFlow extends UploadResultTask {
    public TailFlow(Context context) {
        super(context);
    }
}
