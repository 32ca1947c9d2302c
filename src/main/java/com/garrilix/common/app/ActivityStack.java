package com.garrilix.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own pages (not the ad SDKs' activities), in the order they were created: App pushes
 * each one when it is created and removes it when it is destroyed.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Pages that are open, the top one included. */
    public synchronized int size() {
        return activities.size();
    }

    /** Closes every open page (the user's login has expired). */
    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
