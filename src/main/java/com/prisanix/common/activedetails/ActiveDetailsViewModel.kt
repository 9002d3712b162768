package com.prisanix.common.activedetails

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.aws.AwsDataRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The view model of Active_detail_Activity (one employee's details). The screen makes its own
 * requests; this holds the team chat identities and the AWS repository for the chat sync that
 * follows a change to an employee. Its constructor is the one ActiveDetailsViewModel_Factory calls.
 */
@HiltViewModel
class ActiveDetailsViewModel @Inject constructor(
    val awsDataRepository: AwsDataRepository,
    val teamChatInfo: TeamChatInfoData,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        val TAG = ActiveDetailsViewModel::class.simpleName
    }
}
