// Stand-in for GuideView (com.binioter.guideview), written from the app's calls.
package com.binioter.guideview;

import android.app.Activity;

/** A built guide under its plain name (GuideBuilder.createGuide): show(activity) shows it. */
public class Guide extends uc09 {

    Guide(GuideBuilder options) {
        super(options);
    }

    public void setShouldCheckLocInWindow(boolean check) {
    }

    public void show(Activity activity) {
        እ(activity);
    }
}
