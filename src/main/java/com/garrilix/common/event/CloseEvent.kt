package com.garrilix.common.event

/** A reward dialog (the nine-cell lottery, the withdraw gold) has closed. */
class CloseEvent
