/*
 * Draws a 3×3 prize board and spins a light around it: a tap on the centre cell lights the eight
 * outer cells one by one, clockwise, until a random step count is reached, and the board then
 * returns to idle. onDraw drives the animation: each frame draws the board, then tick and
 * advanceStep post the next redraw, 50 ms apart while spinning and 800 ms apart while idle. These
 * calls share step, running, finished and targetIndex, and ResetTask clears them once the light
 * stops.
 */
package com.garrilix.answer.mvvm.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class LotteryView extends View {

    private Paint paint;
    private Context context;

    private Rect textBounds;


    /**
     * Cell rectangles stored as ((left, right), (top, bottom)) in cell order 0 to 8; drawGrid
     * saves them on its first pass only, and hitTest reads them.
     */
    private ArrayList<Pair<Pair<Integer, Integer> ,Pair<Integer,Integer>>> cellBounds;

    /**
     * Indexed by cell 0 to 8, so each array needs nine entries when set; a zero icon id or an
     * empty label skips that part of the cell.
     */
    private int[] iconIds;
    private String[] labels;

    private float textSize;
    private float largeTextSize; // 大文字体大小

    private int size;
    private int padding;
    private int cellSize;
    private int gap;

    private int normalColor; // 普通颜色
    private int textColor; // 文字颜色
    private int highlightColor;// 高亮颜色
    private int selectedColor; // 选中颜色

    private int step;
    private int elapsedTicks;
    private boolean running;
    private int targetIndex;
    private boolean finished;
    private boolean cellsCached;
    private boolean hasTarget;

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
        cellBounds = new ArrayList<>();
        // A square board as wide as the screen: three cells with a gap before, between and after.
        float density = getResources().getDisplayMetrics().density;
        size = getResources().getDisplayMetrics().widthPixels;
        padding = (int) (8 * density);
        gap = (int) (6 * density);
        // For a 1080 px screen at density 3: padding is 24, gap is 18, and cellSize is (1080 - 48
        // - 72) / 3 = 320.
        cellSize = (size - 2 * padding - 4 * gap) / 3;
        textSize = 14 * density;
        largeTextSize = 18 * density;
        normalColor = Color.parseColor("#FFF4D6");
        textColor = Color.parseColor("#7A3E00");
        highlightColor = Color.parseColor("#FFB300");
        selectedColor = Color.parseColor("#FF5A3C");
    }

    private void drawBorder(Canvas canvas) {
        canvas.drawRect(padding + getPaddingLeft(), padding + getPaddingTop(),
                size - padding - getPaddingRight(), size - padding
                        - getPaddingBottom(), paint);
    }

    private int textHeight(String str, Paint paint) {
        paint.getTextBounds(str, 0, str.length(), textBounds);
        return textBounds.height();
    }

    /**
     * Maps step % 9 clockwise around the edge: remainders 0, 1 and 2 light cells 0, 1 and 2, then
     * 3 lights 5, 4 lights 8, 5 lights 7, 6 lights 6 and 7 lights 3. A remainder of 8 lights
     * nothing, and the centre cell 4 is never lit.
     */
    private boolean isHighlighted(int index) {
        int pos = step % 9;
        boolean onStep = false;
        if (pos == 0 && index == 0 || pos == 1 && index == 1 || pos == 2
                && index == 2 || pos == 6 && index == 6 || pos == 3
                && index == 5 || pos == 4 && index == 8 || pos == 5
                && index == 7 || pos == 7 && index == 3)
            onStep = true;
        return onStep;
    }

    private int textWidth(String str, Paint paint) {
        paint.getTextBounds(str, 0, str.length(), textBounds);
        return textBounds.width();
    }

    /**
     * While spinning, each frame moves the light one step and asks for the next frame in 50 ms.
     * Once step equals targetIndex, it marks the spin finished, which blocks further steps, and
     * posts ResetTask 300 ms later.
     */
    private void advanceStep() {
        if (!running || finished)
            return;
        if (step == targetIndex) {
            finished = true;
            postInvalidate();
            postDelayed(new ResetTask(targetIndex), 300);
        } else {
            step++;
            postInvalidateDelayed(50);
        }
    }

    private void drawCell(Canvas canvas, int left, int top, int right,
                          int bottom, int index) {
        boolean onStep = isHighlighted(index);
        paint.setColor(normalColor);
        if (running && onStep)
            paint.setColor(highlightColor);
        // The centre cell ignores the highlight: it gets a light blue fill with a selectedColor
        // block inset a ninth of the cell from each side.
        if (index == 4)
            paint.setColor(Color.parseColor("#73D7F8"));
        canvas.drawRoundRect(left, top, right, bottom, 12, 12, paint);

        if (index == 4) {
            paint.setColor(selectedColor);
            canvas.drawRoundRect(left + (cellSize / 9), top + (cellSize / 9),
                    right - (cellSize / 9), bottom - (cellSize / 9), 12, 12,
                    paint);
        }
        Bitmap bitmap;

        int bitmapHeigth = 0;
        if (iconIds != null && iconIds[index] != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    iconIds[index]);
            bitmapHeigth = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            int bitmapLeft = left + (cellSize - bitmapWidth) / 2;
            int bitmapTop = top + (cellSize / 7);
            canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(),
                    iconIds[index]),bitmapLeft,bitmapTop,paint);
        }


        if (labels == null || TextUtils.isEmpty(labels[index])){
            return;
        }
        // Cells 4 and 8 split the label into two lines of two characters each, so those labels
        // need at least four characters; both lines are spaced by the height of the first two
        // characters.
        if (index == 4 || index == 8){
            paint.setColor(index ==  4 ? Color.parseColor("#ffffff") : textColor);
            paint.setTextSize(largeTextSize);
            int textWidth = (cellSize - textWidth(labels[index].substring(0,2), paint)) / 2;
            int textLeft = left + textWidth;
            int textTop = top + (cellSize / 4)
                    + textHeight(labels[index].substring(0,2), paint) - 8;
            int textTop2 =  top + (cellSize / 4)
                    + textHeight(labels[index].substring(0,2), paint)
                    + textHeight(labels[index].substring(0,2), paint) + (cellSize / 10) - 8;
            canvas.drawText(labels[index], 0 , 2, textLeft, textTop, paint);
            canvas.drawText(labels[index], 2 , 4, textLeft, textTop2, paint);

        }else {
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            int textWidth = (cellSize - textWidth(labels[index], paint)) / 2;
            int textLeft = left + textWidth;
            int textTop = top + bitmapHeigth + (cellSize / 4)
                    + textHeight(labels[index], paint) - 10;

            canvas.drawText(labels[index], textLeft, textTop, paint);
        }

    }

    /**
     * While idle, each frame counts a tick and requests another frame in 800 ms, which keeps
     * onDraw looping. While spinning, ticks count only when step is a multiple of 8.
     */
    private void tick() {
        if (running) {
            if (step % 8 == 0)
                elapsedTicks++;
        } else {
            elapsedTicks++;
            postInvalidateDelayed(800);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // targetIndex is kept, and with hasTarget now false, later taps reuse that target instead
        // of drawing a new one.
        running = false;
        elapsedTicks = step = 0;
        hasTarget = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBorder(canvas);
        drawGrid(canvas);
        tick();
        advanceStep();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the view is always a square whose side is the screen width.
        setMeasuredDimension(size, size);
    }

    /**
     * Posted 300 ms after the light stops: it resets step to 0 and clears finished and running, so
     * the next frame resumes the idle loop and a new tap is accepted.
     */
    private final class ResetTask implements Runnable{
        int target;
        public ResetTask(int target) {
            super();
            this.target = target;
        }

        @Override
        public void run() {
            step = 0;
            finished = false;
            running = false;
            invalidate();
            int pos = target % 9;
            String pos1 = labels[pos];
            @SuppressWarnings("unused")
            String pos2 = pos == 3 ? labels[5] : null;
            @SuppressWarnings("unused")
            String pos3 = pos == 4 ? labels[8] : null;
            @SuppressWarnings("unused")
            String pos4 = pos == 5 ? labels[7] : null;
            @SuppressWarnings("unused")
            String pos5 = pos == 7 ? labels[3] : null;


        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int mouseX = (int) event.getX();
        int mouseY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // hitTest counts from 1, so 5 is the centre cell. Taps are ignored while running,
            // including during the pause before ResetTask.
            if (hitTest(mouseX, mouseY) == 5 && !running) {
               if (hasTarget || targetIndex == 0) {
                   // The first part gives 9 to 81 steps and the second adds 0 to 7. For example, 3
                   // * 9 + 5 = 32, and 32 % 9 = 5 stops on cell 7. The remainder is never 8, so
                   // the spin always ends on a lit cell.
                   targetIndex =
                           (new Random().nextInt(9) + 1) * 9
                                   + new Random().nextInt(8);
                   hasTarget = true;
               }
               running = true;
               invalidate();
            }
        }
        return true;
    }
    /**
     * Returns the 1-based position of the first saved rectangle that strictly contains the point.
     * Edges, gaps and taps made before the first draw give 0.
     */
    private int hitTest(int mouseX, int mouseY) {
        int pos = 0;
        if (cellBounds != null)
            for (Pair<Pair<Integer,Integer>,Pair<Integer,Integer>> b : cellBounds) {
                pos++;
                if (mouseX > b.first.first && mouseX < b.first.second
                        && mouseY > b.second.first

                    && mouseY < b.second.second)
                    return pos;
            }
        return 0;
    }

    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            int left = (padding ) + (cellSize * (i % 3)) + (gap * (i % 3 + 1)) + getPaddingLeft();
            int top = padding + (cellSize * (i / 3)) + (gap * (i / 3 + 1)) + getPaddingTop();
            int right = left + cellSize ;
            int bottom = top + cellSize;
            if (!cellsCached){
                cellBounds.add(new Pair( new Pair(left, right),
                        new Pair(top, bottom)));
            }

            drawCell(canvas, left, top, right, bottom, i);
        }
        cellsCached = true;
    }
}
