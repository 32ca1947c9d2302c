package com.garrilix.common.bean.ccy

/**
 * One puzzle: id and question_num (the level it is for), the idioms laid on the board and
 * answer_str, the characters offered as keys (the missing ones and some decoys, shuffled).
 */
data class QuestionsBean(
    var id: Int = 0,
    var question_num: Int = 0,
    var idiom: List<IdiomCharsBean>? = null,
    var answer_str: List<String>? = null
)
