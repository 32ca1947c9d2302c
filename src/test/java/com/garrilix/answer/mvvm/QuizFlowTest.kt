package com.garrilix.answer.mvvm

import android.os.Looper
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppConstants
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/**
 * The daily sign-in through the view models: the quiz home's refuses a second sign-in the same day, and the
 * question page's offers today's day as signable (is_signed 1) until it is signed, then nothing.
 */
@RunWith(RobolectricTestRunner::class)
class QuizFlowTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        server = StandInServer.start(0)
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

    @Test
    fun dailySignInWorksOnceADay() {
        val vm = AnswerHomeViewModel()
        vm.answerSignInList()
        await { vm.signInResult.value != null }
        val today = vm.signInResult.value!!.daily_gold!!.first { it.is_today == true }
        vm.answerSignIn("1", today.day.toString())
        await { vm.signInOutcome.value != null }
        assertTrue((vm.signInOutcome.value!!.gold ?: 0) > 0)

        // Cleared to null so that the second answer can be told from the first.
        vm.signInOutcome.value = null
        var answers = 0
        vm.signInOutcome.observeForever { answers++ } // counts the present value at once
        vm.answerSignIn("1", today.day.toString())
        // The first count comes from observeForever delivering the present null at once, and the
        // second from the refused sign-in. The value staying null is the refusal.
        await { answers == 2 }
        assertNull(vm.signInOutcome.value)
    }

    @Test
    fun questionPageOffersTodayToSignOnce() {
        val vm = AnswerQYViewModel()
        vm.requestAnswerSignInList()
        await { vm.signInList.value != null }
        val today = vm.signInList.value!!.daily_gold!!.first { it.is_today == true }
        assertEquals(1, today.is_signed)
        vm.requestAnswerSignIn("2", today.day.toString())
        await { vm.signIn.value != null }
        assertTrue((vm.signIn.value!!.gold ?: 0) > 0)

        // Cleared so the wait below only ends on the list fetched after signing.
        vm.signInList.value = null
        vm.requestAnswerSignInList()
        await { vm.signInList.value != null }
        // Once today is signed, no day is left with is_signed 1.
        assertTrue(vm.signInList.value!!.daily_gold!!.none { it.is_signed == 1 })
    }
}
