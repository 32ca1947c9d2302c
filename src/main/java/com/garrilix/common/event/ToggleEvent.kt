package com.garrilix.common.event

/** The pass challenge's lottery was closed without a pending check (on = true). */
class ToggleEvent(val on: Boolean)
