// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's options; ᧃ() builds the guide (uc09), which እ(activity) shows. */
public class GuideBuilder {

    /** The guide's listener. */
    public interface u19c3 {
        /** The guide is on screen. */
        void onShown();

        /** The guide went away by a touch outside the target (auto dismiss). */
        void onDismiss();

        /** The highlighted target was tapped. */
        default void onSkip() {
        }

        /** The answer page's pair of guide hooks, called by nothing here. */
        default void ኍ() {
        }

        default void ᳮ() {
        }

        /** A touch inside the highlighted target, before onSkip. */
        default void ᧃ(RectF rect, MotionEvent event) {
        }
    }

    View targetView;
    int alpha = 150;
    int padding;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    int corner;
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    u19c3 listener;
    final List<Component> components = new ArrayList<>();

    /** The view to highlight. */
    public GuideBuilder ᛁ(View target) {
        targetView = target;
        return this;
    }

    /** The dim layer's alpha, 0 to 255. */
    public GuideBuilder ᳮ(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Padding around the highlighted target, pixels. */
    public GuideBuilder ᓮ(int padding) {
        this.padding = padding;
        return this;
    }

    /** More padding on the highlight's left, top, right and bottom side, pixels (the question screen's guides). */
    public GuideBuilder ᯇ(int padding) {
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder ᚁ(int padding) {
        paddingTop = padding;
        return this;
    }

    public GuideBuilder ᛨ(int padding) {
        paddingRight = padding;
        return this;
    }

    public GuideBuilder ᭆ(int padding) {
        paddingBottom = padding;
        return this;
    }

    /** Corner radius of the highlight, pixels. */
    public GuideBuilder ᚍ(int corner) {
        this.corner = corner;
        return this;
    }

    /** Whether the overlay covers the target too (its touches come to the guide). */
    public GuideBuilder ᩋ(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** Whether touches outside the target pass through to the screen below. */
    public GuideBuilder ᑥ(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Whether a touch outside the target dismisses the guide. */
    public GuideBuilder ఉ(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder እ(u19c3 listener) {
        this.listener = listener;
        return this;
    }

    /** Adds a component laid beside the target. */
    public GuideBuilder ኍ(Component component) {
        components.add(component);
        return this;
    }

    /** The plain names the answer page uses: target, alpha, padding, exit animation, component, build. */
    public GuideBuilder setTargetView(View target) {
        return ᛁ(target);
    }

    public GuideBuilder setAlpha(int alpha) {
        return ᳮ(alpha);
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        return ᓮ(padding);
    }

    /**
     * The id is dropped: this stub removes the guide without the exit animation the library plays.
     */
    public GuideBuilder setExitAnimationId(int animationId) {
        return this;
    }

    /** The guide's exit animation (not played by this stand-in). */
    public GuideBuilder Ή(int animationId) {
        return this;
    }

    /** Whether the overlay covers the target too (as ᩋ). */
    public GuideBuilder ຍ(boolean overlayTarget) {
        return ᩋ(overlayTarget);
    }

    public GuideBuilder addComponent(Component component) {
        return ኍ(component);
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    /** Builds the guide, not yet shown. */
    public uc09 ᧃ() {
        return new uc09(this);
    }
}
