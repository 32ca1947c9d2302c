package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The number text of the mine tab (gold count); the layout and its binding use it as a plain text view. */
class NumberTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var postfix = ""

    /** Shows the number, followed by the postfix. */
    fun setNumberString(number: String?) {
        // A null number shows as empty, so only the postfix appears.
        text = (number ?: "") + postfix
    }

    /** The text shown after the number, e.g. 元. */
    fun setPostfixString(postfix: String) {
        // Applies from the next setNumberString; the text shown now keeps the old postfix.
        this.postfix = postfix
    }
}
