package com.prisanix.prefrences

import com.prisanix.di.NonNullBooleanApplicationPref
import javax.inject.Inject

/** Whether the team chat screen is in front, so that its pushes are not shown as notifications. */
class IsInChatModule @Inject constructor(preference: PrisaNixPreferenceDataStore) :
    NonNullBooleanApplicationPref(preference, false)
