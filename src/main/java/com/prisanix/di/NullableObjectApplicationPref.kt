/*
 * Stores one object of type modelClass as JSON text under the subclass's simple class name. A
 * missing entry reads as null. Each read builds a fresh object from the JSON, so edits to it are
 * kept only by assigning it back to value.
 */
package com.prisanix.di

import com.prisanix.prefrences.PrisaNixPreferenceDataStore
import com.google.gson.Gson
import kotlin.reflect.KClass

abstract class NullableObjectApplicationPref<T : Any>(
    private val sharedPreferences: PrisaNixPreferenceDataStore,
    private val modelClass: KClass<T>
) : ApplicationPref() {

    var value: T?
        get() {
            val jsonVersion = sharedPreferences.getString(prefName, null)

            return if (jsonVersion != null) {
                return Gson().fromJson(jsonVersion, modelClass.java)
            } else {
                null
            }
        }
        set(value) {
            // For a null value, putString receives null instead of JSON text.
            sharedPreferences.edit().putString(prefName, value?.let { Gson().toJson(it) }).apply()
        }
}
