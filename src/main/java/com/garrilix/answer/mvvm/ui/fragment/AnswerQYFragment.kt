/*
 * Runs one idiom-fill puzzle screen: it loads a question through the view model, lays its idioms
 * onto an 81-slot grid, and lets the player fill blank cells by tapping characters on a key pad.
 * Results come back through LiveData observers into onQuestionLoaded, which builds the header,
 * grid, key pad and progress bars and starts a one-second countdown that edits counters inside
 * questionBean in place. When every blank matches its right key, checkIdiomComplete reports the
 * answer, and handleAnswerResult picks between a withdraw dialog, a lottery dialog or a plain
 * reload. Ad rewards and dialog closes return through EventBus subscribers, which are registered
 * in onCreate and removed in onDestroy. Feature guides are chained through short postDelayed
 * steps, and a shared guideShowing flag keeps two overlays from opening at the same time.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.PassTxTaskDialogFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerTxLevelDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.LotteryCloseEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickDateUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.CoinFlyUtils
import unnamed.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityUtils
import unnamed.AdEvent
import unnamed.AdLoadListener
import unnamed.AdManager
import unnamed.AdShowListener
import unnamed.AnswerPassGuideLayer
import unnamed.CjGuideLayer
import unnamed.DebugLog
import unnamed.DensityUtils
import unnamed.TimeFormatter
import unnamed.EventTracker
import unnamed.FastPassGuideLayer
import unnamed.PageGameAdCallback
import unnamed.RewardVideoDispatcher
import unnamed.SignGuideLayer
import unnamed.SpUtils
import unnamed.setStatusBarTransparent
import unnamed.getStatusBarHeight
import unnamed.applyTopInset
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {
    //级别
    private val answerLevelAdapter by lazy { AnswerLevelAdapter() }

    //答案是成语的表格
    private val answerIdiomAdapter by lazy { AnswerIdiomAdapter() }

    //答案集合
    private val answerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapter() }
    /**
     * Created once by startCountDown and kept across question reloads, because each tick reads the
     * current questionBean; cancelled and cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The current page payload. The timer decrements remainingTime, partTime, cgLookSkipCd,
     * cj_cd_time, next_live_time and sjjsb_time inside this object, so replacing it on reload
     * resets those countdowns to the server's values.
     */
    private var questionBean: QuestionIdiomBean? = null
    /**
     * Set just before a guide overlay shows and cleared in its onDismiss; each guide method
     * returns at once while it is true.
     */
    private var guideShowing: Boolean = false//防止引导框叠加显示
    private var scaleAnimation: ScaleAnimation? = null//吉祥包缩放动画
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The idioms of the current question. Their grid cells are the same objects placed into
     * gridList by showIdiomView, so an edit made through either list is seen through the other.
     */
    private var idiomCharsList: List<IdiomCharsBean>? = null
    /**
     * Number of idioms that the last checkIdiomTwo pass found complete. It is reset to 0 at the
     * start of checkIdiomComplete and read by updateProgress as the done fraction.
     */
    private var idiomIndex = 0//当前成语
    /**
     * The blank cell that the next key tap fills. It is set by selectGrid and by showIdiomView,
     * which picks the first blank of a new question.
     */
    private var selectedGrid: IdiomCharsBean.GridsBean? = null//点击后选中的答题模块
    /**
     * Ids of cells in idioms that have just become complete; completeAnim uses them directly as
     * adapter positions, which works because gridList is indexed by cell id.
     */
    private var animIndexes: MutableList<Int> = arrayListOf<Int>()//填完成语后闪动角标集合
    /**
     * Holds 81 cells, indexed by cell id; slots that no idiom uses keep placeholder cells with id
     * -1.
     */
    private var gridList: MutableList<IdiomCharsBean.GridsBean> = arrayListOf()//格子集合
    /**
     * Holds one key per character of answer_str. A key's id is the id of the cell it currently
     * fills, or -1 while the key is free.
     */
    private var answerKeyList: MutableList<AnswerKeyBean> = arrayListOf()
    /**
     * Blocks repeat fast-pass requests until onQuestionBean or onSubmitFail clears it.
     */
    private var submitting: Boolean = false//提交中
    /**
     * Set when the skip-by-ad reward event arrives; the next answerResult then shows the progress
     * toast. checkIdiomComplete clears it before a normal report.
     */
    private var adRewardGranted = false
    /**
     * A withdraw dialog owed while part time runs; enableFastPass shows it once part time ends.
     */
    private var pendingTxDialog = false
    /**
     * Stops overlapping showLuckyPackAnim calls from starting a second coroutine while one is
     * still inside its delays.
     */
    private var luckyPackShowing = false
    /**
     * True while cgInfo.partTime counts down. It blocks fast pass and the withdraw and lottery
     * dialogs, hides the sign icon, and makes back press open the retain dialog.
     */
    private var partTimeActive = false//兼职是否已生效
    private var passTxDialog: PassTxTaskDialogFragment? = null//闯关提现弹窗
    private var answerBackPopup: BasePopupView? = null//退出页面弹窗
    private val tag = "AnswerQYFragment"
    /**
     * Within handleAnswerResult this is true once a withdraw or lottery dialog has been opened, so
     * the immediate reload is skipped and left to that dialog's close path.
     */
    private var txDialogPending: Boolean = false
    private var pendingReward = -1   // -1 表示没有待交付的广告奖励
    /**
     * The question number last reported. reportQuestion skips a second report of the same number,
     * and onQuestionFailed resets it to -1 so a retry can report again.
     */
    private var lastQuestionNum = -1
    /**
     * Together with lastChaPingNum, holds the server thresholds seen at the last lottery close; a
     * change in either one resets the stored close counter.
     */
    private var lastQuanPinNum = -1
    private var lastChaPingNum = -1
    /**
     * A lottery dialog held back because a withdraw dialog took precedence; onPassTxResult shows
     * it when that dialog closes with direction 1.
     */
    private var pendingLevelDialog = false
    /**
     * Set on every tick while a life timer runs; triggerRefreshPending then fetches user info once
     * after the timer reaches zero.
     */
    private var pendingRefresh = false
    private var idiomGuideDialog: IdiomGuideDialogFragment? = null
    /**
     * Cleared by finishActivity. Once it is false, onBackClick closes at once instead of asking
     * the server for a back dialog.
     */
    private var alive = true
    /**
     * True while the life countdown or its acceleration runs, so the zero-time branch of the tick
     * does its cleanup only once per run.
     */
    private var lifeEnabled = true
    /**
     * True while the ad-skip cooldown is shown, so the tick resets the button and text only on the
     * first tick after the cooldown ends.
     */
    private var adEnabled = true // 看广告按钮状态
    private var cjEnabled = true // 抽奖按钮状态
    override fun layoutId(): Int {
        return R.layout.fragment_answer_qy
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Binds each view-model LiveData to a handler. The fragment itself, not the view lifecycle, is
     * the owner, so the handlers stay active until the fragment is destroyed.
     */
    override fun createObserver() {
        mViewModel.run {
            // A second observer on fastAdPassFail is registered further down. LiveData calls both,
            // so a failure closes the screen here while the other one clears submitting and shows
            // the error.
            fastAdPassFail.observe(this@AnswerQYFragment) {
                finishActivity()
            }
            // The server decides whether a retain dialog appears on back. is_show == 1 opens it; a
            // null bean or any other value closes the screen.
            answerBack.observe(this@AnswerQYFragment) { bean ->
                if (null != bean && bean.outres.is_show == 1) {
                    showAnswerBackDialog(bean.outres)
                } else {
                    finishActivity()
                }
            }
            questionIdiom.observe(this@AnswerQYFragment) { bean ->
                onQuestionBean(bean)
            }
            questionIdiomFail.observe(this@AnswerQYFragment) { bean ->
                onLoadFailed(bean)
            }
            /**
             * 增加能量值
             */
            liveBean.observe(this@AnswerQYFragment) {
                // Once energy is added, user info is fetched again so lives and the life timer
                // refresh. On the first grant of the day, as tracked by ClickDateUtils, an
                // interstitial is shown and today's date is saved.
                ToastUtils.showLongFormat("增加能量值成功!")
                lifecycleScope.launch {
                    mViewModel.getUserInfo()
                }
                if (!ClickDateUtils.isClickedToday(7)) {
                    showInterstitialAd()
                    SpUtils.putString(
                        "KEY_CP_AD_LIFE",
                        ClickDateUtils.getToday()
                    )
                }
            }
            addLifeFail.observe(this@AnswerQYFragment) { bean ->
                ToastUtils.showLongFormat(bean.errMsg)
            }
            /**
             * 获取答题红包信息
             */
            redPackage.observe(this@AnswerQYFragment) { bean ->
                if (isFragmentGone()) return@observe
                showRedPackage(bean)
            }
            passRedFail.observe(this@AnswerQYFragment) { bean ->
                ToastUtils.showLongFormat(bean.errMsg)
            }

            // Copies lives and next_live_time into the current questionBean's live object in
            // place, so the header and the countdown pick up the new values.
            userInfoResult.observe(this@AnswerQYFragment) { bean ->
                bean ?: return@observe
                val info = questionBean
                info?.live?.run {
                    lives = bean.live.lives
                    next_live_time = bean.live.next_live_time
                    refreshHeader()
                    // Because lives was assigned from bean.live.lives just above, this difference
                    // is zero here, so upKeyAdapter runs whenever live is present.
                    if (lives - bean.live.lives == 0) {
                        upKeyAdapter()
                    }
                }
            }
            // With an ad reward granted, the toast shows the gain. For example, gqNum 3,
            // distanceGk 10 and cashMoney 5 read as progress +3, 7 levels left, 5 yuan.
            // handleAnswerResult runs in either case.
            answerResult.observe(this@AnswerQYFragment) { bean ->
                if (adRewardGranted) {
                    val info = questionBean
                    val cgInfo = info?.cgInfo
                    if (info != null && cgInfo != null && null != info.questions) {
                        val msg =
                            "恭喜闯关进度+${cgInfo.adReward?.gqNum ?: 0}\n再过${cgInfo.distanceGk - (cgInfo.adReward?.gqNum ?: 0)}关即得${cgInfo.cashMoney}元"
                        showToastTips(msg)
                    }
                }
                handleAnswerResult(bean)

            }
            openNotifyFail.observe(this@AnswerQYFragment) { bean ->
                onQuestionFailed(bean)
            }
            /**
             * 快速通关
             */
            fastAdPassResult.observe(this@AnswerQYFragment) { bean ->
                onFastPassUsed(bean)
            }
            fastAdPassFail.observe(this@AnswerQYFragment) { bean ->
                onSubmitFail(bean)
            }
            // When signed_finish is true, no dialog opens; otherwise the daily gold list feeds the
            // sign-in dialog.
            signInList.observe(this@AnswerQYFragment) { result ->
                if (!isFragmentGone() && result != null) {
                    if (result.signed_finish == true) return@observe
                    showSignDialog(result.daily_gold)
                }
            }
            // A successful sign-in reloads the question so the new energy shows. A null result,
            // and also a fragment that is already gone, fall to the failure toast.
            signIn.observe(this@AnswerQYFragment) { result ->
                if (!isFragmentGone() && result != null) {
                    loadData()
                    showToastTips("恭喜获得能量+${result.gold}")
                } else {
                    ToastHelper.showToast("签到失败！")
                }
            }
            // The toast fires only when finish_num is positive, equals need_num and is_tx is
            // false; for example 3 of 3 shows it, while 0 of 0 does not.
            dailyTask.observe(this@AnswerQYFragment) { result ->
                if (isFragmentGone() || result == null) {
                    return@observe
                }
                val cgrwtx = result.cgrwtx
                val finish = cgrwtx?.finish_num ?: 0
                if (finish > 0 && finish == (cgrwtx?.need_num ?: 0)) {
                    if (cgrwtx != null && !cgrwtx.is_tx) {
                        ToastHelper.showToast(
                            "恭喜完成提现任务！\n返回首页可领取提现奖励"
                        )
                    }
                }
            }
        }
    }


    /**
     * Makes the status bar transparent and pads the top container by its height, then binds the
     * fragment and view model into the layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.run {
            setStatusBarTransparent(this)
            mDatabind.flTranslucent.applyTopInset(getStatusBarHeight(this))
        }
        mDatabind.lifecycleOwner = this
        mDatabind.viewModel = mViewModel
        mDatabind.fragment = this
        // Registered here, before the fragment starts, as the Activity Result API requires; any
        // return from the lottery page reloads the question.
        lotteryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                loadData()
            }
        mDatabind.run {
            refreshLayout.setOnRefreshListener {
                loadData()
            }
            (idiomRecyclerView.itemAnimator as DefaultItemAnimator?)?.run {
                supportsChangeAnimations = false
            }
            levelRecyclerView.adapter = answerLevelAdapter
            idiomRecyclerView.adapter = answerIdiomAdapter
            keyRecyclerView.adapter = answerIdiomKeyAdapter
            fastPassIv.setOnClickListener { onSubmitClick() }
        }
        initIdiomAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initIdiomAdapter() {
        answerIdiomAdapter.apply {
            // Only blank cells that are not yet complete react. An empty cell just becomes
            // selected. A filled cell becomes selected, is cleared, and frees the key that pointed
            // at it, so that key can be tapped again.
            setOnItemClickListener { adapter, _, position ->
                AdManager.playClick()
                val bean = data[position]
                if (!bean.isComplete && bean.isSpace) {
                    if (TextUtils.isEmpty(bean.idiom)) {
                        selectGrid(bean.id)
                        adapter.notifyDataSetChanged()
                    } else {
                        selectGrid(bean.id)
                        bean.idiom = ""
                        adapter.notifyDataSetChanged()
                        updateIdiomInList(bean)
                        if (answerKeyList.isNotEmpty()) {
                            // The key is matched by its id, which holds the cell id it was
                            // assigned to when tapped.
                            lifecycleScope.launch {
                                //释放该格子占用的答案
                                answerKeyList.firstOrNull { it.id == bean.id }?.run {
                                    hide = false
                                    keyEnable = true
                                    id = -1
                                }
                                answerIdiomKeyAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
        answerIdiomKeyAdapter.apply {
            // Needs a selected cell that is not complete. If that cell already holds a character,
            // the key that filled it is freed first, so at most one key points at each cell.
            setOnItemClickListener { _, _, position ->
                AdManager.playClick()
                val changeBean = selectedGrid ?: return@setOnItemClickListener
                if (changeBean.isComplete) return@setOnItemClickListener
                if (!changeBean.idiom.isNullOrEmpty()) {
                    data.firstOrNull { it.id == changeBean.id }?.run {
                        autoClick = false
                        hide = false
                        keyEnable = true
                        id = -1
                    }
                }
                // The tapped key is hidden and tagged with the cell id, and its character goes
                // into the cell. A wrong character stays in the cell and the cell stays selected.
                val value = data[position]
                value.hide = true
                value.keyEnable = false
                value.id = changeBean.id
                changeBean.idiom = value.answer_str
                // Only a correct character deselects the cell, copies the value into every idiom
                // that shares this cell id, and runs the completion check.
                if (changeBean.idiom == changeBean.rightKey) {
                    changeBean.select = false
                    updateIdiomInList(changeBean)
                    checkIdiomComplete()
                }
                answerIdiomAdapter.notifyDataSetChanged()
                // The key list refresh is posted, so it runs after the current click has finished
                // dispatching.
                mDatabind.keyRecyclerView.post {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Leaves exactly the cell with the given id selected and stores it in selectedGrid; every cell
     * also gets showAnim set.
     */
    private fun selectGrid(id: Int) {
        for (bean in gridList) {
            bean.showAnim = true
            if (bean.id == id) {
                bean.select = true
                selectedGrid = bean
                continue
            }
            bean.select = false
        }
    }

    /**
     * Handles openNotifyFail; clearing lastQuestionNum lets the same question be reported again.
     */
    private fun onQuestionFailed(model: RequestFailModel) {
        lastQuestionNum = -1
        ToastUtils.postLongFormat(model.errMsg)

    }

    /**
     * Stops the pull-to-refresh spinner and shows loadingView as the retry view.
     */
    private fun onLoadFailed(model: RequestFailModel) {
        mDatabind.refreshLayout.isRefreshing = false
        showEmptyView()
    }

    private fun showEmptyView() {
        mDatabind.loadingView.visibility = View.VISIBLE
    }


    private fun onSubmitFail(model: RequestFailModel) {
        submitting = false
        ToastHelper.showToast(model.errMsg)
    }

    /**
     * Lowers fastNum locally and refreshes the fast-pass button. Then, for each blank, it takes
     * the first still-visible key whose character equals the cell's right key, so two blanks that
     * need the same character get two different keys.
     */
    private fun onFastPassUsed(model: BaseRequestModel) {
        if (isFragmentGone()) return
        val cgInfo = questionBean?.cgInfo
        if (null != cgInfo) {
            cgInfo.fastNum -= 1
            showFastPass()
        }
        if (answerKeyList.isNotEmpty()) {
            lifecycleScope.launch {
                //把正确答案自动填入空格
                withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher and edits the cells and keys there. A blank with
                    // no free matching key is left as it is.
                    gridList.filter { it.isSpace }.forEach { grid ->
                        val key = answerKeyList.firstOrNull {
                            !it.hide && it.answer_str == grid.rightKey
                        } ?: return@forEach
                        key.hide = true
                        key.keyEnable = false
                        key.id = grid.id
                        grid.idiom = key.answer_str
                        updateIdiomInList(grid)
                    }
                }
                // Adapters are notified back on the main dispatcher, and checkIdiomComplete then
                // reports the question if every blank now matches.
                answerIdiomAdapter.notifyDataSetChanged()
                answerIdiomKeyAdapter.notifyDataSetChanged()
                checkIdiomComplete()
            }
        }
    }


    /**
     * Debounced for one second under its own click key.
     */
    fun onRefreshClick() {
        if (ClickUtils.isClickAllowed("clickAgainAnswer", 1000)) {
            loadData()
        }
    }

    fun onLoadAgainClick() {
        if (ClickUtils.isClickAllowed("clickLoadAgain", 1000)) {
            loadData()
        }
    }

    fun isAlive(): Boolean {
        return alive
    }

    /** The key pad, the current question and whether the part-time pass runs, for updateKeyEnable. */
    internal fun getAnswerKeyList(): List<AnswerKeyBean> = answerKeyList

    internal fun getQuestionBean(): QuestionIdiomBean? = questionBean

    internal fun isPartTimeActive(): Boolean = partTimeActive

    /**
     * During part time, back opens the retain dialog. Otherwise the server is asked, and the
     * answerBack observer chooses between the dialog and closing. After finishActivity, back
     * closes directly.
     */
    fun onBackClick() {
        if (alive) {
            if (partTimeActive) {
                showPdRetainDialog()
            } else {
                mViewModel.requestAnswerBack()
            }
        } else {
            finishActivity()
        }
    }

    private fun finishActivity() {
        alive = false
        activity?.run {
            finish()
        }
    }

    /**
     * Sends a fast-pass request only when at least one blank is still empty and lives are above
     * zero. If live is null, nothing happens. The submitting flag stays set until a reply arrives.
     */
    fun onSubmitClick() {
        if (partTimeActive) {
            ToastHelper.showToast("待派对时间结束后生效")
            return
        }
        val cond = gridList.filter {
            it.run {
                if (it.isSpace) {
                    it.idiom.isNullOrEmpty()
                } else {
                    false
                }
            }

        }
        if (submitting) return
        if (cond.isNotEmpty()) {
            questionBean?.live?.run {
                if (lives <= 0 && !partTimeActive) {
                    submitting = false
                    ToastUtils.postLongFormat("能量值不足!")
                    return
                } else {
                    submitting = true
                    mViewModel.fastAdPass()
                }
            }
        }
    }

    /**
     * Goes through the activity's back press, so the activity's own back handling applies; any
     * exception is only printed.
     */
    fun exitPage() {
        try {
            activity?.run {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSignDialogClick() {
        if (!ClickUtils.isClickAllowed("showSignDialog", 1000)) return
        mViewModel.requestAnswerSignInList()
    }

    /**
     * 红包显示
     */
    private fun showRedPackage(bean: RedPackageBean) {
        // Returns early for a fragment that is gone, before any popup is built.
        if (isFragmentGone()) return
        showCashPacketDialog(bean)
    }

    /**
     * The popup is 40 dp narrower than the screen; the dialog's callback reloads the question.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(bean: RedPackageBean) {
        activity?.run {
            val popupView = DialogUtils.createPopupBuilder(requireActivity())
            popupView.popupWidth(ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dpToPxInt(40))
            val cjPacketDialog = AnswerCashPacketDialog(this, bean) {
                loadData()
            }
            popupView.asCustom(cjPacketDialog)
            cjPacketDialog.show()
        }
    }

    /**
     * 闯关提现弹窗
     */
    private fun showPassTxDialog() {
        // Runs only when the fragment is present, part time is off and the one-second debounce
        // allows it. One dialog instance is reused, and its dismiss direction goes to
        // onPassTxResult.
        if (!isFragmentGone() && !partTimeActive && ClickUtils.isClickAllowed("showWithdrawPack", 1000)) {
            if (null == passTxDialog) {
                passTxDialog = PassTxTaskDialogFragment.newInstance()
            }
            passTxDialog?.run {
                setDismissListener { direction ->
                    onPassTxResult(direction)
                }
                if (!isDialogShowing)
                    showWithGuide(
                        this@AnswerQYFragment.childFragmentManager,
                        "PassTxTaskDialogFragment",
                        true
                    )
            }
            // The show event is tracked even when the reused dialog was already on screen and not
            // shown again.
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE, "cashout-popup", "cashout-popup-show", "闯关提现弹窗展示次数"
            )
        }
    }

    /**
     * 看广告跳过本关
     */
    private fun showAdPass(adEventType: Int) {
        // The reward comes back as a ContinueEvent of type 5000 carrying adEventType, which
        // onContinueEvent turns into an action.
        val presenter =
            BestInterFullRewardAdPresenter.getInstance(requireActivity())
        // The dispatcher gets the event code, so after the reward the fragment receives an
        // ContinueEvent with type 5000 and that code.
        val dispatcher = RewardVideoDispatcher(requireActivity(), 5000)
        dispatcher.setTaskInfo(adEventType, "", "")
        dispatcher.setCallback(null)
        presenter.showAd(
            requireActivity(),
            dispatcher.title,
            AdLoadListener(dispatcher)
        )
    }

    /**
     * 答案
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(bean: QuestionsBean?) {
        // Makes one key per character of answer_str; for example, four characters give four keys.
        // A null or empty answer leaves the previous keys in place.
        val answerStr = bean?.answer_str
        if (answerStr.isNullOrEmpty()) return
        // Cleared on the main thread before the coroutine refills the list on IO and hands it to
        // the adapter on main.
        answerKeyList.clear()
        this.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                answerStr.forEach {
                    answerKeyList.add(AnswerKeyBean(it.toString()))
                }
            }
            answerIdiomKeyAdapter.run {
                setList(answerKeyList)
            }
        }
    }

    /**
     * 刷新答案集合
     */
    private fun upKeyAdapter() {
        // Clears the guide highlight on every key and submits the list again.
        if (answerKeyList.isEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                answerKeyList.forEach {
                    it.showGuide = false
                }
            }
            answerIdiomKeyAdapter.setList(answerKeyList)
        }
    }

    /**
     * 填成语
     */
    private fun showIdiomView(bean: QuestionsBean) {
        // Stores the idioms, then builds the grid on the Default dispatcher. Existing cells are
        // reset; on the first question, 81 placeholders with id -1 are created.
        idiomCharsList = bean.idiom
        this@AnswerQYFragment.lifecycleScope.launch(Dispatchers.Default) {
            val idiomCharsList =
                idiomCharsList
            // With no idioms, the coroutine stops before touching the grid, so the previous grid
            // stays on screen.
            if (idiomCharsList.isNullOrEmpty()) return@launch
            val gridList = gridList
            if (gridList.isNotEmpty()) {
                gridList.forEach {
                    it.resetBean()
                }
            } else {
                for (l in 0 until 81) {
                    gridList.add(IdiomCharsBean.GridsBean(-1))
                }
            }
            var firstSelect = -1
            val cgInfo = questionBean?.cgInfo
            val disIdiom =
                (cgInfo?.is_disable == true && !questionBean?.cgInfo?.disable_msg.isNullOrEmpty())
            grid@ for (charsBean in idiomCharsList) {
                val grids = charsBean.grids
                val charDatas = charsBean.chars
                grids ?: continue@grid
                // An idiom is skipped when its grids or chars are missing or empty, or when the
                // two lists differ in length, because cell i takes chars[i].
                if (grids
                        .isEmpty() || charDatas.isNullOrEmpty() || grids.size != charDatas.size
                ) {
                    continue@grid
                }
                // Blank cells get chars[i] as their right key and start empty; fixed cells show
                // chars[i] directly.
                for (i in grids.indices) {
                    val gridsBean = grids[i]
                    if (gridsBean.isSpace) {
                        gridsBean.run {
                            rightKey = charDatas[i]
                            idiom = ""
                            // The first blank met becomes selected. If its id shows up again in a
                            // later idiom, that copy is selected too, and since it is written into
                            // gridList last, selectedGrid matches the slot.
                            if (firstSelect == -1 || firstSelect == gridsBean.id) {
                                firstSelect = gridsBean.id
                                select = true
                                selectedGrid = gridsBean
                            }
                        }
                    } else {
                        gridsBean.run {
                            idiom = charDatas[i]
                        }
                    }
                    // The same disIdiom value goes to every cell: true only when cgInfo is
                    // disabled and its disable message is not empty.
                    gridsBean.disIdiom = disIdiom
                    // The cell object from the idiom replaces the slot at its id, so ids must fall
                    // within 0..80.
                    this@AnswerQYFragment.gridList[gridsBean.id] = gridsBean
                }
            }
            // The adapter is touched only on the main dispatcher.
            withContext(Dispatchers.Main) {
                answerIdiomAdapter.setList(this@AnswerQYFragment.gridList)
            }
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        // Only one timer exists per fragment; later questions reuse it. Its duration of
        // Long.MAX_VALUE makes it tick every second without reaching onFinish in practice.
        if (null != countDownTimer) return
        countDownTimer =
            object :
                CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks are skipped while the fragment is gone or no question is loaded.
                    if (isFragmentGone()) return
                    with(questionBean ?: return) {
                        cgInfo?.run {
                            //倒计时
                            if (remainingTime > 0) {
                                // Shows the remaining time and then counts it down by one second
                                // per tick.
                                mViewModel.tipText.value =
                                    "倒计时:${TimeFormatter.format(remainingTime.toLong())}"
                                remainingTime -= 1
                            } else {
                                // Once remainingTime reaches zero, finishCg flags the app state
                                // and closes the screen.
                                finishCg()
                            }
                            //兼职是否开启
                            if (partTime > 0) {
                                // While partTime is positive, fast pass is greyed out and the
                                // part-time bar shows partTime of partTimeMax. These view updates
                                // repeat on every tick.
                                this@AnswerQYFragment.partTimeActive = true
                                mViewModel.run {
                                    answerSubmitted.value = true
                                    adEnabled.value = false
                                }
                                mDatabind.run {
                                    partTimeProgressBar.max = partTimeMax
                                    partTimeProgressBar.progress = partTime
                                    fastPassIv.setImageResource(R.mipmap.disabled_quick_pass)
                                    fastPassBg.shapeDrawableBuilder.run {
                                        setSolidColor(resources.getColor(R.color.color_B5B5B5))
                                        setStrokeColor(resources.getColor(R.color.color_676767))
                                        build()
                                    }
                                }

                                partTime -= 1
                            } else {
                                // With partTime at zero, enableFastPass restores the views, but
                                // only on the transition out of part time.
                                enableFastPass()
                            }

                            adReward?.run {
                                // While skips remain and the cooldown is positive, the ad button
                                // is disabled and shows the countdown. For example, cgLookSkipCd 3
                                // shows 3, 2, 1, and the next tick resets the button.
                                if (cgLookSkipDayNum > 0 && cgLookSkipCd > 0) {
                                    this@AnswerQYFragment.adEnabled = true
                                    mDatabind.adButton.isEnabled = false
                                    mViewModel.shareText.value =
                                        TimeFormatter.format(cgLookSkipCd.toLong())
                                    cgLookSkipCd -= 1
                                } else if (this@AnswerQYFragment.adEnabled) {
                                    this@AnswerQYFragment.adEnabled = false
                                    mDatabind.adButton.isEnabled = cgLookSkipDayNum > 0
                                    mViewModel.shareText.value = ""
                                }
                            }
                            // The lottery cooldown follows the same pattern, using
                            // cj_surplus_count and cj_cd_time on cjButton.
                            if (cj_surplus_count > 0 && cj_cd_time > 0) {
                                this@AnswerQYFragment.cjEnabled = true
                                mDatabind.cjButton.isEnabled = false

                                mViewModel.answerHint.value =
                                    TimeFormatter.format(cj_cd_time.toLong())
                                cj_cd_time -= 1
                            } else if (this@AnswerQYFragment.cjEnabled) {
                                this@AnswerQYFragment.cjEnabled = false
                                mDatabind.cjButton.isEnabled =
                                    cj_surplus_count > 0
                                mViewModel.answerHint.value = ""
                            }
                            // Counts from 1 to 19 show the number left; 20 or more shows a fixed
                            // slogan; zero shows the used-up text.
                            if (cj_surplus_count > 0) {
                                if (cj_surplus_count < 20) {
                                    mViewModel.dayText.value =
                                        "剩余${cj_surplus_count}次"
                                } else {
                                    mViewModel.dayText.value = "能量拿不停"
                                }
                            } else {
                                mViewModel.dayText.value = "次数已用完"
                            }
                        }
                        live?.let { live ->
                            cgInfo?.let {
                                // While the life timer runs, the life button stays enabled, the
                                // acceleration animation is hidden, and pendingRefresh is set so
                                // user info is fetched once the timer ends.
                                if (live.next_live_time > 0) {
                                    this@AnswerQYFragment.lifeEnabled = true
                                    this@AnswerQYFragment.pendingRefresh = true
                                    mDatabind.lifeButton.isEnabled = true
                                    if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                        mDatabind.lavTimeAcceleration.cancelAnimation()
                                        mDatabind.lavTimeAcceleration.gone()
                                    }
                                    mViewModel.loading.value = true
                                    if (it.sjjsb_time > 0) {
                                        // While acceleration runs, every tick where sjjsb_time is
                                        // a multiple of 8 shows the accelerating label instead of
                                        // the time.
                                        if (it.sjjsb_time % 8 == 0) {
                                            mViewModel.userName.value = "加速中"
                                        } else {
                                            mViewModel.userName.value =
                                                TimeFormatter.format(live.next_live_time.toLong())
                                        }
                                        // Acceleration takes two seconds off per tick. For
                                        // example, next_live_time 10 with sjjsb_time 3 goes 10, 8,
                                        // 6, 4 and then falls by one per tick.
                                        live.next_live_time -= 2
                                        it.sjjsb_time -= 1
                                    } else {
                                        mViewModel.userName.value =
                                            TimeFormatter.format(live.next_live_time.toLong())
                                        live.next_live_time -= 1
                                    }
                                } else {
                                    // Runs only while lifeEnabled is set. If acceleration time
                                    // remains, the animation plays and lifeEnabled stays true, so
                                    // this branch repeats on the next tick.
                                    if (this@AnswerQYFragment.lifeEnabled) {
                                        if (it.sjjsb_time > 0) {
                                            this@AnswerQYFragment.lifeEnabled = true
                                            if (!mDatabind.lavTimeAcceleration.isAnimating) {
                                                mDatabind.lavTimeAcceleration.playAnimation()
                                                mDatabind.lavTimeAcceleration.visible()
                                            }
                                            it.sjjsb_time -= 1
                                            mDatabind.lifeButton.isEnabled = true
                                        } else {
                                            if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                                mDatabind.lavTimeAcceleration.cancelAnimation()
                                                mDatabind.lavTimeAcceleration.gone()
                                            }
                                            this@AnswerQYFragment.lifeEnabled = false
                                            // Once acceleration is over, the life button is
                                            // enabled only when lives remain, and lifeEnabled is
                                            // cleared so the cleanup does not repeat.
                                            mDatabind.lifeButton.isEnabled = live.lives > 0
                                        }
                                        mViewModel.loading.value = false
                                        // Clears loading and fetches user info once if the timer
                                        // had been running.
                                        triggerRefreshPending()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFinish() {
                }
            }

        countDownTimer?.start()
    }

    /**
     * 填满成语
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        // Runs both checks at once on IO and reports only when every blank is correct.
        // checkIdiomTwo returns false only when no idioms are loaded.
        this@AnswerQYFragment.lifecycleScope.launch(Dispatchers.IO) {
            idiomIndex = 0
            animIndexes.clear()
            val aglCompleteDeferred = async(Dispatchers.IO) {
                val completed = checkIdiomTwo()
                completed
            }
            val idiomCompletedDeferred = async(Dispatchers.IO) {
                val completed = checkIdiomOne()
                completed
            }
            // An incomplete grid stops here, after checkIdiomTwo has still marked any newly
            // finished idioms and started their animation.
            if (!idiomCompletedDeferred.await()) return@launch
            if (!aglCompleteDeferred.await()) return@launch
            // The half-second pause lets the completion animation start before the report reloads
            // the question.
            delay(500)
            if (isFragmentGone()) return@launch
            // Cleared so that a normal completion does not show the ad-reward toast;
            // reportQuestion(0) marks it as a plain pass.
            adRewardGranted = false
            reportQuestion(0)

        }
    }

    /**
     * 所有空格是否都已填对
     */
    private fun checkIdiomOne(): Boolean {
        // With no blanks, all() returns true, so such a question counts as solved.
        return gridList.filter { it.isSpace }.all { it.idiom == it.rightKey }
    }

    /**
     * 标记已填完的成语并播放动画
     */
    @SuppressLint("NotifyDataSetChanged")
    private suspend fun checkIdiomTwo(): Boolean {
        // Idioms already marked complete are only counted. An idiom whose every blank now holds
        // its right key is marked complete, and its cell ids are queued for the coin animation.
        val idiomCharsList = idiomCharsList ?: return false
        for (charsBean in idiomCharsList) {
            val grids = charsBean.grids ?: continue
            if (grids.all { it.isComplete }) {
                idiomIndex += 1
                continue
            }
            // Fixed cells pass this test automatically, so only blanks decide. For example, two
            // old completions plus one new four-cell idiom give idiomIndex 3 and four queued ids.
            if (grids.all { !it.isSpace || it.idiom == it.rightKey }) {
                idiomIndex += 1
                grids.forEach {
                    it.isComplete = true
                    animIndexes.add(it.id)
                }
            }
        }
        // The adapter refresh and the animation start run on main, because this function is called
        // from an IO coroutine.
        withContext(Dispatchers.Main) {
            answerIdiomAdapter.notifyDataSetChanged()
            completeAnim()
        }
        return true
    }


    /**
     * 等级
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxLevelDialog() {
        // Today's date is saved before any check, so it is recorded even when no dialog appears.
        val showLevelDialog =
            ClickDateUtils.getToday()
        SpUtils.putString(
            "KEY_SHOW_ANSWER_LEVEL",
            showLevelDialog
        )
        val infoBean = questionBean ?: return
        val mCgInfo = infoBean.cgInfo ?: return
        val gkList = mCgInfo.gkList ?: return
        // Shows the first level that has a withdraw message and sets its currentGk to the number
        // of the first level whose gkStatus is 2. Closing the dialog leads on to
        // showAnswerTipsGuide.
        val withdraMsgList = mutableListOf<IdiomCGInfoBean.IdiomLevel>()
        gkList.forEach {
            if (!it.withdraMsg.isNullOrEmpty()) {
                withdraMsgList.add(it)
            }
        }
        val notifiesList = mutableListOf<IdiomCGInfoBean.IdiomLevel>()
        gkList.forEach {
            if (it.gkStatus == 2) {
                notifiesList.add(it)
            }
        }
        if (withdraMsgList.isNotEmpty() && notifiesList.isNotEmpty()) {
            withdraMsgList[0].currentGk = notifiesList[0].gkNum
            activity?.run {
                val popupView = DialogUtils.createPopupBuilder(requireActivity())
                popupView.popupWidth(ScreenUtils.getScreenWidth(requireActivity()))
                val txLevelDialog = AnswerTxLevelDialog(this, withdraMsgList[0]) {
                    showAnswerTipsGuide()
                }
                popupView.asCustom(txLevelDialog)
                txLevelDialog.show()
            }

        }
    }


    /**
     * 更新闯关进度条
     */
    private fun updateLevelProgress() {
        if (isFragmentGone()) return
        val infoBean = questionBean ?: return
        mDatabind.progressBar.run {
            // Both values are scaled by 100 so updateProgress can add the fraction of finished
            // idioms. For example, start 2 and end 5 give 200 of 500.
            max = infoBean.level_rate_end * 100
            progress = infoBean.level_rate_start * 100
        }
        // Negative rates, or both at zero, turn off adEnabled; completeAnim checks that flag and
        // skips the coin animation.
        if (infoBean.level_rate_start < 0
            || infoBean.level_rate_end < 0
            || infoBean.level_rate_start == 0 && infoBean.level_rate_end == 0
        ) {
            mViewModel.adEnabled.value = false
        } else {
            // Part time keeps the title and adEnabled unchanged, so the part-time state set by the
            // timer stays in place.
            if (infoBean.level_rate_end > 0) {
                if (!partTimeActive) {
                    mViewModel.pageTitle.value = infoBean.dai_title
                    mViewModel.adEnabled.value = true
                }
                mDatabind.progressBar.run {
                    max = infoBean.level_rate_end * 100
                    progress = infoBean.level_rate_start * 100
                }

                // A full level bar at load time opens the lottery dialog.
                if (infoBean.level_rate_start == infoBean.level_rate_end) {
                    showLotteryDialog()
                }
            }
        }

    }

    /**
     * 闯关进度抽奖
     */
    private fun showLotteryDialog(): Boolean {
        // Returns true only when a question is present and the lottery dialog was requested;
        // handleAnswerResult stores this in txDialogPending to hold back its reload.
        val infoBean = questionBean ?: return false
        val cgInfo = infoBean.questions ?: return false
        val questionNum = cgInfo.question_num
        EventTracker.getInstance().trackEvent(
            AppConstants.ANSWER_MODULE,
            "cg-cash-raffle",
            "lottery-popup-show",
            "抽提现弹窗"
        )
        //抽奖弹窗
        NineLotteryFragment.newInstance(1).showDialog(activity?.supportFragmentManager)
        return true
    }

    /**
     * 展示微提现弹窗
     */
    private fun checkTxDialog() {
        val infoBean = questionBean ?: return
        // A full withdraw bar shows the dialog once per question, keyed by question_num - 1.
        // handleAnswerResult stores question_num itself, so after answering question 7 it stores
        // 7, and loading question 8 checks 8 - 1 = 7 and does not repeat.
        if (infoBean.withdraw_rate_start == infoBean.withdraw_rate_end && infoBean.withdraw_rate_end > 0) {
            val showIndex =
                SpUtils.getInt(
                    "KEY_ANSWER_TX_DIALOG_SHOW_INDEX",
                    0
                )
            if (showIndex != (infoBean.questions?.question_num ?: 0) - 1) {
                SpUtils.putInt(
                    "KEY_ANSWER_TX_DIALOG_SHOW_INDEX",
                    (infoBean.questions?.question_num ?: 0) - 1
                )
                showPassTxDialog()
            }
        }
    }

    /**
     * 完成闯关
     */
    private fun finishCg() {
        // Sets the app-wide appState to true and then closes the screen.
        appViewModel().appState.value = true
        finishActivity()
    }

    /**
     * 闯关提现弹窗关闭回调
     */
    private fun onPassTxResult(direction: Int) {
        // A pending lottery is shown only when the withdraw dialog closes with direction 1; any
        // other close reloads the question instead.
        if (pendingLevelDialog && (direction == 1)) {
            pendingLevelDialog = false
            showLotteryDialog()
        } else {
            loadData()
        }
    }

    /**
     * 刷新抬头
     */
    private fun refreshHeader() {
        // Lives go into the header. At zero lives, after 200 ms, the guide chain starts: sign-in,
        // then skip-by-ad, then lottery.
        mViewModel.answerTitle.value =
            (questionBean?.live?.lives ?: 0).toString()
        if ((questionBean?.live?.lives ?: 0) <= 0) {
            mDatabind.root.postDelayed({
                if (!isFragmentGone()) showSignGuide()
            }, 200)
        }
        // The daily skip count is written as text straight from the nullable chain.
        mDatabind.adDayCountTv.text =
            questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()
        val cgInfoBean = questionBean?.cgInfo ?: return
        if (partTimeActive) {
            mDatabind.answerSignIv.gone()
        } else {
            // isSign -1 hides the icon, 0 shows the unsigned image, and any other value shows the
            // signed image.
            when (cgInfoBean.isSign) {
                -1 -> {
                    mDatabind.answerSignIv.gone()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                }

                0 -> {
                    mDatabind.answerSignIv.visible()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                }

                else -> {
                    mDatabind.answerSignIv.visible()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed)

                }
            }
        }

        mViewModel.inviteCode.value =
            getString(
                R.string.answer_tx_des, cgInfoBean.distanceGk, cgInfoBean.cashMoney
            )

        // The bar covers levels done plus levels left. For example, cgNum 6 and distanceGk 4 show
        // 6 of 10.
        mDatabind.cgProgressBar.run {
            max = cgInfoBean.distanceGk + cgInfoBean.cgNum
            progress = cgInfoBean.cgNum
        }
        // With zero levels left, the screen closes through finishCg.
        if (cgInfoBean.distanceGk == 0) {
            finishCg()
        }
        updateGkList()
        showFastPass()

    }

    /**
     * Acts only on the change out of part time: it restores the button look and flags, then
     * delivers any withdraw dialog deferred by handleAnswerResult.
     */
    private fun enableFastPass() {
        if (partTimeActive) {
            partTimeActive = false
            mViewModel.answerSubmitted.value = false
            mViewModel.adEnabled.value = true
            mDatabind.fastPassIv.setImageResource(R.mipmap.icon_answer_fast_pass)
            mDatabind.fastPassBg.shapeDrawableBuilder.run {
                setSolidColor(resources.getColor(R.color.color_45D225))
                setStrokeColor(resources.getColor(R.color.color_6E3C28))
                build()
            }
            if (pendingTxDialog) {
                pendingTxDialog = false
                showPassTxDialog()
            }
        }
    }

    /**
     * 展示幸运礼包动画
     */
    private fun showLuckyPackAnim() {
        // Takes the level start value before the delays. After 750 ms it shakes the pack and
        // preloads ads, then after 100 ms more it moves the level bar by the idiom fraction.
        if (luckyPackShowing) return
        luckyPackShowing = true
        lifecycleScope.launch {
            val progressValue = questionBean?.level_rate_start ?: 0
            delay(750)
            if (!isFragmentGone()) {
                playScaleAnim(mDatabind.luckyPackIv)
                //预加载下广告
                AdManager.preloadAds()
            }

            delay(100)
            updateProgress(progressValue)
            luckyPackShowing = false

        }
    }

    /**
     * 播放抖动动画
     */
    fun playScaleAnim(
        view: View
    ) {
        // Built once and reused. The type value 1 places the pivot relative to the view itself, so
        // 0.5f scales around its centre.
        if (null == scaleAnimation) {
            scaleAnimation = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f)
        }
        // CycleInterpolator(1f) grows the view to 1.1 and back within each 200 ms run; repeatCount
        // 3 gives four runs, about 800 ms.
        scaleAnimation?.run {
            //循环插值
            interpolator = CycleInterpolator(1f)
            //重复次数
            repeatCount = 3
            //设置动画时间
            duration = 200
            view.startAnimation(this)
        }
    }

    /**
     * 题目加载回调
     */
    private fun onQuestionBean(questionBean: QuestionIdiomBean?) {
        // Hides the loading view, stops the spinner and releases the submit lock before the page
        // is applied.
        mDatabind.loadingView.visibility = View.GONE
        mDatabind.refreshLayout.isRefreshing = false
        submitting = false
        onQuestionLoaded(questionBean)
    }

    private fun onQuestionLoaded(pageBean: QuestionIdiomBean?) {
        // questionBean is assigned before the steps below because each of them reads the field. A
        // page without questions shows a toast and leaves the screen through back press.
        if (isFragmentGone()) return
        val questions = pageBean?.questions
        if (questions == null) {
            ToastUtils.showShortFormat("获取题目失败！")
            exitPage()
            return
        }
        questionBean = pageBean
        //刷新表头
        refreshHeader()
        //显示问题集合
        showIdiomView(questions)
        //显示答案集合
        showKeyView(questions)
        // Called before the progress and dialog checks; its close or error callback opens the tips
        // guide.
        showEnterAd()
        //更新闯关级别进度条
        updateLevelProgress()
        //判断是否显示微提现弹窗
        checkTxDialog()
        //开始倒计时
        startCountDown()
    }

    /**
     * 进入页面的广告，当天已展示过则直接显示答题引导
     */
    private fun showEnterAd() {
        // When the entry ad was already shown today, by both the ClickDateUtils check and the
        // stored date, the screen goes straight to the tips guide.
        if (ClickDateUtils.isClickedToday(58) && !TextUtils.isEmpty(
                SpUtils.getString("KEY_ENTER_WIN_ANSWER", "")
            )
        ) {
            mDatabind.keyRecyclerView.post { showAnswerTipsGuide() }
        } else {
            // Otherwise the ad is shown with scene id 10017 and today's date is saved at once. The
            // guide follows on close or error.
            val adLoader = AdLoader.getInstance(activity)
            adLoader.setListener(object : AdShowListener {
                override fun onAdClose() {
                    mDatabind.keyRecyclerView.post { showAnswerTipsGuide() }
                }

                override fun onAdError() {
                    mDatabind.keyRecyclerView.post { showAnswerTipsGuide() }
                }

                override fun onAdShow() {}
            })
            adLoader.showAd(activity, 10017)
            SpUtils.putString("KEY_ENTER_WIN_ANSWER", ClickDateUtils.getToday())
        }
    }

    /**
     * 上报答案
     */
    private fun reportQuestion(isAlertCg: Int) {
        // Skips a second report of the same question number. isAlertCg is 1 when the report comes
        // from an ad reward and 0 for a normal completion.
        val info = questionBean ?: return
        val questions = info.questions ?: return
        if (lastQuestionNum == questions.question_num) return
        lastQuestionNum = questions.question_num
        mViewModel.loadAnswer(
            questions.id.toString(),
            questions.question_num.toString(),
            isAlertCg.toString()
        )

    }


    @SuppressLint("InflateParams")
    private fun showToastTips(text: String) {
        // Inflates a custom view with only its text set and hands it to ToastUtils for display.
        val mView =
            LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null)
        val textView = mView.findViewById<TextView>(R.id.textView)
        textView.text = text
        ToastUtils.showView(activity, mView)
    }


    /**
     * Counts lottery closes in preferences. The server's close_quan_pin_num sets the close that
     * shows a full-screen ad, and close_cha_ping_num sets the one that shows an interstitial; -1
     * turns a threshold off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onCloseLotteryDialogNoADEvent(msg: LotteryCloseEvent?) {
        if (isFragmentGone()) return
        if (msg != null && msg.value == true) {
            //两个值都是-1时按关闭次数展示广告
            val closeQuanPinCount = questionBean?.close_quan_pin_num ?: -1
            // When both thresholds are -1, the fixed schedule in the else branch applies instead.
            val closeChaPingCount = questionBean?.close_cha_ping_num ?: -1
            DebugLog.debug("抽提现广告111", "$closeQuanPinCount  $closeChaPingCount")
            val showTime =
                when {
                    closeQuanPinCount != -1 || closeChaPingCount != -1 -> {
                        // The counter wraps at the larger threshold. For example, with thresholds
                        // 2 and 3, close 1 shows nothing, close 2 a full-screen ad, and close 3 an
                        // interstitial, after which 0 is stored.
                        val value = Math.max(closeQuanPinCount, closeChaPingCount)
                        var showTimes =
                            SpUtils.getInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                        // The counter restarts when it passed the cycle or when either threshold
                        // differs from the last seen value.
                        if (showTimes > value || closeQuanPinCount != lastQuanPinNum || closeChaPingCount != lastChaPingNum) {
                            showTimes = 0
                        }

                        showTimes += 1
                        DebugLog.debug(
                            "抽提现广告222",
                            "$closeQuanPinCount  $closeChaPingCount  $showTimes"
                        )
                        lastQuanPinNum = closeQuanPinCount
                        lastChaPingNum = closeChaPingCount
                        when (showTimes) {
                            closeQuanPinCount -> {
                                // If the activity is gone, the method returns here without saving
                                // the counter.
                                val activity = activity ?: return
                                FullScreenPresenter.getInstance(activity)
                                    .showAd(1015, null, activity)
                            }

                            closeChaPingCount -> {
                                val activity = activity ?: return
                                InterFullSinglePresenter.getInstance(activity)
                                    .showAd(1015, null, activity)
                            }
                        }

                        if (showTimes == value) {
                            0
                        } else {
                            showTimes
                        }
                    }

                    else -> {
                        var showTimes =
                            SpUtils.getInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                        // The fixed schedule shows a full-screen ad on close 3 and an interstitial
                        // on close 4, then stores 0. A stored value above 4, or a switch away from
                        // server thresholds, resets the counter.
                        if (showTimes > 4 || lastQuanPinNum != -1 || lastChaPingNum != -1) {
                            lastQuanPinNum = -1
                            lastChaPingNum = -1
                            showTimes = 0
                        }
                        showTimes += 1
                        DebugLog.debug(
                            "抽提现广告3333",
                            "$closeQuanPinCount  $closeChaPingCount  $showTimes"
                        )
                        when (showTimes) {
                            3 -> {
                                val activity = activity ?: return
                                FullScreenPresenter.getInstance(activity)
                                    .showAd(1015, null, activity)
                                showTimes
                            }

                            4 -> {
                                val activity = activity ?: return
                                InterFullSinglePresenter.getInstance(activity)
                                    .showAd(1015, null, activity)
                                0
                            }

                            else -> showTimes
                        }
                    }
                }
            // The stored value is what the next close starts from.
            SpUtils.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", showTime)
        }
    }


    /**
     * 提交待领取的奖励
     */
    private fun submitPendingReward() {
        // Sends the pending reward only once and then marks it as delivered.
        if (pendingReward != -1) {
            mViewModel.requestPassRed(pendingReward.toString())
            pendingReward = -1
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * Every reload goes through this request; the answer arrives in the questionIdiom observer,
     * and a failure arrives in questionIdiomFail.
     */
    private fun loadData() {
        mViewModel.requestQuestionIdiom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(msg: ContinueEvent?) {
        if (isFragmentGone()) return
        // Only type 5000 is handled, the type set on the dispatcher in showAdPass; the code then
        // chooses the action.
        if (msg != null && msg.type == 5000) {

            when (msg.code) {
                EventCodes.ADD_LIFE -> {
                    mViewModel.requestAddLife()
                }

                EventCodes.SUBMIT_PENDING -> {
                    submitPendingReward()
                }

                // Marks the ad reward and reports the current question with isAlertCg 1; the
                // answerResult observer then shows the progress toast.
                EventCodes.AD_REWARD -> {
                    DebugLog.debug("看免3关视频了", "")
                    adRewardGranted = true
                    reportQuestion(1)
                }
            }
        }
    }

    /**
     * Copies the cell's character into every idiom cell that has the same id, so crossing idioms
     * that hold separate objects for one cell stay in step.
     */
    private fun updateIdiomInList(changeBean: IdiomCharsBean.GridsBean) {
        if (idiomCharsList.isNullOrEmpty()) return
        idiomCharsList?.forEach { result ->
            result.grids.forEach { grid ->
                if (grid.id == changeBean.id) {
                    grid.idiom = changeBean.idiom
                }
            }
        }
    }

    private fun updateProgress(value: Int) {
        if (!isFragmentGone()) {
            val result = idiomCharsList
            if (null != result && result.isNotEmpty()) {
                // Adds the idiom fraction to the level value. For example, value 2 with 1 of 4
                // idioms done gives progress 225.
                val progress = idiomIndex.toFloat() / result.size
                mDatabind.progressBar.progress = ((value + progress) * 100).toInt()
            }
        }
    }

    private fun showFastPass() {
        val infoBean = questionBean
        infoBean?.cgInfo?.run {
            // Zero or fewer uses disable the button. Otherwise the count is shown and, after 500
            // ms, the one-time fast-pass guide is tried.
            if (fastNum <= 0) {
                //不可快速通关
                mViewModel.passEnabled.value = false
            } else {
                mViewModel.passEnabled.value = true
                mViewModel.nextDesc.value = fastNum.toString()
                lifecycleScope.launch {
                    delay(500)
                    showFastPassGuide()
                }
            }
        }
    }

    private fun showFastPassGuide() {
        // The preference flag is written before the guide shows, so the guide appears at most once
        // per install.
        if (guideShowing) return
        if (!isFragmentGone() && !SpUtils.getBoolean(
                "KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE",
                false
            )
        ) {
            guideShowing = true
            SpUtils.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
            val guide = GuideBuilder().apply {
                setTargetView(mDatabind.fastPassIv)
                // 引导遮罩与高亮区域样式
                ᳮ(180)
                ᓮ(DensityUtils.dpToPxInt(15))
                ᯇ(DensityUtils.dpToPxInt(12))
                ᚁ(DensityUtils.dpToPxInt(9))
                ᛨ(DensityUtils.dpToPxInt(8))
                ᭆ(DensityUtils.dpToPxInt(8))
                እ(object : GuideBuilder.u19c3 {
                    override fun onDismiss() {
                        // Dismissing the guide clicks the fast-pass button, which runs
                        // onSubmitClick.
                        mDatabind.fastPassIv.performClick()
                        guideShowing = false
                    }

                    override fun onShown() {}

                    override fun ኍ() {}

                    override fun ᳮ() {}
                })
            }
            guide.addComponent(FastPassGuideLayer())
            guide.createGuide().show(activity)
        }
    }

    /**
     * Skips the work when nothing new was completed or when adEnabled is off.
     */
    private fun completeAnim() {

        if (animIndexes.isEmpty()) return
        if (isFragmentGone()) return
        if (mViewModel.adEnabled.value == false) return
        // Works on a copy, because the next checkIdiomComplete clears animIndexes while this loop
        // may still be running.
        val snapshotList = CopyOnWriteArrayList(animIndexes.toList())
        lifecycleScope.launch {
            for (imgView in snapshotList) {
                try {
                    // Ids are used as adapter positions. Cells scrolled off screen have no holder
                    // and are skipped; the others fly a coin to the lucky pack, 80 ms apart.
                    val holder =
                        mDatabind.idiomRecyclerView.findViewHolderForAdapterPosition(imgView)
                    val baseViewHolder = holder as BaseViewHolder?
                    if (null != baseViewHolder) {
                        CoinFlyUtils.startFlyAnim(
                            baseViewHolder.getView<ImageView>(R.id.animIv),
                            mDatabind.luckyPackIv,
                            requireActivity(),
                            mDatabind.coinTargetView,
                            1
                        )
                        showLuckyPackAnim()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(80)
            }
        }
    }

    /**
     * Refuses when no draws remain. Otherwise it opens the lottery page through lotteryLauncher,
     * so the question reloads when the page returns.
     */
    fun showRewardDialog() {
        val cj_surplus_count =
            questionBean?.cgInfo?.cj_surplus_count ?: 0
        if (cj_surplus_count <= 0) {
            ToastUtils.postLongFormat("今日抽奖次数已用完")
            return
        }
        lotteryLauncher?.launch(
            BaseReplaceFragmentActivity.newIntent(AnswerLotteryFragment(), activity)
        )
        EventTracker.getInstance().trackEvent(
            AppConstants.ANSWER_MODULE,
            "1000yuan-answerpage",
            "lottery-button-click",
            "抽奖活动页展示"
        )
    }

    /**
     * The last guide in the chain. It needs draws left and no cooldown, and it hides the count
     * label while shown.
     */
    private fun showCjGuide() {
        if (guideShowing) return
        if (!isFragmentGone() && !SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) {
            val cj_surplus_count = questionBean?.cgInfo?.cj_surplus_count ?: 0
            if (cj_surplus_count > 0) {
                val cj_cd_time = questionBean?.cgInfo?.cj_cd_time ?: 0
                if (cj_cd_time > 0) return

                guideShowing = true
                SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_3", true)

                val guide = GuideBuilder().apply {
                    setTargetView(mDatabind.cjButton)
                    // 引导遮罩与高亮区域样式
                    ᳮ(180)
                    ᓮ(DensityUtils.dpToPxInt(10))
                    ᯇ(DensityUtils.dpToPxInt(8))
                    ᚁ(DensityUtils.dpToPxInt(8))
                    ᛨ(DensityUtils.dpToPxInt(3))
                    ᭆ(DensityUtils.dpToPxInt(3))
                    ຍ(true)

                    እ(object : GuideBuilder.u19c3 {
                        override fun onDismiss() {
                            guideShowing = false
                            mDatabind.cjCountTv.visibility = View.VISIBLE
                        }

                        override fun onShown() {
                            mDatabind.cjCountTv.visibility = View.INVISIBLE
                        }

                        override fun ኍ() {}

                        override fun ᳮ() {}
                    })
                }
                guide.addComponent(CjGuideLayer())
                guide.createGuide().show(activity)
            }
        }
    }

    /**
     * The first guide in the chain, shown only while unsigned. When it does not show for another
     * reason, the skip-ad guide is tried 200 ms later; when another guide is already up, the chain
     * stops here.
     */
    private fun showSignGuide() {
        if (guideShowing) return
        if (!isFragmentGone() && !SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_1", false)) {
            val sign = questionBean?.cgInfo?.isSign ?: -1
            if (sign == 0) {
                guideShowing = true
                SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
                val guide = GuideBuilder().apply {
                    setTargetView(mDatabind.answerSignIv)
                    // 引导遮罩与高亮区域样式
                    ᳮ(180)
                    ᓮ(DensityUtils.dpToPxInt(10))
                    ᯇ(DensityUtils.dpToPxInt(9))
                    ᚁ(DensityUtils.dpToPxInt(9))
                    ᛨ(DensityUtils.dpToPxInt(5))
                    ᭆ(DensityUtils.dpToPxInt(5))
                    ຍ(true)
                    እ(object : GuideBuilder.u19c3 {
                        override fun onDismiss() {
                            guideShowing = false
                        }

                        override fun onShown() {}

                        override fun ኍ() {}

                        override fun ᳮ() {}
                    })
                }
                guide.addComponent(SignGuideLayer())
                guide.createGuide().show(activity)
                return
            }
        }
        mDatabind.root.postDelayed({
            if (!isFragmentGone()) showSkipAdGuide()
        }, 200)
    }

    /**
     * Shows the level list when it has entries and hides it when the list is empty; a missing list
     * leaves the view unchanged.
     */
    private fun updateGkList() {
        val questions = questionBean ?: return
        val cgInfo = questions.cgInfo ?: return
        val gkList = cgInfo.gkList ?: return
        if (gkList.isNotEmpty()) {
            answerLevelAdapter.run {
                mDatabind.levelRecyclerView.visible()
                setList(
                    gkList
                )


            }
        } else {
            mDatabind.levelRecyclerView.gone()
        }
    }

    /**
     * Fetches user info once per finished life timer; pendingRefresh is set again on every running
     * tick.
     */
    private fun triggerRefreshPending() {
        if (pendingRefresh) {
            pendingRefresh = false
            mViewModel.getUserInfo()
        }
    }

    /**
     * Decides what follows an answer. A finished challenge closes the screen. A full withdraw bar
     * opens the withdraw dialog, or defers it during part time. A full level bar opens the
     * lottery.
     */
    private fun handleAnswerResult(bean: AnswerResultBean) {
        if (isFragmentGone()) return
        txDialogPending = false
        if (bean.isFinishCg) {
            finishCg()
            return
        }
        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            if (!partTimeActive) {
                val showIndex =
                    SpUtils.getInt(
                        "KEY_ANSWER_TX_DIALOG_SHOW_INDEX",
                        0
                    )
                // Stores question_num itself, one more than the key that checkTxDialog stores for
                // the same question, so the next load does not show the dialog again.
                if (showIndex != (questionBean?.questions?.question_num ?: 0)) {
                    SpUtils.putInt(
                        "KEY_ANSWER_TX_DIALOG_SHOW_INDEX",
                        questionBean?.questions?.question_num
                            ?: 0
                    )
                    txDialogPending = true
                    showPassTxDialog()
                }
            } else {
                pendingTxDialog = true
            }
        }
        mViewModel.pageTitle.value = bean.dai_title
        // While the withdraw dialog is pending, the lottery is deferred to onPassTxResult; part
        // time skips the lottery.
        if (bean.level_rate_start == bean.level_rate_end && bean.level_rate_end > 0) {
            if (!partTimeActive) {
                if (!txDialogPending) {
                    txDialogPending = showLotteryDialog()
                } else {
                    pendingLevelDialog = true
                }
            }

        }
        // With no dialog open, the question reloads at once. Otherwise the reload comes from
        // onPassTxResult or from the lottery close event.
        if (!txDialogPending) {
            loadData()
        }
    }

    /**
     * Cannot be dismissed by back press or an outside touch. Confirming clears part time and
     * closes the screen; the second callback does nothing.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        if (ActivityUtils.isActivityAlive(activity)) {
            val popupView = XPopup.Builder(activity)
            popupView.dismissOnBackPressed(false)
            popupView.dismissOnTouchOutside(false)
            val centerReward = AnswerLotteryPdRetainDialog(
                activity!!,
                {
                    partTimeActive = false
                    finishActivity()
                },
                {}
            )
            popupView.asCustom(centerReward)
            centerReward.show()
        }
    }

    private fun requestWithdraw(name: String) {
        mViewModel.requestOpenNotify(name)
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(answerBackBean: AnswerBackBean.Outres) {
        activity ?: return
        // Dismisses any earlier back dialog that is still showing before a new one is built.
        when {
            answerBackPopup != null -> {
                answerBackPopup?.run {
                    when (true) {
                        (isShow) -> {
                            dismiss()
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
        val popupView = DialogUtils.createPopupBuilder(requireActivity())
        popupView.popupWidth(ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dpToPxInt(40))
        val dialogView = AnswerBackDialog(activity!!, answerBackBean) {
            // Maps the dialog's action strings: leave, skip by ad, lottery, sign-in, notify by
            // date, and a second leave.
            when (it) {
                "finish" -> {
                    EventTracker.getInstance().trackEvent(
                        AppConstants.ANSWER_MODULE,
                        "cycg-answer-save",
                        "count-popup-click",
                        "离开"
                    )
                    finishActivity()
                }

                "ksp" -> {
                    onAdPassClick()
                }

                "qcj" -> {
                    showRewardDialog()
                }

                "qqd" -> {
                    onSignDialogClick()
                }

                "txw" -> {
                    requestWithdraw(answerBackBean.tip_obj.date)
                }

                "zdl" -> {
                    finishActivity()
                }

                else -> {}
            }
        }
        popupView.asCustom(dialogView)
        answerBackPopup = dialogView
        dialogView.show()
        //点击退出弹窗次数
        val showTimes =
            SpUtils.getInt(
                "KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT",
                0
            )
        // Counts each show in preferences and tracks it in buckets of 1, 2, or 3 and more.
        val popupTimes = showTimes + 1
        val title = when (popupTimes) {
            1 -> "1次"
            2 -> "2次"
            else -> "3次及以上"
        }
        EventTracker.getInstance().trackEvent(
            AppConstants.ANSWER_MODULE,
            "cycg-answer-save",
            "count-popup-show",
            title
        )
        SpUtils.putInt(
            "KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT",
            popupTimes
        )
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterstitialAd(scene: Int? = 1015) {
        getActivity() ?: return
        val interFullSinglePresenter =
            InterFullSinglePresenter.getInstance(getActivity()!!)
        // The default scene is 1015. A failed ad moves on to the lottery guide; closing the ad
        // only shows a toast.
        val sceneValue = scene!!
        val callback = object : PageGameAdCallback(sceneValue) {
            override fun onCloseAd() {
                ToastHelper.showToast("广告关闭")
            }

            override fun onFailed(errorId: Int, errorMsg: String) {
                if (!isFragmentGone()) showCjGuide()
            }
        }
        interFullSinglePresenter.showAd(sceneValue, callback, getActivity()!!)
    }


    private fun showSkipAdGuide() {
        if (guideShowing) return
        if (!isFragmentGone() && !SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_2", false)) {
            // The middle guide, shown when daily skips remain and no cooldown runs. When it does
            // not show, the lottery guide is tried 200 ms later.
            val gkSkipDayNum = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
            if (gkSkipDayNum > 0) {
                val cgLookSkipCd = questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0
                if (cgLookSkipCd <= 0) {
                    guideShowing = true
                    SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
                    val guide = GuideBuilder().apply {
                        setTargetView(mDatabind.adButton)
                        // 引导遮罩与高亮区域样式
                        ᳮ(180)
                        ᓮ(DensityUtils.dpToPxInt(10))
                        ᯇ(DensityUtils.dpToPxInt(9))
                        ᚁ(DensityUtils.dpToPxInt(9))
                        ᛨ(DensityUtils.dpToPxInt(3))
                        ᭆ(DensityUtils.dpToPxInt(3))
                        ຍ(true)
                        እ(object : GuideBuilder.u19c3 {
                            override fun onDismiss() {
                                guideShowing = false
                                mDatabind.adDayCountTv.visibility = View.VISIBLE
                            }

                            override fun onShown() {
                                mDatabind.adDayCountTv.visibility = View.INVISIBLE
                            }

                            override fun ኍ() {}

                            override fun ᳮ() {}
                        })
                    }
                    guide.run {
                        addComponent(AnswerPassGuideLayer())
                        createGuide().show(activity)
                    }
                    return
                }
            }
        }
        mDatabind.root.postDelayed({
            if (!isFragmentGone()) showCjGuide()
        }, 200)
    }

    /**
     * 点击看广告跳过
     */
    fun onAdPassClick() {
        // Checks run in order: cooldown, then daily skips left, then a five-second debounce. Only
        // a passing click starts the ad and counts the click.
        val leftTime = (questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0)
        if (leftTime > 0) {
            ToastUtils.postLongFormat("冷却中，请稍候")
            return
        }
        val adPassTone =
            questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
        if (adPassTone <= 0) {
            ToastUtils.postLongFormat("今日机会已用完")
            return
        }
        if (ClickUtils.isClickAllowed("clickAdPass", 5000)) {
            showAdPass(EventCodes.AD_REWARD)
            val showTime =
                SpUtils.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0)
            val title = when (showTime + 1) {
                1 -> "1次"
                2 -> "2次"
                else -> "3次及以上"
            }
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE,
                "1000yuan-answerpage",
                "ad-button-click",
                title
            )
            SpUtils.putInt(
                "KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT",
                showTime + 1
            )
        }
    }

    fun showIdiomGuide() {
        if (ClickUtils.isClickAllowed("clickHowAnswer", 1000)) {
            // One dialog instance is reused and shown under the fragment's tag string.
            if (idiomGuideDialog == null) {
                idiomGuideDialog = IdiomGuideDialogFragment.newInstance()
            }
            idiomGuideDialog?.show(
                childFragmentManager,
                tag
            )
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(list: List<AnswerSignInBean.Result.Daily_gold>) {
        activity?.run {
            val popupView = DialogUtils.createPopupBuilder(requireActivity())
            popupView.popupWidth(ScreenUtils.getScreenWidth(requireActivity()))
            // A type of "0" does not sign in; at zero lives it moves to the skip-ad guide. Any
            // other type requests the sign-in with the given day.
            val signInDialog = AnswerQYSignInDialog(this, list) { type, day ->
                if (type == "0") {
                    if ((questionBean?.live?.lives ?: 0) <= 0) {
                        mDatabind.root.postDelayed({
                            if (!isFragmentGone()) showSkipAdGuide()
                        }, 200)
                    }
                } else {
                    mViewModel.requestAnswerSignIn(type, day)
                }
            }
            popupView.asCustom(signInDialog)
            signInDialog.show()
        }
    }

    fun showAnswerTipsGuide() {
        // Until ClickDateUtils marks this key for today, the level dialog is shown instead, and
        // its close calls back here.
        if (!ClickDateUtils.isClickedToday(52)) {
            showTxLevelDialog()
            return
        }
        // Stops after the guide flag is set, when the fragment is gone, or at zero lives.
        val visited = SpUtils.getBoolean("KEY_ANSWER_GUIDE_2", false)
        if (visited) {
            return
        }
        if (isFragmentGone()) return
        if ((questionBean?.live?.lives ?: 0) <= 0) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            if (answerKeyList.isNotEmpty()) {
                var loadIndex = 0
                // Highlights the key that matches the selected cell's right key. If no key
                // matches, loadIndex ends at the list size and nothing is swapped.
                for (value in answerKeyList) {
                    if (selectedGrid?.rightKey == value.answer_str) {
                        value.showGuide = true
                        break
                    }
                    loadIndex++
                }
                // A matching key at index 0 or 1 is swapped into index 2. For example, keys A, B,
                // C, D with B needed become A, C, B, D.
                if (loadIndex == 0 || loadIndex == 1) {
                    if (answerKeyList.size > 2) {
                        Collections.swap(answerKeyList, loadIndex, 2)
                    }
                }

                withContext(Dispatchers.Main) {
                    answerIdiomKeyAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogFragmentEvent(event: AdEvent?) {
        if (isFragmentGone()) return
        // Reloads only when the lottery dialog, identified by its tag, closes with data.
        if (event?.tag == NineLotteryFragment.tag && event.data != null) {
            loadData()
        }
    }


    /**
     * Background music starts on each resume and stops in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        AdManager.playBgMusic()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Registered in onCreate so subscribers receive events while the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before EventBus unregistration, so no further ticks touch the
        // destroyed views.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        AdManager.stopBgMusic()
    }


}
