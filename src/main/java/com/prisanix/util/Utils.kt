/*
 * Helpers for chat screens: a badge, UTC timestamps for Amplify models, relative date labels,
 * checks for the TEAM_CHAT subscription feature, and a dialog offering a subscription prompt and a
 * demo video. The date helpers compare against the device's current local date, so their labels
 * depend on when and where they run.
 */
package com.prisanix.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log

import com.amplifyframework.core.model.temporal.Temporal
import com.prisanix.common.R
import com.prisanix.common.User
import com.prisanix.common.VideoActivity
import com.google.android.material.badge.BadgeDrawable

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.JvmStatic

import timber.log.Timber

object Utils {

    @JvmStatic
    fun badgeDrawable(context: Context) : BadgeDrawable {

        // The badge uses the badge_color resource, is shifted 30 pixels horizontally and
        // vertically from its anchor, and always shows the fixed number 2.
        val badgeDrawable = BadgeDrawable.create(context)
        badgeDrawable.backgroundColor = context.getColor(R.color.badge_color)
        badgeDrawable.horizontalOffset = 30
        badgeDrawable.verticalOffset = 30

        badgeDrawable.number = 2

        return badgeDrawable
    }

    fun getCurrentTemporalDateTime(): Temporal.DateTime {
        val currentDateTime = LocalDateTime.now(ZoneOffset.UTC)
        // The pattern appends a literal Z, which matches because the time was taken in UTC;
        // 14:05:09.123 UTC yields a string ending in T14:05:09.123Z.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val formattedDateTime = currentDateTime.format(formatter)
        return Temporal.DateTime(formattedDateTime)
    }

    fun formatDateForChat(date: LocalDate): String {
        val today = LocalDate.now()

        // Any date other than today or yesterday, future dates included, falls through to the full
        // month-name form.
        return when {
            date.isEqual(today) -> "Today"
            date.isEqual(today.minusDays(1)) -> "Yesterday"
            else -> date.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
        }
    }

    fun getConversationDisplayTime(date: Date): String {
        val ld = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val today = LocalDate.now()

        val todaysTimeFormat = DateTimeFormatter.ofPattern("hh:mm a")
        val todaysDateFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy")

        // Today shows the clock time (14:05 as 02:05 PM), yesterday shows Yesterday, and anything
        // else shows an abbreviated date; the Date is converted in the system zone before
        // comparing.
        val retVal = when {
            ld.isEqual(today) -> date.toInstant()
                .atZone(ZoneId.systemDefault()).toLocalTime().format(todaysTimeFormat)

            ld.isEqual(today.minusDays(1)) -> "Yesterday"
            else -> ld.format(todaysDateFormat)
        }
        return retVal
    }

    @JvmStatic
    fun haveTeamChatFeatureSubscription(user: User): Boolean {
        Log.d(Utils::class.simpleName, "haveTeamChatFeatureSubscription: ${user.subscription_enabledFeatures}")
        // A null feature list counts as no subscription; the match is exact and case-sensitive on
        // TEAM_CHAT.
        return user.subscription_enabledFeatures?.contains("TEAM_CHAT") ?: false
    }

    @JvmStatic
    fun haveTeamChatFeatureSubscription(features: ArrayList<String>?): Boolean {
        Timber.d("haveTeamChatFeatureSubscription: $features")
        return features?.contains("TEAM_CHAT") ?: false
    }

    @JvmStatic
    fun showSubscriptionDialog(context: Context): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage("Please purchase the Premium subscription to access this feature")
        dialogBuilder.setCancelable(true)

        // OK cancels the dialog; Watch Demo starts VideoActivity with videopath set to timeoff,
        // and since no new-task flag is added the context should be an Activity. The dialog is
        // returned unshown, so callers must call show().
        dialogBuilder.setPositiveButton(
            "OK",
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })

        dialogBuilder.setNeutralButton("Watch Demo", DialogInterface.OnClickListener { dialog, id ->
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("videopath", "timeoff")
            context.startActivity(intent)
        })

        val dialog = dialogBuilder.create()
        dialog.setTitle("Alert")
        dialog.setIcon(R.drawable.ic_launcher)
        return dialog
    }
}
