package unnamed;

import com.hjq.shape.R;

/**
 * Maps every ShapeAttrSource attribute to its index in the ShapeView styleable of the
 * com.hjq.shape library. Each getter returns a styleable index, not a value, so the caller reads
 * the actual attribute from its TypedArray. When the styleable declaration changes, these indexes
 * change with it through the generated R class, so nothing here needs editing by hand. A new
 * attribute needs a new getter both here and in ShapeAttrSource, and the returned constant must
 * belong to the same styleable. Otherwise the index would point into a different attribute array
 * and read the wrong value.
 */
public final class ShapeAttrIds implements ShapeAttrSource {

    @Override
    public int getShape() {
        return R.styleable.ShapeView_shape;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeView_shape_solidColor;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeView_shape_gradientRadius;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeView_shape_gradientType;
    }

    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeView_shape_innerRadius;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeView_shape_innerRadiusRatio;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeView_shape_dashGap;
    }

    @Override
    public int getGradientStartColor() {
        return R.styleable.ShapeView_shape_startColor;
    }

    @Override
    public int getGradientCenterColor() {
        return R.styleable.ShapeView_shape_centerColor;
    }

    @Override
    public int getGradientEndColor() {
        return R.styleable.ShapeView_shape_endColor;
    }

    @Override
    public int getGradientAngle() {
        return R.styleable.ShapeView_shape_angle;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeView_shape_solidPressedColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeView_shape_solidSelectedColor;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeView_shape_radius;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeView_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeView_shape_topRightRadius;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeView_shape_bottomLeftRadius;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeView_shape_bottomRightRadius;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeView_shape_shadowColor;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeView_shape_shadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeView_shape_shadowOffsetY;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeView_shape_shadowSize;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeView_shape_solidFocusedColor;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeView_shape_solidDisabledColor;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeView_shape_dashWidth;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeView_shape_useLevel;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeView_shape_centerX;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeView_shape_strokeWidth;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeView_shape_thicknessRatio;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeView_shape_height;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeView_shape_strokeFocusedColor;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeView_shape_strokeStartColor;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeView_shape_width;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeView_shape_centerY;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeView_shape_thickness;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeView_shape_strokeEndColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeView_shape_strokeColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeView_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeView_shape_strokeCenterColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeView_shape_strokePressedColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeView_shape_strokeSelectedColor;
    }
}
