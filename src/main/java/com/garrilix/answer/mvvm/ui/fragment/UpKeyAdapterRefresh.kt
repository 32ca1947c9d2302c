package com.garrilix.answer.mvvm.ui.fragment

// Keys stay enabled only while lives remain; items are left untouched when no life info is known.
internal fun AnswerIdiomThousandFragment.refreshKeyEnable() {
    for (item in keyBeans) {
        val live = this.questionBean?.live
        if (live != null) {
            // Unlike key setup, the part-time mode is ignored here, so zero lives disables every
            // key.
            item.keyEnable = live.lives != 0
        }
    }
}
