/*
 * A guide Component that inflates layer_main_walk_7, keeps its tv_guide_content TextView and fills
 * it with a withdrawal-unlock hint chosen by mode, then returns fixed placement values.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils

/**
 * 引导节点7，提示解锁提现的条件
 */
class GuideWithdrawWalk7(targetView: View, private val mode: Int, private val amount: Int?) : Component {


    private var tipView: TextView? = null


    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_7, null)
        tipView = view.findViewById(R.id.tv_guide_content)
        // For example, mode 0 with amount 5 gives 玩5关解锁提现资格, and any other mode ignores amount,
        // even when it is null.
        tipView?.text =
            if (mode == 0) "玩${amount}关解锁提现资格" else "完成任务即可解锁提现"
        return view
    }

    override fun getXOffset(): Int = DensityUtils.dpToPxInt(-15)

    override fun getYOffset(): Int = 0

    override fun getFitPosition(): Int = 48

    override fun getAnchor(): Int = 4
}
