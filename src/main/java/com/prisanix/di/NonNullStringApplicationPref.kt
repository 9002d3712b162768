/*
 * Wraps one String preference stored under the subclass's simple class name, with defaultValue
 * given as the read fallback.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NonNullStringApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore,
    private val defaultValue: String
) : ApplicationPref() {

    var value: String
        get() {
            // The !! asserts a non-null result, so a null from getString throws
            // NullPointerException.
            return sharedPreferences.getString(prefName, defaultValue)!!
        }
        set(value) {
            sharedPreferences.edit().putString(prefName, value).apply()
        }
}
