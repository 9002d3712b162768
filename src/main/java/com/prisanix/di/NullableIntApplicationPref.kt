/*
 * Stores an Int preference that may be absent. A missing key reads as null, and assigning null
 * removes the key.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NullableIntApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore
) : ApplicationPref() {

    var value: Int?
        get() {
            return if (sharedPreferences.contains(prefName)) {
                // This fallback is reached only after contains succeeds, so a missing key reads as
                // null, not -1.
                sharedPreferences.getInt(prefName, -1)
            } else {
                null
            }
        }
        set(value) {
            if (value != null) {
                sharedPreferences.edit().putInt(prefName, value).apply()
            } else {
                sharedPreferences.edit().remove(prefName).apply()
            }
        }
}
