package com.game.home.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.app.ActivityStack
import com.garrilix.common.app.App
import com.garrilix.common.utils.CacheUtils
import com.lxj.xpopup.XPopup
import unnamed.SpUtils

/**
 * The actions of the settings list's own rows: clearing the cache, removing the account and
 * withdrawing the privacy consent.
 */
object SettingUtil {

    /** Empties the app's caches and shows the size left in the row's text. */
    fun clearCache(activity: FragmentActivity, sizeText: TextView?) {
        // The cache is cleared even when there is no row text to update.
        CacheUtils.clearCache(activity)
        // The size is read after clearing, so the row shows what is left, followed by "MB".
        sizeText?.text = "${CacheUtils.getCacheSize(activity)}MB"
    }

    /** Opens the account-removal page over the page that asks. */
    fun cancelAccount(activity: FragmentActivity) {
        // Replacing android.R.id.content covers the asking page, and the back stack returns to it.
        // This commit still goes through after the state is saved.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ToolLogOutFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Asks whether to withdraw the privacy consent; withdrawn, the agreement is asked again on the
     * next start and the app's pages close.
     */
    fun revokePrivacy(activity: FragmentActivity) {
        XPopup.Builder(activity).asCustom(WithdrawPrivacyDialog(activity) { withdrawn ->
            if (withdrawn) {
                // The flag is written before the pages close, so the next start asks for the
                // agreement again.
                SpUtils.putBoolean(App.KEY_AGREE_PROTOCOL, false)
                ActivityStack.getInstance().finishAll()
            }
        }).show()
    }
}
