// Stand-in for the Pangle (CSJ) ad SDK's portrait ad activity (com.bytedance.sdk.openadsdk.stub.activity).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The page a reward video plays on. It takes the screen, so the app's page below stops while the
 * video runs: shown when the page comes up, the reward (valid) when the video ends after PLAY_MS,
 * closed PLAY_MS later, and the page finishes.
 */
public class Stub_Standard_Portrait_Activity extends Activity {
    private static final long PLAY_MS = 1000;
    private static TTRewardVideoAd.RewardAdInteractionListener next;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TTRewardVideoAd.RewardAdInteractionListener listener;
    private boolean shown;

    /** Opens the page over the app's page; the listener hears the video's show, reward and close. */
    public static void play(Activity from, TTRewardVideoAd.RewardAdInteractionListener listener) {
        next = listener;
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("广告");
        setContentView(text);
        listener = next;
        next = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
        handler.postDelayed(() -> {
            if (listener != null) listener.onRewardArrived(true);
        }, PLAY_MS);
        handler.postDelayed(() -> {
            if (listener != null) listener.onAdClose();
            finish();
        }, 2 * PLAY_MS);
    }
}
