// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The library's component under its plain names (ComponentTxGuide implements these); the guide
 * reads it through the obfuscated names of {@link u19c3}.
 */
public interface Component extends u19c3 {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();

    @Override
    default View ᧃ(LayoutInflater inflater) {
        return getView(inflater);
    }

    @Override
    default int Ή() {
        return getXOffset();
    }

    @Override
    default int ᳮ() {
        return getFitPosition();
    }

    @Override
    default int ኍ() {
        return getAnchor();
    }

    @Override
    default int ఉ() {
        return getYOffset();
    }
}
