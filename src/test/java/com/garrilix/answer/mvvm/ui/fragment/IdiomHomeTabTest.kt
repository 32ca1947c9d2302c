package com.garrilix.answer.mvvm.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.dialog.ShowRedPackDialogFragment
import com.garrilix.common.utils.ClickUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.walk.home.Phone
import com.walk.home.post
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.garrilix.ad.msdk.AdManager
import unnamed.SingletonHolder
import unnamed.UserManager
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/** The idiom home (猜成语) as the home's 成语闯关 tab shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IdiomHomeTabTest {
    private lateinit var server: StandInServer
    private val phone = Phone()
    private val clock = MutableClock(Instant.now())

    class MutableClock(var instant: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("Asia/Shanghai")
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = instant
    }

    @Before
    fun setUp() {
        ClickUtils.reset()
        // The reward video's presenter is one per process: a load or a ready video that an earlier
        // test left (its looper is gone) would keep this test's videos waiting, so it starts anew.
        val ctor = BestInterFullRewardAdPresenter::class.java.getDeclaredConstructor(Activity::class.java)
            .apply { isAccessible = true }
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(BestInterFullRewardAdPresenter, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
            .set(BestInterFullRewardAdPresenter, { a: Activity? -> ctor.newInstance(a) })
        AdManager.getInstance().isRewardVideoPlaying = false
        server = StandInServer.start(0, clock)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() {
        phone.closeAll()
        server.stop()
    }

    private fun idiomHome(firstStart: Boolean = true): AnswerHomeFragment {
        phone.startLauncher()
        if (firstStart) {
            assertTrue(phone.tap("同意并继续"))
            assertTrue(phone.tap("跳过"))
        }
        phone.tap("成语闯关")
        return (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerHomeFragment>().single()
    }

    private fun text(home: AnswerHomeFragment, id: Int) =
        home.requireView().findViewById<TextView>(id).text.toString()

    /** The views of [type] on screen under [view]. */
    private fun <T : View> shownOf(type: Class<T>, view: View): List<T> {
        if (!view.isShown) return emptyList()
        val here = if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()
        val below = if (view is ViewGroup) (0 until view.childCount).flatMap { shownOf(type, view.getChildAt(it)) } else emptyList()
        return here + below
    }

    private inline fun <reified T : View> shown(view: View = phone.top.window.decorView): List<T> = shownOf(T::class.java, view)

    /** Passes the current puzzle of the user with [uid] on the server. */
    private fun answerRight(uid: String) {
        val app = UserManager.getInstance().userId
        UserManager.getInstance().setUid(uid)
        val vm = AnswerQYViewModel()
        vm.requestQuestionIdiom()
        await { vm.questionIdiom.value != null }
        val question = vm.questionIdiom.value!!.questions!!
        vm.loadAnswer(question.id.toString(), question.question_num.toString(), "0")
        await { vm.answerResult.value != null }
        UserManager.getInstance().setUid(app)
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun idiomHomeShowsEnergyAndTheSignUpOffer() {
        val home = idiomHome()
        assertEquals("5", text(home, R.id.tv_lives))
        assertEquals("报名闯关，最高可得1000元", text(home, R.id.tv_notice_info))
    }

    /** The sign-in dialog comes after the sign-up offer is closed; once signed, not again that day. */
    @Test
    fun homeSignInDialogSignsTodayOnce() {
        idiomHome()
        shown<View>().first { it.id == R.id.image_view_two }.performClick()
        phone.settle()
        val dialog = shown<AnswerHomeSignInDialog>().single()
        val binding = DataBindingUtil.getBinding<DialogAnswerHomeSignInBinding>(dialog.popupImplView)!!
        assertEquals("领取", binding.tvSignInBtn.text.toString())
        binding.tvSignInBtn.performClick()
        phone.settle()
        binding.ivSignInHint.performClick()
        phone.settle()
        assertTrue(phone.screenTexts().toString(), shown<AnswerHomeSignInDialog>().isEmpty())

        phone.closeAll()
        idiomHome(firstStart = false)
        shown<View>().first { it.id == R.id.image_view_two }.performClick()
        phone.settle()
        assertTrue(shown<AnswerHomeSignInDialog>().isEmpty())
    }

    @Test
    fun rankingListsUsersByLevel() {
        val home = idiomHome()
        answerRight("u2")
        answerRight("u2")
        answerRight(UserManager.getInstance().userId)
        home.requireView().findViewById<View>(R.id.iv_ranking).performClick()
        phone.settle()
        val dialog = shown<RankDialog>().single()
        val rank = DataBindingUtil.getBinding<DialogRankBinding>(dialog.popupImplView)!!
        val podium = listOf(rank.firstView, rank.secondView).map { view -> shown<TextView>(view).map { it.text.toString() } }
        assertTrue(podium.toString(), podium[0].contains("已闯2关"))
        assertTrue(podium.toString(), podium[1].contains("已闯1关"))
    }

    /** The puzzle the server gives the user now. */
    private fun puzzle(uid: String): QuestionIdiomBean {
        val result = JsonParser.parseString(server.post("chuangguan/question", "uid=$uid&type=1")).asJsonObject["result"]
        return Gson().fromJson(result, QuestionIdiomBean::class.java)
    }

    /**
     * After the challenge's days, the start button opens the idiom page; a puzzle filled in right
     * shows the result panel, and back on the home one level fewer is left to the withdrawal. A red
     * packet that the system rebuilds without its packet closes.
     */
    @Test
    fun startOpensTheIdiomPageWhoseRightAnswerAdvancesTheLevel() {
        val home = idiomHome()
        val uid = UserManager.getInstance().userId
        server.post("chuangguan/baoming", "uid=$uid")
        clock.instant = clock.instant.plus(Duration.ofDays(4))
        home.onBindResult()
        phone.settle()
        val before = text(home, R.id.tv_notice_info)
        assertTrue(before, before.startsWith("再闯10关"))

        home.requireView().findViewById<View>(R.id.iv_start_up).performClick()
        phone.settle()
        val page = (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerIdiomNewFragment>().single()
        val keys = page.requireView().findViewById<RecyclerView>(R.id.answerLLy)
        val blanks = puzzle(uid).questions!!.idiom!!.flatMap { idiom ->
            idiom.grids.indices.filter { idiom.grids[it].isSpace }.map { idiom.grids[it].id to idiom.chars!![it] }
        }.distinctBy { it.first }.sortedBy { it.first }.map { it.second }
        for (char in blanks) {
            phone.settle()
            val key = (0 until keys.childCount).map { keys.getChildAt(it) }.first {
                val t = it.findViewById<TextView>(R.id.idiomKeyTv)
                t.visibility == View.VISIBLE && t.text.toString() == char
            }
            key.performClick()
        }
        phone.settle()
        val panel = shown<TextView>().map { it.text.toString() }
        assertTrue(panel.toString(), panel.contains("第1关"))

        // a red packet there, rebuilt by the system (as on a rotation) without its packet, closes
        page.showRedPacket(RedPackageBean(red = "0.30"))
        phone.settle()
        assertTrue(page.childFragmentManager.fragments.any { it is ShowRedPackDialogFragment })
        phone.open.last().recreate()
        phone.settle()
        val rebuilt = (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerIdiomNewFragment>().single()
        assertTrue(rebuilt.childFragmentManager.fragments.none { it is ShowRedPackDialogFragment })

        phone.top.finish()
        phone.settle()
        assertTrue(text(home, R.id.tv_notice_info).startsWith("再闯9关"))
    }

    /** The texts on screen that tell the levels left to the withdrawal (再闯N关可提现..). */
    private fun levelsLeft() = shown<TextView>().map { it.text.toString() }.firstOrNull { it.startsWith("再闯") && it.contains("关可提现") }

    /**
     * Joining the challenge from the sign-up offer opens the question screen, which shows the
     * levels left to the withdrawal from the stand-in; filling the blanks in right passes the
     * level there: one level fewer is left and the level's gold is added.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the key pad sits below the grid
    fun signUpOpensTheQuestionScreenWhereARightAnswerPassesTheLevel() {
        idiomHome()
        shown<View>().first { it.id == R.id.image_view_one }.performClick()
        repeat(5) { if (phone.top.javaClass.simpleName != "AnswerQYActivity") phone.settle() }
        assertEquals("AnswerQYActivity", phone.top.javaClass.simpleName)
        phone.settle()
        val levels = levelsLeft()
        assertTrue(levels.toString(), levels!!.startsWith("再闯10关"))

        val uid = UserManager.getInstance().userId
        val goldBefore = gold(uid)
        val screen = (phone.top as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AnswerQYFragment>().single()
        fillBlanks(screen, uid)
        assertTrue(levelsLeft().toString(), levelsLeft()!!.startsWith("再闯9关"))
        assertTrue(gold(uid) > goldBefore)
    }

    /** A done task of the task list is claimed from its button: its gold is paid. */
    @Test
    fun taskListButtonClaimsADoneTask() {
        val home = idiomHome()
        val uid = UserManager.getInstance().userId
        repeat(5) { answerRight(uid) } // the new-user task 闯过5关 is done
        val goldBefore = gold(uid)
        home.requireView().findViewById<View>(R.id.lav_task).performClick()
        phone.settle()
        val button = shown<TextView>().single { it.id == R.id.tv_status && it.text.toString() == "领取" }
        (button.parent as View).performClick()
        phone.settle()
        assertEquals(goldBefore + 2000, gold(uid))
    }

    /**
     * Passing a packet level on the question screen opens the level's nine-cell draw; its draw
     * takes the level's lucky packet, so the level progress starts again.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun passedPacketLevelsDrawTakesTheLuckyPacket() {
        idiomHome()
        val uid = UserManager.getInstance().userId
        repeat(4) { answerRight(uid) }
        shown<View>().first { it.id == R.id.image_view_one }.performClick()
        repeat(5) { if (phone.top.javaClass.simpleName != "AnswerQYActivity") phone.settle() }
        phone.settle()
        val activity = phone.top as AppCompatActivity
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<AnswerQYFragment>().single()
        fillBlanks(screen, uid)
        assertEquals(5, puzzle(uid).level_rate_start)
        val lottery = activity.supportFragmentManager.fragments.filterIsInstance<NineLotteryFragment>().single()
        await { lottery.mViewModel.lotteryDataLiveData.value != null }
        lottery.mDatabind.startIv.performClick()
        await { lottery.mViewModel.resultLiveData.value != null }
        assertEquals(0, puzzle(uid).level_rate_start)
    }

    /** Fills in the question screen's puzzle right: each blank is tapped, then the key of its character. */
    private fun fillBlanks(screen: AnswerQYFragment, uid: String) {
        val question = puzzle(uid).questions!!
        val blanks = question.idiom!!.flatMap { idiom ->
            idiom.grids.indices.filter { idiom.grids[it].isSpace }.map { idiom.grids[it].id to idiom.chars!![it] }
        }.distinctBy { it.first }
        val grid = screen.mDatabind.idiomRecyclerView
        val keys = screen.mDatabind.keyRecyclerView
        for ((id, char) in blanks) {
            grid.findViewHolderForAdapterPosition(id)!!.itemView.performClick()
            phone.settle()
            (0 until keys.childCount).map { keys.getChildAt(it) }.first {
                val t = it.findViewById<TextView>(R.id.idiomKeyTv)
                t.visibility == View.VISIBLE && t.text.toString() == char
            }.performClick()
            phone.settle()
        }
        // The screen reports the puzzle 500 ms after its last key by a coroutine's delay on
        // Dispatchers.IO, a clock that Phone.settle does not run: the report is awaited first.
        await { puzzle(uid).questions!!.question_num != question.question_num }
        phone.settle()
    }

    /** The user's gold as the server counts it. */
    private fun gold(uid: String) =
        JsonParser.parseString(server.post("chuangguan/userInfo", "uid=$uid")).asJsonObject["result"].asJsonObject["gold"].asInt
}
