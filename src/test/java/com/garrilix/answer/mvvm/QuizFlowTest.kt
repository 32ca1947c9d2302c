package com.garrilix.answer.mvvm

import android.os.Looper
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/** The quiz home's daily sign-in through its view model: a second sign-in the same day is refused and gives no outcome. */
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

        vm.signInOutcome.value = null
        var answers = 0
        vm.signInOutcome.observeForever { answers++ } // counts the present value at once
        vm.answerSignIn("1", today.day.toString())
        await { answers == 2 }
        assertNull(vm.signInOutcome.value)
    }
}
