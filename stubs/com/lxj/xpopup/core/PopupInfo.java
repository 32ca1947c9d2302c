// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * The options an XPopup.Builder collects and hands to the popup in asCustom. Options that only tune
 * looks (animation, blur, view mode, navigation bar, popup background colour) are kept but not
 * acted on.
 */
public class PopupInfo {
    /** A tap on the shadow around the content dismisses the popup. */
    public boolean dismissOnTouchOutside = true;
    /** The back key dismisses the popup; when false the back key is swallowed while it shows. */
    public boolean dismissOnBackPressed = true;
    /** Dismissing also destroys the popup (onDestroy runs; the next show inflates anew). */
    public boolean isDestroyOnDismiss = false;
    /** The popup covers the screen behind the content with shadowBgColor. */
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean hasBlurBg = false;
    public boolean isViewMode = false;
    public boolean hasNavigationBar = true;
    public int popupBgColor = 0;
    public PopupAnimation popupAnimation = null;
    /** Content width in pixels; 0 leaves the layout's own width. */
    public int popupWidth = 0;
    /** Largest content width in pixels; 0 means no limit. */
    public int maxWidth = 0;
    /** Content height in pixels; 0 leaves the layout's own height. */
    public int popupHeight = 0;
}
