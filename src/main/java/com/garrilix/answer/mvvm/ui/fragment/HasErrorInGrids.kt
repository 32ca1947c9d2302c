package com.garrilix.answer.mvvm.ui.fragment

/** Whether the grid of the selected key holds a wrong character. */
internal fun hasErrorInGrids(fragment: AnswerIdiomThousandFragment): Boolean {
    val list = fragment.gridBeans
    if (list.isEmpty()) return false
    return list.any {
        // A null selection means no error. The result is true only when a grid sharing the key's
        // id differs from its right key.
        val selectedKey = fragment.selectedKey
        selectedKey != null && it.id == selectedKey.id && it.idiom != it.rightKey
    }
}
