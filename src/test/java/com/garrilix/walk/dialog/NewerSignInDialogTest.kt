package com.garrilix.walk.dialog

import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.MSdkInitializer
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.walk.home.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewerSignInDialogTest {

    private lateinit var activity: FragmentActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConstants.appContext = app
        AppConstants.vip = false
        AppConstants.adSwitchOff = false
        MSdkInitializer.initialize(app, true)
        idle()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Seven days; day 2 is today, day 1 taken; today's withdraw asks for a video when [video]. */
    private fun signData(video: Boolean) = SignInDataHomeBean(
        daily_gold = (1..7).map { day ->
            SignInDataHomeBean.DailyGold(
                is_signed = if (day == 1) 1 else 0,
                status = if (day == 1) "已领取" else "",
                is_today = day == 2,
                day = day,
                max_money = "$day",
                jlsp_num = if (day == 2 && video) 1 else 0,
                bind_zfb = false,
                txType = 1
            )
        },
        bind_zfb = true
    )

    private fun show(data: SignInDataHomeBean, taken: MutableList<SignInDataHomeBean.DailyGold>): NewerSignInDialog {
        val launcher = activity.activityResultRegistry.register("calendar", ActivityResultContracts.RequestMultiplePermissions()) {}
        val dialog = NewerSignInDialog(activity, data, launcher, { taken += it }, {})
        DialogUtils.createPopupBuilder(activity).asCustom(dialog).show()
        idle()
        return dialog
    }

    @Test
    fun todaysWithdrawGoesToTheHostWithTheAccountState() {
        val taken = mutableListOf<SignInDataHomeBean.DailyGold>()
        val dialog = show(signData(video = false), taken)

        assertEquals(7, dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.adIcon)!!.visibility)

        dialog.findViewById<View>(R.id.btnWithdraw)!!.performClick()
        idle()

        assertEquals(listOf(2), taken.map { it.day })
        // the data's Alipay binding goes along with the day
        assertTrue(taken.single().bind_zfb)
        assertFalse(dialog.isShow)
    }

    @Test
    fun aVideoDayWaitsForTheVideosReward() {
        val taken = mutableListOf<SignInDataHomeBean.DailyGold>()
        val dialog = show(signData(video = true), taken)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.adIcon)!!.visibility)

        dialog.findViewById<View>(R.id.btnWithdraw)!!.performClick()
        assertTrue(taken.isEmpty())
        // the reward video plays on the ad SDK's page (the stand-in), and its reward signs the day
        Phone().settle()

        assertEquals(listOf(2), taken.map { it.day })
        assertNull(dialog.parent)
    }
}
