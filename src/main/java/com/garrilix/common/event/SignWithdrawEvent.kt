package com.garrilix.common.event

/** The sign-in withdraw task asks the home to open its withdraw. */
class SignWithdrawEvent
