package com.garrilix.common.bean.walk;

/** A home guide's highlighted target was tapped; state names the guide (3, 4, or a task state). */
public class GuideTouchEvent {
    /**
     * Final and set once per tap, so compare it with the guide's own state.
     */
    private final int state;

    public GuideTouchEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
