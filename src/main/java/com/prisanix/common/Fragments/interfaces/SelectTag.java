/*
 * Declares a callback that passes a selected item's name string.
 */
package com.prisanix.common.Fragments.interfaces;

public interface SelectTag {

    void onItemSelect(String name);
}
