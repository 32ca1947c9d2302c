package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment

/**
 * The idiom challenge's question screen: it hosts AnswerQYFragment; App shows no interstitial
 * over it. Back goes to the fragment, which asks before leaving.
 */
class AnswerQYActivity : AppCompatActivity() {

    private var fragment: AnswerQYFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment under TAG, so it is looked
        // up first; adding one every time would stack a second copy.
        fragment = supportFragmentManager.findFragmentByTag(TAG) as AnswerQYFragment?
        if (fragment == null) {
            fragment = AnswerQYFragment()
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!, TAG).commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = fragment
        // The fragment takes the back press only while page.isAlive() holds; otherwise the default
        // back handling runs.
        if (page != null && page.isAlive()) page.onBackClick() else super.onBackPressed()
    }

    companion object {
        private const val TAG = "AnswerQYFragment"
    }
}
