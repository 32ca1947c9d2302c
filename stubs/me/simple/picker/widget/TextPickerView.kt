// Stand-in for TextPicker (me.simple.picker), written from the app's calls.
package me.simple.picker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A scrolling column of texts, one selected (shown dark). A tap on a text selects it and tells
 * the listener its position.
 */
class TextPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var items: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    /** The selected position. */
    var selectedPosition = 0
        private set

    init {
        addView(column)
    }

    fun setData(data: List<String>) {
        items = data
        column.removeAllViews()
        data.forEachIndexed { index, text ->
            column.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(0, 12, 0, 12)
                setOnClickListener { select(index) }
            })
        }
        mark(0)
    }

    /** Shows [item] as the selected one, without telling the listener. */
    fun setSelectedItem(item: String) {
        val index = items.indexOf(item)
        if (index >= 0) mark(index)
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Selects [position] as a tap does. */
    fun select(position: Int) {
        mark(position)
        listener?.invoke(position)
    }

    private fun mark(position: Int) {
        selectedPosition = position
        for (i in 0 until column.childCount) {
            (column.getChildAt(i) as TextView).setTextColor(if (i == position) Color.BLACK else Color.GRAY)
        }
    }
}
