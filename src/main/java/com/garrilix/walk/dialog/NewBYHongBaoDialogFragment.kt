/*
 * Displays a dialog that lists roll entries from a BaiYuanListBean, shows the total count in its
 * title and scrolls the list by itself. setBaiYuanData must run before initView. If the data,
 * totalNum or rollData is null, initView returns early and no adapter, scroller or timer is
 * created. Once set up, an RxJava interval calls scrollToPosition on the main thread, steering a
 * custom smooth scroller to successive item indices. Both buttons close through dismissDialog,
 * which also stops the interval; onDestroyView stops it as well, so ticks never reach a destroyed
 * view.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class NewBYHongBaoDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var recyclerView: RecyclerView? = null

    /**
     * Holds the running interval. cancelTimer disposes it and clears it back to null.
     */
    private var timerDisposable: Disposable? = null
    private var data: BaiYuanListBean? = null
    private var adapter: BaiYuanTKAdapter? = null


    companion object {
        private val TAG = "NewBYHongBaoDialogFragment"

        fun getLogTag(): String {
            return TAG
        }

        fun newInstance(): NewBYHongBaoDialogFragment {
            val fragment =
                NewBYHongBaoDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built only in initView after the data checks pass, so it stays null when the dialog has no
     * data.
     */
    private var scroller: LinearSmoothScroller? = null

    private fun cancelTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    private fun startTimer() {
        // Any earlier subscription is disposed first, so repeated calls never leave two intervals
        // scrolling at once.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
        // The first tick comes after 1000 ms and the rest every 2000 ms, emitting 0, 1, 2 and so
        // on. Index 0 is reached at 1 s, index 1 at 3 s and index 2 at 5 s.
        timerDisposable =
            Observable.interval(1000, 2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    scrollToPosition(it)
                }
    }

    private fun scrollToPosition(position: Long) {
        // The tick count is used directly as the target item index, narrowed from Long with toInt.
        this.scroller?.targetPosition = position.toInt()
        recyclerView?.layoutManager?.startSmoothScroll(scroller)
    }

    private fun dismissDialog() {
        // The dialog is dismissed first and the timer cancelled afterwards; both happen on every
        // button path.
        super.dismissDialog(true)
        cancelTimer()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                dismissDialog()
            }

            R.id.btnLay -> {
                // Asks the home pager to switch to its HBY page before this dialog closes.
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
                dismissDialog()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun initView(rootView: View) {
        val btnLay = rootView.findViewById<View>(R.id.btnLay)
        closeView = rootView.findViewById(R.id.closeIv)
        val hdTitleTv = rootView.findViewById<TextView>(R.id.hd_title_tv)
        closeView?.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
        // Without data, setup stops here and the list stays empty and still, although both buttons
        // are already wired.
        val totalNum = this.data?.totalNum ?: return
        val rollData = this.data?.rollData ?: return
        adapter = BaiYuanTKAdapter()
        recyclerView = rootView.findViewById(R.id.hd_list_rv)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = XLinearLayoutManager(rootView.context)
        adapter?.setRollList(rollData.toList())
        val descHtml = rootView.context.getString(R.string.bai_yuan_title, totalNum.toString())
        hdTitleTv.text = Html.fromHtml(descHtml, Html.FROM_HTML_MODE_COMPACT)
        // The speed is 3 / density ms per pixel, which is 3 ms per dp. On a density-3 screen, a
        // 300 px (100 dp) move takes about 300 ms.
        scroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 3f / displayMetrics.density
            }

            override fun getVerticalSnapPreference(): Int {
                // Aligns the target item's top edge with the top of the list.
                return SNAP_TO_START
            }
        }

        // Started last, so the adapter, layout manager and scroller all exist before the first
        // tick.
        startTimer()
    }

    fun setBaiYuanData(label: String?, position: Int, data: BaiYuanListBean) {
        this.data = data
        this.module_type = "百元活动弹窗"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bai_yuan_huo_dong
    }

    override fun onDestroyView() {
        // Stopped before super tears the view down, so no tick scrolls a destroyed RecyclerView.
        cancelTimer()
        super.onDestroyView()
    }
}
