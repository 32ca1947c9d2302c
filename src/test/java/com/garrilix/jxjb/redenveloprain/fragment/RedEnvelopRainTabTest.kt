package com.garrilix.jxjb.redenveloprain.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The red-envelope rain as the home's 红包雨 tab shows it: sign-up, a round, the 100-yuan withdraw. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // a new start of the app: its tap guard remembers no taps (the clock starts over with each
        // test, the guard's map would outlive it)
        ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }
            .let { (it.get(ClickUtils) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
        // the home remembers its tab for the next start; the next test starts on the first one
        HomeActivity.currentTab = 0
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The screen shows a frame: the views draw, and their animations move on. */
    private fun frame() {
        val decor = phone.top.window.decorView
        // Nothing is drawn before layout. A bitmap cannot be created with a width or height of 0.
        if (decor.width <= 0 || decor.height <= 0) return
        // The bitmap is reused while the window size stays the same.
        if (screen?.width != decor.width || screen?.height != decor.height) {
            screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        }
        decor.draw(Canvas(screen!!))
    }

    private var screen: Bitmap? = null

    /** Lets the clock run (and the stand-in answer) until [done], for at most [seconds] of app time. */
    private fun waitFor(seconds: Int, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            idle(100)
            frame()
            Thread.sleep(5)
        }
        return done()
    }

    private fun fragmentOnTop(): androidx.fragment.app.Fragment? =
        (phone.top as? AppCompatActivity)?.supportFragmentManager?.fragments?.lastOrNull()

    /** The shown view of this class on the top page, popups included (over a dialog, in their own window). */
    private inline fun <reified T : View> find(): T? = phone.windows().firstNotNullOfOrNull { find(T::class.java, it) }

    private fun <T : View> find(cls: Class<T>, view: View): T? = when {
        // Searches depth first and matches only shown views. Views under a hidden parent are not
        // shown either.
        cls.isInstance(view) && view.isShown -> cls.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(cls, view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun shownText(id: Int): String? =
        phone.windows().firstNotNullOfOrNull { it.findViewById<TextView>(id)?.takeIf { v -> v.isShown } }?.text?.toString()

    /** From the start to the rain tab; a new player is sent on to the sign-up page. */
    private fun openRainTab() {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        // the tab of the bar (a row of the step home is titled 红包雨 too)
        val bar = phone.top.findViewById<ViewGroup>(R.id.home_tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == "红包雨" }.performClick()
        phone.settle()
    }

    /** Signs up on the paid sign page, which then hands on to the plain sign page. */
    private fun signUp() {
        openRainTab()
        // Settles up to 10 times until the sign-up result shows.
        repeat(10) {
            if (shownText(R.id.result_right_money_tv) == null) {
                frame()
                phone.settle()
            }
        }
        assertTrue(shownText(R.id.result_right_money_tv) != null)
    }

    /** The rain home, under the pages the sign-up opened. */
    private fun rainHome(): RedEnvelopRainFragment =
        phone.open.map { it.get() }.filterIsInstance<HomeActivity>().single()
            .supportFragmentManager.fragments.filterIsInstance<RedEnvelopRainFragment>().single()

    /** From the plain sign page: its video, then the round until packets fall. */
    private fun startRound(): RedEnvelopRainFallingFragment {
        assertTrue(phone.tap("去抢红包"))
        assertTrue(waitFor(20) { fragmentOnTop() is RedEnvelopRainFallingFragment })
        val round = fragmentOnTop() as RedEnvelopRainFallingFragment
        assertTrue(waitFor(20) { find<RedPacketFallingView>()?.items?.isNotEmpty() == true })
        return round
    }

    /** Taps every falling packet on screen, frame by frame, until [enough] taps or the rain is over. */
    private fun tapPackets(round: RedEnvelopRainFallingFragment, enough: (Int) -> Boolean) {
        var taps = 0
        waitFor(20) {
            val rain = find<RedPacketFallingView>()!!
            // Only packets whose top has entered the screen are tapped, each at its centre. Every
            // packet on screen is touched once per frame, so taps counts touches rather than
            // packets caught.
            rain.items.filter { it.y >= 0 }.forEach {
                val x = it.x + rain.itemWidth / 2f
                val y = it.y + rain.itemHeight / 2f
                val now = SystemClock.uptimeMillis()
                // Only a down event is sent.
                rain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                taps++
            }
            // A countdown of -1 marks the end of the rain.
            enough(taps) || round.mViewModel.countDownSeconds.value == -1L
        }
    }

    @Test
    fun aNewPlayerSignsUpForTheRainOnTheStandIn() {
        signUp()
        // the paid sign page counted up the money the stand-in answered, then the plain one shows
        // what is still missing to 100 yuan
        assertEquals("100.0", shownText(R.id.result_right_money_tv))
        // the rain home asks the stand-in again: the player is signed up, once
        val home = rainHome()
        home.mViewModel.requestFirstEnterInfo()
        assertTrue(waitFor(10) { home.mViewModel.firstEnterInfo.value?.firstEnter == 1 })
        assertEquals(1, home.mViewModel.firstEnterInfo.value?.bmNum)
    }

    /** With the server gone, the rain home's requests fail without taking the app down. */
    @Test
    fun theRainHomeOutlivesFailedRequests() {
        signUp()
        val home = rainHome()
        assertTrue(home.mViewModel.firstEnterInfo.value != null)
        server.stop()
        home.mViewModel.requestRedInfo(0)
        home.mViewModel.requestFirstEnterInfo()
        assertTrue(waitFor(10) { home.mViewModel.firstEnterInfo.value == null })
        // Runs two more seconds of app time so the failed callbacks land. The test passes as long
        // as nothing throws.
        waitFor(2) { false }
    }

    @Test
    fun tappedPacketsAddCoinsAndTheResultShowsTheirSum() {
        signUp()
        val round = startRound()
        tapPackets(round) { it >= 10 }
        val coins = round.mViewModel.totalCoin
        assertTrue(coins > 0)
        // the rain ends by its clock; the stand-in takes the coins and the result dialog shows them
        assertTrue(waitFor(30) { shownText(R.id.coin_amount_tv) != null })
        assertEquals(coins.toString(), shownText(R.id.coin_amount_tv))
        assertEquals(coins.toString(), round.mViewModel.updateInfo.value?.result_gold)
    }

    @Test
    fun theRoundThatReachesOneHundredYuanGoesToTheWithdraw() {
        signUp()
        // 100 gold short of the 100 yuan target: ten packets of 10 gold reach it
        server.giveRainGold(100 * 10000 - 100)
        val round = startRound()
        tapPackets(round) { round.mViewModel.totalCoin >= 100 }
        // Tapping stops as soon as the total reaches 100, so exactly 100 means ten 10-gold
        // packets.
        assertEquals(100, round.mViewModel.totalCoin)
        assertTrue(waitFor(30) { find<RedFallResultCoinFinishDialog>() != null })
        assertEquals("100.00", round.mViewModel.updateInfo.value?.u_gold)
        phone.windows().firstNotNullOf { it.findViewById<View>(R.id.withdraw_tv) }.performClick()
        // the withdraw info of the stand-in: 100 yuan, and no account bound yet, so the player picks one
        assertTrue(waitFor(10) { find<WithdrawSelectPayTypeDialog>() != null })
        assertEquals("100.00", round.mViewModel.withdrawInfo.value?.money)
        assertNotNull(find<WithdrawSelectPayTypeDialog>())
    }
}
