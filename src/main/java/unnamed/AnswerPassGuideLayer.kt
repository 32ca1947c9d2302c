package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * 千元答题页引导：看视频跳关按钮旁的提示
 */
class AnswerPassGuideLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        // Inflated without a parent, since the guide library places the view against its anchor.
        val view = inflater.inflate(R.layout.layer_qy_guide_tip, null) as TextView
        view.text = "看视频，跳过本关"
        return view
    }

    override fun getXOffset(): Int = 0

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getYOffset(): Int = 10
}
