// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A built guide. እ(activity) lays a dim layer over the activity's decor view with a clear
 * highlight around the target and the components beside it, then calls onShown. A tap on the
 * target calls ᧃ(rect, event) and onSkip; a tap elsewhere dismisses it (when auto dismiss is on)
 * and calls onDismiss. ఉ(notify) removes it, calling onDismiss only when notify is true.
 */
public class uc09 {
    private final GuideBuilder options;
    private GuideLayer layer;

    uc09(GuideBuilder options) {
        this.options = options;
    }

    /** Shows the guide over the activity. */
    public void እ(Activity activity) {
        if (layer != null || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new GuideLayer(activity);
        decor.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.addComponents();
        if (options.listener != null) options.listener.onShown();
    }

    /** Shows the guide over the activity (the page's root named for its place). */
    public void ຍ(Activity activity, ViewGroup root) {
        እ(activity);
    }

    /** Removes the guide; onDismiss follows when notify is true. */
    public void ఉ(boolean notify) {
        if (layer == null) return;
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
        layer = null;
        if (notify && options.listener != null) options.listener.onDismiss();
    }

    private class GuideLayer extends FrameLayout {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF targetRect = new RectF();

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(Color.argb(options.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** The target's bounds in this layer's coordinates, with the padding. */
        private RectF targetRect() {
            View target = options.targetView;
            if (target == null) {
                targetRect.setEmpty();
                return targetRect;
            }
            int[] at = new int[2];
            int[] self = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(self);
            float left = at[0] - self[0] - options.padding - options.paddingLeft;
            float top = at[1] - self[1] - options.padding - options.paddingTop;
            targetRect.set(left, top,
                    at[0] - self[0] + target.getWidth() + options.padding + options.paddingRight,
                    at[1] - self[1] + target.getHeight() + options.padding + options.paddingBottom);
            return targetRect;
        }

        void addComponents() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Component component : options.components) {
                View view = component.getView(inflater);
                if (view == null) continue;
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            RectF rect = targetRect();
            for (int i = 0; i < getChildCount() && i < options.components.size(); i++) {
                View child = getChildAt(i);
                Component component = options.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = rect.left - w;
                        y = fit(component.getFitPosition(), rect.top, rect.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), rect.left, rect.right, w);
                        y = rect.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = rect.right;
                        y = fit(component.getFitPosition(), rect.top, rect.bottom, h);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), rect.left, rect.right, w);
                        y = rect.bottom;
                        break;
                    default:
                        x = fit(component.getFitPosition(), rect.left, rect.right, w);
                        y = fit(component.getFitPosition(), rect.top, rect.bottom, h);
                        break;
                }
                int left = Math.round(x) + component.getXOffset();
                int top = Math.round(y) + component.getYOffset();
                child.layout(left, top, left + w, top + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == Component.FIT_END) return end - size;
            if (fit == Component.FIT_CENTER) return (start + end - size) / 2f;
            return start;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            RectF rect = targetRect();
            if (!rect.isEmpty()) {
                canvas.drawRoundRect(rect, options.corner, options.corner, clearPaint);
            }
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            RectF rect = new RectF(targetRect());
            boolean inTarget = rect.contains(event.getX(), event.getY());
            if (inTarget ? !options.overlayTarget : options.outsideTouchable) return false;
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            if (inTarget) {
                if (options.listener != null) {
                    options.listener.ᧃ(rect, event);
                    options.listener.onSkip();
                }
            } else if (options.autoDismiss) {
                ఉ(true);
            }
            return true;
        }
    }
}
