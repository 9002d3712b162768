package com.prisanix.common;

/**
 * One row of the help and support list: a title and its icon's drawable resource id.
 */
public class SupportOption {

    private final String title;
    private final int iconResourceId;

    public SupportOption(String title, int iconResourceId) {
        this.title = title;
        this.iconResourceId = iconResourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }
}
