package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A handler on [looper] that hands each message it receives to [onMessage]. */
class MessageHandler(looper: Looper, private val onMessage: (Message) -> Unit) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // This runs on the looper's thread, and every message is passed on whatever its what.
        onMessage(msg)
    }
}
