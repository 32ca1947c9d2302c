package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that hands each message to its MessageHandler, which it holds weakly, so
 * a pending message keeps no page alive.
 */
public class WeakHandler extends Handler {

    public interface MessageHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<MessageHandler> target;

    public WeakHandler(MessageHandler target) {
        // Bound to the main looper, so messages are handled on the main thread whichever thread
        // builds the handler.
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = target.get();
        // Once the target has been collected, messages are dropped without notice.
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
