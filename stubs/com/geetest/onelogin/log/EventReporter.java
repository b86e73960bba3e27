// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// step events: start and end marks in the gateway flow's in-memory list (no analytics server).
package com.geetest.onelogin.log;

public class EventReporter extends com.geetest.onelogin.utils.EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void record(String event) {
        super.report("start:" + event);
    }

    @Override
    public void report(String event) {
        super.report("end:" + event);
    }
}
