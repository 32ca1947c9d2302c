// Stand-in for ShapeView (com.hjq.shape), written from the app's calls.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

/**
 * Builds a view's background as a GradientDrawable: shape, solid colour (with pressed, disabled,
 * focused and selected colours), gradient colours, corner radii, stroke (with the same states,
 * dashed or not) and size. It starts from the view's shape_* attributes; the setters chain, and
 * after changes intoBackground() sets the new drawable as the view's background. The shadow, ring
 * and stroke-gradient attributes are declared but not drawn.
 */
public class ShapeDrawableBuilder {
    private static final int UNSET = 0;

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int solidPressedColor = UNSET, solidDisabledColor = UNSET;
    private int solidFocusedColor = UNSET, solidSelectedColor = UNSET;
    private float radius;
    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private boolean cornersSet;
    private int startColor = UNSET, centerColor = UNSET, endColor = UNSET;
    private int angle;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private float gradientRadius;
    private float centerX = 0.5f, centerY = 0.5f;
    private boolean useLevel;
    private int strokeColor;
    private int strokePressedColor = UNSET, strokeDisabledColor = UNSET;
    private int strokeFocusedColor = UNSET, strokeSelectedColor = UNSET;
    private int strokeWidth;
    private float dashWidth, dashGap;
    private int width = -1, height = -1;

    /**
     * Reads the shape_* attributes of attrs (which may be null) for view; when any is given, the
     * drawable is set as the view's background at once.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        try {
            if (a.getIndexCount() == 0) return;
            shape = a.getInt(R.styleable.ShapeView_shape, shape);
            solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, solidColor);
            solidPressedColor = a.getColor(R.styleable.ShapeView_shape_solidPressedColor, UNSET);
            solidDisabledColor = a.getColor(R.styleable.ShapeView_shape_solidDisabledColor, UNSET);
            solidFocusedColor = a.getColor(R.styleable.ShapeView_shape_solidFocusedColor, UNSET);
            solidSelectedColor = a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, UNSET);
            radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
            cornersSet = a.hasValue(R.styleable.ShapeView_shape_topLeftRadius)
                    || a.hasValue(R.styleable.ShapeView_shape_topRightRadius)
                    || a.hasValue(R.styleable.ShapeView_shape_bottomLeftRadius)
                    || a.hasValue(R.styleable.ShapeView_shape_bottomRightRadius);
            topLeftRadius = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius);
            topRightRadius = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius);
            bottomLeftRadius = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius);
            bottomRightRadius =
                    a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius);
            startColor = a.getColor(R.styleable.ShapeView_shape_startColor, UNSET);
            centerColor = a.getColor(R.styleable.ShapeView_shape_centerColor, UNSET);
            endColor = a.getColor(R.styleable.ShapeView_shape_endColor, UNSET);
            angle = a.getInt(R.styleable.ShapeView_shape_angle, 0);
            gradientType = a.getInt(R.styleable.ShapeView_shape_gradientType, gradientType);
            gradientRadius = a.getDimension(R.styleable.ShapeView_shape_gradientRadius, 0);
            centerX = a.getFloat(R.styleable.ShapeView_shape_centerX, centerX);
            centerY = a.getFloat(R.styleable.ShapeView_shape_centerY, centerY);
            useLevel = a.getBoolean(R.styleable.ShapeView_shape_useLevel, false);
            strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            strokePressedColor = a.getColor(R.styleable.ShapeView_shape_strokePressedColor, UNSET);
            strokeDisabledColor =
                    a.getColor(R.styleable.ShapeView_shape_strokeDisabledColor, UNSET);
            strokeFocusedColor = a.getColor(R.styleable.ShapeView_shape_strokeFocusedColor, UNSET);
            strokeSelectedColor =
                    a.getColor(R.styleable.ShapeView_shape_strokeSelectedColor, UNSET);
            strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            dashWidth = a.getDimension(R.styleable.ShapeView_shape_dashWidth, 0);
            dashGap = a.getDimension(R.styleable.ShapeView_shape_dashGap, 0);
            width = a.getDimensionPixelSize(R.styleable.ShapeView_shape_width, -1);
            height = a.getDimensionPixelSize(R.styleable.ShapeView_shape_height, -1);
        } finally {
            a.recycle();
        }
        intoBackground();
    }

    public int getSolidColor() {
        return solidColor;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        startColor = centerColor = endColor = UNSET;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** One radius, in pixels, for all four corners. */
    public ShapeDrawableBuilder setCornerRadius(float radius) {
        this.radius = radius;
        cornersSet = false;
        return this;
    }

    /** The four corner radii in pixels. */
    public ShapeDrawableBuilder setCornerRadii(float topLeft, float topRight, float bottomLeft,
            float bottomRight) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomLeftRadius = bottomLeft;
        bottomRightRadius = bottomRight;
        cornersSet = true;
        return this;
    }

    /** The same as intoBackground (the callers' name). */
    public void build() {
        intoBackground();
    }

    /** Builds the drawable from the current values and sets it as the view's background. */
    public void intoBackground() {
        view.setBackground(buildDrawable());
    }

    private GradientDrawable buildDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (startColor != UNSET && endColor != UNSET) {
            drawable.setColors(centerColor != UNSET
                    ? new int[] {startColor, centerColor, endColor}
                    : new int[] {startColor, endColor});
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(angle));
            drawable.setGradientCenter(centerX, centerY);
            if (gradientRadius > 0) drawable.setGradientRadius(gradientRadius);
            drawable.setUseLevel(useLevel);
        } else {
            drawable.setColor(states(solidColor, solidPressedColor, solidDisabledColor,
                    solidFocusedColor, solidSelectedColor));
        }
        if (cornersSet) {
            drawable.setCornerRadii(new float[] {
                    topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else if (radius > 0) {
            drawable.setCornerRadius(radius);
        }
        if (strokeWidth > 0) {
            ColorStateList strokeColors = states(strokeColor, strokePressedColor,
                    strokeDisabledColor, strokeFocusedColor, strokeSelectedColor);
            drawable.setStroke(strokeWidth, strokeColors, dashWidth, dashGap);
        }
        if (width > 0 || height > 0) drawable.setSize(width, height);
        return drawable;
    }

    private static ColorStateList states(int normal, int pressed, int disabled, int focused,
            int selected) {
        int[][] sets = new int[5][];
        int[] colors = new int[5];
        int n = 0;
        if (disabled != UNSET) {
            sets[n] = new int[] {-android.R.attr.state_enabled};
            colors[n++] = disabled;
        }
        if (pressed != UNSET) {
            sets[n] = new int[] {android.R.attr.state_pressed};
            colors[n++] = pressed;
        }
        if (selected != UNSET) {
            sets[n] = new int[] {android.R.attr.state_selected};
            colors[n++] = selected;
        }
        if (focused != UNSET) {
            sets[n] = new int[] {android.R.attr.state_focused};
            colors[n++] = focused;
        }
        sets[n] = new int[0];
        colors[n++] = normal;
        int[][] usedSets = new int[n][];
        int[] usedColors = new int[n];
        System.arraycopy(sets, 0, usedSets, 0, n);
        System.arraycopy(colors, 0, usedColors, 0, n);
        return new ColorStateList(usedSets, usedColors);
    }

    /** The direction of a linear gradient: 0 runs left to right, 90 bottom to top, and so on. */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
