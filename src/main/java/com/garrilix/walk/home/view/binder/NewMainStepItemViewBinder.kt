/*
 * Binds the home screen's top card: user name, step count, gold and red-packet balances, four
 * corner task slots, a flipping strip of promoted apps and the step reward button.
 * onBindViewHolder fills the views from a NewHomeMainUserInfo item, then bindTaskViews places that
 * item's tasks into the four slots by their position. The ViewHolder handles every click itself,
 * dispatching by view id. While attached to the window it also receives EventBus events that roll
 * the balance texts digit by digit. The attach and detach hooks register and unregister the holder
 * with EventBus and rebind tasks after a detach. The companion object holds state shared by all
 * instances: the map from tasks to their guide layouts and the window rectangles of the two
 * withdraw areas.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.GoldAnimEvent
import com.garrilix.common.event.RedPacketAnimEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.event.WithdrawCloseEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.PackageUtils
import com.garrilix.common.utils.ChannelUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.StoreUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBinding
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.fragment.NewHomeStepLotteryCloseListener
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.common.utils.TimeUtils
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.ApkDownloader
import unnamed.CaptchaCallback
import unnamed.DebugLog
import unnamed.DelayTask
import unnamed.EventTracker
import unnamed.ExperimentUtils
import unnamed.HomeStepCallback
import unnamed.ImageLoader
import unnamed.MainHandler
import unnamed.SpUtils
import unnamed.UserManager
import unnamed.UserStatsTracker
import unnamed.clickWithTrigger

/**
 * Keeps the activity for dialogs, store jumps and downloads, and keeps the step-button image URLs
 * so that repeated binds reload only when a URL changes. These fields live on the binder, so every
 * holder it creates shares them.
 */
