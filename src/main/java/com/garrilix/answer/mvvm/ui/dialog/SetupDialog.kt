/*
 * Settings popup for answering. It opens the rules link from the home data in WebActivity and
 * flips the music preference stored under KEY_OPEN_ANSWER_MUSIC, reporting each change to the
 * Listener. The layout's musicOff variable and the toggle both read that preference with a default
 * of true.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebActivity
import unnamed.SpUtils

/**
 * 答题设置弹窗
 */
@SuppressLint("ViewConstructor")
class SetupDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val listener: Listener
) : BaseCenterPopupView(activity) {

    /**
     * After each toggle, this tells the host which way the stored flag now points.
     */
    interface Listener {
        fun onMusicEnabled()
        fun onMusicDisabled()
    }

    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        if (binding != null) {
            binding!!.click = ClickHandler()
            // The stored flag is read directly, so the layout receives true when nothing has been
            // saved yet.
            binding!!.musicOff = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    inner class ClickHandler {
        fun onRulesClick() {
            // The popup is dismissed before the link check, so it closes whether or not a link
            // exists.
            dismiss()
            val rulesLink = viewModel.homeResult.value?.data?.ctivity_rules_link
            if (!TextUtils.isEmpty(rulesLink)) {
                val intent = Intent(context, WebActivity::class.java)
                // The link goes under web_url, and web_titlebar_bg_is_alpha is set to true.
                val bundle = bundleOf(
                    Pair("web_url", rulesLink),
                    Pair("web_titlebar_bg_is_alpha", true)
                )
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onMusicToggleClick() {
            binding?.run {
                // Example: a stored true sets musicOff to false, saves false and calls
                // onMusicDisabled; a stored false sets musicOff to true, saves true and calls
                // onMusicEnabled.
                val musicOn = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                musicOff = !musicOn
                val toggeld = !musicOn
                SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", toggeld)
                if (toggeld) {
                    listener.onMusicEnabled()
                } else {
                    listener.onMusicDisabled()
                }
            }
        }
    }
}
