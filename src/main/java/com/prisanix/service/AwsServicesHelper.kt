/*
 * Exposes static entry points for starting AWS modules and refreshing sync actions, but here
 * initialisation only logs that it is skipped and refreshing does nothing, so no work gets
 * scheduled.
 */
package com.prisanix.service

import android.content.Context

import timber.log.Timber

object AwsServicesHelper {

    const val INIT_AWS_MODULES = "init_aws_modules_work"
    const val REFRESH_SYNC_ACTIONS = "refresh_sync_actions"

    @JvmStatic
    fun initAwsServicesAndSync(context: Context, employerId: Int, employeeId: Int?) {
        Timber.d("initAwsServicesAndSync: employerId: $employerId employeeId: $employeeId")

        Timber.d("Skipping Aws Initialization, Team Feature for current build is disabled")
    }

    @JvmStatic
    fun refreshSyncActions(context: Context) { }
}
