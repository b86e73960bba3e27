/*
 * A TextView that counts its text from startValue to endValue over duration milliseconds using a
 * ValueAnimator. startRise takes the integer path when animType is 1 and the float path otherwise,
 * and does nothing while state is 1. Each animation sets state back to 0 and calls the end
 * listener once its fraction reaches 1. setEndValue also sets startValue to 0 and selects the
 * float path, so callers chain it before startRise.
 */
package com.belvoria.whchat.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字滚动 Float 和 Int
 * <p>
 * tv.setEndValue(66.5f).startRise();
 */
public class RiseNumberTextView extends AppCompatTextView{
    /**
     * 0 means idle and 1 means animating; only startRise sets it to 1.
     */
    public int state = 0;
    public float startValue;
    public float endValue;
    public long duration = 1000;
    public int animType = 2;
    public boolean textEnabled = true;
    public OnEndListener endListener = null;
    public DecimalFormat decimalFormat = null;


    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reuses one DecimalFormat and applies the pattern and FLOOR rounding again on each call. With
     * "##0" a value of 66.9 prints as 66, so the fraction is always dropped.
     */
    public DecimalFormat getDecimalFormat(String PATTERN) {
        if (decimalFormat == null) decimalFormat = new DecimalFormat();
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        decimalFormat.applyPattern(PATTERN);
        return decimalFormat;
    }

    public boolean isAnimating() {
        return state == 1;
    }

    public final void animateFloat() {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textEnabled) {
                    // The animated Float is turned into a string and parsed back to a double
                    // before it is formatted.
                    setText(getDecimalFormat("##0").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    // When the animated value's text matches endValue's text, the end value is set
                    // again using the same format.
                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue + ""))
                        setText(getDecimalFormat("##0").format(Double.parseDouble(endValue + "")));
                } else {
                    setText(getDecimalFormat("##0").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue + ""))
                        setText(getDecimalFormat("##0").format(Double.parseDouble(endValue + "")));
                }
                // Checked on every update; the final frame has a fraction of 1, so state returns
                // to 0 and the listener fires there.
                if (animation.getAnimatedFraction() >= 1) {
                    state = 0;
                    if (endListener != null) endListener.onEnd();
                }
            }
        });
        animator.start();
    }

    public final void animateInt() {
        // Both bounds are truncated toward zero, so 66.5 animates to 66 and every frame shows a
        // whole number.
        ValueAnimator animator = ValueAnimator.ofInt((int) startValue, (int) endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1) {
                    state = 0;
                    if (endListener != null) endListener.onEnd();
                }
            }
        });
        animator.start();
    }

    public void startRise() {
        if (!isAnimating()) {
            state = 1;
            if (animType == 1) animateInt();
            else animateFloat();
        }
    }

    public interface OnEndListener {
        void onEnd();
    }

    public RiseNumberTextView setEndValue(float endValue) {
        this.endValue = endValue;
        this.animType = 2;
        this.startValue = 0;
        return this;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOnEnd(OnEndListener listener) {
        endListener = listener;
    }
}
