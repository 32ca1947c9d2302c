package com.garrilix.common.bean.walk;

/** A withdraw went through (posted by the withdraw dialogs). */
public class withDrawSuccessEvent {
}
