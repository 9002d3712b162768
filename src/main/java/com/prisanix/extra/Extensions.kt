/*
 * Helpers for Gson JSON conversion, Amplify date-time to local date conversion, and user initials.
 */
package com.prisanix.extra

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.User
import com.google.gson.Gson

import java.time.LocalDate
import java.time.ZoneId

fun Any?.toJsonString() : String {
    return Gson().toJson(this)
}

inline fun <reified T> String?.toObject(): T {
    val gson = Gson()
    return gson.fromJson(this, T::class.java)
}

/**
 * Converts using the device's default time zone, so one instant can fall on different dates in
 * different zones.
 */
fun Temporal.DateTime.toLocalDate(): LocalDate = toDate().toInstant()
    .atZone(ZoneId.systemDefault())
    .toLocalDate()

/**
 * Takes the first letter of the first two whitespace-separated words, uppercased: "ada  lovelace"
 * gives "AL", "cher" gives "C", and a blank or null name gives "?".
 */
val User.userNameInitials: String
    get() {
        val name = userName
        if (name.isNullOrBlank()) return "?"
        val parts = name.trim().split("\\s+".toRegex())
        return when {
            parts.size >= 2 -> "${parts[0].firstOrNull() ?: '?'}" + "${parts[1].firstOrNull() ?: '?'}"
            parts.isNotEmpty() -> "${parts[0].firstOrNull() ?: '?'}"
            else -> "?"
        }.uppercase()
    }
