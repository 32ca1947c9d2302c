/*
 * Shows a ProgressBar with a "progress/max" label centred over the bar. setProgress rebuilds the
 * label before handing off to the base class, and onDraw measures the label and draws it twice: a
 * coloured outline pass first, then a fill pass on top.
 */
package com.garrilix.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.ScreenUtils;

public class TextProgressBar extends ProgressBar {

    private String text;
    private TextPaint paint;
    private int strokeColor;
    private int textColor;
    private Rect bounds;
    private int strokeWidth;
    private Context context;


    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * The max is read when this runs, so progress 30 with max 100 gives "30/100".
     */
    private void setText(int progress) {
        text = progress + "/" + getMax();
    }

    private void initPaint() {
        bounds = new Rect();
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(ScreenUtils.sp2px(context, 11f));
        strokeWidth = ScreenUtils.dp2px(context, 1f);
        strokeColor = Color.parseColor("#843219");
        textColor = Color.WHITE;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getTextBounds measures from the baseline origin, so taking the bounds centre away from
        // the view centre centres the glyphs. For example, width 200 and bounds centreX 30 give x
        // = 70; height 40 and bounds top -10, bottom 0 (centre -5) give a baseline y of 25.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        // outlined text first, then the fill on top
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawText(text, x, y, paint);
        paint.setColor(textColor);
        // A zero width with FILL_AND_STROKE draws the glyph at its normal size, so the wider
        // outline from the first pass shows around it.
        paint.setStrokeWidth(0);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setProgress(int progress) {
        // The label changes first so that the redraw caused by the base setProgress already sees
        // the new text.
        setText(progress);
        super.setProgress(progress);
    }
}
