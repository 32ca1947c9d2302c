package com.walk.home

import com.garrilix.common.app.App
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppKT
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** What the first start leaves: the protocol agreed, the login page seen. */
    private fun startedBefore() {
        SpUtils.putBoolean(App.KEY_AGREE_PROTOCOL, true)
        SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", true)
    }

    @Test
    fun firstStartGoesThroughAgreementAndLoginToHome() {
        phone.startLauncher()
        assertEquals("AgreementActivity", phone.top.javaClass.simpleName)
        assertTrue(phone.tap("同意并继续"))
        assertTrue(AppConstants.isSdkInitialized)
        assertEquals("LoginActivity", phone.top.javaClass.simpleName)
        assertTrue(phone.tap(SKIP))
        assertEquals(listOf("HomeSplashActivity", "AgreementActivity", "LoginActivity", "HomeActivity"), phone.visited)
        assertEquals(1, phone.open.size)
    }

    @Test
    fun secondStartGoesFromSplashToHome() {
        startedBefore()
        phone.startLauncher()
        assertEquals(listOf("HomeSplashActivity", "HomeActivity"), phone.visited)
        assertEquals(1, phone.open.size)
    }

    @Test
    fun onlyALongBackgroundShowsTheSplashAgain() {
        startedBefore()
        phone.startLauncher()
        val home = phone.top

        // a short background: straight back to the home
        phone.toBackground()
        phone.toForeground()
        assertEquals(listOf("HomeSplashActivity", "HomeActivity"), phone.visited)

        // more than 10 s away: the splash comes over the home and, once closed, uncovers it
        phone.toBackground()
        AppKT::class.java.getDeclaredField("lastBackgroundTime").apply { isAccessible = true }
            .setLong(App.instance, System.currentTimeMillis() - 11_000)
        phone.toForeground()
        assertEquals(listOf("HomeSplashActivity", "HomeActivity", "HomeSplashActivity"), phone.visited)
        assertEquals(home, phone.top)
    }

    private companion object {
        const val SKIP = "跳过"
    }
}
