package com.garrilix.common.event;

/** An action of the pages (type), with its count: the me page's banner posts (9, 1) on a tap. */
public class ActionEvent {
    /**
     * Neither field has a getter, so subscribers can tell these events apart only by class.
     */
    private final int type;
    private final int count;

    public ActionEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
