package com.garrilix.common.event;

/** Today's sign-in is done: the me page marks it finished and reloads. */
public class RefreshSignEvent {
}
