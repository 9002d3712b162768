package com.prisanix.service

import android.os.Binder
import androidx.lifecycle.LifecycleService

/**
 * The binder returns this instance to clients bound within the same process.
 */
class UsersProviderService : LifecycleService() {

    inner class LocalBinder : Binder() {
        fun getService(): UsersProviderService {
            return this@UsersProviderService
        }
    }
}
