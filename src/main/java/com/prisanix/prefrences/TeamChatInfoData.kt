package com.prisanix.prefrences

import com.prisanix.common.model.TeamChatInfo
import com.prisanix.di.NullableObjectApplicationPref
import javax.inject.Inject

/** The team chat identities of the signed-in user. */
class TeamChatInfoData @Inject constructor(preference: PrisaNixPreferenceDataStore) :
    NullableObjectApplicationPref<TeamChatInfo>(preference, TeamChatInfo::class)
