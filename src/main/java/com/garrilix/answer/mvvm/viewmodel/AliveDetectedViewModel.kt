/*
 * An empty view model that inherits everything from BaseViewModel.
 */
package com.garrilix.answer.mvvm.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AliveDetectedViewModel : BaseViewModel() {
}
