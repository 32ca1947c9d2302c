package com.garrilix.common.event

/** The extra withdraw's ad ended. */
class ExtraAdEndEvent
