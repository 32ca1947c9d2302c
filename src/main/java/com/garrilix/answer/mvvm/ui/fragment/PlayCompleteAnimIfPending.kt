/*
 * Starts the fragment's completion animation only when animPositions is non-empty.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal fun playCompleteAnimIfPending(fragment: AnswerIdiomThousandFragment) {
    if (fragment.animPositions.isNotEmpty()) {
        fragment.runCompleteAnim()
    }
}
