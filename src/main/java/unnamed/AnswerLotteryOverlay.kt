package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u19c3
import com.garrilix.answer.R

/** The lucky wheel's guide tip, below the lottery button (ANCHOR_BOTTOM, FIT_END). */
class AnswerLotteryOverlay : u19c3 {
    override fun ᧃ(inflater: LayoutInflater): View {
        // With a null root, layout params from the layout's root element are not applied; the
        // guide library places the view.
        return inflater.inflate(R.layout.view_layer_answer_lottery,null)
    }

    override fun Ή(): Int {
        return 0
    }

    override fun ኍ(): Int {
        return 4
    }

    override fun ᳮ(): Int {
        return 32
    }

    override fun ఉ(): Int {
        return -10
    }
}
