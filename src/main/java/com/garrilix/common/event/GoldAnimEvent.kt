package com.garrilix.common.event

/** The home header's gold text rolls from [from] to [to] over [animate] ms. */
class GoldAnimEvent(val from: Double, val to: Double, val animate: Long)
