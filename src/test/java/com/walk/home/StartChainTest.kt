package com.walk.home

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

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port. The base URL is set before any page makes a
        // request.
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    /** A first start as the user goes through it: agree, then skip the login. */
    private fun firstStart() {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
    }

    @Test
    fun firstStartGoesThroughAgreementAndLoginToHome() {
        phone.startLauncher()
        assertEquals("AgreementActivity", phone.top.javaClass.simpleName)
        assertTrue(phone.tap("同意并继续"))
        assertTrue(AppConstants.isSdkInitialized)
        assertEquals("LoginActivity", phone.top.javaClass.simpleName)
        assertTrue(phone.tap("跳过"))
        // Every page but the last finished itself, so only HomeActivity is still open.
        assertEquals(listOf("HomeSplashActivity", "AgreementActivity", "LoginActivity", "HomeActivity"), phone.visited)
        assertEquals(1, phone.open.size)
    }

    @Test
    fun secondStartGoesFromSplashToHome() {
        firstStart()
        phone.closeAll()
        // Cleared so the list below holds only the second start's pages.
        phone.visited.clear()
        phone.startLauncher()
        assertEquals(listOf("HomeSplashActivity", "HomeActivity"), phone.visited)
        assertEquals(1, phone.open.size)
    }

    @Test
    fun onlyALongBackgroundShowsTheSplashAgain() {
        firstStart()
        phone.visited.clear()
        val home = phone.top

        // a short background: straight back to the home
        phone.toBackground()
        // Only milliseconds of real time pass in the background here, well under 10 s.
        phone.toForeground()
        assertEquals(emptyList<String>(), phone.visited)

        // more than 10 s away: the splash comes over the home and, once closed, uncovers it
        phone.toBackground()
        // Moves the background time 11 s into the past instead of waiting; 11 s is past the 10 s
        // limit.
        AppKT::class.java.getDeclaredField("lastBackgroundTime").apply { isAccessible = true }
            .setLong(AppKT.instance, System.currentTimeMillis() - 11_000)
        phone.toForeground()
        assertEquals(listOf("HomeSplashActivity"), phone.visited)
        // The same HomeActivity instance: it was covered, not recreated.
        assertEquals(home, phone.top)
    }
}
