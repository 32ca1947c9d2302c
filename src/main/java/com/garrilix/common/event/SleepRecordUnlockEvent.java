package com.garrilix.common.event;

/** The video that unlocks sleep recording (type 24100) ended with its reward. */
public class SleepRecordUnlockEvent {
}
