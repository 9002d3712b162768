package com.prisanix.common;

/**
 * A callback that passes one selected item, as a string, to its implementer.
 */
public interface SelectLocation {
    public void onItemSelect(String item);
}
