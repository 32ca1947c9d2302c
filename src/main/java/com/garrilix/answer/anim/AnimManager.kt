package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import unnamed.DensityUtils

/**
 * 飞行动画：把一张图从起点控件飞到终点控件（首页的红包、气泡、能量）。
 * 图片：imageUrl 是网址时加载网址，否则用起点控件的图。
 */
class AnimManager private constructor(private val builder: Builder) {

    private val running = ArrayList<AnimatorSet>()
    private val flying = ArrayList<View>()

    enum class AnimModule(val sizeDp: Int) {
        SMALL(30)
    }

    interface AnimListener {
        fun onAnimStart(anim: AnimManager)
        fun onAnimEnd(anim: AnimManager)
    }

    /** 起飞一张图；每次调用飞一张 */
    fun start() {
        // Without a page, a start view or an end view, nothing flies and no listener is called.
        val activity = builder.activity ?: return
        val from = builder.startView ?: return
        val to = builder.endView ?: return
        // A finishing or destroyed page gets no image, so none is added to a root that is going
        // away.
        if (activity.isFinishing || activity.isDestroyed) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val fromAt = IntArray(2).also { from.getLocationInWindow(it) }
        val toAt = IntArray(2).also { to.getLocationInWindow(it) }
        val size = DensityUtils.dpToPxInt(builder.module.sizeDp)
        val image = ImageView(activity)
        val url = builder.imageUrl
        // The "http" prefix also admits https. Any other url falls back to the start view's image,
        // and a start view that is not an ImageView leaves the image blank.
        if (url != null && url.startsWith("http")) {
            Glide.with(activity).load(url).into(image)
        } else if (from is ImageView) {
            image.setImageDrawable(from.drawable)
        }
        root.addView(image, FrameLayout.LayoutParams(size, size))
        flying.add(image)
        // Positions are window coordinates made relative to the content root, then centred. Start
        // x 100, root x 0, width 150 and size 90 give 100 + (150 - 90) / 2 = 130.
        val startX = (fromAt[0] - rootAt[0] + (from.width - size) / 2).toFloat()
        val startY = (fromAt[1] - rootAt[1] + (from.height - size) / 2).toFloat()
        val endX = (toAt[0] - rootAt[0] + (to.width - size) / 2).toFloat()
        val endY = (toAt[1] - rootAt[1] + (to.height - size) / 2).toFloat()
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(image, View.X, startX, endX),
            ObjectAnimator.ofFloat(image, View.Y, startY, endY)
        )
        set.duration = builder.duration
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                running.remove(set)
                flying.remove(image)
                root.removeView(image)
                builder.listener?.onAnimEnd(this@AnimManager)
            }
        })
        running.add(set)
        set.start()
    }

    /** 停下飞行中的图并移走 */
    fun pause() {
        // Listeners go first because cancel() would otherwise run onAnimationEnd and report
        // onAnimEnd for a stopped flight.
        ArrayList(running).forEach { it.removeAllListeners(); it.cancel() }
        running.clear()
        flying.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        flying.clear()
    }

    class Builder {
        internal var activity: Activity? = null
        internal var module = AnimModule.SMALL
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: AnimListener? = null
        internal var imageUrl: String? = null
        internal var duration = 1000L

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setModule(module: AnimModule) = apply { this.module = module }
        fun setStartView(view: View) = apply { startView = view }
        fun setEndView(view: View) = apply { endView = view }
        fun setListener(listener: AnimListener) = apply { this.listener = listener }
        fun setImageUrl(url: String) = apply { imageUrl = url }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun build() = AnimManager(this)
    }
}
