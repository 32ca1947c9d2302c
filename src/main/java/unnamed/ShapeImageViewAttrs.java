/*
 * Maps each attribute that ShapeAttrSource asks for to its index in the ShapeImageView styleable
 * array. This lets code written against ShapeAttrSource read an image view's TypedArray without
 * knowing that view's attribute names. Every getter returns a constant from
 * com.hjq.shape.R.styleable and keeps no state. To add an attribute, declare it in the
 * ShapeImageView styleable and add a matching getter here.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeImageViewAttrs implements ShapeAttrSource {

    @Override
    public int getThicknessRatioIndex() {
        // Each getter returns a position within the styleable array, not the attribute's value.
        // The value still has to be read from the TypedArray at that index.
        return R.styleable.ShapeImageView_shape_thicknessRatio;
    }

    @Override
    public int getCenterXIndex() {
        // Together with getCenterYIndex, this locates the gradient centre. The gradient also uses
        // getGradientTypeIndex, getGradientRadiusIndex, getAngleIndex and the start, center and
        // end color indexes.
        return R.styleable.ShapeImageView_shape_centerX;
    }

    @Override
    public int getTopLeftRadiusIndex() {
        // This is one of four per-corner radius indexes, next to the single shape_radius returned
        // by getRadiusIndex.
        return R.styleable.ShapeImageView_shape_topLeftRadius;
    }

    @Override
    public int getInnerRadiusIndex() {
        // The inner radius has both an absolute and a ratio form, and thickness has the same pair.
        return R.styleable.ShapeImageView_shape_innerRadius;
    }

    @Override
    public int getSolidPressedColorIndex() {
        // The solid fill has one index per view state: default, pressed, disabled, focused and
        // selected.
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }

    @Override
    public int getDashGapIndex() {
        // The dash gap pairs with getDashWidthIndex to describe a dashed stroke.
        return R.styleable.ShapeImageView_shape_dashGap;
    }

    @Override
    public int getShadowOffsetXIndex() {
        // The shadow is described by size, color and X and Y offsets, each with its own index.
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }

    @Override
    public int getWidthIndex() {
        return R.styleable.ShapeImageView_shape_width;
    }

    @Override
    public int getSolidColorIndex() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }

    @Override
    public int getThicknessIndex() {
        return R.styleable.ShapeImageView_shape_thickness;
    }

    @Override
    public int getCenterYIndex() {
        return R.styleable.ShapeImageView_shape_centerY;
    }

    @Override
    public int getStrokeEndColorIndex() {
        // The stroke has start, center and end colors for a gradient stroke. It also has default,
        // pressed, disabled, focused and selected colors, alongside its width.
        return R.styleable.ShapeImageView_shape_strokeEndColor;
    }

    @Override
    public int getGradientTypeIndex() {
        return R.styleable.ShapeImageView_shape_gradientType;
    }

    @Override
    public int getGradientRadiusIndex() {
        return R.styleable.ShapeImageView_shape_gradientRadius;
    }

    @Override
    public int getStrokeWidthIndex() {
        return R.styleable.ShapeImageView_shape_strokeWidth;
    }

    @Override
    public int getTopRightRadiusIndex() {
        return R.styleable.ShapeImageView_shape_topRightRadius;
    }

    @Override
    public int getSolidDisabledColorIndex() {
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }

    @Override
    public int getEndColorIndex() {
        return R.styleable.ShapeImageView_shape_endColor;
    }

    @Override
    public int getStrokeStartColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeStartColor;
    }

    @Override
    public int getShadowSizeIndex() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }

    @Override
    public int getStrokeFocusedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }

    @Override
    public int getAngleIndex() {
        return R.styleable.ShapeImageView_shape_angle;
    }

    @Override
    public int getBottomRightRadiusIndex() {
        return R.styleable.ShapeImageView_shape_bottomRightRadius;
    }

    @Override
    public int getStrokeDisabledColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }

    @Override
    public int getShadowColorIndex() {
        return R.styleable.ShapeImageView_shape_shadowColor;
    }

    @Override
    public int getStrokeSelectedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }

    @Override
    public int getSolidFocusedColorIndex() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }

    @Override
    public int getUseLevelIndex() {
        return R.styleable.ShapeImageView_shape_useLevel;
    }

    @Override
    public int getShapeIndex() {
        // The shape type is the only attribute whose styleable name lacks the shape_ prefix.
        return R.styleable.ShapeImageView_shape;
    }

    @Override
    public int getBottomLeftRadiusIndex() {
        return R.styleable.ShapeImageView_shape_bottomLeftRadius;
    }

    @Override
    public int getSolidSelectedColorIndex() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }

    @Override
    public int getStrokePressedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }

    @Override
    public int getCenterColorIndex() {
        return R.styleable.ShapeImageView_shape_centerColor;
    }

    @Override
    public int getHeightIndex() {
        return R.styleable.ShapeImageView_shape_height;
    }

    @Override
    public int getDashWidthIndex() {
        return R.styleable.ShapeImageView_shape_dashWidth;
    }

    @Override
    public int getStrokeCenterColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeCenterColor;
    }

    @Override
    public int getRadiusIndex() {
        return R.styleable.ShapeImageView_shape_radius;
    }

    @Override
    public int getInnerRadiusRatioIndex() {
        return R.styleable.ShapeImageView_shape_innerRadiusRatio;
    }

    @Override
    public int getStartColorIndex() {
        return R.styleable.ShapeImageView_shape_startColor;
    }

    @Override
    public int getShadowOffsetYIndex() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }
}
