package com.garrilix.common.event;

/** The video that unlocks a sleep record'\''s result (type 24101) ended with its reward. */
public class SleepRecordResultUnlockEvent {
}
