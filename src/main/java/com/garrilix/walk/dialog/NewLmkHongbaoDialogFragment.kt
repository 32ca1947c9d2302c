/*
 * Shows a reward-packet dialog whose open button requests a reward video for the task id and
 * position passed to showWithTask, then closes the dialog. Callers open it through showWithTask,
 * which stores the task id, position and countdown before calling show. When the countdown is
 * positive, initView starts a coroutine that updates a label once a second and then clicks the
 * open button itself. The close button posts a GoldCloseEvent and dismisses, after a 1.5 s delay
 * under one config and version check. The page-tracking span starts in initView and ends in
 * onDismiss.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigRequest
import com.garrilix.common.utils.AppVersionUtils
import unnamed.DelayTask
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.MainHandler

class NewLmkHongbaoDialogFragment : BaseDialogFragment(),View.OnClickListener {
    private var taskId: String? = null
    private var stopped = false
    private var position: Int = 0
    /**
     * -1 means no countdown; initView starts the auto-click only when this is above zero.
     */
    private var countdownMillis = -1L

    /**
     * Fills a RewardVideoParam from the fields stored by showWithTask and passes it to the
     * inherited requestRewardVideo overload.
     */
    private fun requestRewardVideo() {
        val param = RewardVideoParam()
        param.type = 23000
        param.taskId = taskId
        param.position = position
        requestRewardVideo(param)
    }

    //关闭对话框
    private fun dismissSafely() {
        super.dismissDialog(true)
    }

    //开始自动点击
    private fun startAutoClick(view: View) {
        val descTv = view.findViewById<TextView>(R.id.descTv)
        descTv.visibility = View.VISIBLE
        // Whole seconds, truncated: 3500 ms gives 3, so the label shows 3, 2 and 1 before the
        // auto-click.
        var times = countdownMillis / 1000

        descTv.text = "${times}s后自动开启"

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with the
        // fragment and never clicks a destroyed view.
        descTv.post {
            lifecycleScope.launch {
                // The text is set before each one-second wait, and the loop ends once times
                // reaches 0, so "0s" is never shown; a countdown under 1000 ms gives times 0, and
                // the loop still waits one second before clicking.
                do {
                    descTv.text = "${times}s后自动开启"
                    delay(1000)
                    times--
                } while (times > 0 && !isStopped())
                if (!isStopped()) {
                    // Clicking through onClick reuses the manual path, so the auto-open sends the
                    // same tracking, reward-video request and dismissal.
                    onClick(view.findViewById(R.id.btnLay))
                } else {
                    descTv.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_lmk_hong_bao
    }

    /**
     * Both buttons share this fragment's onClick, and the countdown starts only when showWithTask
     * set a positive time.
     */
    override fun initView(view: View) {
        sourceName = "NewLmkHongbaoDialogFragment"
        val btnLay = view.findViewById<View>(R.id.btnLay)
        closeView = view.findViewById(R.id.closeIv)
        closeView!!.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
        if (countdownMillis > 0){
            startAutoClick(view)
        }

        EventTracker.getInstance().onPageStart(null,"lingmenkantc_view")
    }

    /**
     * A null manager throws at the !! below, and the fields are set before super.show is called.
     */
    fun showWithTask(manager: FragmentManager?, tag: String?, taskId: String?, position: Int, countdownTime: Long) {
        this.taskId = taskId
        this.position = position
        sourceName = "零门槛红包弹窗"
        countdownMillis = countdownTime
        super.show(manager!!, tag)
        DebugLog.error(sourceName, "taskId = $taskId")
        EventTracker.getInstance().onEventValue(null, "redpacket-popup-show", "开启零门槛红包弹窗")

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "零门槛红包弹窗-关闭")
                // When both checks pass, the dismissal waits 1500 ms on the main handler, but the
                // GoldCloseEvent below is still posted at once.
                if (AppConfigRequest.appConfig.xxlWrongClickSwitch == 1 && AppVersionUtils.versionCode() == 111) {
                    MainHandler.postDelayed(object : DelayTask() {
                        override fun run() = dismissSafely()
                    }, 1500L)
                } else {
                    dismissSafely()
                }
                EventBus.getDefault().post(GoldCloseEvent("零门槛红包领取", false))
            }

            R.id.btnLay -> {
                EventTracker.getInstance().onEvent(null, "Redpacket-open")
                // The video request is made before dismissal, while the fragment is still
                // attached.
                requestRewardVideo()
                dismissSafely()
                EventTracker.getInstance().onEvent(null, "homepg_flowhbopen_click")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventTracker.getInstance().onPageStop(null,"lingmenkantc_view")
    }

    fun isStopped(): Boolean = stopped

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): NewLmkHongbaoDialogFragment {
           val fragment = NewLmkHongbaoDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
