package com.garrilix.common.event;

/**
 * Asks the open pages to show their data again (the sports page refreshes its H5 page).
 */
public class ReloadEvent {
}
