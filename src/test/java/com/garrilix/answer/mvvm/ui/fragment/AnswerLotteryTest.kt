package com.garrilix.answer.mvvm.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.network.RequestManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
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
import unnamed.SingleResultCallback
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The quiz's lucky wheel on its own page, as the question screen's 抽奖 button opens it. */
@RunWith(RobolectricTestRunner::class)
class AnswerLotteryTest {
    private lateinit var server: StandInServer
    /**
     * Phone drives the app's screens. Whatever it opened is closed in tearDown, before the server
     * stops.
     */
    private val phone = Phone()

    @Before
    fun setUp() {
        // a fixed day, so the stand-in's draw (from the user and the day) is the same on every run
        server = StandInServer.start(0, Clock.fixed(Instant.parse("2026-03-04T10:00:00Z"), ZoneId.of("Asia/Shanghai")))
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun lives(lottery: AnswerLotteryFragment): Int {
        var info: AnswerUserInfoBean? = null
        RequestManager.get(lottery.mViewModel).requestUserInfo(SingleResultCallback { info = it })
        // Settles up to 50 times until the user info arrives. If it never does, the !! below fails
        // the test.
        repeat(50) { if (info == null) phone.settle() }
        return info!!.live.lives
    }

    @Test
    fun drawShowsTheServersPrizeAndItsDoubledEnergyIsTaken() {
        phone.startLauncher()
        // A first launch shows the agreement and a skip screen before the home.
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        val home = phone.top as AppCompatActivity
        home.startActivity(BaseReplaceFragmentActivity.newIntent(AnswerLotteryFragment(), home))
        phone.settle()
        // Five draws a day; the one below leaves four.
        assertTrue(phone.screenTexts().contains("今日还剩余5次机会"))
        val lottery = (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerLotteryFragment>().single()
        val livesBefore = lives(lottery)

        // the draw plays its video, then the wheel turns to the server's slot and shows the prize
        assertTrue(phone.screenTexts().contains("看视频抽奖励"))
        lottery.mDatabind.btnLottery.performClick()
        phone.settle()
        // The prize is read from the view model, so the screen is checked against what the server
        // actually returned.
        val prize = lottery.mViewModel.lotteryResultData.value!!
        assertTrue(phone.screenTexts().contains(prize.jp_str))
        assertTrue(phone.screenTexts().contains("今日还剩余4次机会"))
        assertEquals("5点能量", prize.jp_str)
        assertTrue(phone.screenTexts().contains("+5能量"))

        // an energy prize doubles by a video: the page shows and the server gives twice the energy
        assertTrue(phone.tap("看视频翻倍领取"))
        phone.settle()
        assertTrue(phone.screenTexts().contains("+10能量"))
        // The doubled claim adds 10, twice the prize's 5.
        assertEquals(livesBefore + 10, lives(lottery))
    }
}
