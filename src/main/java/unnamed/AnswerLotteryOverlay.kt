/*
 * Describes a guide-view component for the lottery tip, supplying the inflated tip layout plus the
 * anchor, fit position and x/y offsets that the guide library uses to place it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** The lucky wheel's guide tip, below the lottery button (ANCHOR_BOTTOM, FIT_END). */
class AnswerLotteryOverlay : Component {
    override fun getView(inflater: LayoutInflater): View {
        // A null root means the inflated view comes back unattached, for the caller to add to its
        // own parent.
        return inflater.inflate(R.layout.view_layer_answer_lottery,null)
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getYOffset(): Int {
        return -10
    }
}
