package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The idiom answer page's presenter and views, laid out as AnswerIdiomNewFragment lays them,
 * against the stand-in server: a puzzle filled in right goes to the result panel.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerPresenterTest {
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

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The current puzzle, as the server gives it to the page. */
    private fun puzzle(): QuestionIdiomBean {
        val body = java.net.URL("http://127.0.0.1:${server.port()}/chuangguan/question").openConnection() as java.net.HttpURLConnection
        body.requestMethod = "POST"
        body.doOutput = true
        body.outputStream.use { it.write("uid=u1&type=1".toByteArray()) }
        val result = JsonParser.parseString(body.inputStream.bufferedReader().readText()).asJsonObject["result"]
        return Gson().fromJson(result, QuestionIdiomBean::class.java)
    }

    @Test
    fun idiomAnsweredRightOpensTheResultPanel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val callbacks = object : AnswerCallbacks {
            override fun showRulesDialog(link: String?) {}
            override fun showIdiomGuide() {}
            override fun showRedPacket(bean: RedPackageBean?) {}
            override fun showAddLifeDialog(liveBean: LiveBean?) {}
            override fun onSearchText(text: String?) {}
            override fun showTxTaskDialog() {}
            override fun onAnswerIdle() {}
            override fun showAnswerRedPacket(type: Int, flag: Boolean) {}
        }
        val root = RelativeLayout(activity)
        activity.setContentView(root)
        val presenter = AnswerPresenter(activity, callbacks)
        presenter.saveState(null)
        root.addView(presenter.redView)
        root.addView(presenter.answerView)
        val keys = root.findViewById<RecyclerView>(R.id.answerLLy)!!
        await { (keys.adapter?.itemCount ?: 0) > 0 }

        val blanks = puzzle().questions!!.idiom!!.flatMap { idiom ->
            idiom.grids.indices.filter { idiom.grids[it].isSpace }.map { idiom.grids[it].id to idiom.chars!![it] }
        }.distinctBy { it.first }.sortedBy { it.first }.map { it.second }
        for (char in blanks) {
            layOut(root)
            val shown = (0 until keys.childCount).map { keys.getChildAt(it) }
            val key = shown.firstOrNull {
                val text = it.findViewById<TextView>(R.id.idiomKeyTv)!!
                text.visibility == View.VISIBLE && text.text.toString() == char
            } ?: error("no key $char among " + shown.map { it.findViewById<TextView>(R.id.idiomKeyTv)!!.text.toString() + it.findViewById<TextView>(R.id.idiomKeyTv)!!.visibility } + " of " + keys.adapter?.itemCount + " blanks " + blanks)
            key.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        val panel = presenter.redView as ViewGroup
        await { panel.visibility == View.VISIBLE }
        assertEquals("第1关", panel.findViewById<TextView>(R.id.levelTv)!!.text.toString())
        assertTrue(panel.findViewById<TextView>(R.id.getMoneyTipsTv)!!.text.toString().startsWith("再闯9关可提现"))
    }
}
