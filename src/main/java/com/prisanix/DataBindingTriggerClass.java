/*
 * An empty class that declares no members and does nothing at runtime.
 */
package com.prisanix;

public class DataBindingTriggerClass {
}
