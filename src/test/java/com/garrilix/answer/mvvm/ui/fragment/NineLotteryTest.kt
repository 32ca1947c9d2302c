package com.garrilix.answer.mvvm.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.network.NetCallbacks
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
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.Duration

/** The nine-cell lottery as the home header's 抽提现 opens it over the home. */
@RunWith(RobolectricTestRunner::class)
class NineLotteryTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        // a fixed day, so the stand-in's draw (from the user and the day) is the same on every run
        server = StandInServer.start(0, Clock.fixed(Instant.parse("2026-03-02T10:00:00Z"), ZoneId.of("Asia/Shanghai")))
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            Thread.sleep(10)
        }
    }

    /** The home, past the agreement and the sign-in. */
    private fun home(): AppCompatActivity {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        return phone.top as AppCompatActivity
    }

    /** Opens the lottery over the home, as the header's 抽提现 does, once its board is loaded. */
    private fun open(home: AppCompatActivity): NineLotteryFragment {
        val lottery = NineLotteryFragment.newInstance()
        lottery.showDialog(home.supportFragmentManager)
        // The draw needs the board's cells, so wait until the dialog is attached and the board has
        // arrived.
        idleUntil { lottery.isAdded && lottery.mViewModel.lotteryDataLiveData.value != null }
        return lottery
    }

    @Test
    fun drawLandsOnTheServersPrizeAndItsGoldIsAdded() {
        val home = home()
        val lottery = open(home)
        val vm = lottery.mViewModel
        val cells = vm.lotteryDataLiveData.value!!.dataList!!

        // the cell each step of the spin lights; the last one is where it stops
        val lit = ArrayList<Int>()
        // Each spin step records the index of the selected cell. If no cell is selected at that
        // step, it records -1.
        vm.runningLiveData.observeForever { lit += cells.indexOfFirst { it.select } }
        lottery.mDatabind.startIv.performClick()
        idleUntil { vm.stopLiveData.value == true }

        val prize = vm.resultLiveData.value!!
        // The prize index starts at 1 and the cell list at 0, so index 3 is cells[2].
        val prizeCell = prize.index!! - 1
        assertEquals(prizeCell, lit.last())
        assertEquals("gold", cells[prizeCell].type)

        // a gold prize opens the gold dialog, which takes the prize's gold on the server
        var goldDialog: NineLotteryGoldDialogFragment? = null
        idleUntil {
            goldDialog = home.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().firstOrNull()
            goldDialog?.view?.findViewById<TextView>(R.id.goldTv)?.text?.isNotEmpty() == true
        }
        val shown = goldDialog!!.requireView().findViewById<TextView>(R.id.goldTv).text.toString()
        // Takes the number out of text like "恭喜获得300金币", which gives 300.
        val gold = Regex("恭喜获得(\\d+)金币").find(shown)!!.groupValues[1].toInt()

        var records: List<Map<*, *>>? = null
        NetCallbacks().loadRecords("1", "0", object : NetCallbacks.ResultCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                records = (data as Map<*, *>)["list"] as List<Map<*, *>>
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
            }
        })
        idleUntil { records != null }
        // The first record is taken as the newest.
        val latest = records!!.first()
        assertEquals("九宫格抽奖", latest["title"])
        assertEquals(gold, (latest["gold"] as Number).toInt())
    }

    /** Opens the lottery, draws, and lets the pages run until the draw's end is dealt with. */
    private fun draw(home: AppCompatActivity) {
        val lottery = open(home)
        lottery.mDatabind.startIv.performClick()
        idleUntil { lottery.mViewModel.stopLiveData.value == true }
        phone.settle()
    }

    /** A draw after the day's first plays its video on the ad SDK's page; the prize's gold dialog follows on the return. */
    @Test
    fun laterDrawShowsItsPrizeAfterTheVideo() {
        val home = home()
        draw(home)
        home.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().single()
            .requireView().findViewById<View>(R.id.closeIv).performClick()
        phone.settle()

        draw(home)
        // The second draw of the day goes through the ad video page before the gold dialog shows.
        assertEquals("Stub_Standard_Portrait_Activity", phone.visited.last())
        assertTrue(phone.screenTexts().contains("恭喜获得300金币"))
    }
}
