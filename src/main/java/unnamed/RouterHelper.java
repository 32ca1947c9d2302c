package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.app.AppManager;

/**
 * Opens a page by its route path ("/group/PageName"): the app's activity (from the manifest) whose
 * class is named like the path's last part. A path no page answers opens nothing.
 */
public class RouterHelper {
    private static final RouterHelper INSTANCE = new RouterHelper();

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public static class Postcard {
        private final String path;
        private Bundle extras;

        Postcard(String path) {
            this.path = path;
        }

        public Postcard with(Bundle bundle) {
            // This replaces any earlier bundle rather than merging with it.
            extras = bundle;
            return this;
        }

        public void navigation() {
            Activity top = AppManager.getInstance().getTopActivity();
            // With no activity on top, the page starts from the app context, which needs NEW_TASK
            // below.
            Context context = top != null ? top : AppConstants.INSTANCE.getAppContext();
            // "/group/Main" gives "Main", and a path without '/' is used whole.
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities == null) return;
                for (ActivityInfo activity : info.activities) {
                    // The first matching manifest activity wins; the leading "." keeps "XMain"
                    // from matching "Main".
                    if (activity.name.endsWith("." + name)) {
                        Intent intent = new Intent().setClassName(context, activity.name);
                        if (extras != null) intent.putExtras(extras);
                        // Starting from a non-activity context requires a new task.
                        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
                DebugLog.debug("RouterHelper", "no page for " + path);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
