package com.garrilix.jxjb.withdraw.fragment

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppKT
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppKT::class)
class WithdrawFragmentTest {

    /** The withdraw's phone check on a phone without a SIM: the one-click check answers the empty pair. */
    @Test
    fun phoneCheckWithoutSimFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        YiDunAuthUtil.getInstance().init(activity) { }
        shadowOf(Looper.getMainLooper()).idle()
        var answer: Pair<String, String>? = null
        YiDunAuthUtil.getInstance().login { token, code -> answer = token to code }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("" to "", answer)
    }
}
