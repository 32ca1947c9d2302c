// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The common base of the app's view models. Not abstract: screens use BaseViewModel itself as
 * their VM type argument, so ViewModelProvider must be able to create it.
 */
open class BaseViewModel : ViewModel()
