package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

/**
 * TodayStepCounter's manager under the app's obfuscated name: {@code ኍ} (init) starts the step
 * service for the application.
 */
public final class ue8d {

    private ue8d() {
    }

    public static void ኍ(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
