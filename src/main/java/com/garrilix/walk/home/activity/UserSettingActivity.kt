package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.common.setting.ui.fragment.ToolSettingFragment
import com.common.setting.ui.viewmodel.SettingViewModel

/**
 * The settings page: the settings list (ToolSettingFragment) with the rows of the mine info's
 * "设置" entry, which it asks the server for.
 */
class UserSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this).get(SettingViewModel::class.java).requestMine { info ->
            if (isFinishing || isDestroyed) return@requestMine
            // commitAllowingStateLoss lets a late answer commit after the state was saved instead
            // of throwing. A null info or a missing "设置" entry gives an empty settings list.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ToolSettingFragment(info?.rowsOf("设置") ?: emptyList()))
                .commitAllowingStateLoss()
        }
    }
}
