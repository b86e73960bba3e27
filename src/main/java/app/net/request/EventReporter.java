/*
 * Reporter that does nothing: the constructor ignores its context, and report discards every
 * argument.
 */
package app.net.request;

import android.content.Context;

public class EventReporter {

    public EventReporter(Context context) {
    }

    public void report(String category, String action, String label,
                boolean interactive, String extra, String metadata) {
    }
}
