package com.garrilix.common.network

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiResultCallback
import unnamed.SingleResultCallback
import unnamed.UserManager

/** A view model for the requests; cleared through its store. */
class RequestTestViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {
    private lateinit var server: StandInServer
    private lateinit var store: ViewModelStore
    private lateinit var vm: RequestTestViewModel

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        UserManager.getInstance().setUid("rm1")
        store = ViewModelStore()
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[RequestTestViewModel::class.java]
    }

    @After
    fun tearDown() {
        store.clear()
        server.stop()
    }

    /**
     * Runs the main looper, where Retrofit delivers results, until [done] holds. The first call of
     * a test class loads and instruments the HTTP and JSON classes, which can take seconds.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The outcome of one ApiResultCallback request: the result, or why it failed. */
    private class Outcome<T> {
        var done = false
        var result: T? = null
        var fail: RequestFailModel? = null
        val callback = ApiResultCallback<T>({ result = it; done = true }, { fail = it; done = true })
    }

    private fun <T> api(request: (ApiResultCallback<T>) -> Unit): Outcome<T> {
        val outcome = Outcome<T>()
        request(outcome.callback)
        await { outcome.done }
        return outcome
    }

    private fun <T> single(request: (SingleResultCallback<T>) -> Unit): T? {
        var done = false
        var result: T? = null
        request(SingleResultCallback { result = it; done = true })
        await { done }
        return result
    }

    @Test
    fun oneManagerPerViewModelUntilItIsCleared() {
        val manager = RequestManager.get(vm)
        assertSame(manager, RequestManager.get(vm))
        var answered = false
        manager.requestUserInfo(SingleResultCallback { answered = true })
        store.clear()
        // the call was cancelled with the view model: by the time a later call of another view
        // model has its answer, the first one has delivered nothing
        val next = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[RequestTestViewModel::class.java]
        assertNotSame(manager, RequestManager.get(next))
        var later = false
        RequestManager.get(next).requestUserInfo(SingleResultCallback { later = true })
        await { later }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(answered)
    }

    @Test
    fun apiServiceOperationsAreTypedAndServerRulesFail() {
        val first = api<SignInResultBean.Result> { RequestManager.get(vm).requestSignIn("1", "1", it) }
        assertTrue(first.result != null)
        val again = api<SignInResultBean.Result> { RequestManager.get(vm).requestSignIn("1", "1", it) }
        assertNull(again.result)
        assertEquals(201, again.fail!!.errCode)
        assertTrue(!again.fail!!.errMsg.isNullOrEmpty())

        var bound: Int? = null
        RequestManager.get(vm).bindAlipay("rm1", "open1", "code1", object : NetCallbacks.ResultCallback<BaseRequestModel> {
            override fun onSuccess(data: BaseRequestModel?, status: Int, msg: String?) { bound = status }
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) { bound = errCode }
        })
        await { bound != null }
        assertEquals(200, bound)
    }

    @Test
    fun redEnvelopeRainRoundTrip() {
        val sign = single<RedSignInfoBean> { RequestManager.get(vm).signRed("2", it) }!!
        assertEquals("0.00", sign.uGold)
        val fall = api<RedFallInfoBean> { RequestManager.get(vm).redFallInfo(it) }.result!!
        assertEquals(500, fall.maximumAvailable)
        assertEquals(1, fall.isType)
        assertTrue(fall.txInfo != null)
        val update = single<RedUpdateInfoBean> { RequestManager.get(vm).updateCoin("120", 0, it) }!!
        assertEquals("120", update.result_gold)
        assertEquals("0.01", update.u_gold)
        val info = single<RedInfoBean> { RequestManager.get(vm).requestRedInfoData(it) }!!
        assertEquals(120, info.wt_gold)
        assertEquals(1, info.is_cool())
        assertTrue(info.cooling_duration > 0)
        assertEquals("2", info.shengYuTimes)
        assertEquals(1, info.renwu.size)
        // while cooling, no rain starts
        assertEquals(201, api<RedFallInfoBean> { RequestManager.get(vm).redFallInfo(it) }.fail!!.errCode)
    }

    @Test
    fun idiomPuzzleIsSolvedOnce() {
        val question = api<QuestionIdiomBean> { RequestManager.get(vm).requestQuestion("1", it) }.result!!
        val puzzle = question.questions!!
        assertEquals(1, puzzle.question_num)
        assertTrue(puzzle.idiom!!.size >= 2)
        val keys = puzzle.answer_str!!
        for (idiom in puzzle.idiom!!) {
            assertEquals(4, idiom.grids.size)
            idiom.grids.forEachIndexed { i, grid -> if (grid.isSpace) assertTrue(keys.contains(idiom.chars!![i])) }
        }
        val uid = UserManager.getInstance().userId
        val answer = api<AnswerResultBean> { RequestManager.get(vm).requestAnswer(uid, "1", "1", "0", "1", it) }
        assertTrue(answer.result!!.isRight)
        assertEquals(4, answer.result!!.user_live!!.lives)
        // the same puzzle again is stale
        assertEquals(201, api<AnswerResultBean> { RequestManager.get(vm).requestAnswer(uid, "1", "1", "0", "1", it) }.fail!!.errCode)
    }

    @Test
    fun oneOperationReadAsTwoBeans() {
        val home = api<AnswerWinHomeBean> { RequestManager.get(vm).answerWinHome(it) }.result!!
        assertEquals(1, home.bmCgStatus)
        assertEquals(5, home.live!!.lives)
        val live = api<LiveBean> { RequestManager.get(vm).requestAddLife(it) }
        // full lives: the server refuses more
        assertEquals(201, live.fail!!.errCode)
    }

    @Test
    fun withdrawPagesReadTheirBeans() {
        val steps = api<WithdrawInfoBean> { RequestManager.get(vm).passWithdrawInfo(it) }.result!!
        assertEquals("0.3", steps.list[0].max_money.toString())
        assertEquals(1, steps.list[0].is_next_tx())
        val page = api<WithdrawUserInfo> { RequestManager.get(vm).getUserInfo("rm1", "1", it) }.result!!
        assertEquals(0.5, page.money!!, 0.0)
        assertEquals("random", page.withdrawNoteRules!![0].type)
        assertEquals(true, page.withdrawNoteRules!![0].jhjiesuo)
    }
}
