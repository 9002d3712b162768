/*
 * Stores a Boolean preference that may be absent. A missing key reads as null, and assigning null
 * removes the key instead of storing a value.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NullableBooleanApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore
) : ApplicationPref() {

    var value: Boolean?
        get() {
            // The contains check comes first, so the false fallback below is never what a missing
            // key yields.
            return if (sharedPreferences.contains(prefName)) {
                sharedPreferences.getBoolean(prefName, false)
            } else {
                null
            }
        }
        set(value) {
            if (value != null) {
                sharedPreferences.edit().putBoolean(prefName, value).apply()
            } else {
                sharedPreferences.edit().remove(prefName).apply()
            }
        }
}
