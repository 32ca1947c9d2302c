/*
 * Shows meditation music as tabbed two-column grids and opens a play screen when a track is
 * tapped. Data runs from loadMusicList in initData, through musicLiveData, into applyMusicList,
 * which refills the shared musicGroups and categoryTitles lists that initMusicList reads by index.
 * initView must register resultLauncher before a tap can launch, and a RESULT_OK from the play
 * screen is passed on to the hosting activity.
 */
package com.garrilix.walk.music.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.CommonEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicListBinding
import com.garrilix.walk.music.adapter.ToolMusicListAdapter
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.YlistResult
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarTransparent

class ToolMusicListFragment : BaseDbFragment<ToolMusicListViewModel, ToolFragmentMusicListBinding>() {

    /** 音乐分组列表（按 level 分类） */
    private val musicGroups = mutableListOf<List<YlistResult.Ylist>>()

    /** 分组标题列表 */
    private val categoryTitles = arrayListOf<String>()

    /** 播放页跳转代理 */
    private val proxyClickDelegate by lazy { PlayNavigator() }

    /** Activity Result 启动器 */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 播放页跳转导航器
     */
    inner class PlayNavigator {
        /**
         * Hands the track to a new ToolMusicPlayFragment under the key MusicData and starts the
         * hosting activity for a result. Nothing happens if newIntent gives null, or if
         * resultLauncher is still null.
         */
        fun openPlayer(musicData: MusicData) {
            val fragment: Fragment = ToolMusicPlayFragment()
            val bundle = Bundle().apply {
                putSerializable("MusicData", musicData)
            }

            val intent = BaseReplaceFragmentActivity.newIntent(fragment, mActivity) ?: return
            fragment.arguments = bundle
            resultLauncher?.launch(intent)
        }
    }

    // ==================== 生命周期 ====================

    override fun initData() {
        super.initData()
        mViewModel.loadMusicList()
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment as owner, so each new list value rebuilds the tabs.
        mViewModel.musicLiveData.observe(this) { result ->
            applyMusicList(result)
        }
    }

    override fun layoutId(): Int = R.layout.tool_fragment_music_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(proxyClick)
        mDatabind.setViewModel(mViewModel)

        activity?.let { act ->
            setStatusBarTransparent(act)
            mDatabind.translucentLayout.applyTopInset(getStatusBarHeight(act))
        }

        // 配置标题栏
        mDatabind.titleBar.titleBar.apply {
            setTitle("冥想音乐")
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(view: View?) {
                    activity?.finish()
                }

                override fun onTitleClick(view: View?) {}
                override fun onRightClick(view: View?) {}
            })
        }

        // 注册 Activity Result
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onLaunchResult(result)
        }

        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "musichomepg-show")
    }

    /**
     * Activity Result 回调处理
     */
    private fun onLaunchResult(result: ActivityResult) {
        // Only RESULT_OK is forwarded, with an empty Intent; other codes are dropped.
        if (result.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(CommonEvent(1020))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ==================== 数据处理 ====================

    /**
     * 分组音乐列表并应用到 ViewPager2
     */
    private fun applyMusicList(result: YlistResult?) {
        // Clearing first makes a repeated value replace the tabs. A null result or ylist returns
        // here with both lists empty, and the pager is not rebuilt.
        categoryTitles.clear()
        musicGroups.clear()

        val ylistList = result?.ylist ?: return
        // tempList starts as a copy of the whole list, so the first saved group is an all-items
        // tab titled 全部. For example, levels A, A, B give the tabs 全部[A1, A2, B], A[A1, A2] and
        // B[B].
        var tempList = mutableListOf<YlistResult.Ylist>()
        tempList.addAll(ylistList)
        var currentLevel = "全部"

        // Groups follow runs of equal level in list order, so items of one level must be adjacent.
        // Levels A, B, A give two separate A tabs.
        ylistList.forEach { item ->
            if (item.level != currentLevel) {
                // level 切换：保存上一组
                if (tempList.isNotEmpty()) {
                    categoryTitles.add(currentLevel)
                    musicGroups.add(tempList)
                }
                currentLevel = item.level
                tempList = mutableListOf()
            }
            tempList.add(item)
        }

        // 最后一组
        if (tempList.isNotEmpty()) {
            categoryTitles.add(currentLevel)
            musicGroups.add(tempList)
        }

        initMusicList()
    }

    /**
     * 初始化 ViewPager2 + MagicIndicator
     */
    private fun initMusicList() {
        val viewPager = mDatabind.musicViewPager

        // 初始化 ViewPager2（RecyclerViewPager 管理音乐列表）
        viewPager.setupRecyclerViews(this, musicGroups.size) { recyclerView, position ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            // A tap reads the row from this page's adapter data and builds MusicData from mb3Txt1,
            // mb3 and mb3Img1 in that order.
            val adapter = ToolMusicListAdapter().apply {
                setOnItemClickListener { _, _, itemPosition ->
                    val musicData = data[itemPosition]
                    proxyClick.openPlayer(
                        MusicData(
                            musicData.mb3Txt1,
                            musicData.mb3,
                            musicData.mb3Img1
                        )
                    )
                }
                this.setList(musicGroups[position])
            }
            recyclerView.adapter = adapter
        }

        // 初始化 MagicIndicator（分组标题）
        mDatabind.magicIndicator.bindMagicIndicator(
            viewPager.viewPager2,
            categoryTitles,
            false,
            2
        )
        viewPager.viewPager2.currentItem = 0
    }

    // ==================== 提供代理实例给 DataBinding ====================

    private val proxyClick get() = proxyClickDelegate
}
