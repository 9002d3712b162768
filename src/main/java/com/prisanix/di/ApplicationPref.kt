/*
 * Gives each subclass a storage key equal to its runtime simple class name.
 */
package com.prisanix.di

abstract class ApplicationPref {
    protected val prefName = this.javaClass.simpleName
}
