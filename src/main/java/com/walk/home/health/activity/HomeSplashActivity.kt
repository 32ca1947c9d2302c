package com.walk.home.health.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.ActivityStack
import com.garrilix.common.app.App
import com.garrilix.jxjb.ui.activity.LoginActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.widget.SplashView
import com.walk.home.R
import unnamed.AppConfigRequest
import unnamed.SpUtils
import unnamed.StatusCallback

/**
 * The launcher. A cold start fetches the app config (a failure falls back to the cached one),
 * then goes to the agreement on the first start, or shows the splash ad and goes on to the login
 * page or the home. A hot start (App starts it over the open pages after a long background) only
 * shows the splash ad and uncovers the page below.
 */
class HomeSplashActivity : AppCompatActivity() {

    private var hotStart = false

    /**
     * Guards leave, which the splash's close listener may call more than once.
     */
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_splash)
        // App has pushed this page already; any other page open means the app was running.
        hotStart = ActivityStack.getInstance().size() > 1
        if (hotStart) {
            showSplash()
            return
        }
        AppConfigRequest(object : StatusCallback {
            // Success and failure both go on, so a failed fetch does not stop the start.
            override fun onSuccess(statusCode: Int, body: String?) = onConfig()

            override fun onFail(statusCode: Int, body: String?) = onConfig()
        }).cancelRequest()
    }

    private fun onConfig() {
        // The page may have closed while the request ran.
        if (isFinishing) return
        // Without stored agreement the agreement page comes first, and it opens the next page
        // itself.
        if (!SpUtils.getBoolean(App.KEY_AGREE_PROTOCOL, false)) {
            startActivity(Intent(this, AgreementActivity::class.java))
            finish()
            return
        }
        showSplash()
    }

    private fun showSplash() {
        val splashView = SplashView(this)
        splashView.setCloseListener { leave() }
        splashView.show2()
    }

    /** The splash ad closed (its listener may be told twice). */
    private fun leave() {
        if (leaving) return
        leaving = true
        // A hot start only uncovers the page below; only a cold start opens the next page.
        if (!hotStart) openNextPage(this)
        finish()
    }

    companion object {
        /**
         * After the splash or the agreement: tool mode's main page in tool mode, else the login
         * page while this user has not seen it and has no WeChat bound, else the home.
         */
        @JvmStatic
        fun openNextPage(activity: Activity) {
            // KEY_TO_MAIN_ACTIVITY 1 is tool mode, which wins over the login check.
            val toolMode = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 0) == 1
            // No config counts as not bound.
            val bound = AppConfigRequest.appConfig?.userData?.bind_wx == true
            // Login shows while KEY_SHOW_LOGIN_PAGE is false, never with WeChat bound or in tool
            // mode.
            val toLogin = !toolMode && !bound && !SpUtils.getBoolean("KEY_SHOW_LOGIN_PAGE", false)
            val next = when {
                toolMode -> MainActivity::class.java
                toLogin -> LoginActivity::class.java
                else -> HomeActivity::class.java
            }
            activity.startActivity(Intent(activity, next))
        }
    }
}
