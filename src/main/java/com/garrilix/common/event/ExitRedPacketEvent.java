package com.garrilix.common.event;

/** The exit red-packet video (type 17000) ended with its reward; nothing subscribes to it yet. */
public class ExitRedPacketEvent {
}
