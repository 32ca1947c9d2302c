/*
 * Describes one step of a guide overlay from the guideview library: where the layer sits relative
 * to its target and what it shows. guidePosition picks the horizontal offset and fit position: 0
 * gives -12 and 16, 1 gives 0 and 32, and any other value gives 12 and 48. styleIndex picks how
 * far down the hint and image sit. The layer shows a bitmap copy of txItemView and runs callback
 * when that copy is tapped.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils

class ComponentTxGuide(private val txItemView: View, private val guidePosition: Int, private val styleIndex: Int) : Component {
    override fun getXOffset(): Int {
        return when(guidePosition){
            0 -> (-12)
            1 -> 0
            else -> 12
        }
    }
    override fun getFitPosition(): Int {
        return when(guidePosition){
            0 -> 16
            1 -> 32
            else -> 48
        }
    }

    override fun getAnchor() = 4

    override fun getYOffset() = 0

    /**
     * Defaults to a no-op, so taps do nothing until the caller assigns a handler.
     */
    var callback: () -> Unit = {}

    override fun getView(inflater: LayoutInflater): View {
        val v = inflater.inflate(R.layout.layer_tx_guide, null)
        val layoutSolutionClick = v as FrameLayout
        val clickGetGoldShouZhiTv = layoutSolutionClick.findViewById(R.id.clickGetGoldShouZhiTv) as View
        val atmTxIv = layoutSolutionClick.findViewById(R.id.atmTxIv) as ImageView

        // Both casts hold only while the two views are direct children of the root FrameLayout.
        val p1 = clickGetGoldShouZhiTv.layoutParams as FrameLayout.LayoutParams
        val p2 = atmTxIv.layoutParams as FrameLayout.LayoutParams

        // The image stays 10 dp below the hint in every style: 1 gives 125/135 dp, 2 gives
        // 190/200, and any other value gives 255/265.
        when(styleIndex){
            1 -> {
                p1.topMargin = DensityUtils.dpToPxInt(125)
                p2.topMargin = DensityUtils.dpToPxInt(135)
            }
            2 -> {
                p1.topMargin = DensityUtils.dpToPxInt(190)
                p2.topMargin = DensityUtils.dpToPxInt(200)
            }
            else -> {
                p1.topMargin = DensityUtils.dpToPxInt(255)
                p2.topMargin = DensityUtils.dpToPxInt(265)
            }
        }

        // Show a snapshot of the highlighted item inside the guide layer
        txItemView.post {
            atmTxIv?.setImageBitmap(txItemView.drawToBitmap())
        }
        atmTxIv.setOnClickListener {
            callback.invoke()
        }
        return layoutSolutionClick
    }
}
