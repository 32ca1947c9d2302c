package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R

/**
 * 计步首页引导节点6
 */
class GuideMainWalk6 : Component {

    /**
     * Kept so getView() can return it; it stays null until getView(inflater) has inflated the layout.
     */
    private var view: View? = null
    override fun getView(inflater: LayoutInflater): View {
        view = inflater.inflate(R.layout.layer_main_walk_6, null)
        return view as View
    }

    override fun getXOffset(): Int = 15

    override fun getFitPosition(): Int = 16

    override fun getAnchor(): Int = 1
    override fun getYOffset(): Int = 20

    fun getView(): View? {
        return view
    }
}
