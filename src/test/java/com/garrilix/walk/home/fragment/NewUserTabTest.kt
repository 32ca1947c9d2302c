package com.garrilix.walk.home.fragment

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's 我的 tab: the user's gold and balance as the server counts them. */
@RunWith(RobolectricTestRunner::class)
class NewUserTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }
            .let { (it.get(ClickUtils) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
        HomeActivity.currentTab = 0
    }

    /** The mine tab after a first start; [alipay]: the user logs in with Alipay instead of skipping. */
    private fun mineTab(alipay: Boolean = false): NewUserFragment {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        if (alipay) {
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
            phone.top.findViewById<View>(R.id.scl_alipay_login).performClick()
            phone.settle()
        } else {
            assertTrue(phone.tap("跳过"))
        }
        val bar = phone.top.findViewById<ViewGroup>(R.id.home_tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == "我的" }.performClick()
        phone.settle()
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NewUserFragment>().single()
    }

    @Test
    fun mineTabShowsGoldAndBalance() {
        mineTab()
        val texts = phone.screenTexts()
        // a new user: 5000 gold, worth 0.50 yuan
        assertTrue(texts.toString(), texts.contains("5000"))
        assertTrue(texts.toString(), texts.contains("0.50"))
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
        assertEquals(false, tab.mViewModel.loading.value)
        tab.mDatabind.backIv.performClick()
        phone.settle()
        val fragments = (phone.top as AppCompatActivity).supportFragmentManager.fragments
        assertEquals(1, fragments.filterIsInstance<NewHomeStepFragment>().count { it.isVisible })

        phone.top.window.decorView.findViewById<View>(R.id.signInBtn).performClick()
        phone.settle()
        // today's money went to Alipay, and the tab marked the day
        assertEquals("+0.30", phone.top.window.decorView.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals(true, tab.mViewModel.loading.value)
    }
}
