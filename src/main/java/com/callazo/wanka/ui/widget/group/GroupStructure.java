package com.callazo.wanka.ui.widget.group;

/**
 * 一个分组的结构: whether it has a header and a footer, and how many children it has.
 * GroupedRecyclerViewAdapter keeps one per group to map item positions to groups.
 */
public class GroupStructure {

    private boolean hasHeader;
    private boolean hasFooter;
    private int childrenCount;

    public GroupStructure(boolean hasHeader, boolean hasFooter, int childrenCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public int getChildrenCount() {
        return childrenCount;
    }
}
