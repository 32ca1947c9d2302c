// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.network.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData that fragments observe for as long as their view lives. */
class StateLiveData<T> : MutableLiveData<T>() {

    /**
     * Observes with the fragment's view lifecycle, so the observer is removed when the view is
     * destroyed. Call it only while the fragment has a view (between onCreateView and
     * onDestroyView), as viewLifecycleOwner throws otherwise.
     */
    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}
