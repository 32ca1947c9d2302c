package com.garrilix.common.bean

/**
 * The player as QuestionIdiomBean.user_profile carries it. close_red_num: the lucky packets the
 * player has closed unopened (the answer result panel shows an ad before the next puzzle from two on).
 */
class UserProfileBean(
    var close_red_num: Int = 0
)
