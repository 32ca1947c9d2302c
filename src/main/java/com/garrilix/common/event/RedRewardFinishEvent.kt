package com.garrilix.common.event

/** Posted when the red-packet result page closes, for the page that opened it. */
class RedRewardFinishEvent(val finished: Boolean)
