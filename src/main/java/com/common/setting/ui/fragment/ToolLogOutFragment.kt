/*
 * Runs the account-deletion screen. A WebView shows the deletion page, whose link comes from
 * preferences. A checkbox state is toggled through ProxyClick, and a tips dialog starts the
 * deletion request on the view model. When clearUserResult emits, a success dialog is shown whose
 * callback wipes local data and closes every activity. Page-load completion is reported back to
 * the view model through loadingState.
 */
package com.common.setting.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import com.blankj.utilcode.util.CleanUtils
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.ActivityStack
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.CacheUtils
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import unnamed.AppConfigRequest
import unnamed.SpUtils
import unnamed.UserManager
import unnamed.WalkInfoDao
import unnamed.WebLoadingListener
import unnamed.setStatusBarDark

class ToolLogOutFragment : BaseVmDbFragment<LogOutViewModel, FragmentLogOutBinding>(),
    WebLoadingListener {
    override fun layoutId(): Int {
        return R.layout.fragment_log_out
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both vm and click must be set on the binding so that layout expressions can read
        // logOutStatus and call the ProxyClick methods.
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        //状态栏颜色处理
        activity?.let {
            it.window.statusBarColor = Color.parseColor("#171720")
            setStatusBarDark(it)
        }

        mDatabind.includeTitle.titleBar.setTitle("注销提醒")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }


        })
    }

    override fun initData() {
        super.initData()
        // The key 注销 is tried first. If it is empty, the link stored under
        // KEY_DESTROY_ACCOUNT_LINK is used instead.
        var url = SpUtils.getString("注销", "")
       if (TextUtils.isEmpty(url)){
           url=SpUtils.getString("KEY_DESTROY_ACCOUNT_LINK", "")
       }
        mDatabind.webView.loadUrl(url)
        // The listener is registered after loadUrl has been called.
        mDatabind.webView.setWebLoadingListener(this)
    }

    /**
     * The emitted value is not read. Each emission only opens the success dialog, and its cleanup
     * runs once the dialog's callback fires.
     */
    private fun showLogOutSuccess(objects: Any?) {
        activity?.let {
            LogOutSuccessDialog(it){
                //展示引导页
                SpUtils.put("KEY_SHOW_GUIDE", true)
                AppConfigRequest.appConfig.setNewConfig(false)
                //重置步数
                val appCon = AppConstants.appContext
                // The saved sports record is loaded, its day step is set to 0, and it is saved
                // back, so the step count starts from zero after deletion.
                val appDbHelper = WalkInfoDao(appCon)
                val sportsBean = appDbHelper.loadSportsInfo()
                sportsBean.setDayStep(0)
                appDbHelper.saveSportsInfo(sportsBean)
                // The steps that go through context?. are skipped if the fragment is no longer
                // attached. The steps that use the application context run either way.
                CleanUtils.cleanInternalCache()
                CleanUtils.cleanInternalFiles()
                //清除本地存储
                SpUtils.clear()
                UserManager.getInstance().clear()
                //删除数据库
                context?.deleteDatabase("webview.db")
                context?.deleteDatabase("webviewCache.db")
                WebStorage.getInstance().deleteAllData()
                CacheUtils.clearCache(AppConstants.appContext)
                CacheUtils.clearAppData(context?.packageName)
                // Closing all activities comes last, so every cleanup step above runs before the
                // UI is torn down.
                ActivityStack.getInstance().finishAll()
            }.show()


        }

    }

    inner class ProxyClick {
        fun toggleChecked() {
            // A null or false value becomes true, and true becomes false. So the first tap on an
            // unset state checks it.
            mViewModel.logOutStatus.value = mViewModel.logOutStatus.value != true
        }

        fun showLogOutTips() {
            activity?.let {
                LogOutTipsDialog(it) {
                    // This only starts the request. The screen reacts when clearUserResult emits,
                    // through createObserver.
                    mViewModel.requestClearUser()
                }.show()

            }
        }


    }


    override fun createObserver() {
        // The observer is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        mViewModel.clearUserResult.observe(viewLifecycleOwner) {
            showLogOutSuccess(it)
        }
    }

    //页面加载完成
    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        // Only a finished page sets loadingState. None of the other listener callbacks here change
        // it, so a load error leaves it as it was.
        mViewModel.loadingState.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageLoading(view: WebView?, url: String?) {
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
    }
}
