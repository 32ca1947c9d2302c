package com.garrilix.common.event

/** A task row was tapped: the task, whether it is done, whether it counts no progress. */
class TaskClickEvent(val task: Any?, val finished: Boolean, val noProgress: Boolean)
