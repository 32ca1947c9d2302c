package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The plain base of the app's own pages that need no view model or binding (the withdraw records).
 */
open class BaseActivity : AppCompatActivity()
