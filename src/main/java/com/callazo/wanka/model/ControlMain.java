package com.callazo.wanka.model;

/**
 * Switches the main page's tab: id 0 home, 1 discover, 2 member, 3 mine.
 */
public class ControlMain {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
