package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The size and margin adapters of the rain pages' bindings. Values are in design units of a
 * 360-unit-wide screen, scaled to the device's width; 0 leaves a size as the layout has it.
 */
public final class ViewStyleHelper {

    private static final int DESIGN_WIDTH = 360;

    private ViewStyleHelper() {
    }

    private static int scale(View view, int value) {
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        // Float division, then rounding: 15 units on a 1080 px screen give 45 px, and 1 unit at
        // 720 px gives 2.
        return Math.round(value * screen / (float) DESIGN_WIDTH);
    }

    /** Sets the view's margins; each value is scaled, 0 is no margin. */
    public static void applyMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only params that hold margins can take them; for any other, the view is left as it is.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        margins.setMargins(scale(view, left), scale(view, top), scale(view, right), scale(view, bottom));
        // Setting the params back makes the view lay out again.
        view.setLayoutParams(margins);
    }

    /** Sets the view's width, height and minimum height where they are above 0. */
    public static void applySize(View view, int width, int height, int minHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        // 0 or below keeps the layout's value, so MATCH_PARENT (−1) cannot be set through here.
        if (width > 0) params.width = scale(view, width);
        if (height > 0) params.height = scale(view, height);
        if (minHeight > 0) view.setMinimumHeight(scale(view, minHeight));
        view.setLayoutParams(params);
    }

    /** The default look of a full-design-width picture: its width, height and minimum height. */
    public static void setDefaultStyle(View view, int width, int height, int minHeight) {
        applySize(view, width, height, minHeight);
    }
}
