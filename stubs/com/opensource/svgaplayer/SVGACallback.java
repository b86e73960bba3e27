// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served): what the player tells
// as an animation runs.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
