package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * An activity whose content is the data-binding layout [DB] and whose view model [VM] is the first
 * ViewModel type argument of the subclass. onCreate sets [layoutId] as content into [mDatabind],
 * creates [mViewModel], then calls [initView] and [createObserver].
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** Registers the observers of the view model's data; runs after initView. */
    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content comes first, because the binding must exist before any hook touches mDatabind.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Without a lifecycle owner, LiveData bound in the layout never updates the views.
        mDatabind.lifecycleOwner = this
        // The view model is scoped to the activity, so the same instance survives a configuration
        // change. It is created before the hooks so that initView and createObserver can use it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
    }
}
