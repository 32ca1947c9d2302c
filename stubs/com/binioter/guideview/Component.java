// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A component: a view laid beside the highlighted target (the library's Component). */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    /** The component's view. */
    View getView(LayoutInflater inflater);

    /** Which side of the target the view sits on: ANCHOR_*. */
    int getAnchor();

    /** Where along the target's side the view sits: FIT_START, FIT_END or FIT_CENTER. */
    int getFitPosition();

    /** Horizontal offset in pixels. */
    int getXOffset();

    /** Vertical offset in pixels. */
    int getYOffset();
}
