package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.google.gson.JsonParser
import com.walk.home.Phone
import com.walk.home.post
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/** The win-1000 home as the home's 赢千元 tab shows it. */
@RunWith(RobolectricTestRunner::class)
class WinHomeTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun winHome(): AnswerWinHomeFragment {
        phone.startLauncher()
        assertTrue(phone.tap("同意并继续"))
        assertTrue(phone.tap("跳过"))
        // the tab bar shows once the home has more than one tab
        phone.tap("赢千元")
        repeat(50) { if (!challengeRuns()) phone.settle() }
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerWinHomeFragment>().single()
    }

    /** The challenge's countdown, from the server's remaining time once the home has signed up. */
    private fun challengeRuns() =
        phone.screenTexts().any { it.startsWith("闯关进度将于") && !it.contains("0天00:00:00") }

    /** The win home once the user has passed the first tile's 10 levels. */
    private fun winHomeAtTheFirstTile(): AnswerWinHomeFragment {
        val home = winHome()
        val uid = UserManager.getInstance().userId
        repeat(10) { server.post("chuangguan/getcgresult", "uid=$uid&is_right=1") }
        home.onBindResult()
        phone.settle()
        return home
    }

    /** There, the sign-in dialog highlights the one day last chosen, in either of its two rows. */
    @Test
    fun winHomeSignsUpAndItsGoButtonOpensTheQuestionScreen() {
        val home = winHome()
        assertTrue(challengeRuns())
        home.requireView().findViewById<android.view.View>(R.id.cl_go_answer).performClick()
        repeat(50) { if (phone.top.javaClass.simpleName != "AnswerQYActivity") phone.settle() }
        assertEquals("AnswerQYActivity", phone.top.javaClass.simpleName)

        (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerQYFragment>().single().onSignDialogClick()
        phone.settle()
        assertTrue(phone.screenTexts().toString(), phone.tap("第2天"))
        assertTrue(phone.tap("第5天"))
        fun dialogIn(view: View): AnswerQYSignInDialog? = view as? AnswerQYSignInDialog
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { dialogIn(group.getChildAt(it)) } }
        val dialog = phone.windows().firstNotNullOf { dialogIn(it) }
        val binding = DataBindingUtil.getBinding<DialogAnswerQySignInBinding>(dialog.popupImplView)!!
        val days = listOf(binding.rvListOne, binding.rvListTwo).flatMap { (it.adapter as SignInQYAdapter).data }
        assertEquals(listOf(5), days.filter { it.select == true }.map { it.day })
    }

    /** A failed challenge with sign-ups left (bm_cg_status 5) opens the result dialog on its failure panel. */
    @Test
    fun aFailedChallengeWithChancesLeftShowsTheFailurePanel() {
        val home = winHome()
        home.mViewModel.answerResultLiveData.value = AnswerQYResultBean.Result(bm_cg_status = 5, bm_surplus_count = 1, cg_num = 12)
        phone.settle()
        val texts = phone.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("很遗憾，闯关失败", "继续报名")))
        assertFalse(texts.contains("恭喜闯关成功"))
    }

    /** A rolling line whose text the server leaves out is shown empty. */
    @Test
    fun aRollingLineWithoutTextIsShownEmpty() {
        val home = winHome()
        home.mViewModel.withdrawInfoLiveData.value = WithdrawInfoBean().apply { lb_list = listOf(WithdrawInfoBean.Lb_list()) }
        phone.settle()
        assertEquals(1, home.requireView().findViewById<ViewFlipper>(R.id.vf_rolling_info).childCount)
    }

    /** The server's quiz home for the user: its balance and bindings. */
    private fun quizHome() = JsonParser.parseString(server.post("chuangguan/userindex", "uid=${UserManager.getInstance().userId}"))
        .asJsonObject["result"].asJsonObject

    /**
     * An unbound user's 立即提现 at a reached tile: the bind popup's 立即绑定 binds WeChat at the
     * server; the withdrawal goes on in its two steps (the phone check on the way, its permission
     * allowed earlier), the payment shows, and the tile is paid once.
     */
    @Test
    fun anUnboundUsersWithdrawalBindsWechatThenPaysTheTileOnce() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        winHomeAtTheFirstTile()
        val goldBefore = quizHome()["gold"].asInt
        assertTrue(phone.tap("立即提现"))
        assertTrue(phone.screenTexts().toString(), phone.screenTexts().contains("微信打款失败"))
        assertTrue(phone.tap("立即绑定"))

        assertTrue(quizHome()["bind_wx"].asBoolean)
        val texts = phone.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("你已获得打款", "0.30")))
        assertEquals(goldBefore - 3000, quizHome()["gold"].asInt)
        assertFalse(texts.contains("立即提现"))
    }
}
