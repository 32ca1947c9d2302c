// Stand-in for the Kuaishou ad SDK's reward video activity (com.kwad.sdk.api.proxy.app.KsRewardVideoActivity).
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class KsRewardVideoActivity extends Activity {
}
