/*
 * Shows the user's profile page, built from the list that NewUserViewModel.newUserList delivers: a
 * header with sign-in state, a two-column grid of feature entries and a one-column menu list. Data
 * is reloaded each time the page becomes visible to the user. If the view is not yet visible,
 * setUserVisibleHint sets a flag and onResume does the reload instead. createObserver sorts the
 * list entries by their type into the header, the grid and the menu. Clicks open activities or web
 * pages, or post EventBus events that switch the home pager. The EventBus registration made in
 * initView lets onNotifyRefreshSignEvent mark today's sign-in as finished and reload the data.
 */
package com.garrilix.walk.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.ad.msdk.presenter.MenuPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.event.RefreshSignEvent
import com.garrilix.common.event.SignInEvent2
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.utils.PackageUtils
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickDateUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.initRecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentNewUserBinding
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.adapter.NewUserAdapter
import com.garrilix.walk.home.adapter.NewUserMoreAdapter
import com.garrilix.walk.home.viewmodel.NewUserViewModel
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.utils.UpdateDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarTransparent
import unnamed.setupStatusBar

class NewUserFragment : BaseDbFragment<NewUserViewModel, FragmentNewUserBinding>() {

    override fun layoutId(): Int = R.layout.fragment_new_user

    private val userAdapter: NewUserAdapter by lazy { NewUserAdapter() }

    private val userMoreAdapter: NewUserMoreAdapter by lazy { NewUserMoreAdapter() }

    /**
     * Taken from the type 2 entry and sent with SignInEvent2 when the claim button is in sign-in
     * mode. It stays null until a type 2 entry has arrived.
     */
    private var signInData : NewUserModel.Result.MyList.Data.SignData? = null

    /**
     * Created on the first claim click and reused by later claim clicks.
     */
    private var webView : JLWebView? = null

    /**
     * showMenuPopup returns at once for logged-in users, so only users who are not logged in see
     * the popup.
     */
    override fun initData() {
        //展示菜单栏弹窗
        showMenuPopup()
    }

    /**
     * Set when the page becomes visible to the user before the fragment itself is visible.
     * onResume consumes it once, clearing it before refreshing, so a later resume does not reload
     * again.
     */
    private var pendingRefresh = false

