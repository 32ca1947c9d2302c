package com.garrilix.common.event

/** A task click to count: the place and the count. */
class TaskStatEvent(val type: Int, val count: Int)