class NewMainStepItemViewBinder constructor(mActivity:Activity, private val mFlowTopListener: HomeStepCallback): ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {
    private val activity = mActivity
    /**
     * URL of the Lottie animation last loaded into rewardStepBtn. It is compared on each bind so
     * the same animation is not fetched again.
     */
    private var lastLottieUrl = ""
    /**
     * URL of the static button image last loaded into rewardStepBtnDisable by Glide. It is
     * compared on each bind in the same way as lastLottieUrl.
     */
    private var lastBtnUrl = ""
    /**
     * The holder is the click listener for all its tappable views, and onClick branches on the
     * view id. As a CaptchaCallback, a successful result triggers a delayed task-list refresh.
     */
    class ViewHolder(val binding: NewHomeMainStepTopLayoutBinding,
                     mmActivity: Activity) : RecyclerView.ViewHolder(binding.root), View.OnClickListener,
         CaptchaCallback {
        private var signTask: HomeSignTask? = null
        /**
         * Set by onBindViewHolder on every bind and null before the first bind, so every click
         * path reaches it through safe calls.
         */
        var listener: HomeStepCallback? = null
        private val activity = mmActivity
            
        /**
         * Four task slots indexed by a task's position: 0 left top, 1 left bottom, 2 right top, 3
         * right bottom. This order matches the click index in onClick and every view array in
         * bindTaskViews. A slot is null when no task claims that position.
         */
        val taskBeans = arrayOfNulls<MainHeaderTaskBean>(4)

        /**
         * Registers this holder as the click listener for each clickable view. It gives both
         * balance texts the same size and colour and turns on their rolling animation.
         */
        init {
            binding.withdrawTv.setOnClickListener(this)
            binding.withdrawMoneyTv.setOnClickListener(this)
            binding.stepClickView.setOnClickListener(this)
            binding.chbImg.setOnClickListener(this)
            binding.qdImg.setOnClickListener(this)
            binding.chargeImg.setOnClickListener(this)
            binding.taskLayLeftTop.setOnClickListener(this)
            binding.taskLayRightTop.setOnClickListener(this)
            binding.taskLayLeftBottom.setOnClickListener(this)
            binding.taskLayRightBottom.setOnClickListener(this)
            binding.helpTv.setOnClickListener(this)
            binding.sclBgMusic.setOnClickListener(this)
            binding.goldText.textSize = 16f
            binding.goldText.isAnimationEnabled = true
            binding.goldText.setTextColor(Color.parseColor("#ff985612"))

            binding.xjhbText.textSize = 16f
            binding.xjhbText.isAnimationEnabled = true
            binding.xjhbText.setTextColor(Color.parseColor("#ff985612"))
        }

        /**
         * Created lazily by startShakeAnimation and shared by all four task slots of this holder.
         * startShakeAnimation compares a view's running animation with it so the shake is not
         * restarted.
         */
        var shakeAnimation: Animation? = null

        /**
         * The item from the last bind. onBindViewHolder compares it with the new item to decide
         * whether to rewrite the balance texts, and onViewAttachedToWindow uses it to rebind the
         * tasks.
         */
        var userInfo: NewHomeMainUserInfo? = null

        /**
         * The whole-number red-packet amount last written to xjhbText. A bind rewrites the text
         * only when the item's amount differs from it.
         */
        var xjhbMoney: Int = 0

fun setRewardEnabled(enable: Boolean) {
}

        fun setGold( gold:Int){
        }

        // Characters the flip text rolls through from s to e; digits wrap past 9 back to 0
        private fun charRange(s: Char, e: Char): List<String> {
            // Equal characters give a single-entry column, so unchanged digits and the decimal
            // point do not roll.
            if (s == e) return listOf(s.code.toChar().toString())
            val start = s.code
            val end = e.code
            // A start that is not a digit, such as '-', yields only the start and end characters,
            // with no range between them.
            if (start !in 48..57) {
                return listOf(s.code.toChar().toString(), e.toString())
            }

            val stringList = mutableListOf<String>()
            // Wrap-around case: start 8 and end 2 give 8, 9 (codes up to 57, which is '9'), then
            // '0' through the end, so 8, 9, 0, 1, 2.
            if (start > end) {
                for (i in start until 58) {
                    stringList.add(i.toChar().toString())
                }
                for (i in '0' until e + 1) {
                    stringList.add(i.code.toChar().toString())
                }
            } else if (start <= end) {
                // Forward case: 3 to 6 gives 3, 4, 5, 6, with both ends included.
                for (i in start until end + 1) {
                    stringList.add(i.toChar().toString())
                }
            }
            return stringList
        }

        // Pads both strings with leading zeros to equal length, then builds one column per character
        private fun buildDigitColumns(from: String, to: String): List<List<String>> {
            val list = mutableListOf<List<String>>()

            val f = StringBuilder(from)
            val t = StringBuilder(to)

            // Left-padding keeps units aligned. For "12" and "3", t becomes "03", so the columns
            // are '1'→'0' (1 through 9, then 0) and '2'→'3' (2, 3).
            when {
                f.length > t.length -> repeat(f.length - t.length) { t.insert(0, "0") }
                t.length > f.length -> repeat(t.length - f.length) { f.insert(0, "0") }
            }

            // After padding, both builders have the same length, so t[index] is always in range.
            f.forEachIndexed { index, c ->
                list.add(charRange(c, t[index]))
            }

            return list
        }

        /**
         * Runs on the main thread, and only while the holder is registered between attach and
         * detach. Both values are formatted to two decimals so the decimal points line up. For
         * example, 1.5 to 12.25 gives "1.50" and "12.25", and padding turns the first into
         * "01.50". A fixed unit column is added after the digit columns.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeGoldEvent(event: GoldAnimEvent) {
            val f = event.from
            val t = event.to

            val list = mutableListOf<List<String>>()
            val fromStr = String.format("%.2f", f .toFloat())
            val toStr = String.format("%.2f", t .toFloat())

            list.addAll(buildDigitColumns(fromStr, toStr))
            list.add(listOf<String>("元"))

            binding.goldText.setTextList(list,event.animate)
        }


        /**
         * Works on whole numbers only and adds no unit column. For example, 98 to 105 pads to
         * "098" and "105", and the last column rolls 8, 9, 0, 1, 2, 3, 4, 5.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeRedPacketEvent(event: RedPacketAnimEvent) {
            val f = event.from
            val t = event.to
            val from = f.toInt()
            val to = t.toInt()

            val fromStr = from.toString()
            val toStr = to.toString()

            val list = buildDigitColumns(fromStr, toStr)
            binding.xjhbText.setTextList(list,event.animate)
        }

        override fun onClick(v: View) {
            // Returns early when ClickUtils.isSingleClick() is false, so a tap that does not pass
            // this check does nothing.
            if (!ClickUtils.isSingleClick()) {
                return
            }

            val ctx = itemView.getContext()
                ?: return
            if (v.id == R.id.withdrawTv) {
                // The dismiss listener posts WithdrawCloseEvent when the dialog finishes, so
                // subscribers learn the dialog has closed.
                val fragment = WithdrawFragment.getInstance()
                fragment.setDismissListener(object : WithdrawFragment.OnFinishListener {
                    override fun onFinish() {
                        EventBus.getDefault().post(WithdrawCloseEvent())
                    }
                })
                // If the activity is not a HomeActivity, a null FragmentManager is passed to
                // show.
                fragment.show((this.activity as? HomeActivity)?.supportFragmentManager)
                UserStatsTracker.recordUserType(
                    "withdraw-entrance-click",
                    "gold-entrance-click-usertype"
                )
                UserStatsTracker.incrementCount(
                    "withdraw-entrance-click",
                    "count-gold-entrance-click"
                )
            } else if (v.id == R.id.withdrawMoneyTv) {
                // The red-packet withdraw area shows no dialog here. It only posts
                // MoneyWithDrawEvent for a subscriber to handle.
                EventBus.getDefault().post(MoneyWithDrawEvent())
                UserStatsTracker.recordUserType(
                    "withdraw-entrance-click",
                    "redpacket-entrance-click-usertype"
                )
                UserStatsTracker.incrementCount(
                    "withdraw-entrance-click",
                    "count-redpacket-entrance-click"
                )
            } else if (v.id == R.id.task_lay_left_top || v.id == R.id.task_lay_left_bottom || v.id == R.id.task_lay_right_top || v.id == R.id.task_lay_right_bottom) {
                // Maps the tapped slot to its taskBeans index, using the same order as the layout
                // arrays in bindTaskViews. The else branch gives -1, which getOrNull turns into
                // null, and the tap is then ignored.
                val clickIndex = when (v.id) {
                    R.id.task_lay_left_top -> 0
                    R.id.task_lay_left_bottom -> 1
                    R.id.task_lay_right_top -> 2
                    R.id.task_lay_right_bottom -> 3
                    else -> -1
                }
                val task = taskBeans.getOrNull(clickIndex) ?: return
                // times is the remaining cooldown; a value of zero or less means the task can be
                // used now. bindTaskViews shows a positive value as a countdown.
                val isReady = task.times <= 0
                // choutixian, gold, lmkhb and zfblxj are gated by the cooldown, while signed and
                // bsjl act regardless of times. A type not listed here does nothing.
                when (task.type) {
                    "choutixian" -> {
                        if (isReady) {
                            UserStatsTracker.incrementCount("homepage-cash-raffle", "cash-raffle-icon-click")
                            val nineLotteryFragment = NineLotteryFragment.newInstance()
                            ((listener as? NewHomeStepView)?.listener as? NewHomeStepFragment)?.let {
                                nineLotteryFragment.setCloseListener(NewHomeStepLotteryCloseListener(it))
                            }
                            nineLotteryFragment.showDialog((activity as? HomeActivity)?.supportFragmentManager)
                            
                            // Schedules guide finger step 1. The flag is true only when the user
                            // info's isXjhb_record is true; missing user info or data counts as
                            // false.
                            GuideFingerHelper.scheduleFingerShow(
                                1,
                                listener?.getUserInfo()?.data?.isXjhb_record == true
                            )
                            
                            EventTracker.trackPage(
                                AppConstants.appContext,
                                "homepage-cash-raffle",
                                "homepage-cash-raffle-show",
                                "抽提现特权弹窗"
                            )
                        } else {
                            ToastUtils.showShortFormat("冷却中，请稍后再来!")
                        }
                    }
                    "gold" -> {
                        if (isReady) {
                            // Only posts a YunDongEvent carrying the task id and POSITION_RED. The
                            // reward itself is handled by the event's subscriber.
                            EventBus.getDefault().post(
                                YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_RED)
                            )
                            EventTracker.getInstance().trackEvent(AppConstants.appContext, "Goldcoin-click")
                        } else {
                            ToastUtils.showShortFormat("冷却中，请稍后再来!")
                        }
                    }
                    "lmkhb" -> {
                        if (isReady) {
                            EventBus.getDefault().post(
                                YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_MONEY_RED)
                            )
                            EventTracker.getInstance().trackEvent(AppConstants.appContext, "Redpacketicon-click")
                            GuideFingerHelper.scheduleFingerShow(
                                0,
                                listener?.getUserInfo()?.data?.isXjhb_record == true
                            )
                        } else {
                            ToastUtils.showShortFormat("红包冷却中，请稍后再来!")
                        }
                    }
                    "zfblxj" -> {
                        if (isReady) {
                            EventTracker.getInstance().trackEventWithLabel(
                                AppConstants.appContext,
                                "cashicon-click",
                                "cashicon-click-count(点击次数)"
                            )
                            // zfblxj needs both an expired cooldown and remain_num above zero. The
                            // click event is tracked before the limit check, so it is recorded
                            // even when the daily limit has been reached.
                            if (task.remain_num > 0) {
                                listener?.onHeaderTask(task)
                            } else {
                                ToastUtils.showShortFormat("今日领取已达上限，请明日再来~")
                            }
                        } else {
                            ToastUtils.showShortFormat("红包冷却中，请稍后再来!")
                        }
                    }
                    "signed" -> {
                        // Signing in is not gated by times; it posts SignTaskEvent on every tap.
                        EventBus.getDefault().post(SignTaskEvent())
                        GuideFingerHelper.scheduleFingerShow(
                            1,
                            listener?.getUserInfo()?.data?.isXjhb_record == true
                        )
                        UserStatsTracker.recordUserType(
                            "homepage-signicon-click",
                            "signicon-click-usertype"
                        )
                    }
                    "bsjl" -> {
                        EventBus.getDefault().post(
                            YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_STEP)
                        )
                        EventTracker.getInstance().trackEvent(AppConstants.appContext, "Walkingreward-click")
                    }
                }
            } else if (v.id == R.id.stepClickView) {
                // Missing user info or data counts as zero remaining, so the out-of-uses toast is
                // shown.
                val remain = userInfo?.data?.yundong_red_remain ?: 0
                if (remain > 0) {
                    EventBus.getDefault().post(
                        YunDongEvent("", false, YunDongEvent.POSITION_RANDOM_COIN)
                    )
                    EventTracker.getInstance().trackEvent(AppConstants.appContext, "30yuan-click")
                } else {
                    ToastUtils.showShortFormat("次数已用完，请明日再来!")
                }
            } else if (v.id == R.id.chb_img) {
                // InnerSplashActivity opens with EXTRA_TYPE 3 from chb_img and 4 from charge_img;
                // these are the only two values sent from here.
                val intent = Intent(ctx, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                ctx.startActivity(intent)
            } else if (v.id == R.id.qd_img) {
                listener?.onSignTask(signTask)
            } else if (v.id == R.id.charge_img) {
                val intent = Intent(ctx, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4)
                ctx.startActivity(intent)
            } else if (v.id == R.id.helpTv) {
                listener?.onHelpClick()
            } else if (v.id == R.id.scl_bg_music) {
                // Reads the stored flag (default true) and inverts it, then updates the icon,
                // saves the new value and starts or stops the music. On a fresh install the first
                // tap therefore turns music off.
                val isOpen = !SpUtils.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
                binding.bgMusicIcon.setImageResource(
                    if (isOpen) R.mipmap.ic_bg_music_open else R.mipmap.ic_bg_music_close
                )
                SpUtils.putBoolean("KEY_OPEN_ALL_BG_MUSIC", isOpen)
                if (isOpen) AdManager.playBgMusic() else AdManager.stopBgMusic()
            }
        }

        /**
         * Fills each shared rectangle once, in window coordinates. A rectangle stays empty while
         * its view has zero size, and once set it is never updated again because it is no longer
         * empty. For example, a view at (20, 300) that is 100×40 gives the rectangle 20, 300, 120,
         * 340.
         */
        fun updateRects() {
            val location = IntArray(2)
            if (withdrawRect.isEmpty) {
                val view = binding.withdrawLay
                view.getLocationInWindow(location)
                if (view.width > 0 && view.height > 0) {
                    withdrawRect.set(
                        location[0].toFloat(),
                        location[1].toFloat(),
                        (location[0] + view.width).toFloat(),
                        (location[1] + view.height).toFloat()
                    )
                }
            }
            if (moneyWithdrawRect.isEmpty) {
                val view = binding.moneyWithdrawLay
                view.getLocationInWindow(location)
                if (view.width > 0 && view.height > 0) {
                    moneyWithdrawRect.set(
                        location[0].toFloat(),
                        location[1].toFloat(),
                        (location[0] + view.width).toFloat(),
                        (location[1] + view.height).toFloat()
                    )
                }
            }
        }


        /**
         * Only logs the message; the holder's state is not changed.
         */
        override fun onGoldError(errMsg: String?) {
            DebugLog.error("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        /**
         * goldBean and message are not read. The refresh comes from GetTaskListEvent, posted 1200
         * ms later.
         */
        override fun onGoldResult(goldBean: GoldBean?, message: String?) {
            //延迟一下刷新
            MainHandler.postDelayed(object : DelayTask() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200)
        }
    }

    /**
     * One downloader per binder, null until the first downloadApk call. handleAppClick checks it
     * to block a second download while one is running.
     */
    private var downloader: ApkDownloader? = null

    /**
     * An empty or null link shows a toast and stops, and a running download makes the call return
     * silently. Otherwise it sets the file name, URL, notify flag (off), description and icon,
     * then starts.
     */
    private fun downloadApk(jumpAppDataBean: JumpAppDataBean?){
        if (TextUtils.isEmpty(jumpAppDataBean?.down_link)){
            ToastHelper.showToast("下载链接为空！")
            return
        }
        downloader = ApkDownloader.getInstance(activity)
        if (downloader?.isDownloading() == true) {
            return
        }
        downloader?.setFileName("多福计步.apk")
        downloader?.setUrl(jumpAppDataBean?.down_link)
        downloader?.setNotify(false)
        downloader?.setDescription(jumpAppDataBean?.desc)
        downloader?.setIcon(R.mipmap.ic_launcher)
        downloader?.start()
    }
    private fun clearViewAnimation(view: View?) {
        if (view != null) {
            view.clearAnimation()
        }
    }
    /**
     * Makes sure "cashicon-show" is tracked at most once per binder instance, however many binds
     * show the cash task.
     */
    private var cashIconShown = false

    /**
     * A single flag for the whole binder, not one per holder. Any detach sets it, and the next
     * attach clears it and rebinds that holder's tasks.
     */
    private var detached = false

    /**
     * An installed app is opened, using yd_app_id or 0, and its card is removed from the flipper.
     * Otherwise the store is opened when the build channel matches a store flag for this app. If
     * not, and the activity is still alive, the user gets a confirm dialog that leads to
     * downloadApk, but only when no download is running and the network is available. When the
     * activity is destroyed, nothing happens.
     */
    private fun handleAppClick(
        holder: ViewHolder,
        itemView: View,
        jumpAppDataBean: JumpAppDataBean?
    ) {
        val packageName = jumpAppDataBean?.pkg_name ?: ""
        val downLink = jumpAppDataBean?.down_link ?: ""
        val ydAppId = jumpAppDataBean?.yd_app_id
        
        if (PackageUtils.isInstalled(activity, packageName)) {
            holder.binding.vfAppFlow.removeView(itemView)
            AppInstallUtils.openApp(packageName, ydAppId ?: 0)
        } else {
            // True only when one of the four channel checks passes together with that channel's
            // online flag on the bean. A null bean makes every flag comparison false.
            val shouldUseStore = (ChannelUtils.isXiaomi() && jumpAppDataBean?.online_xiaomi == true) ||
                    (ChannelUtils.isHuawei() && jumpAppDataBean?.online_huawei == true) ||
                    (ChannelUtils.isOppo() && jumpAppDataBean?.online_oppo == true) ||
                    (ChannelUtils.isVivo() && jumpAppDataBean?.online_vivo == true)
            
            if (shouldUseStore) {
                StoreUtils.jumpToStore(activity, packageName, downLink)
            } else if (!activity.isDestroyed) {
                if (downloader?.isDownloading() == true) {
                    ToastHelper.showToast("请等待上个下载完成")
                } else if (NetworkUtils.isNetworkAvailable(activity)) {
                    DialogUtils.showConfirmDialog(
                        activity,
                        "确定下载该app?",
                        confirmListener = { downloadApk(jumpAppDataBean) }
                    )
                } else {
                    ToastHelper.showToast("当前网络不可用")
                }
            }
        }
    }


    /**
     * 开始振动动画
     */
    private fun startShakeAnimation(holder: ViewHolder, view: View?) {
        // Skips a null view, and skips a view already running this holder's shake, so repeated
        // binds do not restart it mid-cycle.
        if (view == null || view.animation != null && view.animation == holder.shakeAnimation) {
            return
        }
        clearViewAnimation(view)
        if (holder.shakeAnimation == null) {
            // Moves the view from 0 to 15 pixels down over 500 ms, then reverses, forever, so one
            // full bob down and back takes 1 s.
            val shakeAnimation = TranslateAnimation(0F, 0F, 0F, 15F)
            shakeAnimation.duration = 500
            shakeAnimation.repeatMode = Animation.REVERSE
            shakeAnimation.repeatCount = Animation.INFINITE
            holder.shakeAnimation = shakeAnimation
        }
        view.startAnimation(holder.shakeAnimation)
    }

    /**
     * Unregisters the holder so balance events no longer reach a card that is off screen. The
     * isRegistered check skips the call when the holder is not registered.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        DebugLog.error("MainFlowTopItemViewBinder", "onViewDetachedFromWindow  ")
        super.onViewDetachedFromWindow(holder)
        detached = true
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder)
        }
    }

    /**
     * EventBus rejects registering the same subscriber twice, so the isRegistered guard matters
     * when attach follows a bind in which the holder was already registered.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        DebugLog.error("MainFlowTopItemViewBinder", "onViewAttachedToWindow  ")
        super.onViewAttachedToWindow(holder)
        if (detached) {
            detached = false
            holder.userInfo?.let { bindTaskViews(holder, it) }
        }
        if (!EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().register(holder)
        }
    }

    /**
     * Clears the shared taskGroupMap and all four slots, then places each task at its position.
     * Positions outside 0..3 are dropped, and a later task with the same position overwrites an
     * earlier one. Each filled slot is shown, filled and set shaking. Each empty slot is made
     * invisible and its animation is cleared.
     */
    private fun bindTaskViews(holder: ViewHolder, item: NewHomeMainUserInfo) {
        taskGroupMap.clear()
        val taskBeanList = item.taskBeanList.orEmpty()

        for (i in holder.taskBeans.indices) {
            holder.taskBeans[i] = null
        }
        taskBeanList.forEach { task ->
            if (task.position in holder.taskBeans.indices) {
                holder.taskBeans[task.position] = task
            }
        }

        // Every array below follows the slot order left top, left bottom, right top, right bottom,
        // matching taskBeans and the click index in onClick.
        val taskLayouts: Array<ViewGroup> = arrayOf(
            holder.binding.taskLayLeftTop,
            holder.binding.taskLayLeftBottom,
            holder.binding.taskLayRightTop,
            holder.binding.taskLayRightBottom
        )
        val taskTimes: Array<TextView> = arrayOf(
            holder.binding.taskTimeLeftTop,
            holder.binding.taskTimeLeftBottom,
            holder.binding.taskTimeRightTop,
            holder.binding.taskTimeRightBottom
        )
        val taskImages: Array<View> = arrayOf(
            taskLayouts[0].findViewById(R.id.task_gold_left_top),
            taskLayouts[1].findViewById(R.id.task_gold_left_bottom),
            taskLayouts[2].findViewById(R.id.task_gold_right_top),
            taskLayouts[3].findViewById(R.id.task_gold_right_bottom)
        )
        val taskDescs: Array<TextView> = arrayOf(
            taskLayouts[0].findViewById(R.id.task_gold_left_top_desc),
            taskLayouts[1].findViewById(R.id.task_gold_left_bottom_desc),
            taskLayouts[2].findViewById(R.id.task_gold_right_top_desc),
            taskLayouts[3].findViewById(R.id.task_gold_right_bottom_desc)
        )
        val taskTags: Array<View> = arrayOf(
            taskLayouts[0].findViewById(R.id.task_gold_left_top_tag),
            taskLayouts[1].findViewById(R.id.task_gold_left_bottom_tag),
            taskLayouts[2].findViewById(R.id.task_gold_right_top_tag),
            taskLayouts[3].findViewById(R.id.task_gold_right_bottom_tag)
        )
        val taskFlows: Array<ViewGroup> = arrayOf(
            holder.binding.guideLeftTopLay,
            holder.binding.guideLeftBottomLay,
            holder.binding.guideRightTopLay,
            holder.binding.guideRightBottomLay
        )

        for (i in holder.taskBeans.indices) {
            val task = holder.taskBeans[i]
            // The cash-icon show event is tracked the first time any bind places a zfblxj task,
            // and never again for this binder.
            if (task?.type == "zfblxj" && !cashIconShown) {
                cashIconShown = true
                EventTracker.getInstance().trackEvent(AppConstants.appContext, "cashicon-show")
            }
            val layout = taskLayouts.getOrNull(i)
            if (task == null) {
                // Uses INVISIBLE rather than GONE, so an empty slot keeps its space and the other
                // slots stay where they are.
                clearViewAnimation(layout)
                if (layout != null && layout.visibility != View.INVISIBLE) {
                    layout.invisible()
                }
                continue
            }
            
            if (layout != null && layout.visibility != View.VISIBLE) {
                layout.visible()
            }
            
            // Links each shown task to its guide layout in the shared map. Tasks in empty slots
            // never enter the map because it was cleared at the start.
            taskGroupMap[task] = taskFlows[i]
            holder.taskBeans[i] = task
            taskLayouts[i].visibility = View.VISIBLE
            // Countdown while cooling down, otherwise the task name
            taskTimes[i].text = if (task.times > 0) TimeUtils.formatTimeHms(task.times.toLong()) else task.name
            
            // Four types get their own image. Any other type, including gold and choutixian, falls
            // back to the default gold image.
            taskImages[i].setBackgroundResource(
                when (task.type) {
                    "signed" -> R.mipmap.ic_home_sign_in
                    "zfblxj" -> R.mipmap.home_pic_zfb_hb
                    "bsjl" -> R.mipmap.ic_xuanfujinbi_step_bg
                    "lmkhb" -> R.mipmap.ic_xuanfuhongbao_bg
                    else -> R.mipmap.ic_xuanfujinbi_bg
                }
            )
            
            when (task.type) {
                "signed" -> taskTags[i].setBackgroundResource(com.garrilix.walk.R.mipmap.ic_home_sign_tag)
                "lmkhb" -> taskTags[i].setBackgroundResource(com.garrilix.walk.R.mipmap.ic_xuanfuhongbao_tag)
            }
            // Only signed and lmkhb show a tag; every other type hides it, so a tag left from a
            // recycled slot does not linger.
            taskTags[i].visibility = when (task.type) {
                "signed", "lmkhb" -> View.VISIBLE
                else -> View.GONE
            }
            
            // Only bsjl shows a description, taken from money. Other types get an empty string,
            // which clears any text a previous task left in a reused slot.
            taskDescs[i].text = if (task.type == "bsjl") task.money ?: "" else ""
            // Every visible slot shakes. A slot that already runs this holder's shake is left
            // alone.
            startShakeAnimation(holder, taskLayouts[i])
        }
    }

    /**
     * Returns at once when item.data is null, leaving whatever the previous bind showed. Otherwise
     * it refreshes the header, app strip, step button, balances, ad and task slots, in that order,
     * then updates the guide state.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: NewHomeMainUserInfo) {
        DebugLog.error("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        val task = item.data ?: return
        val show = SpUtils.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
        holder.binding.bgMusicIcon.setImageResource(
            if (show) R.mipmap.ic_bg_music_open else R.mipmap.ic_bg_music_close
        )
        holder.binding.userName.text = UserManager.getInstance().getCurrentUserName()
        holder.binding.stepSum.text = item.stepSum.toString()
        
        holder.listener = mFlowTopListener
        // Compares with !=, that is with equals. When an equal item is bound again, the balance
        // texts are left untouched so a rolling animation is not overwritten.
        val needUpdateBankUI = holder.userInfo != item
        holder.userInfo = item
        
        // Posted so updateRects runs after layout, when the withdraw views have real sizes.
        holder.itemView.post {
            holder.updateRects()
        }
        
        if (task.isShow_lmkhb_tx) {
            holder.binding.moneyWithdrawLay.visible()
        } else {
            holder.binding.moneyWithdrawLay.gone()
        }
        
        val appFlowList = task.jump_app_data
        val inflater = activity.layoutInflater
        // Flipping stops before the children are rebuilt, and restarts below only when there is
        // more than one card.
        holder.binding.vfAppFlow.stopFlipping()
        
        if (appFlowList != null && appFlowList.isNotEmpty()) {
            holder.binding.vfAppFlow.removeAllViews()
            for (i in appFlowList.indices) {
                val flowBinding = ItemAppFlowBinding.inflate(inflater)
                val jumpAppDataBean = appFlowList[i]
                
                var logo: Any? = jumpAppDataBean.logo
                var btnText = jumpAppDataBean.btn_text
                var desc = jumpAppDataBean.desc
                
                // A logo that is not a non-empty String is replaced with a drawable id. It is
                // passed as Comparable so ImageLoader can receive either a URL string or an Int
                // resource.
                if (TextUtils.isEmpty(logo as? String)) {
                    logo = R.drawable.bg_pic_default
                }
                if (TextUtils.isEmpty(desc)) {
                    desc = "暂无描述"
                }
                if (TextUtils.isEmpty(btnText)) {
                    btnText = "去下载"
                }
                
                ImageLoader.loadRoundedDp(AppConstants.appContext, logo as? Comparable<*>, flowBinding.ivLogo, 5f)
                flowBinding.tvDesc.text = desc
                flowBinding.tvBtn.text = btnText
                
                // The card's root view is passed along so that handleAppClick can remove the card
                // once the app turns out to be installed.
                flowBinding.tvBtn.clickWithTrigger {
                    handleAppClick(holder, flowBinding.root, jumpAppDataBean)
                }
                
                holder.binding.vfAppFlow.addView(flowBinding.root)
            }
            
            // Converts seconds to milliseconds, with 6 s used when data is missing. For example,
            // app_lunbo_time 3 gives 3000 ms.
            holder.binding.vfAppFlow.flipInterval = (item.data?.app_lunbo_time ?: 6) * 1000
            holder.binding.clMain.visible()
            
            if (holder.binding.vfAppFlow.childCount > 1) {
                holder.binding.vfAppFlow.startFlipping()
            } else {
                holder.binding.vfAppFlow.stopFlipping()
            }
        } else {
            holder.binding.clMain.gone()
        }
        
        val isEmpty = appFlowList == null || appFlowList.size <= 0
        // The event carries true for a null or empty app list, the same case in which clMain is
        // hidden above.
        EventBus.getDefault().post(HomeListCornersEvent(isEmpty))
        
        // With step rewards left, the Lottie button is shown and played, and the animation is
        // reloaded only when its URL changed. Otherwise the animation is cancelled and the static
        // image is shown, reloaded through Glide only when its URL changed. runCatching keeps a
        // loading failure from breaking the rest of the bind.
        if (task.yundong_red_remain > 0) {
            kotlin.runCatching {
                if (lastLottieUrl != (task.kspl100_zip_src ?: "")) {
                    lastLottieUrl = task.kspl100_zip_src
                    holder.binding.rewardStepBtn.setFailureListener { }
                    holder.binding.rewardStepBtn.setAnimationFromUrl(lastLottieUrl)
                    holder.binding.rewardStepBtn.repeatCount = LottieDrawable.INFINITE
                    holder.binding.rewardStepBtn.repeatMode = LottieDrawable.REVERSE
                }
            }
            holder.binding.rewardStepBtn.visible()
            holder.binding.rewardStepBtnDisable.gone()
            holder.binding.rewardStepBtn.playAnimation()
        } else {
            holder.binding.rewardStepBtn.cancelAnimation()
            holder.binding.rewardStepBtn.gone()
            holder.binding.rewardStepBtnDisable.visible()
            kotlin.runCatching {
                if (lastBtnUrl != (task.kspl100_btn_src ?: "")) {
                    lastBtnUrl = task.kspl100_btn_src
                    Glide.with(AppConstants.appContext).load(lastBtnUrl).into(holder.binding.rewardStepBtnDisable)
                }
            }
        }
        
        holder.setGold(task.gold)
        
        android.util.Log.e("walkdev", "lockGoldText:" + task.lockGoldText)
        android.util.Log.e("walkdev", "isNeedUpdateBankUI:" + needUpdateBankUI)
        android.util.Log.e("walkdev", "lockGoldText:" + task.money)
        
        // The gold text is written directly, with no roll, and only when the item does not set
        // lockGoldText and differs from the previous item.
        if (!task.lockGoldText && needUpdateBankUI) {
            runCatching {
                holder.binding.goldText.text = "${task.money}元"
                android.util.Log.e("walkdev", "lockGoldText:" + task.money)
            }.onFailure {
                android.util.Log.e("walkdev", "failed:" + it)
                it.printStackTrace()
            }
        }
        
        // Zero or a negative amount shows "0". A positive amount is rewritten only when its
        // whole-number value differs from the cached one: cached 12 and new 12 leaves the text
        // alone, while new 15 writes "15".
        if (!task.lockMoneyText && needUpdateBankUI) {
            runCatching {
                if (task.xjhb_money <= 0) {
                    holder.xjhbMoney = 0
                    holder.binding.xjhbText.text = holder.xjhbMoney.toString()
                } else {
                    if (holder.xjhbMoney != task.xjhb_money.toInt()) {
                        holder.xjhbMoney = task.xjhb_money.toInt()
                        holder.binding.xjhbText.text = holder.xjhbMoney.toString()
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
        
        if (ClickUtils.canShowAd()) {
            // The ad loads only when ClickUtils.canShowAd() is true, with the experiment variant
            // passed as a string.
            holder.binding.adView.loadAd("" + ExperimentUtils.variant, 1)
        }
        
        bindTaskViews(holder, item)
        
        // Saves the slot index of the lmkhb task for the guide. With several, the last index wins;
        // with none, the previous value stays.
        for (i in holder.taskBeans.indices) {
            val beanxx = holder.taskBeans[i]
            if (beanxx?.type == "lmkhb") {
                GuideMainUtils.lmkhbIndex = i
            }
        }
        
        if (task.yundong_red_time > 1) {
            holder.setRewardEnabled(false)
        } else {
            holder.setRewardEnabled(true)
        }
        
        // A current guide task makes the guide ready when the item has no task list. A guide task
        // of type 0 or 1 makes it ready in any case.
        if (GuideFingerHelper.getCurrentTask() != null) {
            if (item.taskBeanList == null) {
                GuideFingerHelper.setReady(true)
            }
        }
        
        val currentTask = GuideFingerHelper.getCurrentTask()
        when {
            currentTask != null && currentTask.type == 0 -> {
                GuideFingerHelper.setReady(true)
            }
            currentTask != null && currentTask.type == 1 -> {
                GuideFingerHelper.setReady(true)
            }
        }
        
        // DataUpdateEvent is posted only once the item reports its header tasks as loaded.
        if (item.isHeadTaskLoaded) {
            EventBus.getDefault().post(DataUpdateEvent(1, "", null))
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // Inflates without attaching to the parent, as RecyclerView requires, and hands the
        // binder's activity to the holder.
        return ViewHolder(
            NewHomeMainStepTopLayoutBinding.
            inflate
                (inflater, parent, false),activity)
    }

    /**
     * Shared by every binder instance and holder. taskGroupMap can be read from outside but
     * replaced only inside this class, and bindTaskViews clears and rebuilds its contents on each
     * call. The two rectangles stay empty until updateRects finds their views laid out.
     */
    companion object {
        var taskGroupMap: MutableMap<MainHeaderTaskBean, ViewGroup> = mutableMapOf()
            private set
        val withdrawRect = RectF()
        val moneyWithdrawRect = RectF()
    }
}
