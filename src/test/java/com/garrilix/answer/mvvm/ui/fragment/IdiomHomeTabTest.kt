package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import android.widget.TextView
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
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The idiom home (猜成语) as the home's 成语闯关 tab shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IdiomHomeTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()
    private val clock = MutableClock(Instant.now())

    class MutableClock(var instant: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("Asia/Shanghai")
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = instant
    }

    @Before
    fun setUp() {
        server = StandInServer.start(0, clock)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun idiomHome(): AnswerHomeFragment {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        phone.tap("成语闯关")
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerHomeFragment>().single()
    }

    private fun text(home: AnswerHomeFragment, id: Int) =
        home.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun idiomHomeShowsEnergyAndSignUpOffer() {
        val home = idiomHome()
        println("TEXTS " + phone.screenTexts())
        assertEquals("5", text(home, R.id.tv_lives))
        assertEquals("报名闯关，最高可得1000元", text(home, R.id.tv_notice_info))
    }
}
