/*
 * A lifecycle-aware bound service whose LocalBinder hands clients in the same process a direct
 * reference to the running service instance.
 */
package com.prisanix.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService

class UsersProviderService : LifecycleService() {

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    inner class LocalBinder : Binder() {
        fun getService(): UsersProviderService {
            return this@UsersProviderService
        }
    }
}
