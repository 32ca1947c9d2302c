/*
 * Builds XPopup dialogs: createPopupBuilder returns a preset builder that callers finish
 * themselves, and showConfirmDialog wraps a ConfirmDialog in its own builder and shows it at once.
 */
package com.garrilix.common.utils

import android.content.Context
import android.graphics.Color
import com.garrilix.common.R
import com.garrilix.common.app.AppConstants
import com.garrilix.common.dialog.ConfirmDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object DialogUtils {

@JvmStatic
fun createPopupBuilder(context: Context): XPopup.Builder {
    // Popups built from this are kept after dismissal, blur the background instead of showing a
    // shadow, and ignore taps outside.
    return XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .isDestroyOnDismiss(false)
        .hasShadowBg(false)
        .hasBlurBg(true)
        .isViewMode(false)
        .hasNavigationBar(false)
        .shadowBgColor(Color.parseColor("#dd000000"))
        .dismissOnTouchOutside(false)
}

/**
 * 显示确认框
 *
 * @param context 上下文
 * @param cancelListener 取消操作事件句柄
 * @param confirmListener 确认操作事件句柄
 */
@JvmStatic
fun showConfirmDialog(
    context: Context,
    titleText: String = AppConstants.appContext.getString(R.string.title),
    cancelText: String = AppConstants.appContext.getString(R.string.cancel),
    confirmText: String = AppConstants.appContext.getString(R.string.confirm),
    cancelListener: (() -> Unit)? = null,
    confirmListener: (() -> Unit)? = null
) {
    // Texts that are not passed are read from the application context, and a null listener makes
    // its action do nothing.
    val view = ConfirmDialog(
        context,
        titleText = titleText,
        cancelText = cancelText,
        confirmText = confirmText,
        cancelAction = { cancelListener?.invoke() },
        confirmAction = { confirmListener?.invoke() }
    )
    // This builder does not use createPopupBuilder's presets, so outside taps and the shadow
    // follow XPopup's defaults.
    XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .isDestroyOnDismiss(false)
        .hasBlurBg(true)
        .asCustom(view)
        .show()
}
}
