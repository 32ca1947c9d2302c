package com.garrilix.walk.music

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.music.data.GlobalMusicPlayer
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import com.today.step.lib.TodayStepService
import com.walk.home.Phone
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.SpUtils
import java.time.Duration

/** The tool mode's music page: the list from the server, a track played until the chosen timer (the last one chosen) ends; the money home's music icon. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        // a new process: the app starts its ad SDK again
        AppConstants.isSdkInitialized = false
        server = StandInServer.start(0)
        // Tool mode is on for every test here. The home icon test switches it off before it starts
        // the launcher.
        server.setToolMode(true)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        // the step service that the sports page binds to
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TodayStepService::class.java)
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        // Robolectric answers bindService only with a binder given here, so the real service's own
        // binder is handed back.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(intent))
        // every track is an hour long
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    @Test
    fun trackFromTheListPlaysUntilTheTimerEnds() {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("音乐"))
        val list = phone.screenTexts()
        assertTrue(list.toString(), list.containsAll(listOf("冥想音乐", "全部", "轻快", "舒缓", "助眠", "晨间散步", "清晨出门走一走")))

        // a tap on the track opens the player, which plays it
        textView("晨间散步").parent.let { it as View }.performClick()
        phone.settle()
        // visited records simple class names, and the player is hosted in
        // BaseReplaceFragmentActivity.
        assertEquals("BaseReplaceFragmentActivity", phone.visited.last())
        assertTrue(phone.screenTexts().contains("晨间散步"))
        assertTrue(GlobalMusicPlayer.isPlaying)

        // the timer panel's middle choice, 30 minutes
        assertTrue(phone.tap("确定"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // the time left shows where the timer button was
        val left = phone.screenTexts()
        // A 30 minute timer minus the 10 minutes idled leaves about 20 minutes, shown as 19:xx or
        // 20:xx.
        assertTrue(left.toString(), left.any { Regex("(19|20):\\d\\d").matches(it) } && "定时关闭" !in left)
        assertTrue(GlobalMusicPlayer.isPlaying)

        // a second choice while the timer runs replaces it: the music plays on past the first end
        phone.top.findViewById<View>(R.id.timerBtn).performClick()
        assertTrue(phone.tap("确定"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        val again = phone.screenTexts()
        // The new 30 minute timer has run for 1 minute, so 29:xx or 28:xx must show.
        assertTrue(again.toString(), again.any { Regex("(28|29):\\d\\d").matches(it) } && "定时关闭" !in again)
        // After 25 minutes on the new timer, the first timer's end (about 20 minutes after the
        // switch) has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(24))
        assertTrue(GlobalMusicPlayer.isPlaying)
        // 30 minutes after the second choice the timer ends, playback stops and the button shows
        // 定时关闭 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertFalse(GlobalMusicPlayer.isPlaying)
        assertTrue(phone.screenTexts().contains("定时关闭"))
    }

    /** On a phone of 360 by 800 dp, where the home shows its image rows. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun homeMusicIconOpensTheListAfterTheUnlockVideo() {
        server.setToolMode(false)
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        val home = phone.top
        // the step home's image rows: the sleep icon, then the music icon
        views(home.window.decorView, R.id.image_lay)[1].performClick()
        phone.settle()
        // The icon opens a dialog on the home itself, so the top activity must not change.
        assertTrue(phone.top === home)

        // the dialog's button plays the reward video (type 24201); its reward opens the list
        home.findViewById<View>(R.id.btnLay)!!.performClick()
        phone.settle()
        assertEquals("BaseReplaceFragmentActivity", phone.visited.last())
        assertTrue((phone.top as AppCompatActivity).supportFragmentManager.fragments.any { it is ToolMusicListFragment })
        assertTrue(SpUtils.getBoolean("KEY_MUSIC_MUSE_UNLOCK"))
        // After the unlock the dialog is gone, so its button is no longer in the home's views.
        assertEquals(null, home.findViewById<View>(R.id.btnLay))
    }

    /**
     * Collects every view with the id depth first, each parent before its children, so indices
     * follow layout order.
     */
    private fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

    /**
     * first() throws if no text view on screen shows exactly this text.
     */
    private fun textView(text: String): TextView = texts(phone.top.window.decorView).first { it.text.toString() == text }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
