/*
 * Shows one-time onboarding overlays on the home screen, one kind per GuideType, each remembered
 * as done through its own SpUtils boolean key. Every showGuideN first checks that the host
 * activity is alive and that no guide is already showing, and showGuide3 and showGuide4 also check
 * guideEnabled. If the guide's key is already set, the method usually posts a HomeGuideEvent END
 * and returns. Otherwise it finds a target view, builds a GuideBuilder with a listener and a
 * component, keeps the result in currentGuide, shows it and sets guideShowing. The listener
 * callbacks clear guideShowing, persist the key and post END, so guideShowing is the shared gate
 * that keeps guides one at a time.
 */
package com.garrilix.walk.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.uc09
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.event.GuideDismissEvent
import com.garrilix.common.event.GuideEnableEvent
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils.GuideType.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.DensityUtils
import unnamed.SpUtils
import kotlin.reflect.KFunction

object GuideMainUtils {

    /**
     * The guide built by the latest show call. It is replaced on every show, and the touch and
     * skip paths of guides 6 and 7 call ఉ(false) on whatever it holds at that moment.
     */
    private var currentGuide: uc09? = null

    /**
     * Positions in this list are the type numbers sent in HomeGuideEvent. The leading null makes
     * the first real type 1: LMK_RED_PACKET_GUIDE is 1, SINGLE_TASK_IDIOM_GUIDE is 2,
     * SINGLE_TASK_VIDEO_GUIDE is 3 and MONEY_FORCE_WITHDRAW_GUIDE is 4. MONEY_WITHDRAW_GUIDE is
     * not listed, so getGuideIndex returns -1 for it.
     */
    val guideTypes: ArrayList<GuideMainUtils.GuideType?> = arrayListOf(
        null,
        LMK_RED_PACKET_GUIDE,
        SINGLE_TASK_IDIOM_GUIDE,
        SINGLE_TASK_VIDEO_GUIDE,
        MONEY_FORCE_WITHDRAW_GUIDE
    )

    /**
     * Maps each type to its show function, with both single-task types sharing showGuide7. The
     * signatures differ: showGuide7 takes state and lock as well as root and host. A caller going
     * through this map must therefore pass arguments that match the function it gets back.
     */
    private val guideHandlers: Map<GuideMainUtils.GuideType, KFunction<Unit>> = mapOf(
        GuideMainUtils.GuideType.LMK_RED_PACKET_GUIDE to ::showGuide3,
        GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE to ::showGuide7,
        GuideMainUtils.GuideType.SINGLE_TASK_VIDEO_GUIDE to ::showGuide7,
        GuideMainUtils.GuideType.MONEY_WITHDRAW_GUIDE  to ::showGuide4,
        GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE to ::showGuide6
    )

    /**
     * The header task slot (0, 1 or 2) that holds the red packet, written by the home header
     * binder on every bind; -1 when there is none.
     */
    @JvmStatic
    var lmkhbIndex: Int = -1

    /**
     * Set to true right after a guide is shown and back to false by that guide's dismiss, touch,
     * skip or callback path. While it is true, every showGuideN returns without doing anything.
     */
    private var guideShowing: Boolean = false
    /**
     * Starts true. Only showGuide3 and showGuide4 consult it.
     */
    private var guideEnabled: Boolean = true
    fun setGuideEnabled(enabled: Boolean) {
    }

    /**
     * Public so that other classes can raise or clear the one-at-a-time gate.
     */
    @JvmStatic
    fun setGuideShowing(showing: Boolean) {
        this@GuideMainUtils.guideShowing = showing
    }

    @JvmStatic
    fun getGuideShowing(): Boolean {
        return this@GuideMainUtils.guideShowing
    }

    fun setGuideLocked(locked: Boolean) {
    }

    /**
     * Runs on the main thread, and only while this object is registered with EventBus. It
     * re-enables guides whatever the event holds, and calls handle only when the event is
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEnableEvent(event: GuideEnableEvent?) {
        this@GuideMainUtils.guideEnabled = true
        event?.handle()
    }

    /**
     * Looks up the type's position in guideTypes with indexOf and returns -1 when the type is
     * absent.
     */
    fun getGuideIndex(type: GuideType): Int {
        return guideTypes.indexOf(type)
    }



