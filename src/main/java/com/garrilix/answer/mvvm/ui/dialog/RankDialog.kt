/*
 * Shows a ranking popup with two tabs: type 0 ranks users by level and type 1 by gold. Loading
 * goes through the view model's rankResult LiveData, which is observed once in onCreate. Each
 * result is drawn for whichever tab the binding currently holds. The first three entries fill the
 * three podium views, and the rest go into the RecyclerView adapter. Switching tabs reuses the
 * cached result instead of fetching again, so one response serves both tabs.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class RankDialog(mContext: Context, mVm: AnswerHomeViewModel)
    : BaseCenterPopupView(mContext), BindResultListener {
    /**
     * Kept so that the binding, the observer and the tab switch all read the same rankResult.
     */
    private val viewModel = mVm
    private val rankAdapter by lazy { RankAdapter() }
    /**
     * Stays null until onCreate binds the inflated view, so every later access goes through safe
     * calls.
     */
    private var binding: DialogRankBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank
    }

    /**
     * Called back through the binding's resultListener, for example from a retry action in the
     * layout, and simply reloads.
     */
    override fun onBindResult() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            resultListener = this@RankDialog
            // Starts on the level tab; handleResult and selectType read this binding field as the
            // current tab.
            type = 0
            viewModel = this@RankDialog.viewModel
            clickHandler = ClickHandler()
            refreshLayout.setOnRefreshListener {
                getData()
                // Forces the spinner off after 4000 ms even if no result arrives; a result that
                // comes earlier stops it in observeRank.
                root.postDelayed({ refreshLayout.setRefreshing(false) }, 4000)
            }
        }
        setupRecycler()
        observeRank()
        // The observer is registered before this first load, so the first response is always
        // handled.
        getData()
    }

    inner class ClickHandler {
        fun onBackClick() {
            dismiss()
        }

        fun onClickLevel() {
            selectType(0)
        }

        fun onClickGold() {
            selectType(1)
        }

    }

    private fun getData() {
        // Both tabs come from this one request; the tab only decides which lists of the response
        // are shown.
        viewModel.loadRank("2")
    }

    private fun observeRank() {
        viewModel.rankResult.observe(this) { result ->
            binding?.refreshLayout?.setRefreshing(false)
            // Uses the tab selected at delivery time, so a tab change made while loading still
            // applies.
            handleResult(binding?.type ?: 0, result)
        }
    }

    private fun setupRecycler() {
        binding?.rvRank?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPxInt(8), 0, false))
            adapter = rankAdapter
        }
    }

    /**
     * Ignores a click on the tab already shown. Otherwise it redraws from the last LiveData value,
     * and fetches only if nothing has arrived yet.
     */
    private fun selectType(type: Int) {
        if (binding?.type == type) return
        binding?.type = type
        val cached = viewModel.rankResult.value
        if (cached == null) {
            getData()
        } else {
            handleResult(binding?.type ?: 0, cached)
        }
    }

    /**
     * Publishes every status to the binding so the layout can react. Only SUCCESS changes the
     * header, the list and the podium; other statuses leave them unchanged.
     */
    private fun handleResult(type: Int, result: ApiResource<RankBean.Result>) {
        binding?.result = result
        when (result.status) {
            Status.SUCCESS -> {
                val rankData = result.data
                binding?.apply {
                    if (type == 0) {
                        levelUserRank = rankData?.level_user_rank
                        tvRank.text = rankData?.level_user_rank?.guan
                    } else {
                        levelUserRank = rankData?.user_gold_rank
                        tvRank.text = Html.fromHtml("已获<font color='#F0393A'>${rankData?.level_user_rank?.gold
                            ?:""}元</font>")
                    }
                }

                val nonEmpty = if (type == 0) !rankData?.level_list.isNullOrEmpty()
                else !rankData?.gold_list.isNullOrEmpty()
                // With no entries for this tab, it hides the ranking group, shows the no-data
                // text, clears the adapter and skips the podium update.
                if (!nonEmpty) {
                    binding?.apply {
                        gpRank.gone()
                        tvNoData.visible()
                    }
                    rankAdapter.setType(0)
                    rankAdapter.setList(emptyList())
                    return
                }
                binding?.apply {
                    gpRank.visible()
                    tvNoData.gone()
                }
                // The adapter gets only the entries from the fourth onward, because the first
                // three appear in the podium views.
                rankAdapter.setType(type)
                rankAdapter.setList(
                    if (type == 0) skipTopThree(rankData?.level_list)
                    else skipTopThree(rankData?.gold_list)
                )
                updateTopThree(binding?.type ?: 0, rankData?.level_list, rankData?.gold_list)
            }
            else -> Unit
        }
    }

    private fun skipTopThree(list: List<RankBean.Result.RankItemBean>?): List<RankBean.Result.RankItemBean>? {
        // Returns the entries from index 3 to the end: a 5-item list gives items 3 and 4. A list
        // of 3 or fewer, or null, gives an empty list. subList returns a view backed by the source
        // list.
        return if ((list?.size ?: 0) > 3) list?.subList(3, list.size) else listOf()
    }

    private fun updateTopThree(type: Int,
                               levelList: List<RankBean.Result.RankItemBean>?,
                               goldList: List<RankBean.Result.RankItemBean>?) {
        // Binds as many podium slots as there are entries. With 2 entries only the first and
        // second views are set, and the third keeps whatever it showed before.
        val src = if (type == 0) levelList else goldList
        binding?.apply {
            if (!src.isNullOrEmpty()) bindTopView(type, firstView, src[0])
            if ((src?.size ?: 0) > 1) bindTopView(type, secondView, src?.get(1))
            if ((src?.size ?: 0) > 2) bindTopView(type, thirdView, src?.get(2))
        }
    }

    /**
     * Missing data falls back to an empty picture URL and a placeholder name. The pass line shows
     * the level for type 0, or the gold amount wrapped in an HTML font tag for type 1.
     */
    private fun bindTopView(type: Int, view: FirstThreeView?, bean: RankBean.Result.RankItemBean?) {
        view?.setHeadImg(bean?.pic ?: "")
        view?.setName(bean?.uname ?: "暂无名字")
        view?.setPass(if (type == 0) bean?.guan ?: ""
        else "已获<font color='#F0393A'>${bean?.gold ?: ""}元</font>")
    }
}
