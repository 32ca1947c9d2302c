package com.garrilix.common.bean.walk;

/** One line of the me page's marquee. */
public class MarqueeViewBean {
    /**
     * There is no setter; Gson fills the field by reflection.
     */
    private String text;

    public String getText() {
        return text;
    }
}
