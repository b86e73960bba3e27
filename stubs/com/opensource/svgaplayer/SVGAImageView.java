// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served): the animation view.
// It draws one plain frame (a solid colour) while an animation runs, steps through the entity's
// frames on the main looper and calls the callback (onStep, onRepeat, onFinished) as the library
// does; after the last loop it clears the frame.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private int frame;
    private int loop;
    private final Runnable step = this::step;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** How many times to play; 0 = forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        removeCallbacks(step);
        animating = true;
        frame = 0;
        loop = 0;
        setImageDrawable(new ColorDrawable(Color.argb(160, 255, 64, 129)));
        postDelayed(step, frameMillis());
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(step);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    private long frameMillis() {
        return 1000L / Math.max(1, videoItem.getFPS());
    }

    private void step() {
        if (!animating || videoItem == null) {
            return;
        }
        frame++;
        if (callback != null) {
            callback.onStep(frame, frame / (double) videoItem.getFrames());
        }
        if (frame < videoItem.getFrames()) {
            postDelayed(step, frameMillis());
            return;
        }
        loop++;
        if (loops <= 0 || loop < loops) {
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
            postDelayed(step, frameMillis());
            return;
        }
        stopAnimation();
        if (callback != null) {
            callback.onFinished();
        }
    }
}
