// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.enums;

/** How a popup would enter; the stand-in stores the choice but draws no animation. */
public enum PopupAnimation {
    /**
     * XPopup's enum has more values than these two.
     */
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
