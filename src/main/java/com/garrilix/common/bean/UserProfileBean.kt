package com.garrilix.common.bean

/**
 * The player as QuestionIdiomBean.user_profile carries it. The answer screen passes it along
 * without reading any field, so it has none yet.
 */
class UserProfileBean
