/*
 * Holds a full copy of chat users and publishes through searchUsersList either all of them or
 * those whose user name contains a search string.
 */
package com.prisanix.chat.finduser

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prisanix.common.base.BaseViewModel
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.ChatUser
import javax.inject.Inject

class FindUserViewModel @Inject constructor(val repository: INetworkRepository, application: Application)
    : BaseViewModel(application) {

    companion object {
        val TAG = FindUserViewModel::class.simpleName
    }

    private val sourceUsersList = mutableListOf<ChatUser>()
    val searchUsersList = MutableLiveData<List<ChatUser>>()

    fun setSourceData(dataList: List<ChatUser>?) {
        sourceUsersList.clear()
        sourceUsersList.addAll(dataList?: emptyList())
        // Active observers see this empty list before the new data; null input counts as no users.
        searchUsersList.value = emptyList()
        searchUsersList.value = dataList?: emptyList()
    }

    fun searchUserByName(userName: String) {
        sourceUsersList.filter {
            // Ignores case, so "an" matches "Dana"; a null user or userName never matches.
            it.user?.userName?.contains(userName, true) == true
        }.let {
            searchUsersList.value = it
        }
    }
}
