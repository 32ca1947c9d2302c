package com.garrilix.answer.mvvm

import android.os.Looper
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.network.Status
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/** The quiz's homes and question screen against the stand-in server, through their view models. */
@RunWith(RobolectricTestRunner::class)
class QuizFlowTest {
    private lateinit var server: StandInServer
    private var clock = MutableClock(Instant.parse("2026-03-02T08:00:00Z"))

    class MutableClock(var instant: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("Asia/Shanghai")
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = instant
    }

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        server = StandInServer.start(0, clock)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("u1")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper, where the answers arrive, until [done] holds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun home(vm: AnswerHomeViewModel = AnswerHomeViewModel()) = vm.apply {
        homeResult.value = null
        loadAnswerHome()
        await { homeResult.value?.status == Status.SUCCESS }
    }.homeResult.value!!.data!!

    /** Passes the current puzzle on the question screen. */
    private fun answerRight() {
        val vm = AnswerQYViewModel()
        vm.requestQuestionIdiom()
        await { vm.questionIdiom.value != null }
        val question = vm.questionIdiom.value!!.questions!!
        vm.loadAnswer(question.id.toString(), question.question_num.toString(), "0")
        await { vm.answerResult.value != null }
    }

    @Test
    fun idiomHomeShowsEnergyAndLevelsLeft() {
        val data = home()
        assertEquals(5, data.live?.lives)
        assertTrue("levels left to the first withdraw", (data.drawRule?.num ?: 0) > 0)
    }

    /** The user's earned gold in yuan, as the ranking shows it. */
    private fun goldEarned(): Double {
        val vm = AnswerHomeViewModel()
        vm.loadRank("2")
        await { vm.rankResult.value?.status == Status.SUCCESS }
        return vm.rankResult.value!!.data!!.user_gold_rank!!.gold!!.toDouble()
    }

    @Test
    fun rightAnswerAdvancesTheLevelAndAddsGold() {
        val before = home()
        val goldBefore = goldEarned()
        answerRight()
        val after = home()
        assertEquals(before.drawRule!!.num!! - 1, after.drawRule!!.num)
        assertTrue("gold added", goldEarned() > goldBefore)
    }

    @Test
    fun dailySignInWorksOnceADay() {
        val vm = AnswerHomeViewModel()
        vm.answerSignInList()
        await { vm.signInResult.value != null }
        val today = vm.signInResult.value!!.daily_gold!!.first { it.is_today == true }
        vm.answerSignIn("1", today.day.toString())
        await { vm.signInOutcome.value != null }
        assertTrue((vm.signInOutcome.value!!.gold ?: 0) > 0)

        vm.signInOutcome.value = null
        var answers = 0
        vm.signInOutcome.observeForever { answers++ } // counts the present value at once
        vm.answerSignIn("1", today.day.toString())
        await { answers == 2 }
        assertNull(vm.signInOutcome.value)

        clock.instant = clock.instant.plus(Duration.ofDays(1))
        vm.answerSignInList()
        await { vm.signInResult.value!!.daily_gold!!.first { it.is_today == true }.day != today.day }
        val tomorrow = vm.signInResult.value!!.daily_gold!!.first { it.is_today == true }
        vm.signInOutcome.value = null
        vm.answerSignIn("1", tomorrow.day.toString())
        await { vm.signInOutcome.value != null }
        assertNotNull(vm.signInOutcome.value!!.gold)
    }

    @Test
    fun rankingListsUsersByLevel() {
        UserManager.getInstance().setUid("u2")
        answerRight()
        answerRight()
        UserManager.getInstance().setUid("u1")
        answerRight()
        val vm = AnswerHomeViewModel()
        vm.loadRank("2")
        await { vm.rankResult.value?.status == Status.SUCCESS }
        val levels = vm.rankResult.value!!.data!!.level_list!!.map { it.guan }
        assertEquals(listOf("已闯2关", "已闯1关"), levels.take(2))
        assertNull(vm.rankResult.value!!.message)
    }
}
