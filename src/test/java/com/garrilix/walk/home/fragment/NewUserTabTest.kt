package com.garrilix.walk.home.fragment

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils
import unnamed.UserManager

/** The home's 我的 tab: the user's name, gold and balance as the server counts them. */
@RunWith(RobolectricTestRunner::class)
class NewUserTabTest {
    /**
     * Port 0 lets the system pick a free port, so the base URL below has to use the port the
     * server actually bound.
     */
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // ClickUtils keeps lastClicks in a shared object that outlives each test, so it is cleared
        // before any tap is made.
        ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }
            .let { (it.get(ClickUtils) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
        // currentTab is static and outlives the activity. It is reset so the next test's home
        // opens on the first tab again.
        HomeActivity.currentTab = 0
    }

    /** The mine tab after a first start, logged in with [login] ("跳过" skips); [alipay]: with Alipay instead. */
    private fun mineTab(login: String = "跳过", alipay: Boolean = false): NewUserFragment {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        if (alipay) {
            // Robolectric's package manager starts empty, so the Alipay package is registered
            // before its login button is tapped.
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
            phone.top.findViewById<View>(R.id.scl_alipay_login).performClick()
            phone.settle()
        } else {
            assertTrue(phone.tap(login))
        }
        tab("我的")
        // single() fails the test if no 我的 fragment is attached, or if more than one is.
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NewUserFragment>().single()
    }

    private fun tab(name: String) {
        val bar = phone.top.findViewById<ViewGroup>(R.id.home_tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == name }.performClick()
        phone.settle()
    }

    @Test
    fun mineTabShowsGoldAndBalance() {
        mineTab()
        val texts = phone.screenTexts()
        // a new user: 5000 gold, worth 0.50 yuan
        assertTrue(texts.toString(), texts.contains("5000"))
        assertTrue(texts.toString(), texts.contains("0.50"))
    }

    @Test
    fun mineTabShowsTheWechatNameAfterAWechatLogin() {
        mineTab("微信登录")
        val texts = phone.screenTexts()
        // The expected name is 微信用户 followed by the last four characters of the stored WeChat open
        // id.
        assertTrue(texts.toString(), texts.contains("微信用户" + SpUtils.getString("KEY_WX_OPEN_ID", "")!!.takeLast(4)))
        assertFalse(texts.contains("游客"))
    }

    /** Back on 我的 from another tab, the tab asks the server again and shows the gold earned meanwhile. */
    @Test
    fun switchingBackToTheTabShowsTheNewGold() {
        mineTab()
        tab("走路")
        // the home's video task pays 100 gold
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/Gold/addGold")
            .post(FormBody.Builder().add("uid", UserManager.getInstance().userId).add("task_id", "video").build())
            .build()).execute().close()
        tab("我的")
        assertTrue(phone.screenTexts().toString(), phone.screenTexts().contains("5100"))
    }

    /** 设置's 注销账号 shows the account deletion notice from the link the me page gave. */
    @Test
    fun accountDeletionOpensTheNoticeTheMePageLinks() {
        mineTab()
        assertTrue(phone.tap("设置"))
        assertTrue(phone.tap("注销账号"))
        val notice = phone.top.findViewById<WebView>(R.id.web_view)
        assertEquals(server.baseUrl() + "/xieyi/logout", shadowOf(notice).lastLoadedUrl)
    }

    /** The withdraw icon goes back to the step home and opens the withdraw sheet there. */
    @Test
    fun withdrawIconOpensTheSheetOnTheStepHome() {
        mineTab().mDatabind.rightIconIv.performClick()
        phone.settle()
        val fragments = (phone.top as AppCompatActivity).supportFragmentManager.fragments
        assertEquals(1, fragments.filterIsInstance<WithdrawFragment>().size)
        assertEquals(1, fragments.filterIsInstance<NewHomeStepFragment>().count { it.isVisible })
    }

    /** 去签到 signs in on the step home; the tab then shows today as signed. */
    @Test
    fun signInButtonSignsInOnTheStepHome() {
        val tab = mineTab(alipay = true)
        // Right after the Alipay login the tab's loading value is still false. It turns true only
        // after the sign-in further down.
        assertEquals(false, tab.mViewModel.loading.value)
        tab.mDatabind.backIv.performClick()
        phone.settle()
        val fragments = (phone.top as AppCompatActivity).supportFragmentManager.fragments
        assertEquals(1, fragments.filterIsInstance<NewHomeStepFragment>().count { it.isVisible })

        // signInBtn belongs to the step home, so it is looked up in the whole window rather than
        // in the mine tab.
        phone.top.window.decorView.findViewById<View>(R.id.signInBtn).performClick()
        phone.settle()
        // today's money went to Alipay, and the tab marked the day
        assertEquals("+0.30", phone.top.window.decorView.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals(true, tab.mViewModel.loading.value)
    }
}
