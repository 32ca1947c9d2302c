// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * A fragment whose layout is a data-binding layout [DB] and whose view model [VM] is the first
 * ViewModel type argument of the subclass. Order of the hooks for each new view: onCreateView
 * inflates [layoutId] into [mDatabind]; onViewCreated creates [mViewModel], then calls
 * [initView], [createObserver] and [initData]; the first onResume after that calls [lazyLoadData].
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** True until the current view has had its lazy load. */
    private var isFirst = true

    /** The data-binding layout to inflate. */
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** Registers the observers of the view model's data; runs after initView. */
    abstract fun createObserver()

    /** Loads the data once per view, on the first resume. */
    abstract fun lazyLoadData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Runs after createObserver; does nothing unless overridden. */
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * Runs lazyLoadData at once; the library posts it after a short delay, then starts observing
     * the network state.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
