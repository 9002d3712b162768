package com.prisanix.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-process broadcasts between the app's services and screens (LocalBroadcastManager): the push
 * services announce new chat messages and unread count changes, the screens with a chat badge
 * listen.
 */
object BroadcastUtils {

    /** Registers receiver for every action in actions; undo with unregisterReceiver. */
    @JvmStatic
    fun registerReceiver(context: Context?, actions: List<String>, receiver: BroadcastReceiver) {
        if (context == null) return
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterReceiver(context: Context?, receiver: BroadcastReceiver) {
        if (context == null) return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(context: Context?, action: String, extras: Bundle? = null) {
        if (context == null) return
        val intent = Intent(action)
        if (extras != null) intent.putExtras(extras)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
