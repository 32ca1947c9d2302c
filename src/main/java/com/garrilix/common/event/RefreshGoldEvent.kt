package com.garrilix.common.event

/** The user's gold changed: pages showing it reload it (refresh true). */
class RefreshGoldEvent(val refresh: Boolean)
