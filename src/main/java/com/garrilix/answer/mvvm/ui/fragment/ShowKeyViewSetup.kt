/*
 * Builds one answer key per word, sets each key's enabled state from the remaining lives, then
 * shuffles all keys.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.AnswerKeyBean
import java.util.Collections

internal fun AnswerIdiomThousandFragment.addKeyBeans(answerStr: List<String>) {
    for (word in answerStr) {
        val item = AnswerKeyBean(word).also {
            val questionBean = this.questionBean
            if (questionBean != null) {
                if (questionBean.live != null && questionBean.cgInfo != null) {
                    // Only set when live and cgInfo both exist; with 0 lives and no part-time
                    // activity the key is disabled.
                    it.keyEnable = questionBean.live!!.lives != 0 || this.isPartTimeActive
                }
            }
        }
        keyBeans.add(item)
    }
    // Shuffles the whole list, including keys added earlier.
    Collections.shuffle(keyBeans)
}
