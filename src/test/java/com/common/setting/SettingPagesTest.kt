package com.common.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppConstants.appContext = app
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u7")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper, where the answers come, until [done] holds. */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no $what in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    /** Taps the text, or the list row that shows it. */
    private fun tap(activity: Activity, text: String) {
        var view: View = texts(activity.window.decorView).first { it.text.toString() == text }
        while (view.parent is View && view.parent !is RecyclerView) view = view.parent as View
        if (view.parent !is RecyclerView) view = texts(activity.window.decorView).first { it.text.toString() == text }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun minePageShowsTheUserAndItsMenuWhoseRowsOpenTheSettingsAndAbout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolMineFragment()).commitNow()
        await("mine page") { shown(host).contains("关于我们") }

        assertTrue(shown(host).containsAll(listOf("用户u7", "用户ID：u7", "活动规则", "设置", "关于我们", "清除缓存")))
        assertEquals(server.baseUrl() + "/xieyi/logout", SpUtils.getString("注销", ""))
        tap(host, "设置")
        assertEquals(UserSettingActivity::class.java.name, nextStarted())
        tap(host, "关于我们")
        assertEquals(AboutActivity::class.java.name, nextStarted())
    }

    @Test
    fun settingsListShowsItsRowsAndAboutShowsTheVersion() {
        val settingsPage = Robolectric.buildActivity(UserSettingActivity::class.java).setup()
        await("settings list") { shown(settingsPage.get()).contains("撤回隐私协议授权") }
        assertTrue(shown(settingsPage.get()).containsAll(listOf("清除缓存", "0MB", "注销账号", "注销后无法恢复", "第三方SDK列表")))

        // rebuilt by the system (as on a rotation), both pages show their rows again
        val settings = settingsPage.recreate().get()
        await("settings list again") { shown(settings).contains("撤回隐私协议授权") }
        val aboutPage = Robolectric.buildActivity(AboutActivity::class.java).setup()
        await("about page") { shown(aboutPage.get()).contains("版本更新") }
        val about = aboutPage.recreate().get()
        await("about page again") { shown(about).contains("版本更新") }
        assertTrue(shown(about).containsAll(listOf("当前版本：v1.0.0", "用户协议", "隐私政策")))
        tap(about, "←")
        assertTrue(about.isFinishing)
    }

    @Test
    fun updateCheckSaysLatestThenOffersThePublishedVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        await("about page") { shown(about).contains("版本更新") }

        tap(about, "版本更新")
        await("latest version note") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertEquals(null, ShadowDialog.getLatestDialog())

        server.publishVersion(2, "1.1.0", "修复了已知问题")
        tap(about, "版本更新")
        await("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() }
        assertTrue(dialog.containsAll(listOf("发现新版本 v1.1.0", "修复了已知问题", "立即更新")))
    }

    @Test
    fun revokingThePrivacyConsentAsksAndClosesTheApp() {
        SpUtils.putBoolean(AppKT.KEY_AGREE_PROTOCOL, true)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        await("settings list") { shown(settings).contains("撤回隐私协议授权") }

        tap(settings, "撤回隐私协议授权")
        tap(settings, "我再想想")
        assertFalse(shown(settings).contains("确认撤回"))
        assertTrue(SpUtils.getBoolean(AppKT.KEY_AGREE_PROTOCOL, false))

        tap(settings, "撤回隐私协议授权")
        tap(settings, "确认撤回")
        assertFalse(SpUtils.getBoolean(AppKT.KEY_AGREE_PROTOCOL, true))
        assertTrue(settings.isFinishing)
    }
}
