// Stand-in for the real-person verification SDK (not served): first step: the start call with the verification token.
package app.net.request;

import android.content.Context;

public class HeadFlow extends StartApiStep {
    public HeadFlow(Context context) {
        super(context);
    }
}
