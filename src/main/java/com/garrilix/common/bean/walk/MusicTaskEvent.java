package com.garrilix.common.bean.walk;

/** The home's music icon was tapped: open the meditation music. */
public class MusicTaskEvent {
}
