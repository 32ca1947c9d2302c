package com.garrilix.common.event

/** The player closed a round of the red-envelope rain before it ended. */
class FinishRedRainEvent
