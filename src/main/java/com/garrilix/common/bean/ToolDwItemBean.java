/*
 * Pairs an int id, fixed at construction but changeable later, with a drink flag that starts false
 * until setDrink is called.
 */
package com.garrilix.common.bean;

public class ToolDwItemBean {
    private int id;
    private boolean drink;

    public ToolDwItemBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isDrink() {
        return drink;
    }

    public void setDrink(boolean drink) {
        this.drink = drink;
    }

    public void setId(int id) {
        this.id = id;
    }
}
