package com.garrilix.common.network

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.SignInResultBean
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
        // The view model belongs to this store, so clearing the store clears the view model.
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[RequestTestViewModel::class.java]
    }

    @After
    fun tearDown() {
        // Clears every view model in the store, which also cancels its manager's calls.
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
        /**
         * Both paths set done, so await ends on either a success or a failure.
         */
        val callback = ApiResultCallback<T>({ result = it; done = true }, { fail = it; done = true })
    }

    private fun <T> api(request: (ApiResultCallback<T>) -> Unit): Outcome<T> {
        val outcome = Outcome<T>()
        request(outcome.callback)
        await { outcome.done }
        return outcome
    }

    @Test
    fun oneManagerPerViewModelUntilItIsCleared() {
        val manager = RequestManager.get(vm)
        // A second lookup for the same view model returns the same manager.
        assertSame(manager, RequestManager.get(vm))
        var answered = false
        manager.requestUserInfo(SingleResultCallback { answered = true })
        // Cleared right after the request is sent, before any answer could arrive.
        store.clear()
        // the call was cancelled with the view model: by the time a later call of another view
        // model has its answer, the first one has delivered nothing
        val next = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[RequestTestViewModel::class.java]
        assertNotSame(manager, RequestManager.get(next))
        var later = false
        RequestManager.get(next).requestUserInfo(SingleResultCallback { later = true })
        await { later }
        // Gives a late answer to the first call 100 ms more, plus a looper pass, to show up.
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
            // Both callbacks set bound, so the wait ends either way. A success carries status 200.
            override fun onSuccess(data: BaseRequestModel?, status: Int, msg: String?) { bound = status }
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) { bound = errCode }
        })
        await { bound != null }
        assertEquals(200, bound)
    }
}
