package com.prisanix.prefrences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preference store ("prisanix-Pref", the file the screens use too), one per process.
 * The ApplicationPref classes of di keep their values in it under their own class names.
 */
class PrisaNixPreferenceDataStore private constructor(private val preferences: SharedPreferences) {

    fun contains(key: String): Boolean = preferences.contains(key)

    fun edit(): SharedPreferences.Editor = preferences.edit()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    companion object {
        @Volatile
        private var instance: PrisaNixPreferenceDataStore? = null

        @JvmStatic
        fun getInstance(context: Context): PrisaNixPreferenceDataStore =
            instance ?: synchronized(this) {
                instance ?: PrisaNixPreferenceDataStore(
                    context.applicationContext.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}
