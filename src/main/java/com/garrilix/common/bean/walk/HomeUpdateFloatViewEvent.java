package com.garrilix.common.bean.walk;

/** The step home's list was shown again: the floating icons may update. */
public class HomeUpdateFloatViewEvent {
}
