package com.garrilix.walk.home.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.common.webview.WebViewActivity
import com.google.gson.Gson
import com.today.step.lib.TodayStepService
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import unnamed.SingletonHolder
import unnamed.UserManager
import java.time.Duration

/** The step home as HomeActivity shows it: its first tab (走路), on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NewHomeStepFragmentTest {
    private lateinit var server: StandInServer
    private val phone = Phone()
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(SensorManager::class.java)
    private val stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // a new process: the home opens on its first tab, no guide on screen
        HomeActivity.currentTab = 0
        GuideMainUtils.setGuideShowing(false)
        // and no home popup helper yet (one per process)
        val ctor = GuideHomeHelper::class.java.getDeclaredConstructor(Activity::class.java).apply { isAccessible = true }
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(GuideHomeHelper, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
            .set(GuideHomeHelper, { a: Activity -> ctor.newInstance(a) })
        // the phone: a step-counter sensor, and the step service that the home binds to
        shadowOf(sensors).addSensor(stepSensor)
        val intent = Intent(app, TodayStepService::class.java).putExtra("enableNotification", true)
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun walk(counterSinceBoot: Float) {
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(floatArrayOf(counterSinceBoot)).build())
    }

    /**
     * The home after a first start; [guideSeen]: the user saw the red-packet guide before;
     * [alipay]: the user logs in with Alipay instead of skipping the login.
     */
    private fun home(guideSeen: Boolean = true, alipay: Boolean = false): NewHomeStepFragment {
        if (guideSeen) app.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).edit().putBoolean("KEY_WALK_MAIN_GUIDE_3", true).apply()
        phone.startLauncher()
        phone.tap("同意并继续")
        if (alipay) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
            phone.top.findViewById<View>(R.id.scl_alipay_login).performClick()
            phone.settle()
        } else {
            phone.tap("跳过")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.settle()
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<NewHomeStepFragment>().single()
    }

    /** The sport gold dialog on the home, if shown. */
    private fun goldDialog(home: NewHomeStepFragment) =
        home.parentFragmentManager.fragments.filterIsInstance<ShowYDGoldDialogFragment>().singleOrNull()

    private fun goldDialogText(home: NewHomeStepFragment) =
        goldDialog(home)!!.requireDialog().findViewById<TextView>(R.id.goldTv).text.toString()

    private fun text(home: NewHomeStepFragment, id: Int) =
        home.requireView().findViewById<TextView>(id).text.toString()

    /** The shown view with [text], or the nearest of its parents with the id [parentId]. */
    private fun viewOf(root: View, text: String, parentId: Int): View {
        var view: View = textView(root, text)!!
        while (view.id != parentId) view = view.parent as View
        return view
    }

    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun stepsTheSensorReportsShowOnTheHome() {
        walk(1000f)
        walk(4500f)
        val home = home()
        assertEquals("3500", text(home, R.id.stepCountTv))

        walk(5200f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("4200", text(home, R.id.stepCountTv))
    }

    @Test
    fun collectingTheStepRewardRaisesTheGold() {
        val home = home()
        assertEquals("0.50元", text(home, R.id.userGoldTv))

        val slot = viewOf(home.requireView(), "步数奖励", R.id.task_lay_left_bottom)
        assertTrue(slot.width > 0)
        slot.performClick()
        phone.settle()
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<NewYunDongRedDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnIv).performClick()
        phone.settle()

        assertEquals("恭喜获得100金币", goldDialogText(home))
        // the slot cools down: its name gives way to the time left
        assertTrue(phone.screenTexts().none { it == "步数奖励" })
        // the dialog taken (its doubling left), the header rolls up to the new balance
        goldDialog(home)!!.requireDialog().findViewById<View>(R.id.closeIv).performClick()
        phone.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("0.51元", text(home, R.id.userGoldTv))

        // the next start shows the raised gold
        phone.closeAll()
        phone.startLauncher()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.settle()
        val again = (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<NewHomeStepFragment>().single()
        assertEquals("0.51元", text(again, R.id.userGoldTv))
    }

    /** The step card's 领步数奖励 (the day's random gold left): its red packet's video pays a random gold. */
    @Test
    fun theStepCardsRewardPaysRandomGold() {
        val home = home()
        home.requireView().findViewById<View>(R.id.stepClickView).performClick()
        phone.settle()
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<NewYunDongRedDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnIv).performClick()
        phone.settle()
        assertTrue(goldDialogText(home).matches(Regex("恭喜获得\\d+金币")))
    }

    /** On a phone of 360 by 800 dp, where the task rows show below the home's image rows. */
    @Test
    fun aTaskRowsButtonPlaysItsVideoThenPaysItsReward() {
        val home = home()
        val row = viewOf(home.requireView(), "看视频领金币", R.id.shape_rl)
        row.performClick()
        phone.settle()

        // the gold dialog shows the reward; its close takes it as it is
        assertEquals("恭喜获得100金币", goldDialogText(home))
        goldDialog(home)!!.requireDialog().findViewById<View>(R.id.closeIv).performClick()
        phone.settle()
        assertEquals(null, goldDialog(home))
        // the header rolls its gold up to the new balance
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("0.51元", text(home, R.id.userGoldTv))
        val progress = viewOf(home.requireView(), "看视频领金币", R.id.shape_rl).findViewById<TextView>(R.id.pb_finish_tv)
        assertEquals("1/5", progress.text.toString())
    }

    /** The tab the home's page shows (its tag is "tab_" and the config's tab id). */
    private fun shownTab(home: NewHomeStepFragment) = home.requireActivity().supportFragmentManager.fragments
        .single { it.tag?.startsWith("tab_") == true && !it.isHidden }.tag

    @Test
    fun theQuizAndRainRowsOpenTheirTabs() {
        val home = home()
        viewOf(home.requireView(), "闯关答题", R.id.shape_rl).performClick()
        phone.settle()
        assertEquals("tab_22", shownTab(home))

        assertTrue(phone.tap("走路"))
        viewOf(home.requireView(), "抢红包雨", R.id.shape_rl).performClick()
        phone.settle()
        assertEquals("tab_19", shownTab(home))
    }

    @Test
    fun theHeadersRulesOpenTheConfigsRulesPage() {
        val home = home()
        viewOf(home.requireView(), "规则", R.id.helpTv).performClick()
        phone.settle()
        assertEquals(WebViewActivity::class.java, phone.top.javaClass)
        assertEquals(server.baseUrl() + "/xieyi/rules", phone.top.intent.getStringExtra("Url"))
    }

    @Test
    fun theFloatingRedPacketPlaysItsVideoThenPaysGold() {
        val home = home()
        val packet = home.requireView().findViewById<View>(R.id.floatingWidget)
        assertTrue(packet.isShown)
        packet.performClick()
        phone.settle()
        assertTrue(goldDialogText(home).matches(Regex("恭喜获得\\d+金币")))
    }

    /** The gold dialog's 看视频翻倍: after the video the server pays the same gold once more. */
    @Test
    fun theGoldDialogsDoublingVideoPaysTheGoldAgain() {
        val home = home()
        viewOf(home.requireView(), "看视频领金币", R.id.shape_rl).performClick()
        phone.settle()
        goldDialog(home)!!.requireDialog().findViewById<View>(R.id.doubleBtnLay).performClick()
        phone.settle()

        // the doubled gold, with no second doubling on offer
        assertEquals("恭喜获得100金币", goldDialogText(home))
        val doubled = goldDialog(home)!!.requireDialog()
        assertEquals("开心收下", doubled.findViewById<TextView>(R.id.doubleBtnIv).text.toString())
        doubled.findViewById<View>(R.id.doubleBtnLay).performClick()
        phone.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("0.52元", text(home, R.id.userGoldTv))
    }

    @Test
    fun theRedPacketGuideOpensTheRedPacketAndShowsOnce() {
        val home = home(guideSeen = false)
        assertTrue(GuideMainUtils.getGuideShowing())
        // the user taps the highlighted red packet: the guide goes, the red packet opens
        phone.top.window.decorView.findViewById<View>(R.id.guide_content_3).performClick()
        assertFalse(GuideMainUtils.getGuideShowing())
        phone.settle()
        assertEquals(1, home.parentFragmentManager.fragments.filterIsInstance<NewYunDongRedDialogFragment>().size)

        phone.closeAll()
        phone.startLauncher()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        phone.settle()
        assertEquals("HomeActivity", phone.top.javaClass.simpleName)
        assertFalse(GuideMainUtils.getGuideShowing())
        assertEquals(null, phone.top.window.decorView.findViewById<View>(R.id.guide_content_3))
    }

    /** The limited-time challenge over the home: its sign-up opens the quiz page, and it is not asked again. */
    @Test
    fun theLimitedTimeChallengesSignUpOpensTheQuiz() {
        home()
        assertTrue(phone.screenTexts().contains("限时挑战赛"))
        phone.top.window.decorView.findViewById<View>(R.id.image_view_one).performClick()
        phone.settle()
        assertEquals("AnswerQYActivity", phone.top.javaClass.simpleName)
        assertFalse(GuideHomeHelper.isGuideActive())
    }

    @Test
    fun theHeadersSignInOpensTheSignInTaskDialogAndSignsToday() {
        val home = home(alipay = true)
        viewOf(home.requireView(), "签到", R.id.task_lay_right_top).performClick()
        phone.settle()
        val decor = phone.top.window.decorView
        decor.findViewById<View>(R.id.signInBtn).performClick()
        phone.settle()

        // today's money went to Alipay: the withdraw-success dialog shows it
        assertEquals("+0.30", decor.findViewById<TextView>(R.id.moneyTv).text.toString())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/chuangguan/signed")
            .post(FormBody.Builder().add("uid", UserManager.getInstance().userId).build()).build()).execute().body()!!.string()
        assertEquals(true, (Gson().fromJson(answer, Map::class.java)["result"] as Map<*, *>)["signed"])
    }

    /** A day whose sign-in asks for a video first: once the video closes, today's money is withdrawn. */
    @Test
    fun aSignInAfterAVideoWithdrawsOnceTheVideoCloses() {
        home(alipay = true)
        val card = Gson().fromJson("{\"bind_ali\":true,\"daily_gold\":[{\"day\":1,\"money\":\"0.3\"," +
            "\"jlsp_num\":1,\"is_today\":true,\"type\":\"sign\"}]}", SignInDataHomeBean::class.java)
        GuideHomeHelper.getInstance(phone.top).showSignInDialog(card) {}
        phone.settle()
        phone.top.window.decorView.findViewById<View>(R.id.signInBtn).performClick()
        phone.settle()

        assertEquals("HomeActivity", phone.top.javaClass.simpleName)
        assertEquals("+0.30", phone.top.window.decorView.findViewById<TextView>(R.id.moneyTv).text.toString())
    }

    private companion object {
        /** SpUtils' preferences file. */
        const val SP_FILE = "walk_sp"
    }
}
