// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Entry point: new XPopup.Builder(context).option(..)...asCustom(popup).show(). */
public class XPopup {

    private XPopup() {
    }

    /** Collects popup options; asCustom / asConfirm hand them to the popup, unshown. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder shadowBgColor(int color) {
            info.shadowBgColor = color;
            return this;
        }

        public Builder hasBlurBg(boolean value) {
            info.hasBlurBg = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            info.isViewMode = value;
            return this;
        }

        public Builder hasNavigationBar(boolean value) {
            info.hasNavigationBar = value;
            return this;
        }

        public Builder popupBgColor(int color) {
            info.popupBgColor = color;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** Content width in pixels (0: the layout's own). */
        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        /** Largest content width in pixels (0: no limit). */
        public Builder maxWidth(int width) {
            info.maxWidth = width;
            return this;
        }

        /** Content height in pixels (0: the layout's own). */
        public Builder popupHeight(int height) {
            info.popupHeight = height;
            return this;
        }

        /** The soft-keyboard flags of a popup with an input (the stand-in has none to move). */
        public Builder Ή(boolean value) {
            return this;
        }

        public Builder ᚁ(boolean value) {
            return this;
        }

        /** Gives this builder's options to the popup and returns it, not yet shown. */
        public BasePopupView asCustom(BasePopupView popupView) {
            // XPopup assigns the builder's own PopupInfo to the popup; this stub copies its
            // fields, so options set on the builder afterwards never reach the popup.
            PopupInfo target = popupView.getPopupInfo();
            target.dismissOnTouchOutside = info.dismissOnTouchOutside;
            target.dismissOnBackPressed = info.dismissOnBackPressed;
            target.isDestroyOnDismiss = info.isDestroyOnDismiss;
            target.hasShadowBg = info.hasShadowBg;
            target.shadowBgColor = info.shadowBgColor;
            target.hasBlurBg = info.hasBlurBg;
            target.isViewMode = info.isViewMode;
            target.hasNavigationBar = info.hasNavigationBar;
            target.popupBgColor = info.popupBgColor;
            target.popupAnimation = info.popupAnimation;
            target.popupWidth = info.popupWidth;
            target.maxWidth = info.maxWidth;
            target.popupHeight = info.popupHeight;
            return popupView;
        }

        /**
         * A confirm popup built from bindLayoutId (see ConfirmPopupView for the views it fills),
         * not yet shown.
         */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                CharSequence cancelText, CharSequence confirmText,
                OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId, title,
                    content, cancelText, confirmText, confirmListener, cancelListener,
                    isHideCancel);
            asCustom(popupView);
            return popupView;
        }
    }
}
