/*
 * A guide Component that inflates layer_main_walk_4 with no parent and returns fixed placement
 * values, with its offsets given in dp.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils

/**
 * 计步首页引导节点4
 */

class GuideMainWalk4 : Component {

    override fun getView(inflater: LayoutInflater): View {

        return inflater.inflate(R.layout.layer_main_walk_4, null)
    }

    override fun getXOffset(): Int {
        // dp values become pixels here, so the offsets scale with screen density.
        return DensityUtils.dpToPxInt(-10)
    }

    override fun getFitPosition(): Int =32

    override fun getAnchor(): Int = 4

    override fun getYOffset(): Int = DensityUtils.dpToPxInt(5) //区域间距离
}
