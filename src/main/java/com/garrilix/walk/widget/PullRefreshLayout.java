/*
 * A vertical pull-to-refresh container that stacks an inflated refresh indicator above one content
 * child and moves both together by offsetting their tops. onInterceptTouchEvent starts a drag once
 * a downward move passes the touch slop and the content cannot scroll up. onTouchEvent then maps
 * finger travel to a damped offset and scales the progress bar. On release past the trigger
 * distance it animates to the refresh position and calls the listener; otherwise, or when
 * refreshing is turned off, it animates back to zero. currentOffsetTop carries the offset between
 * touch handling, the animations and onLayout.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrilix.walk.R;

public class PullRefreshLayout extends ViewGroup {
    /**
     * Only half of the finger's travel counts as pull distance, so a 100 px drag counts as 50 px.
     */
    private static final float DRAG_MULTIPLE_FACTOR = 0.5f;
    /**
     * Marks that no pointer is tracked; it is set after release or cancel.
     */
    private static final int INVALID_POINTER = -1;
    /**
     * Extra vertical shift that onLayout applies to the refresh view; it is set through
     * setProgressViewOffset.
     */
    private int progressOffset = 0;
    //layout
    private RelativeLayout refreshView;
    private ProgressBar progressBar;
    /**
     * Child index of the refresh view, found in onMeasure and used by getChildDrawingOrder; it is
     * -1 when the refresh view is not a child.
     */
    private int refreshViewIndex;
    private int refreshViewHeight;

    //Property
    private int animationDuration;
    /**
     * Halved pull distance beyond which a release starts a refresh; it is 64 dp.
     */
    private int refreshTriggerDistance;
    /**
     * Resting offset while refreshing, equal to the trigger distance; it is also the base of the
     * drag offset curve in onTouchEvent.
     */
    private int finalOffset;
    /**
     * Pull distance below which the progress bar keeps scale 1.
     */
    private int scaleStartDistance;

    //Scroll Variables
    private int touchSlop;
    //Scroll Variables
    private float initialDownY;
    /**
     * Pointer whose Y is followed during the drag; INVALID_POINTER when there is none.
     */
    private int activePointerId;
    /**
     * Set in onInterceptTouchEvent once the downward move passes touchSlop; onTouchEvent acts only
     * while it is true.
     */
    private boolean isBeingDragged;

    //Target
    private View target;

    //State
    private int dragState = STATE_PULL_TO_REFRESH;
    /**
     * True from the start of the refresh animation until setRefreshing(false) or
     * updateRefreshing(false, ...).
     */
    private boolean refreshing;
    /**
     * Whether the end of the refresh animation calls the listener; it is true only for a refresh
     * started by a swipe.
     */
    private boolean notifyOnRefresh;
    /**
     * Top offset where the current animation starts; both animations interpolate from it.
     */
    private int originalOffsetTop;
    /**
     * Target's top as last synced by setTargetOffsetTop or the animation listeners; onLayout adds
     * it, so a relayout keeps the pulled position.
     */
    private int currentOffsetTop;
    private OnRefreshListener refreshListener;

    //Animation
    private final Animation animateToStartAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            moveToStart(interpolatedTime);
        }
    };
    private final Animation animateToRefreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Each frame computes the wanted top between originalOffsetTop and finalOffset and
            // passes its difference from the target's actual top, because setTargetOffsetTop moves
            // by a delta, not to a position.
            int offset = originalOffsetTop + (int) ((finalOffset - originalOffsetTop) * interpolatedTime) - target.getTop();
            setTargetOffsetTop(offset, false);
        }
    };


    private Interpolator decelerateInterpolator = new DecelerateInterpolator(2);

    private Animation.AnimationListener refreshAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            refreshView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When the move to the refresh position ends, an ongoing refresh notifies the listener
            // if asked to. If refreshing was cleared in the meantime, the indicator is hidden and
            // the view goes back to the start.
            if (refreshing) {
                if (notifyOnRefresh && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else {
                refreshView.setVisibility(View.GONE);
                animateToStartPosition();
            }
            // Resyncs with the target's real top so the next drag or animation starts where this
            // one ended.
            currentOffsetTop = target.getTop();
        }
    };
    private Animation.AnimationListener startAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The indicator is hidden once the content is back at the top.
            refreshView.setVisibility(View.GONE);
            currentOffsetTop = target.getTop();
        }
    };

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();


        // Both animations use the platform's medium animation time.
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        refreshTriggerDistance = dipToPx(64);
        finalOffset = refreshTriggerDistance;
        scaleStartDistance = dipToPx(30);
        // The refresh view is inflated without a parent and added as the first child, ahead of any
        // children from XML, and stays hidden until a drag or refresh.
        refreshView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_pull_to_refresh, null);
        progressBar = (ProgressBar) refreshView.findViewById(R.id.refresh_loading);
        refreshViewHeight = dipToPx(60);
        refreshView.setVisibility(View.GONE);
        addView(refreshView);
        setWillNotDraw(false);
        // Lets getChildDrawingOrder draw the refresh view above the content.
        setChildrenDrawingOrderEnabled(true);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 查找除刷新view以外的内容view
     */
    private void ensureTarget() {
        // Keeps the last child that is not the refresh view; once target is set, later child
        // changes are not picked up.
        if (target != null) {
            return;
        }
        if (getChildCount() > 0) {
            View child;
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (child != refreshView) {
                    target = child;
                }
            }
        }
    }

    /**
     * 获取指定触点的Y坐标，找不到触点时返回-1
     */
    private float getMotionEventY(MotionEvent event, int activePointerId) {
        // Returns -1 when the pointer is not in the event; callers treat -1 as failure.
        final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(event, index);
    }

    /**
     * 动画回到初始位置
     */
    private void animateToStartPosition() {
        // Starts from the current offset; moveToStart then lowers it to zero.
        originalOffsetTop = currentOffsetTop;
        animateToStartAnimation.reset();
        animateToStartAnimation.setDuration(animationDuration);
        animateToStartAnimation.setInterpolator(decelerateInterpolator);
        animateToStartAnimation.setAnimationListener(startAnimationListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animateToStartAnimation);
    }

    /**
     * 根据偏移量 更新刷新view的scale
     *
     * @param offset offset
     */
    private void updateScaleForDistance(float offset) {
        // Scale grows linearly from 1 at scaleStartDistance to about 1.8 at
        // refreshTriggerDistance. At density 1 (30 and 64 px), an offset of 47 gives (17 * 0.8) /
        // 34 = 0.4, so the scale is 1.4.
        if (offset > refreshTriggerDistance) {
            progressBar.setScaleX(1.8f);
            progressBar.setScaleY(1.8f);
        } else if (offset > scaleStartDistance) {
            float scale = ((offset - scaleStartDistance) * 0.79999995f) / (refreshTriggerDistance - scaleStartDistance);
            progressBar.setScaleX(1f + scale);
            progressBar.setScaleY(1f + scale);

        } else {
            progressBar.setScaleX(1f);
            progressBar.setScaleY(1f);
        }
    }

    /**
     * @param state          {@link #STATE_PULL_TO_REFRESH}
     * @param currentOffsetY offset
     */
    private void setStateWithDistance(int state, float currentOffsetY) {
        // Only the pull-to-refresh state is handled here; other states go through setDragState.
        if (state == STATE_PULL_TO_REFRESH) {
            progressBar.clearAnimation();
            updateScaleForDistance(currentOffsetY);
            dragState = state;
        }
    }

    /**
     * @param dipValue dipValue
     * @return pxValue
     */
    private int dipToPx(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());

    }


    /**
     * 取小
     *
     * @param lastPositions lastPositions
     * @return int
     */
    private int findMinPosition(int[] lastPositions) {
        int minPosition = 0;
        if (lastPositions != null && lastPositions.length > 0) {
            for (int value : lastPositions) {
                if (minPosition > value) {
                    minPosition = value;
                }
            }
        }
        return minPosition;
    }

    /**
     * @return whether the content view scrolls
     */
    private boolean canChildScrollUp() {
        // Below API 14 the check is done by hand for each view type. A list or RecyclerView can
        // scroll up if its first visible item is past position 0 or its first child sits above the
        // top padding, and any other view uses scrollY. From API 14 on, ViewCompat is asked about
        // scrolling in the upward direction (-1).
        if (Build.VERSION.SDK_INT < 14) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else if (target instanceof RecyclerView) {
                int firstVisibleItem = 0;
                final RecyclerView recyclerView = (RecyclerView) target;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItem = ((GridLayoutManager) layoutManager)
                            .findFirstVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager)
                            .findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int spanCount = mStaggeredGridLayoutManager
                            .getColumnCountForAccessibility(null, null);
                    int[] lastPositions = new int[spanCount];
                    mStaggeredGridLayoutManager
                            .findFirstVisibleItemPositions(lastPositions);
                    firstVisibleItem = findMinPosition(lastPositions);

                }
                return recyclerView.getChildCount() > 0
                        && (firstVisibleItem > 0 || recyclerView
                        .getChildAt(0).getTop() < recyclerView.getPaddingTop());

            } else {
                return target.getScrollY() > 0;

            }
        } else {
            return ViewCompat.canScrollVertically(target, -1);
        }
    }

    private void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
        // Only the tracked pointer lifting matters; tracking then moves to the pointer at index 1,
        // or to index 0 if index 0 was the one that lifted.
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
        }
    }

    /**
     * 根据偏移量移动刷新view
     *
     * @param interpolatedTime interpolatedTime
     */
    private void moveToStart(float interpolatedTime) {
        // Lowers the top linearly in interpolated time from originalOffsetTop to 0. For example,
        // from 64 at time 0.5 the wanted top is 32, and the move passed on is 32 minus the current
        // top.
        int targetTop = originalOffsetTop - (int) (originalOffsetTop * interpolatedTime);
        setTargetOffsetTop(targetTop - target.getTop(), false);
    }

    private void animateToRefreshPosition() {
        // Starts from the current offset; the listener set here decides at the end whether to
        // notify or go back.
        originalOffsetTop = currentOffsetTop;
        animateToRefreshAnimation.reset();
        animateToRefreshAnimation.setDuration(animationDuration);
        animateToRefreshAnimation.setInterpolator(decelerateInterpolator);
        animateToRefreshAnimation.setAnimationListener(refreshAnimationListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animateToRefreshAnimation);
    }

    /**
     * 设置刷新view的偏移量
     *
     * @param offset         offset value
     * @param requiresUpdate true 时在旧版本系统上重绘
     */
    private void setTargetOffsetTop(int offset, boolean requiresUpdate) {
        Log.i("setTargetOffsetTop:", "offset:" + offset);
        // Content and indicator move by the same delta so the indicator stays just above the
        // content; bringToFront keeps it drawn on top.
        target.offsetTopAndBottom(offset);
        refreshView.bringToFront();
        refreshView.offsetTopAndBottom(offset);
        currentOffsetTop = target.getTop();
        // The extra invalidate runs only below API 11, and only when the caller asks for it.
        if (requiresUpdate && Build.VERSION.SDK_INT < 11) {
            invalidate();
        }

    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Draws the refresh view last. With 3 children and the refresh view at index 0, drawing
        // steps 0, 1, 2 map to children 1, 2, 0.
        if (refreshViewIndex < 0) {
            return i;
        } else if (i == childCount - 1) {
            // Draw the selected child last
            return refreshViewIndex;
        } else if (i >= refreshViewIndex) {
            // Move the children after the selected child earlier one
            return i + 1;
        } else {
            // Keep the children before the selected child the same
            return i;
        }
    }

    /**
     * dragging offset length
     *
     * @return final Offset
     */
    public int getFinalOffset() {
        return this.finalOffset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception while disabled, while the content can still scroll up, or during a
        // refresh, so the child keeps those gestures.
        if (!isEnabled() || canChildScrollUp() || refreshing) {
            return false;
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A zero delta moves nothing, but it brings the indicator to the front and resyncs
                // currentOffsetTop.
                setTargetOffsetTop(0, true);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                isBeingDragged = false;
                final float initialDownY = getMotionEventY(ev, activePointerId);
                if (initialDownY == -1) {
                    return false;
                }
                this.initialDownY = initialDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER) {
                    return false;
                }
                final float y = getMotionEventY(ev, activePointerId);
                if (y == -1) {
                    return false;
                }
                final float yDiff = y - this.initialDownY;
                // Only a downward move larger than touchSlop starts a drag; upward moves never do.
                if (yDiff > touchSlop && !isBeingDragged) {
                    isBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }

        // Returning true takes over the gesture, so later events go to onTouchEvent.
        return isBeingDragged;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target == null) {
            return;
        }
        // The content fills the padded area, shifted down by currentOffsetTop. The refresh view's
        // bottom sits at progressOffset + currentOffsetTop, so with no offset it lies just above
        // the top edge.
        final int contentHeight = getMeasuredHeight();
        final int contentWidth = getMeasuredWidth();
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getPaddingRight();
        final int bottom = getPaddingBottom();
        target.layout(left, top + currentOffsetTop, left + contentWidth - right, top
                + contentHeight - bottom + currentOffsetTop);
        refreshView.layout(left, -refreshViewHeight + progressOffset + currentOffsetTop, left + contentWidth - right,
                progressOffset + currentOffsetTop);
    }

    @Override
    protected void onMeasure(int wMS, int hMS) {
        super.onMeasure(wMS, hMS);
        ensureTarget();
        if (target == null) {
            return;
        }
        // The content is measured to exactly the padded size; the refresh view gets that width and
        // a fixed 60 dp height.
        final int width = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        target.measure(width, height);

        final int refreshViewHeightAtMost = MeasureSpec.makeMeasureSpec(refreshViewHeight, MeasureSpec.EXACTLY);
        refreshView.measure(width, refreshViewHeightAtMost);

        // Recomputed on each measure; -1 makes getChildDrawingOrder keep the normal order.
        refreshViewIndex = -1;
        // Get the index of the layout.
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) == refreshView) {
                refreshViewIndex = index;
                break;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Without an active drag, the event goes to the default ViewGroup handling.
            if (!isBeingDragged) {
                return super.onTouchEvent(ev);
            }
            final int action = MotionEventCompat.getActionMasked(ev);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    if (pointerIndex < 0) {
                        return false;
                    }
                    final float y = MotionEventCompat.getY(ev, pointerIndex);
                    final float yDiff = (y - initialDownY);
                    // Worked example with finalOffset = refreshTriggerDistance = 64. A 100 px move
                    // gives scrollTop 50, dragPercent about 0.78 and no extra, so the offset is
                    // 50. A 256 px move gives scrollTop 128 and extraOs 64, so the tension input
                    // is 1, tensionPercent is (0.25 - 0.0625) * 2 = 0.375, extraMove is 48 and the
                    // offset is 112. The tension input is capped at 2, so the offset never exceeds
                    // twice finalOffset.
                    final float scrollTop = yDiff * DRAG_MULTIPLE_FACTOR;

                    // compute dragPercent the percent we've dragged (1 = full)
                    float dragPercent = scrollTop / refreshTriggerDistance;
                    // A drag back above the starting point is ignored.
                    if (dragPercent < 0) {
                        return false;
                    }
                    float boundedDragPercent = Math.min(1f, Math.abs(dragPercent));
                    float extraOs = (float) Math.abs(scrollTop) - refreshTriggerDistance;
                    float slingshotDist = finalOffset;
                    float tensionSlingshotPercent = Math.max(0, Math.min(extraOs, slingshotDist * 2) / slingshotDist);
                    float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                    float extraMove = slingshotDist * tensionPercent * 2;
                    int offset = (int) ((slingshotDist * boundedDragPercent) + extraMove);

                    if (refreshView.getVisibility() != View.VISIBLE) {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                    // Past the trigger the bar jumps to full scale; below it, the scale follows
                    // the pull distance.
                    if (scrollTop > refreshTriggerDistance) {
                        setDragState(STATE_AUTO_REFRESH);
                    } else {
                        setStateWithDistance(STATE_PULL_TO_REFRESH, scrollTop);
                    }

                    int targetY = offset;
                    // setTargetOffsetTop takes a delta, so the wanted offset is turned into a move
                    // from the current top.
                    setTargetOffsetTop(targetY - currentOffsetTop, true);
                    return true;
                case MotionEventCompat.ACTION_POINTER_DOWN:
                    final int index = MotionEventCompat.getActionIndex(ev);
                    activePointerId = MotionEventCompat.getPointerId(ev, index);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (activePointerId == INVALID_POINTER) {
                        return false;
                    }
                    final int pointerIndex_up = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    final float y_up = MotionEventCompat.getY(ev, pointerIndex_up);
                    // The same halved distance used during the move decides on release whether to
                    // refresh.
                    final float overscrollTop = (y_up - initialDownY) * DRAG_MULTIPLE_FACTOR;

                    isBeingDragged = false;

                    if (overscrollTop > refreshTriggerDistance) {
                        // A swipe-started refresh passes notify as true, so the listener runs when
                        // the view reaches the refresh position.
                        updateRefreshing(true, true);
                        setDragState(STATE_REFRESHING);
                    } else {
                        refreshing = false;
                        animateToStartPosition();
                        setDragState(STATE_COMPLETE);
                    }
                    activePointerId = INVALID_POINTER;
                    return false;
                case MotionEventCompat.ACTION_POINTER_UP:
                    onSecondaryPointerUp(ev);
                    break;
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the pointer lookups is logged instead of passed on,
            // and the event still counts as consumed.
            Log.e("PullRefreshLayout", e.getMessage());
        }
        return true;
    }

    /**
     * @param listener listener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Hides the indicator; the new shift takes effect at the next layout.
     */
    public void setProgressViewOffset(int point) {
        refreshView.setVisibility(View.GONE);
        progressOffset = point;
        refreshView.invalidate();
    }

    /**
     * Notify the widget that refresh state has changed. Do not call this when
     * refresh is triggered by a swipe gesture.
     *
     * @param refreshing Whether or not the view should show refresh progress.
     */
    public void setRefreshing(boolean refreshing) {
        // Passes notify as false, so a refresh set from code never calls the listener.
        if (this.refreshing != refreshing) {
            updateRefreshing(refreshing, false);
        }
    }

    /**
     * @param refreshing 是否进入刷新状态
     * @param notify     刷新动画结束后是否回调监听
     */
    public void updateRefreshing(boolean refreshing, final boolean notify) {
        // A call with the current value does nothing, so an animation in progress is not
        // restarted.
        if (this.refreshing != refreshing) {
            notifyOnRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (this.refreshing) {
                animateToRefreshPosition();
            } else {
                animateToStartPosition();
            }
        }
    }

    /**
     * @param dragState dragState
     */
    public void setDragState(int dragState) {
        // Sets the progress bar scale for the state: 1.8 while past the trigger, 1 otherwise.
        // Setting the same state twice changes nothing.
        if (this.dragState != dragState) {
            if (dragState == STATE_COMPLETE) {
                progressBar.setScaleX(1f);
                progressBar.setScaleY(1f);
            } else if (dragState == STATE_AUTO_REFRESH) {
                progressBar.setScaleX(1.8f);
                progressBar.setScaleY(1.8f);
            } else if (dragState == STATE_REFRESHING) {
                progressBar.setScaleX(1f);
                progressBar.setScaleY(1f);
            }
            this.dragState = dragState;
        }
    }
    private static final int STATE_COMPLETE = 0;// 正常状态
    private static final int STATE_AUTO_REFRESH = 1;// 瞬时状态
    private static final int STATE_REFRESHING = 2;// 正在加载状态
    private static final int STATE_PULL_TO_REFRESH = 3;// 下拉中
}
