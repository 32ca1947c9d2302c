/*
 * Shows a seven-day sign-in reward grid from a NewerSevenSignInBean, enlarges and colours the
 * amount in the title, and lets the user claim today's reward. onCreate binds the layout, styles
 * the title, starts the button animation, and fills the adapter with the daily_gold list. It also
 * stores today's entry in selectedGold. ClickProxy is bound into the layout and handles the close,
 * rule and sign-in taps. Sign-in reaches todaySignInCallback only when selectedGold is today's
 * entry and is not already signed. onShow and onDestroy2 pair the start and end view tracking for
 * the same view name.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.jxjb.ui.adapter.NewerSignInAdapter
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import org.greenrobot.eventbus.EventBus
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val activity: Activity,
    private val bean: NewerSevenSignInBean?,
    private val todaySignInCallback: (NewerSevenSignInBean.DailyGold) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Bound in onCreate and null before that, so every use goes through a safe call.
     */
    private var binding: DialogNewerSignInBinding? = null
    private val itemAdapter by lazy { NewerSignInAdapter() }
    /**
     * Holds the first entry with is_today == true. It stays null when the bean is null, the list
     * is null or empty, or no entry is flagged, and then onSignInClick does nothing.
     */
    private var selectedGold: NewerSevenSignInBean.DailyGold? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    /**
     * The isRegistered check lets this run whether or not the dialog was ever subscribed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().trackViewStart(null, "qdtc_view")
        EventTracker.getInstance().trackEvent(AppConstants.PAGE_ID, "Dailysign-show")
    }

    override fun onDestroy2() {
        super.onDestroy2()
        EventTracker.getInstance().trackViewEnd(null, "qdtc_view")
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(this.getPopupImplView())
        // The layout's click expressions reach the ClickProxy methods through this binding
        // variable.
        binding?.click = ClickProxy()
        val titleS = bean?.title ?: "签到7天领188元红包"
        val spannableString = SpannableString(titleS)
        // The size is 51dp, since the second argument marks the value as density-independent.
        val sizeSpan = AbsoluteSizeSpan(51, true)
        val indexYuan = spannableString.toString().indexOf("元")
        val indexLing = spannableString.toString().indexOf("领")
        // If "元" comes before "领" the range would be inverted, so no span is set.
        if (indexYuan != -1 && indexLing != -1 && indexLing < indexYuan && indexLing + 1 < spannableString.length) {
            // For the default title, "领" is at index 4 and "元" at index 8, so spans 5..8 (end
            // exclusive) cover just "188".
            spannableString.setSpan(sizeSpan, indexLing + 1, indexYuan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_FC241C)),
                indexLing + 1,
                indexYuan,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.titleText?.text = spannableString
        // A null btn_text leaves the button label empty.
        binding?.btnText?.text = bean?.btn_text

        // 创建一个Animation
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        binding?.animView?.animation = animation  //给控件设置动画效果

        // The RecyclerView gets its decoration and adapter before the adapter receives data below.
        setupRecyclerView()
        var todayList: ArrayList<NewerSevenSignInBean.DailyGold>? = null
        if (bean != null && bean.daily_gold?.isNotEmpty() == true) {
            // Collects every today-flagged entry, but only index 0 is used, so with duplicate
            // flags the earliest entry wins.
            todayList = bean.daily_gold?.filterTo(ArrayList()) {
                it.is_today == true
            }
            if (!todayList.isNullOrEmpty()) {
                selectedGold = todayList[0]
                // Pushes today's jlsp_num into the layout; without a today entry, the binding
                // keeps its default.
                binding?.jlspNum = todayList[0].jlsp_num
            }
            // The adapter gets the whole list, not just today's entries.
            itemAdapter.setList(bean.daily_gold ?: emptyList())
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPxInt(4), false))
            adapter = itemAdapter
        }
    }

    inner class ClickProxy {
        /**
         * The dialog is dismissed before tracking and before the caller is notified through
         * closeListener.
         */
        fun onCloseClick() {
            dismiss()
            EventTracker.getInstance().trackEvent(AppConstants.PAGE_ID, "Dailysign-close")
            closeListener.invoke()
        }

        fun onRuleClick() {
            val txgzUrl = bean?.txgz_url
            // A null or empty txgz_url shows a toast instead of opening WebActivity.
            if (!TextUtils.isEmpty(txgzUrl)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to txgzUrl,
                        "web_title" to "签到提现规则"
                    )
                )
                activity.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onSignInClick() {
            // The tap continues only when ClickUtils.isFastClick returns true.
            if (!ClickUtils.isFastClick()) {
                return
            }
            // A null selection stops at the first check below, since null != true.
            if (selectedGold?.is_today != true) {
                return
            }
            // An entry already marked signed (is_signed == 1) returns here and leaves the dialog
            // open.
            if (selectedGold?.is_signed == 1) {
                return
            }
            // Dismissal happens before the callback, so the caller receives the entry with the
            // popup already closing.
            dismiss()
            EventTracker.getInstance().trackEvent(AppConstants.PAGE_ID, "Dailysign-click")
            // selectedGold is non-null here, as the checks above return when it is null.
            todaySignInCallback.invoke(selectedGold!!)
        }
    }

}
