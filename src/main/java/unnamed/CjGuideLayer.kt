package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.u19c3
import com.garrilix.answer.R

/**
 * 千元答题页引导：抽奖按钮旁的提示
 */
class CjGuideLayer : u19c3 {
    override fun ᧃ(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_qy_guide_tip, null) as TextView
        view.text = "抽奖次数到账，点这里抽奖"
        return view
    }

    override fun Ή(): Int = 0

    override fun ᳮ(): Int = u19c3.FIT_CENTER

    override fun ኍ(): Int = u19c3.ANCHOR_TOP

    override fun ఉ(): Int = 10
}
