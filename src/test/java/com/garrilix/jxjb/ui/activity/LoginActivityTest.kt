package com.garrilix.jxjb.ui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.garrilix.common.app.AppKT
import com.garrilix.walk.home.activity.HomeActivity
import com.google.gson.Gson
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.SpUtils
import unnamed.UserManager

/**
 * AppKT is named as the application, so the app's own Application class runs before each page is
 * built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppKT::class)
class LoginActivityTest {
    private lateinit var server: StandInServer
    private lateinit var controller: ActivityController<LoginActivity>
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        // The base URL is built from the port the server reports, so every request the page makes
        // reaches this server.
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // The bind check at the end asks the server about this same uid.
        UserManager.getInstance().setUid("u1")
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() {
        // destroyed, the page leaves EventBus, so the next test's WeChat answer reaches only its page
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Runs the main looper, where the answers arrive, until the page has started the next one. */
    private fun awaitNextPage(): Intent {
        // After ten seconds the assert fails the test instead of letting the loop run on.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            assertTrue("no page started in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            // Answers posted to the main looper from other threads run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // This takes the intent peeked above, so a second call would not see it again.
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertHome(intent: Intent, withdrawWay: Int) {
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // The default of 0 matches neither 1 nor 2, so a missing extra fails both tests.
        assertEquals(withdrawWay, intent.getIntExtra("newer_red_packet_withdraw_way", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wechatLoginBindsTheWechatUserAndGoesHome() {
        activity.mDatabind.dctvWechatLogin.performClick()
        assertHome(awaitNextPage(), 1)

        // the code from WeChat's stand-in gave an openid, which the server now has bound to u1
        val openId = SpUtils.getString("KEY_WX_OPEN_ID", "")!!
        assertTrue(openId.isNotEmpty())
        val answer = OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "/Users/hqsjjetxjh")
            .post(FormBody.Builder().add("uid", "u1").build())
            .build()).execute().body()!!.string()
        val user = (Gson().fromJson(answer, Map::class.java)["result"]) as Map<*, *>
        assertEquals(true, user["bind_wx"])
        // The nickname is "微信用户" followed by the last four characters of the openid.
        assertEquals("微信用户" + openId.takeLast(4), user["nickname"])
    }

    @Test
    fun alipayLoginGoesHomeWithTheAlipayWay() {
        // Alipay's app is on the phone (its stand-in SDK answers for it)
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        activity.mDatabind.sclAlipayLogin.performClick()
        // Alipay's way is 2, where WeChat's is 1.
        assertHome(awaitNextPage(), 2)
    }
}
