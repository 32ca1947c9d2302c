package com.garrilix.common.event

/** A withdraw dialog went away (true) or came back to the front (false). */
class DialogDismissStateEvent(val isDismiss: Boolean)
