package com.garrilix.answer.mvvm.ui.fragment

// Keys stay enabled unless no lives are left, the flag is off and no part time remains.
// Keys are left untouched while the question or its live info is missing.
internal fun AnswerQYFragment.updateKeyEnable() {
    // When the question or its live info is null, keys keep whatever enabled state they already
    // had.
    getAnswerKeyList().forEach { item ->
        getQuestionBean()?.live?.let { info ->
            item.keyEnable = if (info.lives == 0 && !isPartTimeActive()) {
                (getQuestionBean()?.cgInfo?.partTime ?: 0) > 0
            } else {
                true
            }
        }
    }
}
