/*
 * Stores a Long preference that may be absent. A missing key reads as null, and assigning null
 * removes the key.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NullableLongApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore
) : ApplicationPref() {

    var value: Long?
        get() {
            return if (sharedPreferences.contains(prefName)) {
                // This fallback is reached only after contains succeeds, so a missing key reads as
                // null, not -1L.
                sharedPreferences.getLong(prefName, -1L)
            } else {
                null
            }
        }
        set(value) {
            if (value != null) {
                sharedPreferences.edit().putLong(prefName, value).apply()
            } else {
                sharedPreferences.edit().remove(prefName).apply()
            }
        }
}
