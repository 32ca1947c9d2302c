/*
 * Shows one shared Lottie guide finger over home screen tasks, moving it between three guide
 * targets in turn: the lmkhb task, the signed or choutixian task, and the task item at position 0.
 * showFingerView tries the target at currentIndex and steps forward until one attaches, or
 * detaches the finger if none does. The chosen target is recorded in currentTask.
 * scheduleFingerShow re-checks that target after a delay and rotates to the next one. Every target
 * path goes through attachFingerView, which reuses one lazily inflated view and moves it between
 * parent layouts.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder

/**
 * description: 引导手指管理器
 */

@SuppressLint("StaticFieldLeak")
object GuideFingerHelper {

    // 0: lmkhb 任务, 1: 签到任务, 2: 首个任务
    private val cycleStates = arrayOf(0, 1, 2)

    /**
     * Inflated once and then only moved between parents, so its position and mirroring must be
     * reset whenever it changes parent.
     */
    private var fingerView: View? = null
    /**
     * Index into cycleStates, always kept in 0..2 by modulo arithmetic.
     */
    private var currentIndex = 0
    private var currentTask: GuideTask? = null
    private var handler = Handler(Looper.getMainLooper())
    /**
     * While false, showFingerView refuses to run as long as a task is shown, which limits it to
     * one attempt until setReady or a delayed show sets this again.
     */
    private var isReady: Boolean = true

    data class GuideTask(val type: Int, val ext: Any? = null)

    fun getCurrentTask(): GuideTask? {
        return currentTask
    }

    fun showSignTask(): Boolean {
        var result = false
        // The loop does not stop at the first match, so if several keys qualify, the finger ends
        // on the last qualifying parent.
        NewMainStepItemViewBinder.taskGroupMap.forEach {
            if (it.key.type == "signed" || it.key.type == "choutixian") {
                // A task with times above zero is skipped, so only tasks with zero times get the
                // finger.
                if (it.key.times > 0) return@forEach
                attachFingerView(it.value, false)
                currentTask = GuideTask(type = 1)
                result = true
            }
        }
        return result
    }

    fun scheduleFingerShow(type: Int, needCheck: Boolean) {
        if (currentTask?.type == type) {
            // Clears every pending callback on this handler, so repeated calls leave a single
            // delayed show.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ onDelayedShow(type, needCheck) }, 1000)
        }
    }

    private fun onDelayedShow(type: Int, needCheck: Boolean) {
        // Checked again because the task may have changed or been removed during the one second
        // delay.
        if (currentTask?.type == type) {
            isReady = true
            // Advancing first makes the next show start from the following target, for example
            // from 1 (sign) to 2 (first task).
            currentIndex = (currentIndex + 1) % cycleStates.size
            showFingerView(needCheck)
        }
    }

    fun showFingerAtTask(position: Int): Boolean {
        var result = false
        HomeTaskItemViewBinder.holderViews.forEach {
            val pos = it.key
            var parentView = it.value

            if (pos == position && parentView.parent != null) {
                val location = IntArray(2)
                var parent: ViewParent? = parentView.parent
                // Sums the view's x and y offsets up to the home container ancestor so the finger
                // can be placed in that ancestor's coordinates.
                while (parent != null) {
                    if (parent is View && parent.id == R.id.home_container) {
                        break
                    }

                    location[0] += parentView.x.toInt()
                    location[1] += parentView.y.toInt()
                    // Example: an item at x=10 inside a list at x=5 whose parent is home_container
                    // gives location[0]=15.
                    parentView = parent as ViewGroup
                    parent = parentView.parent
                }

                // If no home container ancestor is found, parent ends as null and nothing is
                // attached.
                if (parent is ViewGroup) {
                    attachFingerView(parent, false)
                    fingerView?.x = location[0].toFloat()
                    fingerView?.y = location[1].toFloat()
                    fingerView?.requestLayout()
                    currentTask = GuideTask(type = 2)

                    result = true
                }
            }
        }
        return result
    }

    /**
     * 在视图中展示手指
     */
    fun showFingerView(isShowTip: Boolean): Boolean {
        // A call with no current task goes through even when not ready.
        if (!isReady) {
            if (currentTask != null) {
                return false
            }
        }
        isReady = false
        fun selectAction(type: Int) = when (type) {
            0 -> showLmkhbFinger(isShowTip)
            1 -> showSignTask()
            2 -> showFingerAtTask(0)
            else -> false
        }

        // At most three attempts; from index 2, the order tried is 2, 0, 1.
        for (i in cycleStates.indices) {
            if (selectAction(currentIndex)){
                return true
            }
            currentIndex = (currentIndex + 1) % cycleStates.size
        }

        // Reached only when no target accepted the finger; it also clears currentTask.
        removeFingerView()
        return false
    }

    fun showLmkhbFinger(needCheck: Boolean): Boolean {
        var result = false
        NewMainStepItemViewBinder.taskGroupMap.forEach {
            if (it.key.type == "lmkhb") {
                if (it.key.times > 0) return@forEach
                attachFingerView(it.value, needCheck)
                // Mirrors the finger for right-side anchors; attachFingerView resets scaleX to 1
                // only when the finger changes parent.
                if (it.value.id == R.id.guide_right_top_lay || it.value.id == R.id.guide_right_bottom_lay) {
                    fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = -1f
                }

                result = true
                currentTask = GuideTask(type = 0)
            }
        }
        return result
    }

    /**
     * @param parent 引导手指添加的父布局
     * @return true:添加成功 false:添加失败
     */
    fun attachFingerView(parent: ViewGroup, needCheck: Boolean): Boolean {
        if (fingerView == null) {
            fingerView = inflateFingerView(parent)
        }
        if (fingerView == null) return false

        // needCheck only controls whether the cash tip text is shown beside the finger.
        if (needCheck){
            fingerView?.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.VISIBLE
        }else{
            fingerView?.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.GONE
        }
        val fingerParent = fingerView?.parent
        if (fingerParent != null && fingerParent is ViewGroup) {
            // A finger that is already in this parent keeps its current x, y and scaleX.
            if (fingerParent != parent) {
                resetFingerView()
                fingerParent.removeView(fingerView)
                parent.addView(fingerView)
            }
        } else {
            resetFingerView()
            parent.addView(fingerView)
        }

        // Posted so that playAnimation runs after the view is attached and laid out.
        fingerView?.post {
            stopFingerAnimation()
        }
        return true
    }

    private fun inflateFingerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.layer_guide_finger_answer, parent, false)
    }

    private fun stopFingerAnimation() {
        fingerView?.findViewById<LottieAnimationView>(R.id.guideFingerView)?.apply {
            playAnimation()
        }
    }

    /**
     * Restores the defaults before the finger is added to a new parent, so offsets and mirroring
     * from the old parent are not carried over.
     */
    private fun resetFingerView() {
        fingerView?.x = 0f
        fingerView?.y = 0f

        fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = 1f

    }

    private fun removeFingerView() {
        currentTask = null
        val parent = fingerView?.parent
        if (parent is ViewGroup) {
            parent.removeView(fingerView)
        }
    }

    /**
     * Lets callers allow the next showFingerView call while a task is still shown.
     */
    fun setReady(ready: Boolean) {
        this.isReady = ready
    }

}
