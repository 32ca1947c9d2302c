package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The quiz's outlined title text. The outline is art; the text shows as a plain text view.
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int strokeColor;

    /** The outline's colour; 0 draws none. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // Two passes: the outline in strokeColor, then the normal fill over it.
        if (strokeColor != 0) {
            android.content.res.ColorStateList fill = getTextColors();
            android.text.TextPaint paint = getPaint();
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            // An eighth of the text size, e.g. 48 px text gives a 6 px outline.
            paint.setStrokeWidth(getTextSize() / 8f);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Back to FILL, or the second pass would draw the outline again.
            paint.setStyle(android.graphics.Paint.Style.FILL);
            // The saved ColorStateList is restored so state colours such as pressed or disabled
            // still apply to the fill.
            setTextColor(fill);
        }
        super.onDraw(canvas);
    }
}
