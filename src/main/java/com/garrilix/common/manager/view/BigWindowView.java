/*
 * A WindowView subclass that adds nothing and only passes on the context.
 */
package com.garrilix.common.manager.view;

import android.content.Context;

public class BigWindowView extends WindowView{

    public BigWindowView(Context context) {
        super(context);
    }
}
