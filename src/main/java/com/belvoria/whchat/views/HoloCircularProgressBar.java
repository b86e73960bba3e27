/*
 * Draws a ring whose coloured arc grows clockwise from twelve o'clock in proportion to progress.
 * setProgress clamps the value and invalidates. onDraw recomputes the bounds from the current size
 * and paints a full background circle, then the progress arc over it, both with the same stroke
 * width.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to 1 (the recording time of
 * a voice post).
 */
public class HoloCircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4dp converted to pixels; at density 2 it is 8px.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#E7FCF7"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc has round ends; the background ring is closed, so it needs none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#29CCB1"));
    }

    /** Progress from 0 to 1; values outside are clamped. */
    public void setProgress(float progress) {
        // Out-of-range input is clamped: 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the view; with an 8px
        // stroke the edges are 4px in. A non-square view draws an oval.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        // Angle 0 is three o'clock in drawArc, so -90 starts at the top; a progress of 0.25 sweeps
        // 90 degrees to three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
    }
}
