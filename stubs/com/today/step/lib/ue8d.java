package com.today.step.lib;

import android.app.Application;

/**
 * Stand-in for TodayStepCounter (com.today.step.lib): its manager under the app's obfuscated
 * name. {@code ኍ} (init) is {@link TodayStepManager#init}: it starts the step service for the
 * application.
 */
public final class ue8d {

    private ue8d() {
    }

    public static void ኍ(Application application) {
        TodayStepManager.init(application);
    }
}
