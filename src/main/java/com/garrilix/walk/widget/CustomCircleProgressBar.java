package com.garrilix.walk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilix.walk.home.view.DailyTaskListener;

/**
 * The ring around the floating video red packet: it fills with the progress toward the maximum and
 * tells the listener once it is full.
 */
public class CustomCircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Six steps until setMaxProgress changes it.
     */
    private int maxProgress = 6;
    private int progress;
    private DailyTaskListener rewardListener;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp stroke, e.g. 9px at density 3.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#FFD54F"));
    }

    public void setRewardListener(DailyTaskListener listener) {
        this.rewardListener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /** Sets the progress; reaching the maximum tells the listener the task is done. */
    public void setProgress(int progress) {
        // The stored value is capped at the maximum, so the arc never sweeps past a full circle.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
        // Compares the uncapped argument, so every call at or above the maximum tells the listener
        // again, not only the first.
        if (maxProgress > 0 && progress >= maxProgress && rewardListener != null) {
            rewardListener.onTaskDone();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke, since the stroke is centered on the oval and would otherwise
        // be clipped at the edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // A maximum of 0 or less draws only the track.
        if (maxProgress > 0) {
            // Starts at 12 o'clock (-90°) and sweeps clockwise, e.g. progress 3 of 6 sweeps 180°.
            canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, progressPaint);
        }
    }
}
