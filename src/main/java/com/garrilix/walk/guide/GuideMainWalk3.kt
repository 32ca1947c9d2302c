package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.UnitCallback

/**
 * 计步首页引导节点3，显示目标控件的截图，点击截图时回调
 */
class GuideMainWalk3(private val targetView: View) : Component {

    /**
     * Stays null if the layout lacks guide_content_3; capture and click are then skipped.
     */
    private var contentImage: ImageView? = null
    /**
     * A no-op default, so a click before setCallback does nothing instead of failing.
     */
    private var callback: UnitCallback<Unit> = {}

    fun setCallback(callback: UnitCallback<Unit>) {
        this.callback = callback
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_3, null)
        contentImage = view.findViewById(R.id.guide_content_3)
        // Deferred until the target has been laid out; drawToBitmap throws on a view that has not
        // been laid out.
        targetView.doOnLayout { captureTarget() }
        contentImage?.setOnClickListener(this::onContentClick)
        return view
    }

    private fun captureTarget() {
        // A target without a size has nothing to show (drawToBitmap refuses it).
        if (targetView.width == 0 || targetView.height == 0) return
        contentImage?.let {
            // The target is made visible only for the snapshot. Afterwards it is always left
            // INVISIBLE, whatever its state was before.
            targetView.visibility = View.VISIBLE
            it.setImageBitmap(targetView.drawToBitmap())
            targetView.visibility = View.INVISIBLE
        }
    }

    private fun onContentClick(view: View) {
        callback()
    }

    override fun getXOffset(): Int = 0

    override fun getFitPosition(): Int = 16

    override fun getAnchor(): Int = 3

    override fun getYOffset(): Int = -62
}
