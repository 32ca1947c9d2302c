/*
 * Shows the popup announcing the opened red envelope rain, styled for Alipay when the stored
 * withdraw type is 2 and for WeChat otherwise. Every text, the avatar, the first-sign flag and the
 * type come from SpUtils values read once in onCreate. The withdraw image reports the stored type
 * to callback and the bottom WeChat text reports 1, both after tracking the same click event and
 * without dismissing. A tap on the layout root posts a home-page event and dismisses. Each
 * creation loads a bottom ad and tracks a show event.
 */
package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.util.Log
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.HomeViewPageEvent
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBinding
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickWithTrigger

/**
 * <p>红包雨已开启弹窗</p>
 *
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(activity: Activity, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainOpenedBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_opened
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val openedBtnText = SpUtils.getString("opened_btn_text", "")
        val openedBottomText = SpUtils.getString("opened_bottom_text", "")
        val bindAvatar = SpUtils.getString("bind_avatar", "")
        // Unset keys fall back to empty strings and false, which leaves the button and bottom text
        // blank and hides weChatTv.
        val isFirstSign = SpUtils.getBoolean("is_first_sign", false)
        //红包类型，2支付宝，1微信
        val redWithdrawType = SpUtils.getInt("red_sign_withdraw_type", 2)
        Log.e("dev_user", "type:$redWithdrawType")
        binding = DataBindingUtil.bind(contentView)
        binding?.run {
            // Only on a first sign is the bottom text shown, so its click path reporting 1 can be
            // reached only then.
            weChatTv.isVisible = isFirstSign
            // Every styling choice below tests redWithdrawType == 2; any other stored value, not
            // only 1, gets the WeChat images and the green color.
            bgIv.setImageResource(if (redWithdrawType == 2) R.mipmap.red_opened_bg else R.mipmap.red_opened_wx_bg)
            titleTv.setTextColor(context.resources.getColor(if (redWithdrawType == 2) R.color.color_1677FB else R.color.color_38C622))
            rewardTv.text = "获得${if (redWithdrawType == 2) "支付宝" else "微信"}打款到账资格"
            rewardTv.setTextColor(context.resources.getColor(if (redWithdrawType == 2) R.color.color_1677FB else R.color.color_38C622))
            rewardTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (redWithdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0,
                0,
                0
            )
            btnTv.text = openedBtnText
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (redWithdrawType == 2) R.mipmap.zfb_small_alpha else R.mipmap.wx_small_alpha,
                0,
                0,
                0
            )
            weChatTv.text = openedBottomText
            ImageLoader.load(context, bindAvatar, avatarIv)



            withdrawIv.clickWithTrigger(500) {
                EventTracker.getInstance().trackEvent(AppConstants.appContext,"packetrain-sqw-click")
                // The stored type is passed on unchanged, so with nothing saved this reports the
                // default 2.
                callback.invoke(redWithdrawType)
            }

            weChatTv.clickWithTrigger(500) {
                EventTracker.getInstance().trackEvent(AppConstants.appContext,"packetrain-sqw-click")
                callback.invoke(1)
            }

            // Taps outside the clickable children reach the root and send the user back to the
            // home main page.
            rootView.clickWithTrigger(500) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }

            loadBottomAd(adContainer, BottomADParam(true,"红包雨报名首个弹窗","",))
        }
        // Tracked after all setup, once per onCreate, pairing with the click event tracked by both
        // withdraw taps.
        EventTracker.getInstance().trackEvent(AppConstants.appContext,"packetrain-sqw-show")
    }
}
