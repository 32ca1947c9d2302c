package com.common.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.AppConstants
import com.garrilix.walk.home.activity.UserSettingActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import unnamed.SpUtils
import unnamed.UserManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Under Robolectric the main looper only runs when idled, hence the idle calls after each step.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRemovalTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        // Port 0 takes a free port, and the base URL follows it.
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Answers from other threads are posted to the main looper. This sleeps and idles until done
     * holds, and fails after 10 seconds.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no $what in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only shown views count, so hidden texts and closed dialogs never match.
     */
    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view with this text (for a list row, the row). */
    private fun tap(root: View, text: String) {
        // first throws if no shown text matches.
        var view: View = texts(root).first { it.text.toString() == text }
        var row = view
        // Climbs toward a RecyclerView. Outside a list it stops at the root, and the text itself
        // is tapped.
        while (row.parent is View && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        if (row.parent != null && row.parent is androidx.recyclerview.widget.RecyclerView) view = row
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user's state as the server answers it to the app's own sign-in check. */
    private fun signState(): JsonObject {
        // Asks the server directly, so the check does not depend on the app's own state.
        val connection = URL(server.baseUrl() + "/chuangguan/signed").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("HEADER", "uid=u9")
        // An empty body is written so the POST is actually sent.
        connection.outputStream.use { it.write(ByteArray(0)) }
        return JsonParser.parseString(connection.inputStream.readBytes().toString(Charsets.UTF_8))
            .asJsonObject.getAsJsonObject("result")
    }

    @Test
    fun removalAsksThenClearsTheUserHereAndOnTheServerAndReturnsToTheStart() {
        // Signed in and agreed beforehand, so the removal has something to clear.
        UserManager.getInstance().setUid("u9")
        SpUtils.putBoolean(AppKT.KEY_AGREE_PROTOCOL, true)
        val signIn = URL(server.baseUrl() + "/Sign/cycgqd").openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.setRequestProperty("HEADER", "uid=u9")
        // Signs u9 in on the server, so the final check can show the removal cleared it.
        assertEquals(200, signIn.responseCode)
        assertTrue(signState().get("signed").asBoolean)

        val page = Robolectric.buildActivity(UserSettingActivity::class.java).setup()
        val settings = page.get()
        val screen = settings.window.decorView
        await("settings list") { texts(screen).any { it.text == "注销账号" } }
        tap(screen, "注销账号")
        await("removal page") { texts(screen).any { it.text == "申请注销" } }

        // the button asks only once the notice is ticked
        tap(screen, "我已阅读并同意《注销须知》")
        tap(screen, "申请注销")
        assertTrue(texts(screen).any { it.text == "注销账号" && it.id != View.NO_ID })
        tap(screen, "取消")
        // Cancelling leaves the user in place.
        assertEquals("u9", UserManager.getInstance().userId)

        tap(screen, "申请注销")
        tap(screen, "确认注销")
        await("removal answer") { texts(screen).any { it.text == "注销成功" } }
        tap(screen, "确定")

        assertEquals("", UserManager.getInstance().userId)
        assertFalse(SpUtils.getBoolean(AppKT.KEY_AGREE_PROTOCOL, false))
        assertTrue(settings.isFinishing)
        UserManager.getInstance().setUid("u9")
        // The server no longer has u9 signed in.
        assertFalse(signState().get("signed").asBoolean)

        // started again, the app asks for the agreement first
        page.pause().stop().destroy()
        val phone = Phone()
        phone.startLauncher()
        assertEquals("AgreementActivity", phone.top.javaClass.simpleName)
    }
}
