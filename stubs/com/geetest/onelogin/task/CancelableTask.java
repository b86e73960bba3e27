// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// a task that can be cancelled and tells when it is finished.
package com.geetest.onelogin.task;

public interface CancelableTask {
    void cancel();

    boolean isFinished();
}
