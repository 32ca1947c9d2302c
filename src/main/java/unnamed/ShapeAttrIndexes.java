/*
 * Supplies ShapeLinearLayout attribute positions behind the ShapeAttrSource interface, so code
 * that reads shape attributes can index a TypedArray obtained for that styleable without naming
 * the view itself. Every getter returns a constant from the generated R.styleable class, and the
 * class holds no state.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIndexes implements ShapeAttrSource {

    @Override
    public int getThicknessRatioIndex() {
        // Returns a position within the ShapeLinearLayout attribute array, not a resource id or a
        // value; the attribute itself is read from the TypedArray at that index.
        return R.styleable.ShapeLinearLayout_shape_thicknessRatio;
    }

    @Override
    public int getCenterXIndex() {
        return R.styleable.ShapeLinearLayout_shape_centerX;
    }

    @Override
    public int getTopLeftRadiusIndex() {
        // One of four per-corner radius indexes; the uniform radius has its own getter,
        // getRadiusIndex.
        return R.styleable.ShapeLinearLayout_shape_topLeftRadius;
    }

    @Override
    public int getInnerRadiusIndex() {
        // The inner radius and its ratio counterpart, getInnerRadiusRatioIndex, are separate
        // attributes with separate indexes.
        return R.styleable.ShapeLinearLayout_shape_innerRadius;
    }

    @Override
    public int getSolidPressedColorIndex() {
        // Pressed, disabled, focused and selected solid colors each have their own index alongside
        // the plain solid color.
        return R.styleable.ShapeLinearLayout_shape_solidPressedColor;
    }

    @Override
    public int getDashGapIndex() {
        // The dash gap pairs with getDashWidthIndex for dashed strokes.
        return R.styleable.ShapeLinearLayout_shape_dashGap;
    }

    @Override
    public int getShadowOffsetXIndex() {
        // Shadow attributes are spread over four getters: offset X, offset Y, size and color.
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetX;
    }

    @Override
    public int getWidthIndex() {
        return R.styleable.ShapeLinearLayout_shape_width;
    }

    @Override
    public int getSolidColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_solidColor;
    }

    @Override
    public int getThicknessIndex() {
        return R.styleable.ShapeLinearLayout_shape_thickness;
    }

    @Override
    public int getCenterYIndex() {
        return R.styleable.ShapeLinearLayout_shape_centerY;
    }

    @Override
    public int getStrokeEndColorIndex() {
        // The stroke has its own start, center and end colors, separate from the fill's start,
        // center and end colors.
        return R.styleable.ShapeLinearLayout_shape_strokeEndColor;
    }

    @Override
    public int getGradientTypeIndex() {
        // Gradient type, radius, angle and center X/Y are distinct attributes, each with its own
        // index.
        return R.styleable.ShapeLinearLayout_shape_gradientType;
    }

    @Override
    public int getGradientRadiusIndex() {
        return R.styleable.ShapeLinearLayout_shape_gradientRadius;
    }

    @Override
    public int getStrokeWidthIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeWidth;
    }

    @Override
    public int getTopRightRadiusIndex() {
        return R.styleable.ShapeLinearLayout_shape_topRightRadius;
    }

    @Override
    public int getSolidDisabledColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeColor;
    }

    @Override
    public int getEndColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_endColor;
    }

    @Override
    public int getStrokeStartColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeStartColor;
    }

    @Override
    public int getShadowSizeIndex() {
        return R.styleable.ShapeLinearLayout_shape_shadowSize;
    }

    @Override
    public int getStrokeFocusedColorIndex() {
        // Stroke state colors mirror the solid ones: pressed, disabled, focused and selected.
        return R.styleable.ShapeLinearLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getAngleIndex() {
        return R.styleable.ShapeLinearLayout_shape_angle;
    }

    @Override
    public int getBottomRightRadiusIndex() {
        return R.styleable.ShapeLinearLayout_shape_bottomRightRadius;
    }

    @Override
    public int getStrokeDisabledColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeDisabledColor;
    }

    @Override
    public int getShadowColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_shadowColor;
    }

    @Override
    public int getStrokeSelectedColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeSelectedColor;
    }

    @Override
    public int getSolidFocusedColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_solidFocusedColor;
    }

    @Override
    public int getUseLevelIndex() {
        return R.styleable.ShapeLinearLayout_shape_useLevel;
    }

    @Override
    public int getShapeIndex() {
        // The base attribute is named plain shape, with no suffix, unlike the others.
        return R.styleable.ShapeLinearLayout_shape;
    }

    @Override
    public int getBottomLeftRadiusIndex() {
        return R.styleable.ShapeLinearLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getSolidSelectedColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_solidSelectedColor;
    }

    @Override
    public int getStrokePressedColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokePressedColor;
    }

    @Override
    public int getCenterColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_centerColor;
    }

    @Override
    public int getHeightIndex() {
        return R.styleable.ShapeLinearLayout_shape_height;
    }

    @Override
    public int getDashWidthIndex() {
        return R.styleable.ShapeLinearLayout_shape_dashWidth;
    }

    @Override
    public int getStrokeCenterColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_strokeCenterColor;
    }

    @Override
    public int getRadiusIndex() {
        return R.styleable.ShapeLinearLayout_shape_radius;
    }

    @Override
    public int getInnerRadiusRatioIndex() {
        return R.styleable.ShapeLinearLayout_shape_innerRadiusRatio;
    }

    @Override
    public int getStartColorIndex() {
        return R.styleable.ShapeLinearLayout_shape_startColor;
    }

    @Override
    public int getShadowOffsetYIndex() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetY;
    }
}
