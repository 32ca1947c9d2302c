package com.garrilix.walk.sleep

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.SleepRecordEvent
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.sleep.record.RecordMediaPlayer
import com.garrilix.walk.sleep.ui.dialog.SelectAlarmDialog
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment
import com.lxj.xpopup.XPopup
import me.simple.picker.widget.TextPickerView
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.SpUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SleepRecordTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        AppConstants.vip = true
        // Recording needs RECORD_AUDIO, and Robolectric grants nothing by default.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every clip that is played reports a length of one second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun tearDown() {
        // vip and the audio source are static, so they are reset to keep them from reaching other
        // tests.
        AppConstants.vip = false
        ShadowAudioRecord.clearSource()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The recorder works off the main thread, so this polls real time. It idles the main looper
     * each round so the recorder's posts run, and fails after 10 s.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("not in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loudInputBecomesClipsListedWithTheirLengthsAndPlays() {
        // the microphone: 40 loud reads (a square wave), then quiet
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                val loud = reads++ < 40
                for (i in 0 until size / 2) {
                    val sample = if (!loud) 0 else if (i % 2 == 0) 20000 else -20000
                    // The samples are 16-bit little endian, low byte first. For example 20000
                    // (0x4E20) is written as 0x20, 0x4E.
                    data[offset + 2 * i] = sample.toByte()
                    data[offset + 2 * i + 1] = (sample shr 8).toByte()
                }
                // The pause slows the source so the reads span real time instead of a busy loop.
                Thread.sleep(2)
                return size
            }
        })
        // the home's sleep icon: the unlock dialog (unlocked while the config's switch is off), then the page
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        EventBus.getDefault().post(SleepRecordEvent())
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("sleep_record")!!
        dialog.requireView().findViewById<View>(R.id.btnLay)!!.performClick()
        idle()
        // Robolectric does not launch the page, so it is built from the intent the home sent.
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        idle()
        page.findViewById<View>(R.id.startBtn)!!.performClick()
        idle()
        // More than 200 reads means the 40 loud reads are over and a quiet stretch has followed
        // them.
        await { reads > 200 }
        // a long press on the alarm ends the night: the result page lists the clip
        page.findViewById<View>(R.id.alarmIv)!!.let { it.parent as View }.performLongClick()
        await { page.findViewById<View>(R.id.resultRv) != null }
        val decor = page.window.decorView
        // The window is measured and laid out so the list binds its rows; without this the item
        // views below would not exist.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val clips = File(page.cacheDir, "record/wav").listFiles()!!.sorted()
        assertEquals(1, clips.size)
        assertEquals("睡眠声音 (共1条)", page.findViewById<TextView>(R.id.resultHintTv)!!.text.toString())
        // Whole seconds are the file size less the 44-byte WAV header, at 16000 bytes a second.
        // For example 60044 bytes gives 3 s.
        val seconds = (clips[0].length() - 44) / 16000
        assertTrue(seconds >= 0)
        assertEquals(TimeUtils.formatMinSec(seconds), page.findViewById<TextView>(R.id.itemDurationTv)!!.text.toString())
        // The clip's file name is its start time in epoch milliseconds, and the row shows it as
        // HH:mm:ss.
        assertEquals(TimeUtils.format(clips[0].name.removeSuffix(".wav").toLong(), "HH:mm:ss"),
            page.findViewById<TextView>(R.id.itemTimeTv)!!.text.toString())
        // a tap on the clip plays it
        page.findViewById<View>(R.id.itemPlayIv)!!.performClick()
        assertEquals(clips[0].absolutePath, RecordMediaPlayer.currentPath())
        assertTrue(RecordMediaPlayer.isPlaying())
        // The page is finished and idled so its shutdown runs inside this test.
        page.finish()
        idle()
    }

    @Test
    fun wakeUpTimeSetInTheDialogIsKept() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = false
        val dialog = SelectAlarmDialog(activity) { confirmed = true }
        XPopup.Builder(activity).asCustom(dialog).show()
        idle()
        // The pickers count from 0, so index 6 is hour 6 and index 30 is minute 30.
        dialog.findViewById<TextPickerView>(R.id.pickerViewHour)!!.select(6)
        dialog.findViewById<TextPickerView>(R.id.pickerViewMinute)!!.select(30)
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertTrue(confirmed)
        // 8 is only the fallback, so reading 6 shows the hour was written.
        assertEquals(6, SpUtils.getInt("WAKEUP_TIME_KEY", 8))
        assertEquals(6, SleepRecordingFragment.getWakeupHour())
        assertEquals(30, SleepRecordingFragment.getWakeupMinute())
    }
}
