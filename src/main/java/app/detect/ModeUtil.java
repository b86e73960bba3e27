/*
 * Reports true only when the given live mode value equals 2.
 */
package app.detect;

public class ModeUtil {

    public static final boolean isDualMode(int liveMode) {
        return liveMode == 2;
    }
}
