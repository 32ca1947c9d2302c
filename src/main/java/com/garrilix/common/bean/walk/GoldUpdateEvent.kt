package com.garrilix.common.bean.walk

/** The user's gold changed (KEY_USER_GOLD is saved): the pages that show it read it again. */
class GoldUpdateEvent
