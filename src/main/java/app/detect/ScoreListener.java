/*
 * Listener that receives an action together with two integer scores.
 */
package app.detect;

import app.sdk.face.biometrics.core.detect.frame.Action;

public interface ScoreListener {

    void onScoreUpdate(Action action, int scoreA, int scoreB);
}
