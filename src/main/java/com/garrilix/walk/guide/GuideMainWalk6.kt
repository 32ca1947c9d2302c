package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u19c3
import com.garrilix.walk.R

/**
 * 计步首页引导节点6
 */
class GuideMainWalk6 : u19c3 {

    /**
     * Kept so getView can return it; it stays null until ᧃ has inflated the layout.
     */
    private var view: View? = null
    override fun ᧃ(inflater: LayoutInflater): View {
        view = inflater.inflate(R.layout.layer_main_walk_6, null)
        return view as View
    }

    override fun Ή(): Int = 15

    override fun ᳮ(): Int = 16

    override fun ኍ(): Int = 1
    override fun ఉ(): Int = 20

    fun getView(): View? {
        return view
    }
}