    override fun onResume() {
        super.onResume()
        DebugLog.debug("NewUserFragment", "NewUserFragment onResume")
        if (pendingRefresh) {
            pendingRefresh = false
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isVisible) {
                refreshData()
            } else {
                pendingRefresh = true
            }
        }
    }
    /**
     * Returns early when cpad_switch_mrscjrwdym is 0. Otherwise it shows ad 1022 through AdLoader
     * and records today's date.
     */
    private fun showTodayFirstAd() {
        DebugLog.debug("NewUserFragment","show_today_first_ad=${AppConfigRequest.appConfig.cpad_switch_mrscjrwdym}")
        if (AppConfigRequest.appConfig.cpad_switch_mrscjrwdym==0){
            return
        }
        // Both conditions must hold to skip the ad. An empty KEY_ENTER_MINE value, as on first
        // use, lets the ad show even when ClickDateUtils reports id 63 as clicked today.
        if (ClickDateUtils.isClickedToday(63) && !TextUtils.isEmpty(SpUtils.getString("KEY_ENTER_MINE", ""))) {
            return
        }
        AdLoader.getInstance(activity).showAd(activity, 1022)
        // Storing the date makes the KEY_ENTER_MINE check non-empty on every later call.
        val today: String = ClickDateUtils.getToday()
        SpUtils.put("KEY_ENTER_MINE", today)
    }

    /**
     * Order: status bar setup first, then the data request, then the daily ad check.
     */
    private fun refreshData() {
        setupStatusBar(activity)
        mViewModel.requestNewUser()
        showTodayFirstAd()
    }


    /**
     * 展示菜单栏弹窗
     */
    private fun showMenuPopup() {
        if (ClickUtils.isLoggedIn()) {
            return
        }

        MenuPopup(mActivity).apply {
            setPageInfo(1, "我的页面")
        }.run {
            showAd(mDatabind.iconIv, mActivity)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // closeIv is also loaded from the type 2 entry, so whichever image arrives last stays on
        // screen.
        mViewModel.subtitle.observe(viewLifecycleOwner) {
            //用户头像
            ImageLoader.load(
                mActivity,
                it,
                mDatabind.closeIv
            )
        }

        // Each entry's type picks the part of the page it fills, and unknown types are ignored. A
        // repeated type 4 or 5 entry replaces the earlier list, because setList swaps the whole
        // data set.
        mViewModel.newUserList.observe(viewLifecycleOwner) {
            t ->
            val size =t.size
            for (index in 0 until size){
                val data = t[index].data
                val type = t[index].type
                when(type){
                    2->{
                        //用户头像
                        ImageLoader.load(
                            mActivity,
                            data.userhead,
                            mDatabind.closeIv
                        )
                        // Header values go into ViewModel fields for data binding. loading
                        // receives today_finish, which onClaimClick reads to choose between
                        // claiming and signing in.
                        mViewModel.nickName.value = data.gold.toString()
                        mViewModel.title.value = data.money
                        signInData = data.signData
                        mViewModel.loading.value = data.signData.today_finish
                        mViewModel.errorMessage.value = data.signData.qlt_src
                    }
                    4->{
                        userMoreAdapter.setList(data.list)
                    }
                    5->{
                        val list = t[index].data.list
                        val listData = ArrayList<NewUserModel.Result.MyList.Data.NewList>()
                        val listSize = list.size
                        for (position in 0 until listSize) {
                            // Entries with the three fixed labels are stored in SpUtils and left
                            // out of the visible menu. The third is stored under the key "注销", not
                            // under its own label. Every other entry is shown.
                            when (list[position].text) {
                                "应用权限说明" -> SpUtils.put("应用权限说明", list[position].url)
                                "第三方SDK列表" -> SpUtils.put("第三方SDK列表", list[position].url)
                                "注销账户" -> SpUtils.put("注销", list[position].url)
                                else -> listData.add(list[position])
                            }
                        }
                        // Marks the last shown entry with end. The guard prevents reading index
                        // -1. Example: 5 entries with 3 stored leaves 2 shown, and index 1 gets
                        // end = true.
                        if (listData.isNotEmpty()) {
                            listData[listData.size - 1].end = true
                        }
                        userAdapter.setList(listData)
                    }
                }
            }
        }

        // A null value means there is no update, so only a toast appears. The dialog opens for any
        // version different from the current versionCode, whether higher or lower. With a current
        // version of 12, a value of 12 gives the toast and 11 or 13 gives the dialog.
        mViewModel.updateInfo.observe(viewLifecycleOwner) {
            if (it == null) {
                ToastUtils.showLongFormat("当前已是最新版本")
            }
            it?.let { updateInfo ->
                val newVersionCode = updateInfo.version
                val currentVersionCode = AppVersionUtils.versionCode()
                if (newVersionCode != currentVersionCode) {
                    val updateDialog = UpdateDialog()
                    updateDialog.show(this, updateInfo)
                } else {
                    ToastUtils.showLongFormat("当前已是最新版本")
                }
            }
        }
    }

    private fun initRecyclerViews() {

        // One column with pull-to-refresh disabled. It shows the menu entries from type 5.
        mDatabind.rewardList.initRecyclerView(
            layoutManager = GridLayoutManager(context, 1),
            adapter = userAdapter,
            isCanRefresh = false
        )

        // Entries are matched by their display text. Three fixed labels act inside the app, and
        // any other entry opens its url in a WebView with the text as the title.
        userAdapter.setOnItemClickListener { adapter, view, i ->
            when (val name = userAdapter.data[i].text) {
                "版本更新" -> {
                    //请求更新APP
                    mViewModel.requestNewVersion(AppVersionUtils.versionCode().toString(), true)
                }
                "关于我们" -> {
                    val intent = Intent(userAdapter.context, AboutActivity::class.java)
                    startActivity(intent)
                }
                "设置" -> {
                    val intent = Intent(userAdapter.context, UserSettingActivity::class.java)
                    userAdapter.context.startActivity(intent)
                }
                else->{
                    WebViewActivity.openUrl(mActivity, userAdapter.data[i].url, userAdapter.data[i].text, true)
                }
            }


        }



        // Two-column grid for the type 4 entries.
        mDatabind.taskList.initRecyclerView(
            layoutManager = GridLayoutManager(context, 2),
            adapter = userMoreAdapter,
            isCanRefresh = false
        )

        userMoreAdapter.setOnItemClickListener { adapter, view, i ->

            when (userMoreAdapter.getItem(i).style) {
                1 -> {
                    //跳转到红包页面
                    when {
                        userMoreAdapter.getItem(i).url.contains("qunhongbao") -> {
                            // Collects the tab_list entries whose id is 21. The result is null
                            // when appConfig or tab_list is null.
                            val tabList = if (AppConfigRequest.appConfig != null && AppConfigRequest.appConfig!!.tab_list != null) {
                                val list = ArrayList<TabBean>()
                                val tabBeanList = AppConfigRequest.appConfig!!.tab_list!!
                                for ((index, value) in tabBeanList.withIndex()) {
                                    if (tabBeanList[index].id == 21) {
                                        list.add(value)
                                    }
                                }
                                list
                            } else {
                                null
                            }
                            // When such a tab exists, the home pager switches to it. The early
                            // return also skips the tracking call at the end of the listener.
                            // Otherwise RedEnvelopesActivity opens.
                            if (tabList?.isNotEmpty() == true) {
                                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                                return@setOnItemClickListener
                            } else {
                                val intent = Intent(userMoreAdapter.context, RedEnvelopesActivity::class.java)
                                userMoreAdapter.context.startActivity(intent)
                            }
                        }
                        // Opens InnerSplashActivity with EXTRA_TYPE set to 3.
                        userMoreAdapter.getItem(i).url.contains("chouhongbao") -> {
                            val intent = Intent(userMoreAdapter.context, InnerSplashActivity::class.java)
                            intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                            userMoreAdapter.context.startActivity(intent)
                        }
                        userMoreAdapter.getItem(i).url.contains("hongbaoyu") -> {
                            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
                        }
                    }
                }
                2 -> {
                    WebViewActivity.openUrl(mActivity, userMoreAdapter.data[i].url, userMoreAdapter.data[i].title, true)
                }
            }
            // Runs for every grid click except the early return in the tab-switch branch.
            EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "mypage-click", "count-popup-click", userMoreAdapter.data[i].title)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The check stops a second registration if the view is created again while the fragment
        // stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //DataBinding 绑定
        mDatabind.setViewModel(mViewModel)
        // The layout calls this handler's public methods.
        mDatabind.setClickHandler(ClickHandler())

        setStatusBarTransparent(mActivity)
        // The status bar is transparent, so the loading layout is pushed down by the status bar
        // height.
        mDatabind.loadingLayout.applyTopInset(getStatusBarHeight(mActivity))
        initRecyclerViews()
    }


    //我的钱包点击事件
    inner class ClickHandler {
        /**
         * 去提现
         */
        private fun jumpToWithdraw() {
            // Skipped when isFragmentGone() is true, because the delayed call in onBackToMain can
            // run after the fragment has left.
            if (isFragmentGone()) return
            WithdrawFragment.getInstance().show(mActivity.supportFragmentManager)
        }

        /**
         * 去领钱或去签到
         */
        fun onClaimClick() {
            // true means today's sign-in is finished, so the button claims money; otherwise it
            // posts a sign-in request.
            if (mViewModel.loading.value == true){
                EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "mypage-click", "count-popup-click", "去领钱")
                val newUserList = mViewModel.newUserList.value?.filter { it.type==2 }
                // Stops when the data is loaded but holds no type 2 entry.
                if (newUserList != null && newUserList.isEmpty()) return
                // Requires a specific package to be installed; if it is missing, a toast is shown
                // and nothing is loaded.
                if (!PackageUtils.isInstalled(context, "com.eg.android.AlipayGphone")){
                    ToastHelper.showToast("请先安装支付宝客户端")
                    return
                }
                if (webView==null){
                    webView = JLWebView(context, activity)
                }
                // Loads qlq_url from the first type 2 entry into the reused webView.
                webView?.loadUrl(newUserList?.get(0)?.data?.qlq_url ?: "")
                return
            }else {
                // Sends the cached signInData, which is null if no type 2 entry has arrived.
                EventBus.getDefault().post(SignInEvent2(true, signInData))
                EventTracker.getInstance().trackEvent(AppConstants.TRACK_CATEGORY, "mypage-click", "count-popup-click", "去签到")
            }
        }

        /**
         * 返回首页
         */
        fun onBackToMain() {
            // Switches the pager to the main page, then opens the withdraw dialog 50 ms later
            // through the root view's message queue.
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
            mDatabind.root.postDelayed({ jumpToWithdraw() }, 50)
        }
    }

    /**
     * Runs on the main thread. It sets today_finish on the first type 2 entry in place and sets
     * loading to true, so the button switches to claim mode at once. It then requests fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyRefreshSignEvent(event: RefreshSignEvent?){
        if (isFragmentGone()) return
        event?.let {
            val filter = mViewModel.newUserList.value?.filter { it.type == 2 }
            var position = -1
            if (filter?.isNotEmpty() == true) {
                position = mViewModel.newUserList.value?.indexOf(filter[0]) ?: -1
            }
            // Edits the entry only when it is found, and its index is checked against the current
            // list size.
            if (filter?.isNotEmpty() == true && position!= -1 && position < (mViewModel.newUserList.value?.size ?: 0)) {
                mViewModel.newUserList.value?.get(position)?.data?.let {
                    val signData = it.signData
                    signData?.apply {
                        today_finish = true
                    }
                }

            }
            mViewModel.loading.value = true
            mViewModel.requestNewUser()
        }
    }


    /**
     * Unregisters before super.onDestroyView(), so no event reaches the binding after the view is
     * torn down.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


}
