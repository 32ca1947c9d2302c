// Stand-in for the Tencent ad SDK (GDT)'s portrait ad activity (com.qq.e.ads.PortraitADActivity).
package com.qq.e.ads;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class PortraitADActivity extends Activity {
}
