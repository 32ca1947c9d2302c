/*
 * Shows a full-screen, dimmed popup that lists video-watching steps and marks progress through
 * them. onCreate dims the window, sets up the recycler, schedules a delayed request through
 * viewModel, binds the layout, wires the close and confirm icons, and observes
 * viewModel.extraData. Each emission rebuilds mutableList with one row per needed video, sets
 * every row's status from the finished count, and scrolls near the current row. Button taps report
 * through progressCallback, with result type 0 for close and 1 for confirm with the counts.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.tx.EwjlBean
import unnamed.ScreenUtils
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import unnamed.ClickTrack
import unnamed.EventTracker
import unnamed.RequestErrorFormatter

/**
 * 观看视频进度弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawExtraDialog(activity: Activity) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    /**
     * The popup may span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    /**
     * Posted 100 ms later on the view's handler, so the request runs after onCreate has registered
     * the extraData observer.
     */
    fun postLoad() {
        handler.postDelayed({
            loadData()
        }, 100)
    }

    override fun onShow() {
        super.onShow()
        val contentView = popupContentView
        val params = contentView.layoutParams
        // The height is the screen height plus 100 px.
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        contentView.layoutParams = params
    }

    var adapter: WithdrawExtraItemAdapter? = null
    private val recycler: RecyclerView get() = findViewById(R.id.recycler)
    /**
     * Both click listeners invoke this only when it has been initialized.
     */
    private lateinit var progressCallback: (resultType: Int, finishedCount: Int, needCount: Int) -> Unit
    /**
     * Must be assigned before onCreate, which observes it and schedules loadData.
     */
    lateinit var viewModel: WithdrawExtraViewModel
    private var finishedCount = 0
    private var needNum = 0
    var layoutManager: LinearLayoutManager? = null
    /**
     * Must be assigned before the first result arrives; onProgressResult clears and refills it and
     * gives the same instance to the adapter.
     */
    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.getInstance().track(
            AppConstants.TRACK_CATEGORY,
            "ksptx10yuan_view"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val lp = it.window?.attributes
            // Throws if the dialog has no window, since the attributes are force-unwrapped.
            lp!!.dimAmount = 0.7f
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        initRecycler()
        postLoad()
        val binding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(popupImplView)
        binding?.run {
            loadBottomAd(adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
            closeIcon.setOnClickListener(object : View.OnClickListener {
                @ClickTrack
                override fun onClick(it: View) {
                    // Close reports (0, 0, 0) and then calls onDismiss.
                    if (::progressCallback.isInitialized) progressCallback.let { callback ->
                        callback(0, 0, 0)
                        onDismiss()
                    }
                }
            })
            ensureIcon.setOnClickListener(object : View.OnClickListener {
                @ClickTrack
                override fun onClick(view: View) {
                    // Uses the latest extraData value and does nothing if none has arrived yet;
                    // missing counts become 0.
                    viewModel.extraData.value?.let {
                        var finishNum = it.finishNum ?: 0
                        var needNum = it.needNum ?: 0
                        if (::progressCallback.isInitialized) progressCallback.let { callback ->
                            callback(1, finishNum, needNum)
                        }
                    }
                }
            })
        }
        // The dialog is the lifecycle owner, so updates follow its lifecycle.
        viewModel.extraData.observe(this) { bean ->
            onProgressResult(this, binding, bean)
        }
        // 打开时上报一次打开事件
        EventTracker.getInstance().track(
            AppConstants.TRACK_CATEGORY,
            "ksptx10yuan_view"
        )
    }

    private fun onProgressResult(
        dialog: WithdrawExtraDialog, binding: DialogWithdrawExtraBinding?, it: EwjlBean
    ) {
        Log.e("devtag", "结果数据:${RequestErrorFormatter.format(it)}")
        // Null counts become 0. The confirm icon switches image only when the finished count
        // exactly equals the needed count.
        dialog.needNum = it.needNum ?: 0
        dialog.finishedCount = it.finishNum ?: 0
        //更新关闭按钮
        binding?.ensureIcon?.setImageResource(if (dialog.finishedCount == dialog.needNum) R.mipmap.icon_withdraw_extra_dialog_btn_second else R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)
        //更新数据
        dialog.mutableList.clear()
        // Example: needNum 4 and finishNum 2 give statuses 2, 2, 1, 0 (done, current, pending). If
        // finishNum is at least needNum, no row gets status 1, and a needNum of 0 gives an empty
        // list.
        for (i in 0 until dialog.needNum) {
            val bean = WithdrawExtraProgressBean()
            bean.text = "看第${i + 1}个视频"
            dialog.mutableList.add(bean)
        }
        for (i in 0 until dialog.mutableList.size) {
            val bean = dialog.mutableList[i]
            when {
                i == dialog.finishedCount -> {
                    bean.status = 1
                }
                i < dialog.finishedCount -> {
                    bean.status = 2
                }
                else -> {
                    bean.status = 0
                }
            }
        }
        dialog.adapter?.setList(dialog.mutableList)
        // Posted so the scroll runs after the recycler has taken the new list.
        dialog.recycler.post {
            scrollToCurrent(dialog)
        }
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    private fun loadData(): Unit {
        viewModel.requestVideoInfo("1")
    }

    private fun scrollToCurrent(dialog: WithdrawExtraDialog) {
        // When finishedCount is below 5, the list scrolls to the top. Otherwise the row two before
        // the current one goes to the top; for example, finishedCount 7 puts position 5 first.
        if ((dialog.finishedCount - 2) < 3) {
            dialog.layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            dialog.layoutManager?.scrollToPositionWithOffset(dialog.finishedCount - 2, 0)
        }
    }

}
