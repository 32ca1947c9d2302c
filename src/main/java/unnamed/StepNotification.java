/*
 * Shows and updates a notification whose custom RemoteViews display a step count and distance
 * text. The nested Builder creates the layout and a tap target, plus a channel-based
 * Notification.Builder on Android O and later or a NotificationCompat.Builder below that. build()
 * registers the channel, builds once and hands the shared views and notification to a
 * StepNotification. updateSteps then reposts that notification with a fresh copy of the template
 * views each time the count changes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.today.step.lib.R;

public class StepNotification {

    private RemoteViews remoteViews;
    /**
     * The Builder's template views, kept unchanged so each update can start from a clone.
     */
    private final RemoteViews baseRemoteViews;
    private final NotificationManager notificationManager;
    private Notification notification;
    private final Notification.Builder builderApi26;
    private final NotificationCompat.Builder compatBuilder;
    /**
     * Starts as the Builder's contentTitle, empty by default, so the first update is never
     * skipped.
     */
    private String lastStepCount;

    public StepNotification(Builder builder) {
        notificationManager = builder.notificationManager;
        notification = builder.notification;
        builderApi26 = builder.builderApi26;
        compatBuilder = builder.compatBuilder;
        remoteViews = builder.remoteViews;
        baseRemoteViews = builder.remoteViews;
        lastStepCount = builder.contentTitle;
    }

    public void updateSteps(int id, String stepCount, String kmTxt) {
        // Skips only when a previous count exists, the new count is not "0" and it equals the
        // previous one: last "120" and new "120" returns early, while "0" is posted every time. A
        // changed kmTxt alone does not post.
        if (!TextUtils.isEmpty(lastStepCount) && !TextUtils.equals("0", stepCount) &&
                TextUtils.equals(lastStepCount, stepCount))
            return;
        lastStepCount = stepCount;
        // Cloning the template gives each post its own view actions instead of adding new ones to
        // the previous copy.
        remoteViews = baseRemoteViews.clone();
        remoteViews.setTextViewText(R.id.stepCountTv, "" + stepCount);
        remoteViews.setTextViewText(R.id.kmCountTv, kmTxt);
        // Built only when missing; later calls repost this same notification with a fresh copy
        // of remoteViews.
        if (notification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = builderApi26.build();
            } else {
                notification = compatBuilder.build();
            }
        }
        // Replacing contentView on the same notification object is what carries the new text.
        notification.contentView = remoteViews;

        // Failures to post are only printed; lastStepCount has already changed, so the same count
        // is not posted again.
        try {
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Builder {

        private final NotificationManager notificationManager;
        private NotificationChannel channel;
        private RemoteViews remoteViews;

        private String channelId;
        public String contentTitle = "";
        private Context context;
        private Notification.Builder builderApi26;
        private NotificationCompat.Builder compatBuilder;
        private Notification notification;

        public Builder(Context context, NotificationManager notificationManager, String channelId, String
                channelName, int iconResId) {
            this.context = context;
            this.channelId = channelId;
            this.notificationManager = notificationManager;
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notice_step_view_layout);
            remoteViews.setTextViewText(R.id.tv_app_name, "多福计步");
            // Only one of builderApi26 and compatBuilder is created, chosen by SDK level, and
            // every setter below repeats that check so it only touches the one that exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // The channel is only created here; it is registered with the manager in build().
                channel = new NotificationChannel(this.channelId, channelName, importance);
                builderApi26 = createBuilder26(this.context, channelId);
                builderApi26.setSmallIcon(iconResId);
                builderApi26.setCustomContentView(remoteViews);
            } else {
                compatBuilder = createCompatBuilder(this.context);
                compatBuilder.setSmallIcon(iconResId);
                compatBuilder.setContent(remoteViews);
            }
            // A stored value of 1, which is also the default when nothing is stored, hides the
            // button; any other value shows it. The description text is the same either way.
            if (SpUtils.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY",1)==1){
                remoteViews.setViewVisibility(R.id.btn, View.GONE);
                remoteViews.setTextViewText(R.id.desc, "相伴您的每个运动瞬间");
            }else{
                remoteViews.setViewVisibility(R.id.btn, View.VISIBLE);
                remoteViews.setTextViewText(R.id.desc, "相伴您的每个运动瞬间");
            }

            // An explicit intent that names the activity by class within this app's package.
            Intent intent = new Intent();
            intent.setClassName(this.context.getPackageName(),
                    "com.walk.home.health.activity.HomeSplashActivity");
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is a random int from 1 to 1000; Android 12 and later require a
                // mutability flag, so FLAG_IMMUTABLE is added there.
                pendingIntent= PendingIntent.getActivity(context, (int) (Math.random() * 1000 + 1), intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(context, (int) (Math.random() * 1000 + 1), intent
                        , PendingIntent
                                .FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.click_lay, pendingIntent);
        }

        @TargetApi(Build.VERSION_CODES.O)
        private Notification.Builder createBuilder26(Context context, String channelID) {
            return new Notification.Builder(context, channelID);
        }

        private NotificationCompat.Builder createCompatBuilder(Context context) {
            return new NotificationCompat.Builder(context);
        }

        public Builder setTicker(CharSequence ticker) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builderApi26.setTicker(ticker);
            } else {
                compatBuilder.setTicker(ticker);
            }
            return this;
        }

        /**
         * On Android O and later the priority is ignored; importance comes from the channel,
         * created at IMPORTANCE_DEFAULT.
         */
        public Builder setPriority(int priority) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                compatBuilder.setPriority(priority);
            }
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builderApi26.setOnlyAlertOnce(onlyAlertOnce);
            } else {
                compatBuilder.setOnlyAlertOnce(onlyAlertOnce);
            }
            return this;
        }

        public Builder setLargeIcon(Bitmap largeIcon) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builderApi26.setLargeIcon(largeIcon);
            } else {
                compatBuilder.setLargeIcon(largeIcon);
            }
            return this;
        }

        /**
         * Setters must be called before this, since the notification built here is reused by
         * updateSteps, which rebuilds only when it is null.
         */
        public StepNotification build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later a notification is only shown if its channel is registered, so
                // this runs before building.
                notificationManager.createNotificationChannel(channel);
                notification = builderApi26.build();
            } else {
                notification = compatBuilder.build();
            }

            return new StepNotification(this);
        }

        public Builder setOngoing(boolean ongoing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builderApi26.setOngoing(ongoing);
            } else {
                compatBuilder.setOngoing(ongoing);
            }
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builderApi26.setContentIntent(intent);
            } else {
                compatBuilder.setContentIntent(intent);
            }
            return this;
        }

    }
}
