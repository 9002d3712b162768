/*
 * Wraps one Boolean preference stored under the subclass's simple class name. Reads pass
 * defaultValue as the fallback to getBoolean, and writes go through an editor.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NonNullBooleanApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore,
    private val defaultValue: Boolean
) : ApplicationPref() {

    var value: Boolean
        get() {
            return sharedPreferences.getBoolean(prefName, defaultValue)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(prefName, value).apply()
        }
}