    /**
     * state picks the variant: 0 is idiom, 1 is video and any other value falls back to idiom.
     * lock is only passed on to GuideWithdrawWalk7. Unlike showGuide3 and showGuide4, this method
     * ignores guideEnabled.
     */
    fun showGuide7(root: ViewGroup, host: FragmentActivity?, state: Int, lock: Int) {
        Log.d("Guide 1010", "$guideShowing   $guideEnabled  ${host?.let { ActivityUtils.isActivityAlive(it) }}")
        if (host == null || !ActivityUtils.isActivityAlive(host)) return
        if (guideShowing) return

        // Example: state 2 gives the idiom type and the idiom key, so once the idiom guide is
        // done, a call with state 2 also ends at once.
        val type = when(state) {
            0 -> SINGLE_TASK_IDIOM_GUIDE
            1 -> SINGLE_TASK_VIDEO_GUIDE
            else -> SINGLE_TASK_IDIOM_GUIDE
        }
        val showKey = when (state) {
            0 -> "KEY_WALK_MAIN_GUIDE_IDIOM_7"
            1 -> "KEY_WALK_MAIN_GUIDE_VIDEO_7"
            else -> "KEY_WALK_MAIN_GUIDE_IDIOM_7"
        }
        // Already seen: posting END lets home-screen listeners waiting on this guide move on
        // without an overlay.
        if (SpUtils.getBoolean(showKey, false)) {
            EventBus.getDefault().post(HomeGuideEvent(
                type = getGuideIndex(type),
                status = HomeGuideEvent.Status.END
            ))
            return
        }
        // 获取目标view
        val target = root.findViewById<View>(R.id.shape_rl)
        // The target is passed on to the builder and to GuideWithdrawWalk7 even when this lookup
        // returns null.
        Log.d("Guide 11111111", (target == null).toString() )

        val builder = GuideBuilder().apply {
            ᛁ(target)
            ᳮ(180)
            ᓮ(20)
            ᩋ(true)
            እ(object : GuideListenerAdapter() {
                // For state 1 it also sets KEY_WALK_MAIN_SHOW_GUIDE. hasDialog is true only for
                // state 0, which is also the only case that carries a non-empty dialogType label.
                override fun onDismiss() {
                    setGuideShowing(false)
                    SpUtils.putBoolean(showKey, true)
                    if (state == 1) {
                        SpUtils.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                    }
                    val hasDialog = state == 0
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(type),
                        status = HomeGuideEvent.Status.END,
                        hasDialog = hasDialog,
                        dialogType = if(state == 0) "每日任务视频引导" else ""
                    ))
                }

                override fun onShown() {
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(type),
                        status = HomeGuideEvent.Status.START
                    ))
                }

