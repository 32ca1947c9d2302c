package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * <p>Utilities for building selector drawables.</p>
 */
public class SelectorDrawables {

    /**
     * <p>Creates a state list drawable from two existing drawables.</p>
     * <ul>
     *     <li><b>enabled and pressed state:</b> focused_drawable</li>
     *     <li><b>enabled state:</b> default_drawable</li>
     *     <li><b>any other state:</b> a gray rounded rectangle</li>
     * </ul>
     *
     * @param focused_drawable The pressed state drawable.
     * @param default_drawable The enabled state drawable.
     * @return A state list drawable.
     */
    public static StateListDrawable createStateList(Drawable focused_drawable, Drawable default_drawable) {
        // States are matched in the order they were added, so the more specific enabled+pressed
        // state must be added first. If the enabled-only state came first, it would match pressed
        // views and the pressed drawable would never show.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                focused_drawable
        );
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, default_drawable);

        // The empty state set matches any state, so this gray fallback is used for disabled views.
        // It must be added last. Its radius is 10 raw units.
        GradientDrawable _default = SelectorDrawables.createRoundedRect(10, Color.GRAY);
        stateListDrawable.addState(new int[0], _default);

        return stateListDrawable;
    }


    public static StateListDrawable createPressableSelector(int radiusDp, int color) {
        // The pressed color is a darkened version of the given color, and the normal state uses
        // the color unchanged.
        int colorPressed = ColorUtils.darken(color);
        int colorNormal = color;
        return SelectorDrawables.createSelectorFromColors(radiusDp, colorPressed, colorNormal);
    }

    public static StateListDrawable createSelectorFromColors(int radiusDp, int focusedColor, int defaultColor) {
        return SelectorDrawables.createStateList(
                SelectorDrawables.createRoundedRect(radiusDp, focusedColor),
                SelectorDrawables.createRoundedRect(radiusDp, defaultColor)
        );
    }

    /**
     * The radius is passed to setCornerRadius as-is, without any dp-to-pixel conversion, despite
     * the parameter name. The colorRes argument is passed straight to setColor as a color value.
     */
    public static GradientDrawable createRoundedRect(int radiusDp, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusDp);
        drawable.setColor(colorRes);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return drawable;
    }

}
