package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u19c3
import com.garrilix.walk.R
import unnamed.DensityUtils

/**
 * 计步首页引导节点4
 */

class GuideMainWalk4 : u19c3 {

    override fun ᧃ(inflater: LayoutInflater): View {

        return inflater.inflate(R.layout.layer_main_walk_4, null)
    }

    override fun Ή(): Int {
        // A negative dp value is converted to pixels on each call, so it follows the screen
        // density.
        return DensityUtils.dpToPxInt(-10)
    }

    override fun ᳮ(): Int =32

    override fun ኍ(): Int = 4

    override fun ఉ(): Int = DensityUtils.dpToPxInt(5) //区域间距离
}
