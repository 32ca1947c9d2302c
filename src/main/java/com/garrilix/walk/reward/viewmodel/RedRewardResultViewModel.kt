/*
 * Holds a title, a subtitle and two money strings as plain mutable fields; text starts empty and
 * money starts at "0.00".
 */
package com.garrilix.walk.reward.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RedRewardResultViewModel : BaseViewModel() {
    var title: String = ""
    var subtitle: String = ""
    var balance: String = "0.00"
    var amount: String = "0.00"
}
