// Stand-in for the Pangle (CSJ) ad SDK's portrait ad activity (com.bytedance.sdk.openadsdk.stub.activity).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

/** A plain activity; the app only tells it apart from its own pages. */
public class Stub_Standard_Portrait_Activity extends Activity {
}
