/*
 * Drives the reward animation dialog for gold (type 1) or red packets (any other type). The type
 * picks the layout, the event posted, and which stored rect becomes the hole in the mask. When the
 * window is ready, the gold and money texts on the step view are locked and a START guide event is
 * posted. The Lottie animation then plays once, and its end or cancel both dismiss the dialog and
 * unlock the texts. Playback and mask drawing are both posted, so they run after the view has been
 * laid out.
 */
package com.garrilix.walk.home.fragment

import android.animation.Animator
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldAnimEvent
import com.garrilix.common.event.RedPacketAnimEvent
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.DebugLog
import unnamed.dp2px

internal class NewHomeStepDialogListener(
    private val type: Int,
    private val homeFragment: NewHomeStepFragment,
    private val queueDialog: QueueDialogFragment,
    private val amount: Double) : QueueDialogFragment.LayoutParam {
    /**
     * type 1 gives the gold layout; any other value, such as 0 or 2, gives the red packet layout.
     */
    override val layout: Int get() = if (type == 1) {
        R.layout.dialog_animation_gold
    } else {
        R.layout.dialog_animation_redpacket
    }

    override fun onWindowReady(dialog: Dialog, view: View) {
        // 动画期间锁定金币与余额文本
        homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = true
        homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = true
        EventBus.getDefault().post(HomeGuideEvent(10000, HomeGuideEvent.Status.START))

        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)

        // Playing once lets onAnimationEnd fire. A looping animation would not reach the end, so
        // the dialog would stay open.
        animationView.loop(false)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { /* no-op */ }
            override fun onAnimationEnd(animation: Animator) {
                queueDialog.dismissDialog(true)
                homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = false
                homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = false
            }
            override fun onAnimationCancel(animation: Animator) {
                queueDialog.dismissDialog(true)
                homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = false
                homeFragment.captchaPresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = false
            }
            override fun onAnimationRepeat(animation: Animator) { /* no-op */ }
        })

        // Posting delays playback and the reward events until the animation view is attached and
        // laid out.
        animationView.post {
            playRewardAnimation(animationView, type, amount)
        }

        // 在 view（根容器）上绘制洞洞遮罩
        view.post {
            drawHoleBackground(view, type, queueDialog)
        }
    }

    companion object {
        /**
         * Marks the current ad show key as shown, then posts the event that matches the type,
         * running from 0.0 up to amount over 2000 ms.
         */
        private fun playRewardAnimation(animationView: LottieAnimationView, type: Int, amount: Double) {
            DebugLog.debug("刷新首页999", "")
            animationView.playAnimation()
            // Sets the scene to the value AdManager already reports as current.
            AdManager.setScene(AdManager.getCurrentScene())
            if (type == 1) {
                EventBus.getDefault().post(GoldAnimEvent(0.0, amount, 2000L))
            } else {
                EventBus.getDefault().post(RedPacketAnimEvent(0.0, amount, 2000L))
            }
        }

        /**
         * 在弹窗上绘制挖洞遮罩，失败时关闭弹窗
         */
        private fun drawHoleBackground(
            dialogView: View,
            type: Int,
            queueDialog: QueueDialogFragment) {
            try {
                val h = dialogView.height
                val w = dialogView.width
                // With no size yet, it returns without a mask and leaves the dialog open.
                if (h <= 0 || w <= 0) return
                // A full-screen ARGB_8888 bitmap costs 4 bytes per pixel; for example, 1080 by
                // 2340 comes to 10,108,800 bytes.
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // CC is the alpha byte, 204 of 255, so the backdrop is roughly 80 percent opaque
                // black.
                canvas.drawColor(Color.parseColor("#CC000000"))

                val clearPaint = Paint()
                val corner = 22f.dp2px().toFloat()
                // DST_OUT removes the destination wherever the paint draws, so the rounded rect
                // becomes fully transparent.
                clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

                // The hole sits wherever the binder's shared rect currently lies, measured in this
                // bitmap's coordinates.
                if (type == 1) {
                    canvas.drawRoundRect(
                        NewMainStepItemViewBinder.withdrawRect,
                        corner, corner, clearPaint)
                } else {
                    canvas.drawRoundRect(
                        NewMainStepItemViewBinder.moneyWithdrawRect,
                        corner, corner, clearPaint)
                }
                dialogView.setBackgroundDrawable(BitmapDrawable(bitmap))
            } catch (e: Throwable) {
                // Any throwable, including an out-of-memory error from the bitmap allocation,
                // closes the dialog with false.
                queueDialog.dismissDialog(false)
            }
        }
    }
}
