package com.garrilix.common.event

/** The home's balance grew: type 1 the gold money, 2 the cash red packet; new and old values. */
class GoldChangeEvent(val type: Int, val newValue: Double, val oldValue: Double)
