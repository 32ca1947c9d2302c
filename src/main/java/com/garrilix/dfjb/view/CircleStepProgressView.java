/*
 * Draws a square circular progress indicator in three passes: a filled disc, a ring stroke laid
 * over the disc's edge, and a progress arc that starts at the bottom of the circle and sweeps
 * clockwise. The progress arc's length comes from the percentage field. setPercentage stores a new
 * value and triggers a redraw. onMeasure forces the height to equal the width, so onDraw can take
 * the centre and radius from the width alone.
 */
package com.garrilix.dfjb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

public class CircleStepProgressView extends View {

    public CircleStepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 填充范围
     */
    private int fillColor;
    /**
     * 外部环形
     */
    private int ringColor;
    /**
     * 进度条颜色
     */
    private int progressColor;
    /**
     * 计算圆环粗细
     */
    private int strokeDivisor;

    private Paint paint = new Paint();
    /**
     * 占比
     */
    private float percentage;

    private RectF arcRect;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mHalfWidth = getWidth() / 2;

        // Ring thickness is the half-width divided by strokeDivisor, and zero while strokeDivisor
        // is zero; e.g. a 200 px wide view with strokeDivisor 10 gives a 10 px ring.
        int circleWidth = strokeDivisor == 0 ? 0 : mHalfWidth / strokeDivisor;

        paint.setShader(null);
        //      填充背景
        paint.setStyle(Paint.Style.FILL);//设置画笔为实心
        paint.setColor(fillColor);
        // The radius is the half-width minus half the ring thickness, so the filled disc reaches
        // the ring's centreline and the stroke drawn next covers its edge.
        canvas.drawCircle(mHalfWidth, mHalfWidth, mHalfWidth - circleWidth / 2, paint);

        //      设置画笔的宽度（粗细）
        paint.setStyle(Paint.Style.STROKE);
        //      绘制圆环
        paint.setStrokeWidth(circleWidth);
        paint.setColor(ringColor);
        canvas.drawCircle(mHalfWidth, mHalfWidth, mHalfWidth - circleWidth / 2, paint);

        //      绘制进度
        if (arcRect == null) {
            // circleWidth / 2 is integer division before the float conversion. The rectangle is
            // inset by half the stroke so the arc's stroke stays inside the view. It is built on
            // the first draw and then reused, so it keeps the size the view had then.
            float circleHalfWidth = circleWidth / 2;
            arcRect = new RectF(circleHalfWidth, circleHalfWidth, 2 * mHalfWidth - circleHalfWidth, 2 * mHalfWidth - circleHalfWidth);
        }

        paint.setColor(progressColor);
        // The sweep is percentage * 3.6 degrees, so 0..100 maps to 0..360. For example, 25 gives
        // 90 degrees, running from the bottom (90) to the left side (180).
        canvas.drawArc(arcRect, 90, percentage * 3.6f, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured width is used for both sides, which makes the view square whatever
        // height spec it was given.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Keep
    public void setPercentage(float percentage) {
        // The value is stored as given, with no clamping, and invalidate schedules onDraw to
        // redraw the arc.
        this.percentage = percentage;
        invalidate();
    }
}
