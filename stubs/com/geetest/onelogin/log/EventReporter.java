// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// step events; kept in memory only (no analytics server).
package com.geetest.onelogin.log;

import java.util.ArrayList;
import java.util.List;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    private final List<String> events = new ArrayList<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String event) {
        events.add("start:" + event);
    }

    public synchronized void report(String event) {
        events.add("end:" + event);
    }
}
