package com.garrilix.common.event;

/**
 * The back key on a page that leaves it to the fragment shown (the tool mode's sports page goes
 * back in its H5 page first).
 */
public class BackPressedEvent {
}
