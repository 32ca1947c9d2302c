package com.garrilix.common.event

/** The sign-in reminder is on: the sign-in flow starts. */
class SignStartEvent
