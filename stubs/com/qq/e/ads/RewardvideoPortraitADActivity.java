// Stand-in for the Tencent ad SDK (GDT)'s portrait reward video activity (com.qq.e.ads.RewardvideoPortraitADActivity).
package com.qq.e.ads;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class RewardvideoPortraitADActivity extends Activity {
}
