/*
 * A package-private callback interface with a single method that takes no arguments and returns
 * nothing.
 */
package com.prisanix.common;

interface ShareClickEventListener
{
    void callItemCallback();
}
