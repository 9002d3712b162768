/*
 * Wraps one Int preference stored under the subclass's simple class name. Reads pass defaultValue
 * as the fallback to getInt, and writes go through an editor.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NonNullIntApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore,
    private val defaultValue: Int
) : ApplicationPref() {

    var value: Int
        get() {
            return sharedPreferences.getInt(prefName, defaultValue)
        }
        set(value) {
            sharedPreferences.edit().putInt(prefName, value).apply()
        }
}
