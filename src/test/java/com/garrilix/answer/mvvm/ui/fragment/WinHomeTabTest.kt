package com.garrilix.answer.mvvm.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R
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

/** The win-1000 home as the home's 赢千元 tab shows it. */
@RunWith(RobolectricTestRunner::class)
class WinHomeTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun winHome(): AnswerWinHomeFragment {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        // the tab bar shows once the home has more than one tab
        phone.tap("赢千元")
        repeat(50) { if (!challengeRuns()) phone.settle() }
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerWinHomeFragment>().single()
    }

    /** The challenge's countdown, from the server's remaining time once the home has signed up. */
    private fun challengeRuns() =
        phone.screenTexts().any { it.startsWith("闯关进度将于") && !it.contains("0天00:00:00") }

    @Test
    fun winHomeSignsUpAndItsGoButtonOpensTheQuestionScreen() {
        val home = winHome()
        assertTrue(challengeRuns())
        home.requireView().findViewById<android.view.View>(R.id.cl_go_answer).performClick()
        repeat(50) { if (phone.top.javaClass.simpleName != "AnswerQYActivity") phone.settle() }
        assertEquals("AnswerQYActivity", phone.top.javaClass.simpleName)
    }
}
