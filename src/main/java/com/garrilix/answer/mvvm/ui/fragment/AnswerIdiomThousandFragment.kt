package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AdLoadListener
import unnamed.AdManager
import unnamed.RewardVideoDispatcher

/**
 * 千元闯关的成语页：9x9 的成语格子、答案键盘和关卡列表。点格子选中空格（已填的字退回键盘），
 * 点键把字填进选中的空格；填完的成语闪动，全部填对后上报答案，关卡进度满时领过关红包。
 */
class AnswerIdiomThousandFragment :
    BaseVmDbFragment<AnswerIdiomThousandViewModel, FragmentAnswerIdiomThousandBinding>() {
    //级别
    private val answerLevelAdapter by lazy(AnswerLevelAdapterFactory)

    //答案是成语的表格
    internal val gridAdapter by lazy(AnswerIdiomAdapterFactory)

    //答案集合
    internal val keyAdapter by lazy(AnswerIdiomKeyAdapterFactory)

    internal var questionBean: QuestionIdiomBean? = null
    internal var idiomChars: List<IdiomCharsBean>? = null//本题的成语
    internal val gridBeans: MutableList<IdiomCharsBean.GridsBean> = arrayListOf()//格子集合
    internal val keyBeans: MutableList<AnswerKeyBean> = arrayListOf()//键盘集合
    internal val animPositions: MutableList<Int> = arrayListOf()//填完成语后闪动的格子
    internal var idiomProgress = 0//已填完的成语数
    internal var idiomInput: String? = null//选中空格的正确答案
    internal var selectedKey: AnswerKeyBean? = null//最近点的键
    internal var isPartTimeActive = false//兼职是否已生效
    internal var isRewardPending = false//动画结束后上报答案
    internal var isLuckyPackAnimating = false
    private var keyClickable = true
    private var lastQuestionNum = -1

    override fun layoutId(): Int = R.layout.fragment_answer_idiom_thousand

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so there is one EventBus registration per fragment
        // instance.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            (idiomRecyclerView.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
            levelRecyclerView.adapter = answerLevelAdapter
            idiomRecyclerView.adapter = gridAdapter
            keyRecyclerView.adapter = keyAdapter
            backIv.setOnClickListener { onBackClick() }
            addLifeTv.setOnClickListener { onAddLifeClick() }
            loadingView.setOnClickListener {
                // The retry is throttled to once per second under its own key.
                if (ClickUtils.isClickAllowed("thousandLoadAgain", 1000)) loadData()
            }
        }
        gridAdapter.setOnItemClickListener { _, _, position -> onGridClick(position) }
        keyAdapter.setOnItemClickListener { _, _, position -> onKeyClick(position) }
    }

    override fun createObserver() {
        mViewModel.run {
            getQuestionIdiom().observe(this@AnswerIdiomThousandFragment) { onQuestionLoaded(it) }
            getAnswerFailure().observe(this@AnswerIdiomThousandFragment) {
                // Cleared so that, after a failure, reportAnswer can send the same question number
                // again.
                lastQuestionNum = -1
                mDatabind.loadingView.text = "加载失败，点击重试"
                mDatabind.loadingView.visible()
                ToastUtils.postLongFormat(it.errMsg)
            }
            getAnswerResult().observe(this@AnswerIdiomThousandFragment) { onAnswerResult(it) }
            getRedPackage().observe(this@AnswerIdiomThousandFragment) { showCashPacketDialog(it) }
            getFastAdFailResult().observe(this@AnswerIdiomThousandFragment) {
                ToastUtils.postLongFormat(it.errMsg)
                loadData()
            }
            /**
             * 增加能量值
             */
            getLiveBean().observe(this@AnswerIdiomThousandFragment) {
                ToastUtils.postLongFormat("增加能量值成功!")
                // The server's lives replace the local ones, and key enabling is recomputed before
                // the keyboard redraws.
                questionBean?.live = it
                refreshKeyEnable()
                keyAdapter.notifyDataSetChanged()
                refreshHeader()
            }
            getFastAdFailure().observe(this@AnswerIdiomThousandFragment) {
                ToastUtils.postLongFormat(it.errMsg)
            }
        }
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        mViewModel.requestQuestionIdiom()
    }

    /**
     * 题目加载回调
     */
    private fun onQuestionLoaded(bean: QuestionIdiomBean?) {
        // Results that arrive after isFragmentGone() are dropped.
        if (isFragmentGone()) return
        val questions = bean?.questions
        // A null bean or an empty idiom list closes the page, since there is nothing to play.
        if (questions == null || questions.idiom.isNullOrEmpty()) {
            ToastUtils.showShortFormat("获取题目失败！")
            finishPage()
            return
        }
        mDatabind.loadingView.gone()
        questionBean = bean
        // The retain dialog on back depends on partTime > 0. A missing cgInfo counts as 0.
        isPartTimeActive = (bean.cgInfo?.partTime ?: 0) > 0
        idiomChars = questions.idiom
        // State from the previous question is cleared before the new grid and keyboard are built.
        idiomProgress = 0
        animPositions.clear()
        isRewardPending = false
        //显示问题集合
        showIdiomView()
        gridAdapter.setList(gridBeans)
        //显示答案集合
        keyBeans.clear()
        addKeyBeans(questions.answer_str ?: emptyList())
        keyAdapter.setList(keyBeans)
        lifecycleScope.launch { refreshKeyAdapter() }
        answerLevelAdapter.setList(bean.cgInfo?.gkList)
        refreshHeader()
    }

    /**
     * 刷新抬头
     */
    private fun refreshHeader() {
        val bean = questionBean ?: return
        // dai_title wins when set; otherwise "第N关", with N as 0 when the question number is
        // missing.
        mDatabind.titleTv.text = if (bean.dai_title.isNullOrEmpty()) {
            "第${bean.questions?.question_num ?: 0}关"
        } else {
            bean.dai_title
        }
        mDatabind.livesTv.text = "能量 ${bean.live?.lives ?: 0}"
        val cgInfo = bean.cgInfo
        // For example, 3 of 8 idioms done shows "成语 3/8". With cgInfo present, answer_tx_des is
        // filled with distanceGk and cashMoney and parsed as HTML.
        val progress = "成语 $idiomProgress/${idiomChars?.size ?: 0}"
        mDatabind.progressTv.text = if (cgInfo == null) {
            progress
        } else {
            Html.fromHtml(
                progress + "  " + getString(R.string.answer_tx_des, cgInfo.distanceGk, cgInfo.cashMoney),
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * 点格子：选中空格；已填的字清掉，它的键退回键盘
     */
    private fun onGridClick(position: Int) {
        // getOrNull ignores a tap whose position is no longer in the data.
        val bean = gridAdapter.data.getOrNull(position) ?: return
        // Only unfinished spaces can be chosen; fixed characters and completed cells ignore taps.
        if (bean.isComplete || !bean.isSpace) return
        AdManager.playClick()
        // Afterwards exactly the cells with the tapped id are selected, and every other cell is
        // cleared.
        for (grid in gridBeans) grid.select = grid.id == bean.id
        idiomInput = bean.rightKey
        // Tapping a filled space empties it. updateIdiomCharOf copies the blank into every idiom
        // holding that cell, so a crossing idiom loses the character too.
        if (!bean.idiom.isNullOrEmpty()) {
            bean.idiom = ""
            updateIdiomCharOf(bean)
            lifecycleScope.launch {
                resetKeyAndRefresh(bean)
                refreshKeyAdapter()
            }
        } else {
            updateAutoClickStates()
        }
        refreshIdiomAdapter(this)
    }

    /**
     * 点键：把字填进选中的空格，空格里原有的字先退回键盘
     */
    private fun onKeyClick(position: Int) {
        // False while a key's fill is running, so taps are blocked until setKeyClickable(true).
        if (!keyClickable) return
        val keyBean = keyAdapter.data.getOrNull(position) ?: return
        if (keyBean.hide || !keyBean.keyEnable) return
        // Without a selected unfinished space the tap does nothing: no sound and no lock.
        val selected = gridBeans.firstOrNull { it.select && it.isSpace && !it.isComplete } ?: return
        AdManager.playClick()
        // Locked before the coroutine starts, so a second tap in the same frame is already
        // refused.
        setKeyClickable(false)
        selectedKey = keyBean
        lifecycleScope.launch {
            // An occupied space first sends its character back to the keyboard, then the new key
            // fills it.
            if (!selected.idiom.isNullOrEmpty()) resetKeyAndRefresh(selected)
            checkAndRefreshIdiom(this@AnswerIdiomThousandFragment, keyBean, keyAdapter, position)
        }
    }

    internal fun setKeyClickable(clickable: Boolean) {
        keyClickable = clickable
    }

    /**
     * 把格子里的字写进同 id 的各成语格子（交叉的两个成语共用一个格子）
     */
    internal fun updateIdiomCharOf(changeBean: IdiomCharsBean.GridsBean) {
        // Example: a cell with id 40 shared by a row idiom and a column idiom gets the same
        // character in both lists.
        idiomChars?.forEach { chars ->
            chars.grids.forEach { grid ->
                if (grid.id == changeBean.id) grid.idiom = changeBean.idiom
            }
        }
    }

    /**
     * 填满成语：标记填完的成语并闪动，所有空格都填对后上报答案
     */
    internal fun checkIdiomCompleteOf() {
        lifecycleScope.launch {
            idiomProgress = 0
            checkIdiomComplete()
            // Checked again after checkIdiomComplete, since the view may be gone by then.
            if (isFragmentGone()) return@launch
            refreshHeader()
            playCompleteAnimIfPending(this@AnswerIdiomThousandFragment)
            if (isAllSpacesFilled()) showAnimThenEnd()
        }
    }

    /**
     * 填完的成语格子闪动，结束后刷新格子
     */
    internal fun runCompleteAnim() {
        if (isFragmentGone()) return
        isLuckyPackAnimating = true
        // Copied and then cleared, so positions added while this runs wait for the next run.
        val positions = animPositions.toList()
        animPositions.clear()
        for (position in positions) {
            // Cells scrolled off screen have no holder and are skipped.
            val holder = mDatabind.idiomRecyclerView.findViewHolderForAdapterPosition(position) ?: continue
            // Scaled about the cell centre. CycleInterpolator(1f) runs one sine cycle in 300 ms:
            // up to 1.1, down to 0.9, back to 1.0.
            holder.itemView.startAnimation(ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f).apply {
                interpolator = CycleInterpolator(1f)
                duration = 300
            })
        }
        // The 300 ms delay matches the animation's duration, so the refresh comes after it ends.
        mDatabind.idiomRecyclerView.postDelayed({
            if (!isFragmentGone()) resetAnimAndRefresh(this)
        }, 300)
    }

    /**
     * 动画结束；待上报时上报答案
     */
    internal fun endAnimOf() {
        if (isFragmentGone()) return
        animPositions.clear()
        resetAnimAndRefresh(this)
        if (isRewardPending) {
            // Cleared before reporting, so a second endAnimOf does not report again.
            isRewardPending = false
            reportAnswer()
        }
    }

    /**
     * 上报答案
     */
    private fun reportAnswer() {
        val questions = questionBean?.questions ?: return
        // Each question number is reported once.
        if (lastQuestionNum == questions.question_num) return
        lastQuestionNum = questions.question_num
        mViewModel.loadAnswer(questions.id.toString(), questions.question_num.toString(), "0")
    }

    private fun onAnswerResult(bean: AnswerResultBean) {
        if (isFragmentGone()) return
        // The server's lives replace the local ones only when the result carries them.
        bean.user_live?.let { questionBean?.live = it }
        if (bean.isFinishCg) {
            // appState is set to true before the page closes on a finished challenge.
            appViewModel().appState.value = true
            finishPage()
            return
        }
        // 关卡进度满了领过关红包，否则直接下一题
        if (bean.level_rate_start == bean.level_rate_end && bean.level_rate_end > 0) {
            // Example: start 5 and end 5 asks for the pass packet. Start 0 and end 0 loads the
            // next question instead.
            mViewModel.requestPassRed((questionBean?.questions?.question_num ?: 0).toString())
        } else {
            loadData()
        }
    }

    /**
     * 过关红包，关闭后下一题
     */
    private fun showCashPacketDialog(bean: RedPackageBean) {
        if (isFragmentGone()) return
        val activity = activity ?: return
        val popupView = DialogUtils.createPopupBuilder(activity)
        // Closing the packet dialog loads the next question.
        val dialog = AnswerCashPacketDialog(activity, bean) { loadData() }
        popupView.asCustom(dialog)
        dialog.show()
    }

    /**
     * 看视频加能量
     */
    private fun onAddLifeClick() {
        if (!ClickUtils.isClickAllowed("thousandAddLife", 1000)) return
        val activity = activity ?: return
        // TYPE_DEFAULT and ADD_LIFE must match the check in onContinueEvent, which then requests
        // the added life.
        val dispatcher = RewardVideoDispatcher(activity, ContinueEvent.TYPE_DEFAULT)
        dispatcher.setTaskInfo(EventCodes.ADD_LIFE, "", "")
        dispatcher.setCallback(null)
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(msg: ContinueEvent?) {
        if (isFragmentGone()) return
        // Events of any other type or code are ignored.
        if (msg != null && msg.type == ContinueEvent.TYPE_DEFAULT && msg.code == EventCodes.ADD_LIFE) {
            mViewModel.requestAddLife()
        }
    }

    private fun onBackClick() {
        // Back leaves at once unless the part-time reward is active.
        if (isPartTimeActive) showPdRetainDialog() else finishPage()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        if (ActivityUtils.isActivityAlive(activity)) {
            val popupView = XPopup.Builder(activity)
            // Neither back nor an outside touch closes it, so one of its two buttons must be
            // pressed.
            popupView.dismissOnBackPressed(false)
            popupView.dismissOnTouchOutside(false)
            val retainDialog = AnswerLotteryPdRetainDialog(
                activity!!,
                {
                    // The flag is cleared before the page finishes.
                    isPartTimeActive = false
                    finishPage()
                },
                ShowPdRetainDialog
            )
            popupView.asCustom(retainDialog)
            retainDialog.show()
        }
    }

    private fun finishPage() {
        // Does nothing once the fragment has no activity.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Music starts on every resume and stops only on destroy.
        AdManager.playBgMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AdManager.stopBgMusic()
    }
}
