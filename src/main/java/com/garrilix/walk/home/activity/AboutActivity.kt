package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.viewmodel.SettingViewModel

/**
 * The about page (AboutUsFragment): the app's version and the rows of the mine info's "关于我们"
 * entry, which it asks the server for.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this).get(SettingViewModel::class.java).requestMine { info ->
            if (isFinishing || isDestroyed) return@requestMine
            // No setContentView: the fragment fills android.R.id.content. A null info gives it an
            // empty row list.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AboutUsFragment(info?.rowsOf("关于我们") ?: emptyList()))
                .commitAllowingStateLoss()
        }
    }
}
