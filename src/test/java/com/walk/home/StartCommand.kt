package com.walk.home

import android.graphics.Bitmap
import android.graphics.Canvas
import com.walk.server.StandInServer
import com.zzxy.httplibrary.HttpConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=StartCommand`; not one of CI's tests): App and the
 * manifest's launcher run as on a phone, with the server stand-in on loopback. Each screen is
 * printed (its page and shown texts) and saved as a PNG under target/start/; then the next text of
 * -Dtaps (default: agree on the agreement, skip on the login page) is tapped as a user would,
 * until none is left or none shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen
class StartCommand {

    @Test
    fun start() {
        // Port 0 lets the system pick a free port.
        val server = StandInServer.start(0)
        HttpConfig.setBaseUrl("http://127.0.0.1:${server.port()}/")
        try {
            val phone = Phone()
            phone.startLauncher()
            // Empty parts are dropped, so -Dtaps= with nothing after it gives only the first
            // screen.
            val taps = System.getProperty("taps", "同意并继续,跳过").split(',').filter { it.isNotEmpty() }
            var screen = 1
            show(phone, screen)
            for (text in taps) {
                // Stops at the first text not shown; the taps after it are never tried.
                if (!phone.tap(text)) break
                show(phone, ++screen)
            }
        } finally {
            server.stop()
        }
    }

    private fun show(phone: Phone, screen: Int) {
        val activity = phone.top
        println("screen $screen: ${activity.javaClass.name} (pages so far: ${phone.visited.joinToString(" → ")})")
        phone.screenTexts().forEach { println("  $it") }
        val view = activity.window.decorView
        // createBitmap throws for a zero size, so a page not yet laid out is saved as 1×1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. A rerun overwrites files with the same
        // screen number and page.
        val file = File("target/start/$screen-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
