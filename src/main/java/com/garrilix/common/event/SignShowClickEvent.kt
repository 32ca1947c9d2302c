package com.garrilix.common.event

/** Asks the home to show the sign-in dialog. */
class SignShowClickEvent
