package com.garrilix.jxjb.withdraw.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.today.step.lib.TodayStepService
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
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
        HomeActivity.currentTab = 0
        GuideMainUtils.setGuideShowing(false)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val intent = Intent(app, TodayStepService::class.java)
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    /** The sheet shows the stand-in's balance and amounts; its records link opens the records page. */
    @Test
    fun sheetFromTheHomeShowsBalanceAndOpensRecords() {
        app.getSharedPreferences("walk_sp", Context.MODE_PRIVATE).edit().putBoolean("KEY_WALK_MAIN_GUIDE_3", true).apply()
        phone.startLauncher()
        phone.tap("同意并继续")
        phone.tap("跳过")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.settle()
        val activity = phone.top as AppCompatActivity
        val home = activity.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()

        home.showWithdrawFragment(false)
        phone.settle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        val view = sheet.requireView()
        assertEquals("0.5", view.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(7, view.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        view.findViewById<TextView>(R.id.record_tv).performClick()
        phone.settle()
        assertEquals("NewWithDrawDataActivity", phone.visited.last())
    }
}
