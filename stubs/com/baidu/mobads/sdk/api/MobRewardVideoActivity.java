// Stand-in for the Baidu ad SDK's reward video activity (com.baidu.mobads.sdk.api.MobRewardVideoActivity).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class MobRewardVideoActivity extends Activity {
}
