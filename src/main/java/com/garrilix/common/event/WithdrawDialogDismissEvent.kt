package com.garrilix.common.event

/** The extra-withdraw dialog was closed. */
class WithdrawDialogDismissEvent
