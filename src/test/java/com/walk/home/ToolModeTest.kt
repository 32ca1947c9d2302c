package com.walk.home

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garrilix.common.webview.JsBridge
import com.today.step.lib.TodayStepService
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.json.JSONArray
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The tool mode (the config's toolSwitch 1): the start reaches its main page, whose sports page shows the steps. */
@RunWith(RobolectricTestRunner::class)
class ToolModeTest {
    private lateinit var server: StandInServer
    private val phone = Phone()
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(SensorManager::class.java)
    /**
     * The SensorManager knows this sensor only after addSensor in setUp.
     */
    private val stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        server.setToolMode(true)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // the phone: a step-counter sensor, and the step service that a page binds to
        shadowOf(sensors).addSensor(stepSensor)
        // The enableNotification extra is what the single notification checked in the first sports
        // test comes from.
        val intent = Intent(app, TodayStepService::class.java).putExtra("enableNotification", true)
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        // Bindings to TodayStepService get this service's binder, since Robolectric does not
        // create a bound service by itself.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    /**
     * A step counter reports the running total since boot, not a delta, so callers pass totals.
     */
    private fun walk(counterSinceBoot: Float) {
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(floatArrayOf(counterSinceBoot)).build())
    }

    @Test
    fun toolModeStartReachesItsMainPage() {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertEquals(listOf("HomeSplashActivity", "AgreementActivity", "MainActivity"), phone.visited)
        assertTrue(phone.screenTexts().containsAll(listOf("运动", "我的")))

        assertTrue(phone.tap("我的"))
        assertTrue(phone.screenTexts().any { it.startsWith("用户ID：") })
    }

    @Test
    fun sportsPageShowsTodaysStepsAndTheWeek() {
        // Totals 1000 then 4500: today's steps are 4500 − 1000 = 3500.
        walk(1000f)
        walk(4500f)
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        // the page binds the step service 3 s after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        val web = shadowOf(webView(phone.top.window.decorView)!!)
        assertEquals("file:///android_asset/h5/index.html", web.lastLoadedUrl)
        assertEquals("javascript:updateStepNum('3500')", web.lastEvaluatedJavascript)
        val week = JSONArray((web.getJavascriptInterface("android") as JsBridge).getStepList())
        // Seven days with today last, at index 6.
        assertEquals(7, week.length())
        assertEquals(3500, week.getJSONObject(6).getInt("stepNum"))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun sportsPageGetsTheStepsAgainAfterTheBackground() {
        // 1000 before the background and 1500 during it, so the page is told 1500 − 1000 = 500.
        walk(1000f)
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.toBackground()
        walk(1500f)
        phone.toForeground()
        assertEquals("javascript:updateStepNum('500')", shadowOf(webView(phone.top.window.decorView)!!).lastEvaluatedJavascript)
    }

    /**
     * Depth first; the first WebView found is the one returned.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
