package com.garrilix.jxjb.withdraw.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.today.step.lib.TodayStepService
import com.walk.home.Phone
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
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The withdraw sheet as the step home opens it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawSheetTest {
    private lateinit var server: StandInServer
    private val phone = Phone()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // These statics outlive a test in the same process, so each test sets them back to the
        // home's first tab with no guide.
        HomeActivity.currentTab = 0
        GuideMainUtils.setGuideShowing(false)
        // The phone gets a step-counter sensor, as a real phone has.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val intent = Intent(app, TodayStepService::class.java)
        // Robolectric does not start a service on bindService, so the home's bind is handed this
        // built service's binder.
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() {
        // Every page the phone opened is closed, so none carries into the next test.
        phone.closeAll()
        server.stop()
    }

    /** The step home's withdraw sheet, as a new user opens it. */
    private fun openSheet(): WithdrawFragment {
        // Guide 3 is marked as seen, so it does not cover the home.
        app.getSharedPreferences("walk_sp", Context.MODE_PRIVATE).edit().putBoolean("KEY_WALK_MAIN_GUIDE_3", true).apply()
        phone.startLauncher()
        phone.tap("同意并继续")
        phone.tap("跳过")
        // This moves the main looper's clock four seconds on, so the start's delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.settle()
        val activity = phone.top as AppCompatActivity
        // single() fails if the home fragment is missing or shown twice.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()

        home.showWithdrawFragment(false)
        phone.settle()
        return activity.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
    }

    /** The sheet shows the stand-in's balance and amounts; its records link opens the records page. */
    @Test
    fun sheetFromTheHomeShowsBalanceAndOpensRecords() {
        val view = openSheet().requireView()
        assertEquals("0.5", view.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(7, view.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        view.findViewById<TextView>(R.id.record_tv).performClick()
        phone.settle()
        // visited holds page names, and the newest is last.
        assertEquals("NewWithDrawDataActivity", phone.visited.last())
    }

    /** An answer that carries no amounts empties the grid. */
    @Test
    fun anAnswerWithoutRulesEmptiesTheGrid() {
        val sheet = openSheet()
        // An empty WithdrawUserInfo carries no rules. It is set directly, with no request to the
        // server.
        sheet.mViewModel.userInfoLiveData.value = WithdrawUserInfo()
        phone.settle()
        assertEquals(0, sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** Neither account bound: the user picks WeChat over the sheet, binds it, and the withdraw goes on. */
    @Test
    fun weChatBoundFromTheSheet() {
        // the phone check after the bind finds its permission granted
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val sheet = openSheet()
        // An amount is picked before the submit, which acts on the picked one.
        phone.tap("新人专享")
        sheet.requireView().findViewById<View>(R.id.iv_submit).performClick()
        phone.settle()
        assertTrue(phone.tap("微信"))
        assertTrue(phone.tap("确认提现"))
        assertTrue(phone.tap("立即绑定"))
        // Two seconds let the bind's answer arrive before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        phone.settle()
        assertTrue(ShadowToast.showedToast("微信绑定成功"))
    }

    /** A short balance offers coins instead: the gold dialog opens and asks for its coins. */
    @Test
    fun shortBalanceOpensTheGoldDialog() {
        val sheet = openSheet()
        // The flag is set by hand, as a short balance would set it.
        sheet.mViewModel.showGoldLiveData.value = true
        phone.settle()
        // The gold dialog is added to the sheet's parent fragment manager, not to the sheet's own.
        val gold = sheet.parentFragmentManager.fragments.filterIsInstance<WithdrawGoldDialogFragment>().single()
        assertTrue(gold.isAdded)
    }
}
