/*
 * Shows video-watching progress in a centered popup. onCreate dims the background, sets up the
 * list and schedules the first load. It also binds both buttons and observes the view model's bean
 * data. Each emission rebuilds one row per needed video, sets each row's status from the finished
 * count, updates the button image and then scrolls the list. Button taps go out through
 * resultCallback, which is skipped until it is assigned; only the close button dismisses the
 * popup.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import kotlinx.android.synthetic.main.dialog_withdraw_extra.view.recycler
import unnamed.ScreenUtils
import unnamed.StatManager

@SuppressLint("ViewConstructor")
open class WithdrawExtraDialog protected constructor() : BaseCenterPopup(null, null) {
    /**
     * Must be assigned before onCreate runs, because it is observed there and read by the delayed
     * load.
     */
    lateinit var viewModel: WithdrawExtraViewModel
    var adapter: WithdrawExtraItemAdapter? = null
    /**
     * Must be assigned before the first emission, since each emission clears and refills this same
     * list.
     */
    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>
    var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the counts from the last emission; a null count becomes 0.
     */
    private var needNum = 0
    private var finishNum = 0

    // 添加回调
    private lateinit var resultCallback: (Int, Int, Int) -> Unit

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_extra

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Setting dimAmount has an effect only together with FLAG_DIM_BEHIND, so both are applied.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        initRecyclerView()

        // The 100 ms handler delay lets the load start after onCreate has registered the observer
        // below.
        scheduleInitialLoad()

        val binding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(contentView)
        
        binding?.apply {
            showBottomAd(adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
            closeButton.setOnClickListener(this@WithdrawExtraDialog::onCloseClick)
            watchImage.setOnClickListener(this@WithdrawExtraDialog::onWatchButtonClick)
        }
        // For example, needNum 5 and finishNum 2 give rows 0 and 1 status 2, row 2 status 1, and
        // rows 3 and 4 status 0.
        viewModel.beanLiveData.observe(this) {
            needNum = it.needNum ?: 0
            finishNum = it.finishNum ?: 0
            binding?.watchImage?.setImageResource(
                if (finishNum == needNum)
                    R.mipmap.icon_withdraw_extra_dialog_btn_second
                else
                    R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
            )
            mutableList.clear()
            for (i in 0 until needNum) {
                val bean = WithdrawExtraProgressBean()
                bean.text = "看第${i + 1}个视频"
                mutableList.add(bean)
            }
            // When finishNum equals needNum, no index matches finishNum, so every row gets status
            // 2.
            for (i in 0 until mutableList.size) {
                val bean = mutableList[i]
                if (i == finishNum) {
                    bean.status = 1
                } else if (i < finishNum) {
                    bean.status = 2
                } else {
                    bean.status = 0
                }
            }
            adapter?.ǔ(mutableList)
            // Posting runs the scroll on a later pass, after the list has received the new rows.
            recycler.post {
                changeRecyclerViewPosition()
            }
        }
        // 打点
        StatManager.getInstance().trackEvent(App.instance, "ksptx10yuan_view")
    }

    override fun onCreatePopupContent() {
        super.onCreatePopupContent()
        val params = popupContentView.layoutParams
        // The content height is the screen height plus 100 px.
        params.height = ScreenUtils.getScreenHeight(App.instance) + 100
        popupContentView.layoutParams = params
    }

    fun scheduleInitialLoad() {
        handler.postDelayed({
            viewModel.loadWithdrawExtraVideo("1")
        }, 100)
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

    override fun onShow() {
        super.onShow()
        StatManager.getInstance().trackEvent(App.instance, "ksptx10yuan_view")
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    private fun changeRecyclerViewPosition() {
        // 进度靠后时滚动到当前项的前两项处，否则回到顶部
        if (finishNum - 2 >= 3) {
            layoutManager?.scrollToPositionWithOffset(finishNum - 2, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun onCloseClick(view: View) {
        // Close sends (0, 0, 0) and then always dismisses.
        if (::resultCallback.isInitialized) resultCallback.invoke(0, 0, 0)
        dismiss()
    }

    private fun onWatchButtonClick(view: View) {
        // With no emission yet, nothing is sent; the watch button never dismisses.
        viewModel.beanLiveData.value?.let {
            if (::resultCallback.isInitialized) resultCallback.invoke(1, it.finishNum ?: 0, it.needNum ?: 0)
        }
    }

}
