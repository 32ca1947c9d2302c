package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils

/** Marks the first visible key matching the current input as the one to auto-click. */
internal fun AnswerIdiomThousandFragment.updateAutoClickStates() {
    for (a in keyBeans) a.autoClick = false
    // Only the first visible match is flagged, so duplicate keys with the same text get a single
    // auto-click.
    for (a in keyBeans) {
        if (TextUtils.equals(idiomInput, a.answer_str) && !a.hide) {
            a.autoClick = true
            break
        }
    }
}
