package com.garrilix.common.event

/** The user closed the extra-withdraw dialog with its close button. */
class WithdrawExtraCloseEvent
