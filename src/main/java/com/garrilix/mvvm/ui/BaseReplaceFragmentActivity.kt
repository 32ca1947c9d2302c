package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A page that shows one fragment as its whole content. The fragment is handed over in memory: the
 * intent carries only the key it waits under until the page is created.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    /** Set when the page finishes, while its fragment still observes: the fragment's last word. */
    val resetSignal = MutableLiveData<Boolean>()

    private val preLoadAd = MutableLiveData<Boolean>()

    /** Whether an ad loaded ahead for the page is ready; no ad is loaded ahead, so none comes. */
    fun getPreLoadAd(): LiveData<Boolean> = preLoadAd

    override fun finish() {
        // Set before super.finish so that observers tied to the fragment are still active to see
        // it. setValue must run on the main thread.
        resetSignal.value = true
        super.finish()
    }

    /** The pages ask for permissions through the activity (activity.requestPermissions): the answer goes on to them. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only fragments held directly by this manager get the result; their own child fragments
        // are not reached from here.
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entry is taken out before the saved-state check, so it is dropped whichever way
        // onCreate leaves. A missing extra reads -1; with no entry under that key the page
        // finishes.
        val fragment = pending.remove(intent.getIntExtra(KEY_FRAGMENT, -1))
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val KEY_FRAGMENT = "replace_fragment_key"
        /**
         * Process-wide and held in memory only. After the process dies the map is empty, so a
         * fresh launch from an old intent finds nothing and finishes.
         */
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        /** The intent that opens [fragment] on a page of its own, or null without an activity. */
        @JvmStatic
        fun newIntent(fragment: Fragment, activity: Activity?): Intent? {
            activity ?: return null
            // Each call takes a new key, so two pending pages never share an entry.
            val key = nextKey++
            pending[key] = fragment
            return Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key)
        }

        /** Opens [fragment] on a page of its own. */
        @JvmStatic
        fun launch(fragment: Fragment, activity: Activity) {
            activity.startActivity(newIntent(fragment, activity))
        }
    }
}
