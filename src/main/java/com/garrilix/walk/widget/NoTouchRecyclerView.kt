/*
 * A RecyclerView that handles touches only while isBlock is true and reports every touch as
 * unhandled otherwise.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    // Touch events are only dispatched while this is true.
    private var isBlock = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without dispatching means no child or scroll logic sees the event.
        return if (isBlock) super.dispatchTouchEvent(ev) else false
    }

    fun setBlock(boolean: Boolean) {
        isBlock = boolean
    }
}
