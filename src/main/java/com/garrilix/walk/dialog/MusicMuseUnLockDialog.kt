/*
 * Shows a centred popup that unlocks the music meditation list. When ⅆ runs, it registers on
 * EventBus, binds the layout to UnlockDialogActions, loads a bottom ad and logs a show event. The
 * watch-video action only requests a reward ad. Any ContinueEvent delivered on the main thread
 * while the popup is registered stores the unlock flag, opens ToolMusicListFragment and closes the
 * popup. ᴗ unregisters, so registration stays paired across ⅆ and ᴗ.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogMusicMuseUnlockBinding
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.ScreenUtils
import unnamed.SpUtils

class MusicMuseUnLockDialog(activity: Activity) : BaseCenterPopup(activity) {
    /**
     * Stays null until ⅆ binds popupImplView, and every use goes through ?., so nothing is touched
     * before binding.
     */
    private var binding: DialogMusicMuseUnlockBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_music_muse_unlock
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        SpUtils.putBoolean("KEY_MUSIC_MUSE_UNLOCK", true)
        val fragment = ToolMusicListFragment()
        BaseReplaceFragmentActivity.launch(fragment, context as Activity)
        // A null event still stores the flag and launches the list, but it leaves the popup on
        // screen.
        if (event != null) {
            dismiss()
        }
    }
    override fun ᴗ() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.ᴗ()
    }
    override fun ⅆ() {
        super.ⅆ()
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding = DataBindingUtil.bind(popupImplView)
        binding?.actions = UnlockDialogActions()
        loadBottomAd(binding?.adContainer, BottomADParam(true, "音乐冥想解锁弹窗底部", ""))
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "musicunlock-show")
    }

    inner class UnlockDialogActions {
        fun onCloseClick() {
            // Code 1019 is posted before the dismiss, so subscribers learn about the close while
            // the popup is still attached.
            EventBus.getDefault().post(MessageEvent(1019))
            dismiss()
        }

        fun onWatchVideoClick() {
            // Both position and type are 24201. The unlock flag is written only in
            // onContinueEvent, not here.
            showRewardAd(RewardVideoParam().also {
                it.position = 24201
                it.type = 24201
            })
            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "musicunlock-click")
        }
    }

    companion object {
        fun show(activity: Activity) {
            val builder = DialogUtils.createPopupBuilder(activity)
                .dismissOnBackPressed(true)
                .popupWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPxInt(20))
            val view = MusicMuseUnLockDialog(activity)
            builder.asCustom(view)
            view.show()
        }
    }
}
