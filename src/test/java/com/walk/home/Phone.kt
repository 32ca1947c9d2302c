package com.walk.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zzxy.httplibrary.HttpManager
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import java.time.Duration

/**
 * Runs the app's pages as a phone does: the manifest's launcher first, then each page that a page
 * starts; the page below is paused and stopped, a page that finishes uncovers the one below it and
 * is then stopped and destroyed. The main looper's clock moves on as the pages wait, so delays and
 * network answers come in.
 */
class Phone {
    /**
     * The application Robolectric built for the running test; its shadow hands out the intents the
     * pages start.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The open pages, the top one last. */
    val open = ArrayList<ActivityController<out Activity>>()

    /**
     * Throws NoSuchElementException when no page is open, e.g. after closeAll.
     */
    val top: Activity get() = open.last().get()

    /** The page classes in the order they were started. */
    val visited = ArrayList<String>()

    fun startLauncher() {
        // Fails with a NullPointerException when the manifest declares no launcher activity.
        // NEW_TASK is set because the launcher is started from outside any activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        // Only explicit intents work: one without a component fails with a NullPointerException
        // before anything opens.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        visited += cls.simpleName
        val below = open.lastOrNull()
        // The page below pauses before the new one is set up and stops only after, the order
        // Android follows.
        below?.pause()
        open += Robolectric.buildActivity(cls, intent).setup()
        if (below != null) {
            below.stop()
            // A page that finished itself while starting the next one is destroyed and dropped, so
            // open holds only live pages.
            if (below.get().isFinishing) {
                below.destroy()
                open.remove(below)
            }
        }
    }

    /** Lets the pages run until nothing new happens for a while (or 20 s pass). */
    fun settle() {
        // Real time bounds the loop. The looper's clock is separate and moves 100 ms per round.
        val deadline = System.currentTimeMillis() + 20_000
        var quiet = 0
        // 30 quiet rounds of 100 ms: the pages count as settled after 3 s of looper time with no
        // start, no finish and no request out.
        while (quiet < 30 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // One started intent is taken per round, so several starts are handled in the order
            // they were made.
            val next = shadowOf(app).nextStartedActivity
            val finished = open.lastOrNull()?.takeIf { it.get().isFinishing }
            when {
                next != null -> start(next)
                finished != null -> {
                    // Mirrors a finishing page: it pauses, the one below restarts and resumes, and
                    // only then is it stopped and destroyed.
                    finished.pause()
                    open.remove(finished)
                    open.lastOrNull()?.restart()?.resume()
                    finished.stop().destroy()
                }
                else -> {
                    // Real time for OkHttp's threads to answer. The looper's clock does not move
                    // them.
                    Thread.sleep(10)
                    // A request still out leaves quiet where it is rather than resetting it.
                    if (requestsInFlight() == 0) quiet++
                    continue
                }
            }
            quiet = 0
        }
    }

    /** The app's server requests not yet answered: the pages are not settled while one is out. */
    private fun requestsInFlight(): Int {
        // Reads HttpManager's private retrofit field by name. A null field, before any client
        // exists, counts as no request.
        val retrofit = HttpManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
            .get(HttpManager.getInstance()) as Retrofit? ?: return 0
        // Counts calls being executed. Calls still waiting in the dispatcher's queue are not
        // counted.
        return (retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount()
    }

    /** The home button: the top page stops. */
    fun toBackground() {
        open.last().pause().stop()
    }

    /** Back to the app from the launcher or the recent apps. */
    fun toForeground() {
        open.last().restart().resume()
        settle()
    }

    /** The user leaves with back on every page: each is destroyed, the top one first. */
    fun closeAll() {
        while (open.isNotEmpty()) {
            // The top page goes first, and finish comes before the lifecycle calls so each page
            // sees isFinishing.
            val page = open.removeAt(open.size - 1)
            page.get().finish()
            page.pause().stop().destroy()
        }
        // Runs what the destroyed pages posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps the shown view whose text is [text]; false when none shows it. */
    fun tap(text: String): Boolean {
        // Windows come topmost first, so a dialog's text wins over the same text on the page
        // behind it.
        val view = windows().flatMap { texts(it) }.firstOrNull { it.text.toString() == text } ?: return false
        // A finger on a text taps the row that listens, as on a phone.
        var target: View = view
        // The climb ends at the root view, whose parent is not a View.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        (if (target.hasOnClickListeners()) target else view).performClick()
        settle()
        return true
    }

    /** The texts on screen, in layout order. */
    fun screenTexts(): List<String> = windows().flatMap { texts(it) }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** The top page's shown windows, the topmost first: its dialogs (popups among them), then the page. */
    fun windows(): List<View> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && activityOf(it.context) === top }.map { it.window!!.decorView }.reversed() + top.window.decorView

    /**
     * Unwraps wrapper contexts, such as a dialog's themed context, down to the activity they hold.
     */
    private fun activityOf(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) activityOf(context.baseContext) else context

    private fun texts(view: View): List<TextView> = when {
        // isShown also checks the ancestors, so a hidden group drops its whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
