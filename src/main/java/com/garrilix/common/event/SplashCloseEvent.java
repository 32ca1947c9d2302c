package com.garrilix.common.event;

/** The splash ad is over (shown and closed, not come, or not due): SplashView closes and its page goes on. */
public class SplashCloseEvent {
}
