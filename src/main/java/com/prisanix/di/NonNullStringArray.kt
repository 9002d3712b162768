/*
 * Keeps a list of strings as one JSON text in preferences, stored under the subclass's simple
 * class name.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore
import com.google.gson.Gson

abstract class NonNullStringArray(
    private val sharedPreferences: PrisaNixPreferenceDataStore
) : ApplicationPref() {

    var value: ArrayList<String>
        get() {
            // Each read parses a new list, so changes to a returned list are kept only after
            // assigning it back to value.
            val jsonVersion = sharedPreferences.getString(prefName, null)

            return if (jsonVersion != null) {
                return Gson().fromJson(jsonVersion, ArrayList<String>().javaClass)
            } else {
                // With no stored JSON, an empty list is returned instead of null.
                ArrayList(emptyList())
            }
        }
        set(value) {
            // Saves the whole list as one JSON array string, for example ["a","b"].
            sharedPreferences.edit().putString(prefName, Gson().toJson(value)).apply()
        }
}
