/*
 * Immutable grid entry: all three values are fixed in the constructor and only read afterwards.
 */
package com.team.cleaner.bean;

/**
 * A tools grid entry: drawable id, label, and the item type ToolsAdapter switches on.
 */
public class ToolsBean {

    private final int imageId;
    private final String desc;
    private final int itemType;

    public ToolsBean(int imageId, String desc, int itemType) {
        this.imageId = imageId;
        this.desc = desc;
        this.itemType = itemType;
    }

    public int getImageId() {
        return imageId;
    }

    public String getDesc() {
        return desc;
    }

    public int getItemType() {
        return itemType;
    }
}
