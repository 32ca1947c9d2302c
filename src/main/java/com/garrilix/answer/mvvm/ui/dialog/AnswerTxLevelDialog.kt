/*
 * Shows a centered popup telling the player how many levels remain before a withdrawal and the
 * amount at stake. It calls dismissCallback from onDestroy, so the caller hears about every close.
 * onCreate fills the texts and wires both the submit button and the close icon to dismiss.
 * doAfterShow reveals the close icon either at once or three seconds later, depending on
 * AppConstants.needDelayedClose().
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.ClickTrack

@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(
    val activity: Activity,
    val dataBean: IdiomCGInfoBean.IdiomLevel,
    private val dismissCallback: () -> Unit,
) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_tx_level
    }

    override fun doAfterShow() {
        super.doAfterShow()
        if (AppConstants.needDelayedClose()){
            // The coroutine is not tied to this popup. After the 3000 ms wait it switches to the
            // main thread and touches views only if the activity is still alive.
            GlobalScope.launch {
                delay(3000L)
                withContext(Dispatchers.Main){
                    if ( ActivityUtils.isActivityAlive(activity)) {
                        val closeIv = findViewById<ImageView>(R.id.closeIv)
                        closeIv?.visible()
                    }
                }
            }
        } else{
            val closeIv = findViewById<ImageView>(R.id.closeIv)
            closeIv?.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCallback.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val titleTv = findViewById<TextView>(R.id.titleTv)
        // The current level still counts as one to pass: gkNum 10 and currentGk 3 give 10 - 2 = 8.
        titleTv.text = "${dataBean.gkNum - (dataBean.currentGk - 1)}关后提现"
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        val spannableString = SpannableString("${dataBean.higMoney}元")
        val spanLength = spannableString.length
        // Only the last character, 元, is set to 30dp. For higMoney 5 the text is "5元" and the span
        // covers index 1 to 2.
        spannableString.setSpan(
            AbsoluteSizeSpan(30, true),
            spanLength - 1,
            spanLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moneyTv.text = spannableString
        val submitBtnTv = findViewById<TextView>(R.id.submitBtnTv)
        submitBtnTv.animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        submitBtnTv.setOnClickListener(object :OnClickListener{
            @ClickTrack
            override fun onClick(v: View?) {
                this@AnswerTxLevelDialog.dismiss()
            }
        })
        // Both buttons only dismiss; the caller is told through dismissCallback in onDestroy.
        findViewById<ImageView>(R.id.closeIv).setOnClickListener(object : OnClickListener{
            @ClickTrack
            override fun onClick(v: View?) {
                this@AnswerTxLevelDialog.dismiss()
            }
        })
    }
}
