package com.garrilix.common.destroy

import androidx.fragment.app.FragmentActivity
import com.game.home.utils.SettingUtil

/**
 * Withdrawing the privacy consent when an H5 page asks for it ("recallAuth"): the same
 * confirmation as the settings row's.
 */
class RecallAuthDialog private constructor() {
    companion object {
        /**
         * Draws nothing itself; revokePrivacy, the settings row's call, holds the whole
         * confirmation.
         */
        fun show(activity: FragmentActivity) = SettingUtil.revokePrivacy(activity)
    }
}
