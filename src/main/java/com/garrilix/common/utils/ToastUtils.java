/*
 * Shows Android toasts with a shared bottom-centered placement and replaces any toast this class
 * showed before. Text toasts go through showToast, which cancels the previous one, builds a new
 * one from the application context and keeps it in a static field. The format and resource
 * variants build the string first, and the post variants hand the same work to a main-thread
 * Handler. showCustom and showView instead use an inflated or given view and show a centered long
 * toast that is not tracked.
 */
package com.garrilix.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.garrilix.common.R;
import com.garrilix.common.app.AppConstants;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    private static Toast toast;
    private static WeakReference<View> viewRef;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    /**
     * 0x12000000 marks bgColor and textColor as not set, and -1 does the same for bgResId; only
     * other values change the toast.
     */
    private static int bgColor = 0x12000000;
    private static int bgResId = -1;
    private static int textColor = 0x12000000;
    private static Handler handler;

    static {
        gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        xOffset = 0;
        // This converts 64 dp to pixels with rounding: density 2.0 gives (int)(128 + 0.5) = 128,
        // and 2.625 gives (int)168.5 = 168. AppConstants.appContext must be non-null when this
        // class is first used.
        yOffset = (int) (64 * AppConstants.appContext.getResources().getDisplayMetrics().density + 0.5);
        // The handler is bound to the main looper, so the post methods can be called from any
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static void showCustom(Activity activity, String tips) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_toast_custom, null);
        TextView tvTips = view.findViewById(R.id.textView);
        tvTips.setText(tips);

        showView(activity,view);
    }

    public static void showView(Activity activity,View view) {
        // This is a local toast rather than the static field, so cancel() cannot dismiss it.
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(@StringRes int textId, Object... args) {
        showResource(textId, Toast.LENGTH_SHORT, args);
    }

    public static void showShortFormat(String format, Object... args) {
        showFormat(format, Toast.LENGTH_SHORT, args);
    }

    private static void showToast(CharSequence text, int duration) {
        // Cancels and drops the previous toast so that only one toast from this class is on screen
        // at a time.
        cancel();
        boolean withIcon = false;
        // A custom view still held by viewRef replaces the text toast; once it has been collected,
        // the text path below is used.
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                toast = new Toast(AppConstants.appContext);
                toast.setView(view);
                toast.setDuration(duration);
                withIcon = true;
            }
        }
        if (!withIcon) {
            if (textColor != 0x12000000) {
                SpannableString spannableText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                spannableText.setSpan(span, 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(AppConstants.appContext, spannableText, duration);
            } else {
                toast = Toast.makeText(AppConstants.appContext, text, duration);
            }
        }
        View toastView = toast.getView();
        // A background resource takes precedence over a background color when both are set.
        if (bgResId != -1) {
            toastView.setBackgroundResource(bgResId);
        } else {
            if (bgColor != 0x12000000) {
                toastView.setBackgroundColor(bgColor);
            }
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void postShortFormat(final String format, final Object... args) {
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showFormat(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void postLongFormat(final String format, final Object... args) {
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showFormat(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    private static void showFormat(String format, int duration, Object... args) {
        // String.format uses the default locale and throws if the pattern and arguments do not
        // match, for example %d given a string.
        showToast(String.format(format, args), duration);
    }

    public static void postShort(final CharSequence text) {
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showLongFormat(String format, Object... args) {
        showFormat(format, Toast.LENGTH_LONG, args);
    }

    private static void showResource(@StringRes int textId, int duration, Object... args) {
        String format = AppConstants.appContext.getResources().getString(textId);
        // A resource such as "%d left" with the argument 3 becomes "3 left" before it is shown.
        showToast(String.format(format, args), duration);
    }

    public static void postLong(final CharSequence text) {
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
