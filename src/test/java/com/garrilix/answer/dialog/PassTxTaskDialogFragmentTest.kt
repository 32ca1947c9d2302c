package com.garrilix.answer.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.tx.UserWalletBean
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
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
import org.robolectric.shadows.ShadowDialog
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.walk.home.presenter.BindWxPresenter
import unnamed.AlipayLoginListener
import unnamed.DataCallback
import unnamed.UserManager
import unnamed.WalletPresenter
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/** The level-pass withdraw dialog ("闯关提现") against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PassTxTaskDialogFragmentTest {
    private lateinit var server: StandInServer
    private val clock = MutableClock(Instant.parse("2026-03-02T08:00:00Z"))

    /**
     * The zone is fixed to Asia/Shanghai, and withZone returns this clock, so a caller can never
     * switch it to another zone.
     */
    class MutableClock(var instant: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("Asia/Shanghai")
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = instant
    }

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        // Port 0 lets the server take any free port. The base URL is then built from the port it
        // actually took.
        server = StandInServer.start(0, clock)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls every 10 ms for up to 10 s. Each round runs the main looper, where the answers arrive.
     * The test fails once the deadline passes.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Passes the current puzzle on the question screen, an hour later (a life comes back). */
    private fun answerRight() {
        // Passes a fresh question view model each time. The clock moves an hour forward before
        // every pass.
        clock.instant = clock.instant.plus(Duration.ofHours(1))
        val vm = AnswerQYViewModel()
        vm.requestQuestionIdiom()
        await { vm.questionIdiom.value != null }
        val question = vm.questionIdiom.value!!.questions!!
        vm.loadAnswer(question.id.toString(), question.question_num.toString(), "0")
        await { vm.answerResult.value != null }
    }

    private fun balance(): Double {
        var wallet: UserWalletBean? = null
        WalletPresenter(object : DataCallback<UserWalletBean> {
            override fun onSuccess(data: UserWalletBean?, code: Int) {
                wallet = data
            }

            override fun onFailure(message: String?, code: Int) {}
        }).load()
        await { wallet != null }
        return wallet!!.money
    }

    @Test
    fun levelPassWithdrawLowersTheBalance() {
        // Ten passes reach the first withdraw rule, which pays 0.30 at ten levels.
        repeat(10) { answerRight() }
        val before = balance()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var bound = false
        BindWxPresenter(activity, object : AlipayLoginListener {
            override fun onWechatLoginSuccess(bean: WechatBean?) {
                bound = true
            }

            override fun onWechatLoginFailed(error: String?) {}
        }).getAccessToken("wx1.1.1")
        await { bound }
        PassTxTaskDialogFragment.newInstance().showWithGuide(activity.supportFragmentManager, "PassTx", false)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PassTx") as PassTxTaskDialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.taskRecyclerView)!!
        await { (rows.adapter?.itemCount ?: 0) > 0 }
        // Robolectric does no layout pass, so the list is measured and laid out by hand. Without
        // this, findViewHolderForAdapterPosition returns null. The width is exactly 1080; a height
        // spec of 0 means unspecified.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txTargetTv)!!.performClick()

        // The withdrawal answers asynchronously, so the balance is polled until it drops. Then the
        // drop must be 0.3, within 0.001 to allow for rounding in doubles.
        await { balance() < before }
        assertEquals(before - 0.3, balance(), 0.001)
        // the success dialog: no review note for a small withdrawal, and its button says what it does
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submitBtnTv) != null }
        val success = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, success.findViewById<View>(R.id.stv_manual_review).visibility)
        assertEquals("我知道了", success.findViewById<TextView>(R.id.submitBtnTv).text.toString())
    }
}
