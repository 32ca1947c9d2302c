package com.garrilix.common.event

/** The home header's red-packet text rolls from [from] to [to] over [animate] ms. */
class RedPacketAnimEvent(val from: Double, val to: Double, val animate: Long)
