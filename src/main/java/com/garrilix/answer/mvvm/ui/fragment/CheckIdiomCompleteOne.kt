package com.garrilix.answer.mvvm.ui.fragment

/** True when every space cell of the current idiom-square holds a correct answer. */
internal fun AnswerIdiomThousandFragment.isAllSpacesFilled(): Boolean {
    val all = gridBeans
    // An empty grid counts as unfilled, even though zero spaces would otherwise equal zero filled.
    if (all.isEmpty()) return false
    val spaces = all.filter { it.isSpace }
    // A space holding a wrong character does not count as filled.
    val filled = all.filter { it.isSpace && !it.idiom.isNullOrEmpty() && it.idiom == it.rightKey }
    return spaces.size == filled.size
}
