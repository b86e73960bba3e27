// Stand-in for the real-person verification SDK (not served): last step: the submit call, whose reply is the verdict.
package app.net.request;

import android.content.Context;

public class FinalFlow extends SubmitBusinessWorker {
    public FinalFlow(Context context) {
        super(context);
    }
}
