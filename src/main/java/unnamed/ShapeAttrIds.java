/*
 * Maps each attribute the ShapeAttrSource interface asks for to its index in the shape library's
 * ShapeView styleable, so code reading a TypedArray through that interface gets this library's
 * attribute positions. Every getter returns one R.styleable field and no state is held, so all
 * instances behave the same.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIds implements ShapeAttrSource {

    @Override
    public int getShapeIndex() {
        // Index of the shape attribute itself; every other getter follows the same one-field
        // pattern.
        return R.styleable.ShapeView_shape;
    }

    @Override
    public int getSolidColorIndex() {
        return R.styleable.ShapeView_shape_solidColor;
    }

    @Override
    public int getGradientRadiusIndex() {
        // Gradient settings span radius, type, start, center and end colors, angle, and centerX
        // and centerY, each a separate index.
        return R.styleable.ShapeView_shape_gradientRadius;
    }

    @Override
    public int getGradientTypeIndex() {
        return R.styleable.ShapeView_shape_gradientType;
    }

    @Override
    public int getInnerRadiusIndex() {
        // Inner radius and its ratio, like thickness and its ratio further down, are independent
        // entries, so a caller can read either form.
        return R.styleable.ShapeView_shape_innerRadius;
    }

    @Override
    public int getInnerRadiusRatioIndex() {
        return R.styleable.ShapeView_shape_innerRadiusRatio;
    }

    @Override
    public int getDashGapIndex() {
        // Dash gap pairs with the dash width index further down.
        return R.styleable.ShapeView_shape_dashGap;
    }

    @Override
    public int getStartColorIndex() {
        return R.styleable.ShapeView_shape_startColor;
    }

    @Override
    public int getCenterColorIndex() {
        return R.styleable.ShapeView_shape_centerColor;
    }

    @Override
    public int getEndColorIndex() {
        return R.styleable.ShapeView_shape_endColor;
    }

    @Override
    public int getAngleIndex() {
        return R.styleable.ShapeView_shape_angle;
    }

    /**
     * Solid fill has a base color index plus separate pressed, selected, focused and disabled
     * indexes, each mapped to its own styleable entry.
     */
    @Override
    public int getSolidPressedColorIndex() {
        return R.styleable.ShapeView_shape_solidPressedColor;
    }

    @Override
    public int getSolidSelectedColorIndex() {
        return R.styleable.ShapeView_shape_solidSelectedColor;
    }

    /**
     * The uniform radius index sits beside four per-corner indexes; which one applies is decided
     * by whoever reads these values.
     */
    @Override
    public int getRadiusIndex() {
        return R.styleable.ShapeView_shape_radius;
    }

    @Override
    public int getTopLeftRadiusIndex() {
        return R.styleable.ShapeView_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadiusIndex() {
        return R.styleable.ShapeView_shape_topRightRadius;
    }

    @Override
    public int getBottomLeftRadiusIndex() {
        return R.styleable.ShapeView_shape_bottomLeftRadius;
    }

    @Override
    public int getBottomRightRadiusIndex() {
        return R.styleable.ShapeView_shape_bottomRightRadius;
    }

    /**
     * Shadow color, X offset, Y offset and size are four separate indexes.
     */
    @Override
    public int getShadowColorIndex() {
        return R.styleable.ShapeView_shape_shadowColor;
    }

    @Override
    public int getShadowOffsetXIndex() {
        return R.styleable.ShapeView_shape_shadowOffsetX;
    }

    @Override
    public int getShadowOffsetYIndex() {
        return R.styleable.ShapeView_shape_shadowOffsetY;
    }

    @Override
    public int getShadowSizeIndex() {
        return R.styleable.ShapeView_shape_shadowSize;
    }

    @Override
    public int getSolidFocusedColorIndex() {
        return R.styleable.ShapeView_shape_solidFocusedColor;
    }

    @Override
    public int getSolidDisabledColorIndex() {
        return R.styleable.ShapeView_shape_solidDisabledColor;
    }

    @Override
    public int getDashWidthIndex() {
        return R.styleable.ShapeView_shape_dashWidth;
    }

    @Override
    public int getUseLevelIndex() {
        return R.styleable.ShapeView_shape_useLevel;
    }

    @Override
    public int getCenterXIndex() {
        return R.styleable.ShapeView_shape_centerX;
    }

    /**
     * Stroke width; stroke colors have their own base, pressed, selected, focused and disabled
     * indexes plus start, center and end gradient indexes.
     */
    @Override
    public int getStrokeWidthIndex() {
        return R.styleable.ShapeView_shape_strokeWidth;
    }

    @Override
    public int getThicknessRatioIndex() {
        return R.styleable.ShapeView_shape_thicknessRatio;
    }

    /**
     * Width and height indexes cover the shape's size attributes.
     */
    @Override
    public int getHeightIndex() {
        return R.styleable.ShapeView_shape_height;
    }

    @Override
    public int getStrokeFocusedColorIndex() {
        return R.styleable.ShapeView_shape_strokeFocusedColor;
    }

    @Override
    public int getStrokeStartColorIndex() {
        return R.styleable.ShapeView_shape_strokeStartColor;
    }

    @Override
    public int getWidthIndex() {
        return R.styleable.ShapeView_shape_width;
    }

    @Override
    public int getCenterYIndex() {
        return R.styleable.ShapeView_shape_centerY;
    }

    @Override
    public int getThicknessIndex() {
        return R.styleable.ShapeView_shape_thickness;
    }

    @Override
    public int getStrokeEndColorIndex() {
        return R.styleable.ShapeView_shape_strokeEndColor;
    }

    @Override
    public int getStrokeColorIndex() {
        // Base stroke color index, read alongside the state and gradient variants around it.
        return R.styleable.ShapeView_shape_strokeColor;
    }

    @Override
    public int getStrokeDisabledColorIndex() {
        return R.styleable.ShapeView_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeCenterColorIndex() {
        return R.styleable.ShapeView_shape_strokeCenterColor;
    }

    @Override
    public int getStrokePressedColorIndex() {
        return R.styleable.ShapeView_shape_strokePressedColor;
    }

    @Override
    public int getStrokeSelectedColorIndex() {
        return R.styleable.ShapeView_shape_strokeSelectedColor;
    }
}
