/*
 * Wraps one Long preference stored under the subclass's simple class name. Reads pass defaultValue
 * as the fallback to getLong, and writes go through an editor.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NonNullLongApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore,
    private val defaultValue: Long
) : ApplicationPref() {

    var value: Long
        get() {
            return sharedPreferences.getLong(prefName, defaultValue)
        }
        set(value) {
            sharedPreferences.edit().putLong(prefName, value).apply()
        }
}
