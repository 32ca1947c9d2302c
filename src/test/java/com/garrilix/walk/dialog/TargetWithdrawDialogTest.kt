package com.garrilix.walk.dialog

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppKT
import com.garrilix.walk.R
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
import unnamed.AppConfigRequest
import unnamed.StatusCallback
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
@Config(application = AppKT::class)
class TargetWithdrawDialogTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        // Alipay's app is on the phone (its stand-in SDK answers for it)
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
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
    fun withdrawBindsAlipayFirstThenPaysTheTarget() {
        // the app's config, which names the target's amount
        var configured = false
        // The callback sets configured; the test waits for it before the dialog is opened.
        AppConfigRequest(object : StatusCallback {
            override fun onSuccess(statusCode: Int, body: String?) { configured = true }
            override fun onFail(statusCode: Int, body: String?) {}
        }).cancelRequest()
        await { configured }
        // the config still asks for Alipay: the withdraw waits for the binding
        AppConfigRequest.appConfig.isIs_show_zfb_sign_in = true
        val paid = mutableListOf<String>()
        // The first lambda receives the paid amount as text.
        TargetWithdrawDialog.show(activity, { paid += it }, {})
        shadowOf(Looper.getMainLooper()).idle()
        // The 1.00元 comes from the config loaded above.
        assertEquals("1.00元", activity.findViewById<TextView>(R.id.moneyTv).text.toString())
        val content = activity.findViewById<View>(R.id.withdrawBtn)!!

        content.performClick()
        await { paid.isNotEmpty() }

        assertEquals(listOf("1.00"), paid)
        // After the withdraw the binding is done, so the flag is cleared and rta_is_tx is set.
        assertFalse(AppConfigRequest.appConfig.isIs_show_zfb_sign_in)
        assertTrue(AppConfigRequest.appConfig.rta_is_tx)
        // A null button means the dialog has closed.
        assertTrue(activity.findViewById<View>(R.id.withdrawBtn) == null)

        // opened again, the dialog waits for its own withdraw, not the last one's answer
        TargetWithdrawDialog.show(activity, { paid += it }, {})
        shadowOf(Looper.getMainLooper()).idle()
        // paid is unchanged, so the new dialog did not act on the earlier answer.
        assertEquals(listOf("1.00"), paid)
        assertTrue(activity.findViewById<View>(R.id.withdrawBtn) != null)
    }
}
