// Stand-in for the Kuaishou ad SDK's feed download activity (com.kwad.sdk.api.proxy.app.FeedDownloadActivity).
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class FeedDownloadActivity extends Activity {
}
