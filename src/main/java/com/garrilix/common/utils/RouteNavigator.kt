package com.garrilix.common.utils

import android.os.Bundle
import unnamed.RouterHelper

/**
 * A null bundle navigates with no extras.
 */
fun navigate(path: String, bundle: Bundle? = null) {
    RouterHelper.getInstance().build(path).with(bundle).navigation()
}
