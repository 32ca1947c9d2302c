// Stand-in for TodayStepCounter (com.today.step.lib), written from the app's calls.
package com.today.step.lib;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.StepNotification;

/**
 * TodayStepCounter's step service: counts the day's steps from Android's step-counter sensor
 * (its count since boot; the steps between two readings go to the day of the later one), keeps
 * each day's total, and shows them in the step notification unless the start intent's
 * "enableNotification" is false.
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final int NOTIFICATION_ID = 1000;
    private static final String KEY_LAST_COUNTER = "last_counter";

    private SharedPreferences days;
    private SensorManager sensorManager;
    private StepNotification notification;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        @Override
        public String getTodaySportStepArray() {
            return weekSteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        days = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification(intent);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        showNotification(intent);
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float counter = event.values[0];
        float last = days.getFloat(KEY_LAST_COUNTER, -1f);
        // The first reading only sets the mark; a count below the mark means the phone restarted.
        int steps = last < 0 ? 0 : (int) (counter >= last ? counter - last : counter);
        String today = dayKey(Calendar.getInstance());
        days.edit().putFloat(KEY_LAST_COUNTER, counter).putInt(today, days.getInt(today, 0) + steps).apply();
        if (notification != null) updateNotification();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showNotification(Intent intent) {
        if (notification != null || intent == null || !intent.getBooleanExtra("enableNotification", true)) return;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new StepNotification.Builder(this, manager, "step_counter", "计步",
                R.drawable.step_notification_icon)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        updateNotification();
    }

    private void updateNotification() {
        int steps = todaySteps();
        // TodayStepCounter's distance: 0.6 m a step.
        String km = String.format(Locale.US, "%.2f", steps * 0.6f / 1000);
        notification.updateSteps(NOTIFICATION_ID, String.valueOf(steps), km);
    }

    private int todaySteps() {
        return days.getInt(dayKey(Calendar.getInstance()), 0);
    }

    private String weekSteps() {
        JSONArray list = new JSONArray();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -6);
        try {
            for (int i = 0; i < 7; i++) {
                list.put(new JSONObject().put("sportDate", day.getTimeInMillis()).put("stepNum", days.getInt(dayKey(day), 0)));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list.toString();
    }

    private static String dayKey(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
