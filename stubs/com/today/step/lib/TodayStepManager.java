// Stand-in for TodayStepCounter (com.today.step.lib), written from the app's calls.
package com.today.step.lib;

import android.content.Context;
import android.content.Intent;

/** Starts the step service for the application. */
public final class TodayStepManager {

    private TodayStepManager() {
    }

    public static void init(Context context) {
        try {
            context.startService(new Intent(context, TodayStepService.class));
        } catch (RuntimeException e) {
            // a background start may be refused; binding starts the service too
        }
    }
}
