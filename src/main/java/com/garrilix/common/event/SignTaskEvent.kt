package com.garrilix.common.event

/** The sign-in slot of the home header was tapped. */
class SignTaskEvent
