/*
 * Shows a bottom popup that lists game tasks under two tabs, loads each tab's list through the
 * view model and claims task rewards. onCreate binds the layout, wires the tab handler and
 * pull-to-refresh, starts observing the task-list and reward LiveData, then loads tab 1. The
 * latest list for each tab is kept in the view model's gameTaskCache, keyed by tab type, so a tab
 * switch can redisplay it without a request. The pending flags force a reload instead when the
 * other tab had status-0 tasks at the last show. A claim records the task, its position and its
 * tab before the redeem call, because the reward result arrives later through gameTaskRedResult
 * and is applied using those values.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), BindResultListener {

    /**
     * Null until onCreate binds the inflated layout, so every use goes through a safe call.
     */
    private var binding: DialogGameTaskBinding? = null
    /**
     * Set by a claim click and read back in handleTakeResult; selectedPosition stays -1 until the
     * first claim.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition = -1
    private var selectedTabType: Int? = null

    // Set when the other tab still has unfinished tasks, so switching to it reloads from the server
    private var pendingTypeOne = false
    private var pendingTypeTwo = false
    /**
     * Starts true so the first onShow loads data; it is cleared after each reload and set again
     * when the sign-in task is opened or the shown list still has status-0 tasks.
     */
    private var shouldRefresh = true
    private val gameTaskAdapter: GameTaskAdapter by lazy { GameTaskAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_game_task

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            taskInfo = this@GameTaskDialog
            tabType = 1
            viewModel = mVm
            listener = TabClickHandler()
            // A pull-to-refresh reloads the tab currently shown.
            swipeRefresh.setOnRefreshListener { refreshData(this) }
        }
        setupRecyclerView()
        observeViewModel()
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Any status-0 task in the shown list makes every show fetch the list again.
        val needCheck = gameTaskAdapter.data.any { it.status == 0 }
        if (needCheck) shouldRefresh = true
        if (shouldRefresh) {
            shouldRefresh = false
            getData()
        }
        // The other tab is checked against the cache, so with tab 1 shown, status-0 tasks in
        // cache[2] set pendingTypeTwo.
        val otherType = if (binding?.tabType == 1) 2 else 1
        if (mVm.gameTaskCache.isNotEmpty()) {
            val hasPendingTask = mVm.gameTaskCache[otherType]?.any { it.status == 0 } == true
            if (hasPendingTask) {
                if (otherType == 1) pendingTypeOne = true else pendingTypeTwo = true
            }
        }
    }

    override fun onBindResult() {
        getData()
    }

    private fun getData() {
        val type = binding?.tabType
        // The tab type is sent as text (tab 2 gives "2"), and the response reaches handleTaskList
        // through the gameTaskList observer.
        mVm.loadGameTaskList(type.toString())
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPxInt(8), 0, false
                )
            )
            adapter = gameTaskAdapter
        }
        // Only clicks on the stv_btn child are delivered to handleItemClick.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            handleItemClick(view, position)
        }
    }

    private fun observeViewModel() {
        mVm.gameTaskList.observe(this) { result ->
            handleTaskList(result)
        }
        mVm.gameTaskRedResult.observe(this) { reward ->
            handleTakeResult(reward)
        }
    }

    private fun refreshData(binding: DialogGameTaskBinding) {
        getData()
        // handleTaskList also stops the spinner when a result arrives; the 4000 ms timer stops it
        // even without one.
        binding.root.postDelayed({ stopRefreshing(binding) }, 4000)
    }

    private fun handleItemClick(view: View, position: Int) {
        // The click goes ahead only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return
        val item = gameTaskAdapter.getItem(position)
        if (view.id != R.id.stv_btn) return
        // Status 0 opens the screen for the task type, and types other than 1, 2, 4, 7 and 8 do
        // nothing; status 1 claims the reward; any other status, such as 2 after a claim, is
        // ignored.
        when (item.status) {
            0 -> {
                when (item.type) {
                    2, 4, 7 -> {
                        dismiss()
                        goAnswerListener()
                    }
                    8 -> {
                        dismiss()
                        goAnswerWithdraw()
                    }
                    1 -> {
                        dismiss()
                        // Makes the next onShow reload, after the user comes back from signing in.
                        shouldRefresh = true
                        goSignInListener()
                    }
                }
            }
            1 -> {
                selectedTask = gameTaskAdapter.getItem(position)
                selectedPosition = position
                selectedTabType = binding?.tabType
                EventTracker.getInstance().trackEvent(AppConstants.PAGE_GAME_TASK, "cgtasklist_dlqbutton_click")
                // The result is delivered through gameTaskRedResult to handleTakeResult.
                mVm.redeemGameTask(selectedTask?.id.toString())
            }
        }
    }

    private fun handleTakeResult(reward: GameTaskResultBean.Result?) {
        // A null value, including the reset made below, is ignored.
        reward?.let {
            // Mark the claimed task as taken both in the adapter and in the cached list
            selectedTask?.status = 2
            // The cache is keyed by the tab type recorded at the redeem call, and selectedPosition
            // indexes that tab's list; the adapter is updated only while that tab is shown.
            mVm.gameTaskCache[selectedTabType]?.get(selectedPosition)?.status = 2
            // selectedTask is non-null here, because a redeem request is sent only after a claim
            // click has set it.
            if (binding?.tabType == selectedTabType) gameTaskAdapter.setData(selectedPosition, selectedTask!!)
            // Resetting to null stops the same reward from being applied again when the observer
            // fires once more.
            mVm.gameTaskRedResult.value = null
            ToastHelper.showToast("恭喜您领了${it.red}元")
            // Status 1 marks tasks that can still be claimed; when none remain, the popup closes
            // and the listener receives true.
            val hasPendingTask = gameTaskAdapter.data.any { it.status == 1 }
            if (hasPendingTask) {
                takeSuccessListener(false)
            } else {
                dismiss()
                takeSuccessListener(true)
            }
        }
    }

    private fun stopRefreshing(binding: DialogGameTaskBinding) {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun handleTaskList(apiResource: ApiResource<*>) {
        binding?.run {
            swipeRefresh.isRefreshing = false
            // pageState drives the loading and error views bound in the layout.
            pageState = apiResource
        }
        when (apiResource.status) {
            Status.SUCCESS -> {
                binding?.recyclerView?.visible()
                val data = apiResource.data as GameTaskBean.Result?
                mVm.gameTaskCache[binding?.tabType ?: 1] = data?.taskList ?: emptyList()
                gameTaskAdapter.setList(data?.taskList)
            }
            Status.EMPTY -> {
                // On an empty response, the tab's cached list is shown if there is one; otherwise
                // the view is left as it was.
                val cache = mVm.gameTaskCache[binding?.tabType]
                if (!cache.isNullOrEmpty()) {
                    gameTaskAdapter.setList(mVm.gameTaskCache[binding?.tabType])
                    binding?.recyclerView?.visible()
                }
            }
            else -> {}
        }
    }

    private fun switchType(newType: Int) {
        if (binding?.tabType == newType) return
        binding?.tabType = newType
        // For example, switching to tab 2 with pendingTypeTwo set clears both flags and fetches
        // tab 2 from the server.
        val shouldFetch = (newType == 1 && pendingTypeOne) || (newType == 2 && pendingTypeTwo)
        if (shouldFetch) {
            pendingTypeOne = false
            pendingTypeTwo = false
            getData()
            return
        }
        // Show the cached list for this tab if there is one, otherwise load it
        val cached = mVm.gameTaskCache[newType]
        if (!cached.isNullOrEmpty()) {
            // Posting a success resource sends the cached list through handleTaskList as if it had
            // been fetched, and that writes the same list back into the cache.
            mVm.gameTaskList.value = ApiResource.success(GameTaskBean.Result(cached))
        } else {
            // The list stays hidden until the request returns.
            binding?.recyclerView?.gone()
            getData()
        }
    }

    /**
     * Bound to the layout as its listener, so each tab click calls switchType with that tab's
     * type.
     */
    inner class TabClickHandler {
        fun onFirstTabClick() {
            switchType(1)
        }

        fun onSecondTabClick() {
            switchType(2)
        }
    }
}
