// Stand-in for TodayStepCounter (com.today.step.lib), written from the app's calls.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from Android's step-counter sensor (TYPE_STEP_COUNTER, steps since boot):
 * the first reading of a day is that day's base, today's steps are the reading less the base.
 * The base is kept in preferences, so a restart of the service keeps the day's count.
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step";

    private SensorManager sensorManager;
    private int todaySteps;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = prefs();
        if (today().equals(prefs.getString("day", ""))) {
            todaySteps = prefs.getInt("steps", 0);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int sinceBoot = (int) event.values[0];
        SharedPreferences prefs = prefs();
        String day = today();
        int base;
        if (!day.equals(prefs.getString("day", "")) || prefs.getInt("base", -1) < 0
                || sinceBoot < prefs.getInt("base", 0)) {
            // a new day, or the counter restarted with the phone: count on from the day's steps
            base = sinceBoot - (day.equals(prefs.getString("day", "")) ? todaySteps : 0);
        } else {
            base = prefs.getInt("base", 0);
        }
        todaySteps = sinceBoot - base;
        prefs.edit().putString("day", day).putInt("base", base).putInt("steps", todaySteps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
