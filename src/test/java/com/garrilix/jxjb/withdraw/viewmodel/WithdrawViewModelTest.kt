package com.garrilix.jxjb.withdraw.viewmodel

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/** The withdraw sheet's requests through its view model and WithdrawPresenter, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WithdrawViewModelTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var viewModel: WithdrawViewModel
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The context is static and is set before the view model is built.
        AppConstants.appContext = app
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("wd1")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        viewModel = WithdrawViewModel()
        // The view model needs its context before any request.
        viewModel.initWithContext(activity)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * This runs the main looper until done() holds. The name in what tells which answer never
     * came.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no $what in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A new user holds 0.50 yuan: withdrawing 0.30 leaves 0.20, and the records page shows it. */
    @Test
    fun coveredWithdrawLowersBalanceAndIsListed() {
        // 0.3 is taken from the new user's 0.50.
        viewModel.submitWithdraw("0.3", "1", "fixed", "1", "2")
        // A success and a refusal both arrive on resultLiveData, so the type tells them apart.
        await("withdraw result") { viewModel.resultLiveData.value != null }
        assertTrue(viewModel.resultLiveData.value is WithdrawResult)

        viewModel.requestUserInfo("wd1", "1", "userInfo")
        await("user info") { viewModel.userInfoLiveData.value != null }
        // 0.50 − 0.30 = 0.20. The 0.001 delta allows for double rounding.
        assertEquals(0.2, viewModel.userInfoLiveData.value!!.money!!, 0.001)

        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java).setup().get()
        val list = records.findViewById<ListView>(R.id.tx_result_lv)!!
        // The adapter is set only once the records arrive. Row 0 is the withdraw just made.
        await("records") { list.adapter != null && list.adapter.count > 1 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("0.30元", row.findViewById<android.widget.TextView>(R.id.record_money_tv)!!.text.toString())
        assertEquals("提现到支付宝", row.findViewById<android.widget.TextView>(R.id.record_type_tv)!!.text.toString())
    }

    /** More than the balance is refused with the server's message, and the balance stays. */
    @Test
    fun uncoveredWithdrawIsRefusedWithServerMessage() {
        viewModel.submitWithdraw("100.0", "6", "fixed", "1", "2")
        await("refusal") { viewModel.resultLiveData.value != null }
        val fail = viewModel.resultLiveData.value as RequestFailModel
        // The message still names the whole 0.50, so the refusal took nothing.
        assertEquals("余额不足，当前余额0.50元", fail.errMsg)

        viewModel.requestUserInfo("wd1", "1", "userInfo")
        await("user info") { viewModel.userInfoLiveData.value != null }
        assertEquals(0.5, viewModel.userInfoLiveData.value!!.money!!, 0.001)
    }

    /** The phone check on a phone without a SIM: the one-click check gives no number, so the sheet gets the empty pair. */
    @Test
    fun phoneCheckWithoutSimGivesEmptyPair() {
        // With the permission granted and the SIM absent, the check runs but finds no number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        viewModel.initYiDunAuth(activity)
        // Idling here lets the posted auth setup finish before the permission request.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.requestPermissions(activity)
        await("phone check answer") { viewModel.permissionsLiveData.value != null }
        assertTrue(viewModel.permissionsLiveData.value!!.isEmpty())
    }

    /** The random amount's video: the server unlocks the amount, and the page then offers it unlocked. */
    @Test
    fun randomAmountVideoUnlocksIt() {
        viewModel.requestUserInfo("wd1", "1", "userInfo")
        await("user info") { viewModel.userInfoLiveData.value != null }
        // The random rule starts locked (jhjiesuo true).
        assertEquals(true, viewModel.userInfoLiveData.value!!.withdrawNoteRules!!.first { it.type == "random" }.jhjiesuo)

        // The view model hears through this event that the video is done; it answers "random".
        EventBus.getDefault().post(ContinueEvent(ContinueEvent.TYPE_DEFAULT, EventCodes.RANDOM_REWARD))
        await("unlock") { viewModel.resultLiveData.value == "random" }

        // Clearing the value makes the await below wait for a new answer and not pass on the old
        // one.
        viewModel.userInfoLiveData.value = null
        viewModel.requestUserInfo("wd1", "1", "random")
        await("user info") { viewModel.userInfoLiveData.value != null }
        // The same rule now comes back unlocked.
        assertEquals(false, viewModel.userInfoLiveData.value!!.withdrawNoteRules!!.first { it.type == "random" }.jhjiesuo)
    }
}
