// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A component: a view laid beside the highlighted target (the library's Component, under the
 * obfuscated names the app uses).
 */
public interface u19c3 {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    /** The component's view. */
    View ᧃ(LayoutInflater inflater);

    /** Horizontal offset in pixels. */
    int Ή();

    /** Where along the target's side the view sits: FIT_START, FIT_END or FIT_CENTER. */
    int ᳮ();

    /** Which side of the target the view sits on: ANCHOR_*. */
    int ኍ();

    /** Vertical offset in pixels. */
    int ఉ();
}
