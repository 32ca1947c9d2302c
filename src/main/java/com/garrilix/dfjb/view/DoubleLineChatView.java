/*
 * Draws a two-series vertical bar chart on a canvas wider than the screen, with one column per
 * entry holding two bars side by side. Each bar rises from a baseline to a height proportional to
 * value / maxValue. A date label sits centred under each column, and horizontal grid lines carry
 * value labels in the left margin. onMeasure takes the height from the spec and derives the width
 * from the column count. onDraw draws the labels, then the grid, then the bars, so the bars paint
 * over the grid lines. All three drawing passes share the same column stride, itemWidth +
 * itemSpacing + 2 * gap, and the same plot area, which spans from bottomMargin above the bottom
 * edge to bottomMargin below the top edge.
 */
package com.garrilix.dfjb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

import unnamed.DateUtils;

public class DoubleLineChatView extends View {

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // X轴 左边界预留空间
    private float leftMargin;
    // 底部预留空间
    private float bottomMargin;
    // 默认文字颜色
    private int normalTextColor;

    // 每一列的宽度
    private float itemWidth;
    // 每一列的间距
    private float gap;
    private float itemSpacing;

    // 控件的尺寸
    private int viewWidth;
    private int viewHeight;

    private Paint axisPaint = new Paint();
    private Paint labelPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint firstLinePaint = new Paint();
    private Paint secondLinePaint = new Paint();

    private int[] firstSeries = new int[0];
    private int[] secondSeries = new int[0];
    private String[] dateLabels = new String[0];
    private int maxValue;

    /**
     * 设置宽高
     */
    private void setDimension(int heightMeasureSpec) {
        // Width is the left margin plus one full column per entry, so the view must sit in a
        // horizontally scrolling parent; with no series it is the left margin alone.
        viewWidth = (int) (leftMargin + firstSeries.length * (itemWidth + itemSpacing + gap * 2));
        // The height is the spec's size whatever the measure mode is.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        Log.i("DoubleLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("DoubleLineChatView", "mViewHeight=" + viewHeight + "px");
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 画两条线
     */
    private void drawLines(Canvas canvas) {
        // The first bar's x is leftMargin + itemSpacing + gap / 2 + i * stride, then shifted left
        // by itemSpacing and clamped to leftMargin. With leftMargin 40, itemSpacing 10, gap 8 and
        // itemWidth 20, the stride is 56, so the first bars fall at 44, 100, and so on.
        for (int i = 0; i < firstSeries.length; i++) {
            // 计算每一个点的横坐标（都有个左侧预留空间离，已备日期水平居中使用）
            float coordinateX = leftMargin + itemSpacing + gap / 2 + i * (itemWidth + itemSpacing + gap * 2);
            // 画第一条线
            float coordinateFirstY = viewHeight - bottomMargin - (float) (viewHeight - bottomMargin * 2) * firstSeries[i] / maxValue;
            canvas.drawLine(Math.max(coordinateX - itemSpacing, leftMargin), viewHeight - bottomMargin,
                    Math.max(coordinateX - itemSpacing, leftMargin), coordinateFirstY, firstLinePaint);
        }
        // This loop runs over its own array length, so the two series may have different numbers
        // of entries. Each second bar sits itemWidth + gap to the right of its first bar, at 72 in
        // the example above.
        for (int i = 0; i < secondSeries.length; i++) {
            // 计算每一个点的横坐标（都有个左侧预留空间离，已备日期水平居中使用）
            float coordinateX = leftMargin + itemSpacing + itemWidth + gap + gap / 2 + i * (itemWidth + itemSpacing + gap * 2);

            // 画第二条线
            float coordinateSecondY = viewHeight - bottomMargin - (float) (viewHeight - bottomMargin * 2) * secondSeries[i] / maxValue;
            canvas.drawLine(Math.max(coordinateX - itemSpacing, leftMargin), viewHeight - bottomMargin,
                    Math.max(coordinateX - itemSpacing, leftMargin), coordinateSecondY, secondLinePaint);
        }
    }

    /**
     * 画日量标签
     */
    private void drawDateLabels(Canvas canvas) {
        for (int i = 0; i < dateLabels.length; i++) {
            // 计算每一个日期的横坐标
            String label = dateLabels[i];
            // The label's centre is leftMargin + itemSpacing + gap + itemWidth / 2 + i * stride,
            // before the same itemSpacing shift the bars use. In the example that gives 58, the
            // midpoint of the bars at 44 and 72. Subtracting half the text width centres the text
            // on it.
            float labelLength = labelPaint.measureText(label, 0, label.length());
            float coordinateX = leftMargin + itemSpacing + itemWidth / 2 + gap + i * (itemSpacing + itemWidth + gap * 2)
                    - labelLength / 2;

            // 为了让文字垂直居中
            Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
            // Adding this offset to a y value centres the text's glyph box vertically on that y.
            // The label row is centred in the middle of the bottom margin strip.
            float baseLine = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            float coordinateY = viewHeight - bottomMargin / 2 + baseLine;

            // 判断是不是今天
            if (label.equals(DateUtils.formatDate(new Date()))) {
                labelPaint.setColor(Color.parseColor("#0CB135"));
            } else {
                labelPaint.setColor(normalTextColor);
            }
            // 画水平坐标的数据
            canvas.drawText(label, Math.max(coordinateX - itemSpacing, 0), coordinateY, labelPaint);
        }
    }

    /**
     * 画横线 和 y标签
     */
    private void drawAxis(Canvas canvas) {
        // There are seven lines, i = 0..6, spaced plotHeight / 5 apart. Line i = 5 sits at the top
        // of the plot area and i = 6 sits one step above it.
        int count = 7;
        // Step divisor: the scale is maxValue/5 per line, matching the grid spacing;
        // integer division truncates, e.g. maxValue 12 gives labels 0, 2, 4, ….
        int value = 5;
        for (int i = 0; i < count; i++) {
            // 画数值
            String text = (maxValue / value * i) + "";
            float textWidth = textPaint.measureText(text, 0, text.length());
            // The value text is centred horizontally within the left margin.
            float coordinateX = leftMargin / 2f - textWidth / 2f;

            // 为了让文字垂直居中
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            float baseLine = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            float coordinateY = viewHeight - bottomMargin - ((float) (viewHeight - bottomMargin * 2) * i / 5f) + baseLine;
            canvas.drawText(text, coordinateX, coordinateY, textPaint);

            // 画横线
            float coordinateXStartPoint = leftMargin;
            // Grid lines run from the left margin to 15 px short of the right edge.
            float coordinateXEndPoint = viewWidth - 15;
            float coordinateYStartPoint = viewHeight - bottomMargin - ((float) (viewHeight - bottomMargin * 2) * i / 5f);
            float coordinateYEndPoint = viewHeight - bottomMargin - ((float) (viewHeight - bottomMargin * 2) * i / 5f);
            canvas.drawLine(coordinateXStartPoint, coordinateYStartPoint, coordinateXEndPoint, coordinateYEndPoint, axisPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画日量标签
        drawDateLabels(canvas);

        // 画纵坐标的数值和横线
        drawAxis(canvas);

        // 画两条线
        drawLines(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is replaced straight away, so widthMeasureSpec has no effect on
        // the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDimension(heightMeasureSpec);
    }
}
