package com.garrilix.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities in the order they were created, so that the ad code can put a view on the
 * page that is on top. It learns of them as lifecycle callbacks, which MSdkInitializer registers.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();

    /**
     * Weak references keep a page that never reached onActivityDestroyed from being held in
     * memory. Cleared entries are dropped on the next destroy.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * The newest activity that is not finishing, or null when there is none (not marked nullable:
     * the in-app splash reads it as present, and its callers only show it over a known page).
     */
    public synchronized Activity getTopActivity() {
        // The loop walks from the newest entry and passes over finishing or destroyed pages, so a
        // page that is closing never receives the ad view.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        for (WeakReference<Activity> held : activities) {
            // A repeated create for the same instance adds nothing, so each activity appears in
            // the list at most once.
            if (held.get() == activity) return;
        }
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity held = activities.get(i).get();
            // This also prunes references the collector has cleared. Walking backwards keeps the
            // remaining indices valid while entries are removed.
            if (held == null || held == activity) {
                activities.remove(i);
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
