/*
 * Draws four small stroked circles spaced evenly across the view's width at its vertical centre,
 * and colours the one whose number matches pointIndex with the darker active paint. setPointIndex
 * changes the selection and redraws. onSizeChanged stores half the width and height in dp units,
 * and drawPoints converts them back to pixels.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IdiomGuidePointView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * The 1-based index of the active dot. The loop compares it with exactly 1 to 4, so any other
     * value, including a fraction, leaves every dot in the normal colour.
     */
    float pointIndex;

    private int normalColor;

    private int activeColor;

    private float centerX;

    private float centerY;

    Paint strokePaint;

    Paint activePaint;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = pxToDp(getWidth() / 2);
        int top = pxToDp(getHeight() / 2);
    }


    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointIndex = 1f;
        // The centre, in dp, used until the first onSizeChanged sets it from the real size.
        centerX = 200f;
        centerY = 200f;
        initView();
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 单位转换 px -> dp
     */
    private int pxToDp(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pxToDp returns an int, so halving is integer division: an odd dp width such as 401 gives
        // 200.
        centerX = pxToDp(w) / 2;
        centerY = pxToDp(h) / 2;
    }

    /**
     * 多个切换点初始化
     */
    private void initView()
    {
        normalColor = Color.parseColor("#F1EFE8");
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(normalColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(9));

        activeColor = Color.parseColor("#837348");
        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(activeColor);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeWidth(dpToPx(9));
    }

    public void setPointIndex(float position)
    {
        pointIndex = position;
        invalidate();
    }

    public int dpToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        drawPoints(canvas, strokePaint);
    }

    /**
     * 根据点的个数绘制
     */
    private void drawPoints(Canvas canvas, Paint strokePaint) {

        // Splits twice centerX into five equal spaces and places dots 1 to 4 at the inner
        // boundaries. For a 1000 px wide view at density 2.5, centerX is 200 dp and space is 80
        // dp, so the dots sit at 200, 400, 600 and 800 px.
        final float space = centerX * 2 / (5);
        for (int i = 1; i <= 4; i++){
            if (i == pointIndex){
                canvas.drawCircle(dpToPx(space * i), dpToPx(centerY), dpToPx(2),  activePaint);
            }else {
                canvas.drawCircle(dpToPx(space * i), dpToPx(centerY), dpToPx(2),  strokePaint);
            }
        }
    }
}