                // Acts only when both the rect and the event are non-null. It then does the same
                // bookkeeping as onDismiss, but with hasDialog false, and additionally posts
                // GuideDismissEvent(state) and calls ఉ(false) on currentGuide.
                override fun ᧃ(rect: RectF?, event: MotionEvent?) {
                    super.ᧃ(rect, event)
                    if (event != null && rect != null) {
                        setGuideShowing(false)
                        SpUtils.putBoolean(showKey, true)
                        if (state == 1) {
                            SpUtils.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                        }
                        EventBus.getDefault().post(HomeGuideEvent(
                            type = getGuideIndex(type),
                            status = HomeGuideEvent.Status.END,
                            hasDialog = false
                        ))
                        EventBus.getDefault().post(GuideDismissEvent(state))
                        currentGuide?.ఉ(false)
                    }
                }
            })
            ኍ(GuideWithdrawWalk7(target, state, lock))
        }

        // currentGuide is assigned before እ(host) so that the touch callback can reach this
        // instance through currentGuide.
        currentGuide = builder.ᧃ()
        currentGuide?.እ(host)
        setGuideShowing(true)
    }



    /**
     * Needs guideEnabled. Because MONEY_WITHDRAW_GUIDE is not in guideTypes, every HomeGuideEvent
     * this method posts carries type -1.
     */
    fun showGuide4(root: ViewGroup, host: FragmentActivity?) {
        if (host == null || !ActivityUtils.isActivityAlive(host)) return
        if (guideShowing || !guideEnabled) return
        if (SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_4", false)) {
            EventBus.getDefault().post(HomeGuideEvent(
                type = getGuideIndex(MONEY_WITHDRAW_GUIDE),
                status = HomeGuideEvent.Status.END
            ))
            return
        }

        // If the withdraw layout is missing, the method returns without posting any event.
        val target = root.findViewById<View>(R.id.money_withdraw_lay) ?: return

        val builder = GuideBuilder().apply {
            ᛁ(target)
            ᳮ(180)
            ᩋ(true)
            // Both sizes are given in dp and converted to pixels by DensityUtils.dp.
            ᚍ(DensityUtils.dp(8f))
            ᓮ(DensityUtils.dp(35f))
            እ(object : GuideListenerAdapter() {
                override fun onDismiss() {
                    setGuideShowing(false)
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(MONEY_WITHDRAW_GUIDE),
                        status = HomeGuideEvent.Status.END
                    ))
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
                }

                override fun onShown() {
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(MONEY_WITHDRAW_GUIDE),
                        status = HomeGuideEvent.Status.START
                    ))
                }

                // Besides the dismiss bookkeeping, this path posts GuideTouchEvent(4) and calls
                // ఉ(false) on currentGuide.
                override fun onSkip() {
                    super.onSkip()
                    setGuideShowing(false)
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(MONEY_WITHDRAW_GUIDE),
                        status = HomeGuideEvent.Status.END,
                        hasDialog = false
                    ))
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
                    EventBus.getDefault().post(GuideTouchEvent(4))
                    currentGuide?.ఉ(false)
                }
            })
            ኍ(GuideMainWalk4())
        }

        currentGuide = builder.ᧃ()
        currentGuide?.እ(host)
        setGuideShowing(true)
    }


    /**
     * Ignores guideEnabled. When KEY_WALK_MAIN_GUIDE_6 is already set it returns without posting
     * END, unlike showGuide3, showGuide4 and showGuide7.
     */
    fun showGuide6(root: ViewGroup, host: FragmentActivity?) {
        Log.d("Guide GoldCloseEvent333", "${host?.let { ActivityUtils.isActivityAlive(it) }}   $guideShowing  $guideEnabled")

        if (host == null || !ActivityUtils.isActivityAlive(host)) return
        if (guideShowing) return
        if (SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_6", false)) {
            return
        }

        val target = root.findViewById<View>(R.id.money_withdraw_lay) ?: return
        Log.d("Guide GoldCloseEvent333", (target == null).toString() )
        // Held in a local so that onShown can reach the component's inflated view.
        val walk6 = GuideMainWalk6()

        val builder = GuideBuilder().apply {
            ᛁ(target)
            ᳮ(180)
            ఉ(false)
            ᩋ(true)
            ᓮ(DensityUtils.dp(16f))
            እ(object : GuideListenerAdapter() {
                override fun onDismiss() {
                    setGuideShowing(false)
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(MONEY_FORCE_WITHDRAW_GUIDE),
                        status = HomeGuideEvent.Status.END
                    ))
                }

                // Fades guide_shouzhi to full opacity over 1000 ms and starts its Lottie animation
                // when the fade ends or is cancelled. The START event for this guide is posted by
                // showGuide6 itself, not here.
                override fun onShown() {
                    super.onShown()
                    val guideView = walk6.getView()
                    if (guideView != null) {
                        val shouzhi = guideView.findViewById<LottieAnimationView>(R.id.guide_shouzhi)
                        shouzhi.animate()
                            .alpha(1f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animation: Animator) {
                                    shouzhi.playAnimation()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    shouzhi.playAnimation()
                                }
                            })
                            .setDuration(1000L)
                        // animate() returns the view's single ViewPropertyAnimator, so this starts
                        // the fade configured above.
                        shouzhi.animate().start()
                    }
                }

                // Marks the guide done and posts MoneyWithDrawEvent in addition to END.
                override fun onSkip() {
                    super.onSkip()
                    setGuideShowing(false)
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(MONEY_FORCE_WITHDRAW_GUIDE),
                        status = HomeGuideEvent.Status.END,
                        hasDialog = false
                    ))
                    EventBus.getDefault().post(MoneyWithDrawEvent())
                    currentGuide?.ఉ(false)
                }
            })
            ኍ(walk6)
        }

        currentGuide = builder.ᧃ()
        currentGuide?.እ(host)
        setGuideShowing(true)
        // Posted right after showing rather than from onShown.
        EventBus.getDefault().post(HomeGuideEvent(
            type = getGuideIndex(MONEY_FORCE_WITHDRAW_GUIDE),
            status = HomeGuideEvent.Status.START
        ))
    }

    /**
     * Needs guideEnabled and relies on lmkhbIndex having been set by the header binder before the
     * call.
     */
    fun showGuide3(root: ViewGroup, host: FragmentActivity?) {
        if (host == null || !ActivityUtils.isActivityAlive(host)) return
        if (guideShowing || !guideEnabled) return
        if (SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_3", false)) {
            EventBus.getDefault().post(HomeGuideEvent(
                type = getGuideIndex(LMK_RED_PACKET_GUIDE),
                status = HomeGuideEvent.Status.END
            ))
            return
        }

        // Example: lmkhbIndex 1 targets task_lay_right_top. With -1 or any value outside 0 to 2
        // the target is null, and the method returns without posting an event.
        val index = lmkhbIndex
        val target = when (index) {
            0 -> root.findViewById<View>(R.id.task_lay_left_top)
            1 -> root.findViewById<View>(R.id.task_lay_right_top)
            2 -> root.findViewById<View>(R.id.task_lay_left_bottom)
            else -> null
        } ?: return

        val walk3 = GuideMainWalk3(target)

        val builder = GuideBuilder().apply {
            ᛁ(target)
            ᳮ(180)
            ᑥ(true)
            ᚍ(0)
            ᩋ(true)
            እ(object : GuideListenerAdapter() {
                override fun onDismiss() {
                    setGuideShowing(false)
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(LMK_RED_PACKET_GUIDE),
                        status = HomeGuideEvent.Status.END
                    ))
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }

                override fun onShown() {
                    EventBus.getDefault().post(HomeGuideEvent(
                        type = getGuideIndex(LMK_RED_PACKET_GUIDE),
                        status = HomeGuideEvent.Status.START
                    ))
                }

                // This path only persists the key; it leaves guideShowing as it is and posts no
                // END event.
                override fun onSkip() {
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }
            })
            ኍ(walk3)
        }
        // The built instance is captured by the callback, so walk3 always ends this exact guide
        // even if currentGuide is replaced later.
        val guideInstance = builder.ᧃ()
        // Runs when walk3 invokes its callback. It does the dismiss bookkeeping with hasDialog
        // false and posts GuideTouchEvent(3).
        walk3.setCallback {
            setGuideShowing(false)
            EventBus.getDefault().post(HomeGuideEvent(
                type = getGuideIndex(LMK_RED_PACKET_GUIDE),
                status = HomeGuideEvent.Status.END,
                hasDialog = false
            ))
            SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            EventBus.getDefault().post(GuideTouchEvent(3))
            guideInstance.ఉ(false)
        }
        currentGuide = guideInstance
        currentGuide?.እ(host)
        setGuideShowing(true)
    }

    /**
     * The ordinals are not the event type numbers; those come from the guide's position in
     * guideTypes.
     */
    enum class GuideType {
        LMK_RED_PACKET_GUIDE,
        SINGLE_TASK_IDIOM_GUIDE,
        SINGLE_TASK_VIDEO_GUIDE,
        MONEY_WITHDRAW_GUIDE,
        MONEY_FORCE_WITHDRAW_GUIDE
    }

    /**
     * Null until the first guide is built. After that it keeps the last built guide even once it
     * has ended, because no code here resets the field.
     */
    fun getCurrentGuide(): uc09? = currentGuide

    /**
     * True until guide 6 has been dismissed or skipped at least once.
     */
    fun shouldShowGuide6(): Boolean {
        return !SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_6", false)
    }

}
