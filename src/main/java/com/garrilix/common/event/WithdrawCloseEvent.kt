package com.garrilix.common.event

/** The withdraw sheet opened from the home was closed. */
class WithdrawCloseEvent
