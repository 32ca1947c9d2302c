package com.garrilix.jxjb.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import unnamed.ScreenUtils;
import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The rain itself: red packets fall from the top at random places until {@link #stop()}. A tap on
 * a packet takes it out of the rain and reports it with the tap point; a tap that hits no packet
 * is reported as a blank click. With autoFall the rain starts by itself once the view is shown;
 * otherwise the first tap starts it.
 */
public class RedPacketFallingView extends View {

    /** One falling packet; x and y are its top-left corner in the view, in pixels. */
    public static class FallingItem {
        public int x;
        public int y;
        /**
         * Pixels moved per frame; at least 1.
         */
        final int speed;

        FallingItem(int x, int y, int speed) {
            this.x = x;
            this.y = y;
            this.speed = speed;
        }
    }

    public interface OnRedPacketClickListener {
        void onItemClick(FallingItem fallingItem, int x, int y);

        void onBlankClick(int x, int y, boolean clickInBox);
    }

    /**
     * A 16 ms frame gives roughly 60 frames a second.
     */
    private static final long FRAME_MS = 16;
    private static final long SPAWN_MS = 400;

    /** Whether the rain starts by itself when the view is shown. */
    private boolean autoFall;

    private final List<FallingItem> items = new ArrayList<>();
    private final Random random = new Random();
    private final Drawable packet;
    private final int itemWidth;
    private final int itemHeight;
    private OnRedPacketClickListener listener;
    private boolean running;
    private boolean stopped;
    private long lastSpawn;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // stop() and detaching clear running, so a frame already posted returns without
            // posting the next one.
            if (!running) return;
            step();
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RedPacketFallingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        packet = ContextCompat.getDrawable(context, R.mipmap.red_packet_falling);
        itemWidth = ScreenUtils.dp2px(context, 56);
        itemHeight = ScreenUtils.dp2px(context, 72);
    }

    public boolean getAutoFall() {
        return autoFall;
    }

    /** With autoFall the rain starts at once if the view is on screen, else when it is shown. */
    public void setAutoFall(boolean autoFall) {
        this.autoFall = autoFall;
        if (autoFall && isShown()) start();
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    /** The packets on screen now. */
    public List<FallingItem> getItems() {
        // A copy, so callers cannot add or remove packets. The packets themselves are shared, so
        // changing their x or y moves them on screen.
        return new ArrayList<>(items);
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** Starts the rain; does nothing once stopped. */
    public void start() {
        // The running check keeps a second loop from being posted, which would double the fall
        // speed. stopped is never cleared, so a stopped rain cannot restart.
        if (running || stopped) return;
        running = true;
        // With lastSpawn at 0, the first frame lets a packet in at once.
        lastSpawn = 0;
        post(frame);
    }

    /** Ends the rain: the packets stop where they are and taps are no longer reported. */
    public void stop() {
        stopped = true;
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (autoFall && visibility == VISIBLE && isShown()) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses the rain without setting stopped. A later start, by tap or autoFall,
        // resumes with the packets where they were.
        running = false;
        removeCallbacks(frame);
    }

    /** Moves every packet down, drops those that left the view and lets a new one fall in. */
    private void step() {
        // The loop runs backwards so remove(i) does not skip the next packet.
        for (int i = items.size() - 1; i >= 0; i--) {
            FallingItem item = items.get(i);
            item.y += item.speed;
            // A packet is dropped once its top edge is below the bottom of the view.
            if (item.y > getHeight()) items.remove(i);
        }
        long now = SystemClock.uptimeMillis();
        // nextInt needs a positive bound. A view not yet laid out, or narrower than a packet, gets
        // no packets.
        if (getWidth() > itemWidth && now - lastSpawn >= SPAWN_MS) {
            lastSpawn = now;
            int x = random.nextInt(getWidth() - itemWidth);
            // a packet crosses the view in two to four seconds
            int frames = (int) ((2000 + random.nextInt(2000)) / FRAME_MS);
            // For a 1920 px view and 216 px packets: 2136 / 125 = 17 px a frame. The floor of 1
            // keeps packets moving in a short view.
            int speed = Math.max(1, (getHeight() + itemHeight) / frames);
            // New packets start fully above the top edge and slide in.
            items.add(new FallingItem(x, -itemHeight, speed));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without the drawable nothing is drawn, yet packets still fall and can be tapped.
        if (packet == null) return;
        for (FallingItem item : items) {
            packet.setBounds(item.x, item.y, item.x + itemWidth, item.y + itemHeight);
            packet.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the view keeps getting the gesture, but only a down acts, and
        // none after stop().
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || stopped) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The first tap only starts the rain and reaches no listener.
        if (!running) {
            start();
            return true;
        }
        // the packet drawn last is on top, so it is hit first
        for (int i = items.size() - 1; i >= 0; i--) {
            FallingItem item = items.get(i);
            if (x >= item.x && x < item.x + itemWidth && y >= item.y && y < item.y + itemHeight) {
                // The packet is removed before the listener runs, so getItems called from the
                // listener no longer holds it.
                items.remove(i);
                invalidate();
                if (listener != null) listener.onItemClick(item, x, y);
                return true;
            }
        }
        if (listener != null) {
            boolean inBox = x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
            listener.onBlankClick(x, y, inBox);
        }
        return true;
    }
}
