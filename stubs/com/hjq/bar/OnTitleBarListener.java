// Stand-in for TitleBar (com.hjq.bar), written from the app's calls.
package com.hjq.bar;

import android.view.View;

/** Taps on a TitleBar's left, title and right views; each does nothing unless overridden. */
public interface OnTitleBarListener {
    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
