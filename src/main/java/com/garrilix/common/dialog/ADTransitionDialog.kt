package com.garrilix.common.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.helper.ToastHelper

/** The short "a video comes next" notice before a reward video: shown for a moment, then [next] runs. */
object ADTransitionDialog {
    private const val NOTICE_MILLIS = 500L

    fun show(activity: Activity?, next: () -> Unit) {
        if (activity == null || activity.isFinishing) return
        ToastHelper.showToast("即将播放视频，看完领取奖励")
        Handler(Looper.getMainLooper()).postDelayed({
            // Checked again after the 500 ms: if the activity finished meanwhile, next never runs.
            if (!activity.isFinishing) next()
        }, NOTICE_MILLIS)
    }
}
