package com.garrilix.walk.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.MSdkInitializer
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppKT
import com.garrilix.walk.R
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.Config
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
@Config(application = AppKT::class)
class SignRewardDialogTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        MSdkInitializer.initialize(RuntimeEnvironment.getApplication(), true)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper, where the answers arrive, until [done]. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theOpenButtonsVideoTakesTheSignInPacket() {
        // the user signed in today
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/Sign/cycgqd")
            .post(FormBody.Builder().add("uid", "u1").build()).build()).execute().close()
        val taken = mutableListOf<String?>()
        SignRewardDialog.show(activity, {}, { taken += it.hongbao_money })
        shadowOf(Looper.getMainLooper()).idle()

        // the open button: the packet's one view without an id
        val main = activity.window.decorView.findViewById<ViewGroup>(R.id.cl_main)
        (0 until main.childCount).map { main.getChildAt(it) }.single { it.id == View.NO_ID }.performClick()
        await { taken.isNotEmpty() }

        assertEquals(listOf<String?>("0.10"), taken)
    }
}
