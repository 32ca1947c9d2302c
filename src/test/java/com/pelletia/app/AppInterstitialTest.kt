package com.pelletia.app

import android.app.Activity
import android.os.Looper
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppKT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfigRequest
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppInterstitialTest {

    private fun lastShow() = SpUtils.getLong("KEY_CP_LAST_SHOW_TIME", 0L)

    @Test
    fun interstitialWaitsItsCooldownAndStaysOffForVip() {
        AppKT.instance.initSdk()
        // the home guide is done (no interstitial while it is pending)
        SpUtils.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
        // The cooldown is 30 s, so moving the last show 31 s back puts it just past the cooldown.
        AppConfigRequest.appConfig.app_cp_cd_time = 30
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        // Each resume is followed by 1.1 s of looper time so the work it posts can run.
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) }
        settle()
        // the first resume starts the cooldown rather than showing an ad
        val started = lastShow()
        assertTrue(started > 0)
        page.pause().resume()
        settle()
        // A resume within the 30 s leaves the stored time unchanged.
        assertEquals(started, lastShow())

        // 31 s later the next resume shows one and starts the cooldown again
        SpUtils.putLong("KEY_CP_LAST_SHOW_TIME", started - 31_000)
        page.pause().resume()
        settle()
        // A show stamps the current clock, which is never earlier than started.
        assertTrue(lastShow() >= started)

        // a VIP gets none, whatever the time
        AppConstants.vip = true
        SpUtils.putLong("KEY_CP_LAST_SHOW_TIME", started - 31_000)
        page.pause().resume()
        settle()
        // The value is still the one put in, which proves no show happened for the VIP.
        assertEquals(started - 31_000, lastShow())
        // vip is static, so it is set back before the next test.
        AppConstants.vip = false
    }
}
