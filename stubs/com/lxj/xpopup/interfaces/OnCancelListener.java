// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a popup made by XPopup.Builder.asConfirm is tapped. */
public interface OnCancelListener {
    void onCancel();
}
