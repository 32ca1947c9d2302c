/*
 * Builds a RouterHelper route for the path, attaches the optional bundle and navigates.
 */
package com.garrilix.common.utils

import android.os.Bundle
import unnamed.RouterHelper

object RouteNavigator {
    @JvmStatic
    fun navigate(path: String, bundle: Bundle? = null) {
        RouterHelper.getInstance().build(path).with(bundle).navigation()
    }
}
