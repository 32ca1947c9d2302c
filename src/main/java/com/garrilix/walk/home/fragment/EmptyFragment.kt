/*
 * Inflates a fixed empty layout without attaching it to the container, so the fragment manager
 * adds the view itself; it holds no state.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garrilix.common.base.BaseFragment
import com.garrilix.walk.R

class EmptyFragment: BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_empty, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
