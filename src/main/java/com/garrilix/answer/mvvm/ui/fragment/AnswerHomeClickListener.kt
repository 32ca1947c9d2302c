/*
 * Handles the answer home start click: an accepted click stores a preference flag, tracks a
 * begin-click event and asks the fragment to show the game task.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import org.aspectj.lang.JoinPoint
import unnamed.CheckPermission
import unnamed.EventTracker
import unnamed.SpUtils

internal class AnswerHomeClickListener(private val fragment: AnswerHomeFragment) : View.OnClickListener {

    /**
     * Annotated so an aspect can wrap the call.
     */
    @CheckPermission
    override fun onClick(view: View?) {
        // The body runs only when isFastClick returns true; any other click is ignored.
        if (ClickUtils.isFastClick()) {
            SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE,"cycg-clickbegin")
            fragment.showGameTaskFromButton()
        }
    }

    companion object {
        /** The click body under the name the aspect's closures (AnswerHomeClick10Invoker and its Safe twin) call. */
        fun handleClick(listener: AnswerHomeClickListener, view: View?, joinPoint: JoinPoint) = listener.onClick(view)
    }
}
