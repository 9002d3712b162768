/*
 * Stores an optional String preference under the subclass's simple class name. Reads pass null as
 * the fallback, and every assignment, null included, goes to putString.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

abstract class NullableStringApplicationPref(
    private val sharedPreferences: PrisaNixPreferenceDataStore
) : ApplicationPref() {

    var value: String?
        get() {
            return sharedPreferences.getString(prefName, null)
        }
        set(value) {
            sharedPreferences.edit().putString(prefName, value).apply()
        }
}
