package unnamed;

import com.garrilix.common.app.AppConstants;

/**
 * Counts the app's start once the config is in force, and tells the listener, if any.
 */
public class StartupTask {
    private final StatusCallback listener;

    public StartupTask(StatusCallback listener) {
        this.listener = listener;
    }

    public void start() {
        EventTracker.getInstance().onEvent(AppConstants.appContext, "app_startup");
        if (listener != null) {
            // Always code 0 and an empty message: start never reports a failure.
            listener.onSuccess(0, "");
        }
    }
}
