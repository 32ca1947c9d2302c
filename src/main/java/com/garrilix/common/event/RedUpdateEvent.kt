package com.garrilix.common.event

/**
 * A red-envelope rain page closed: the rain home reloads. isShow is whether the round's page had
 * its withdraw made; then the home reports its tab switch instead.
 */
class RedUpdateEvent(val isShow: Boolean)
