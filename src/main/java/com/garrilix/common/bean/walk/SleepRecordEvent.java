package com.garrilix.common.bean.walk;

/** The home's sleep icon was tapped: open sleep recording. */
public class SleepRecordEvent {
}
