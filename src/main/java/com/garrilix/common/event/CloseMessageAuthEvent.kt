package com.garrilix.common.event

/** The SMS check page was left; isClose when it closed without a check. */
class CloseMessageAuthEvent(val isClose: Boolean)
