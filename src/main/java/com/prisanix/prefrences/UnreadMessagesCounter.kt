package com.prisanix.prefrences

import com.prisanix.di.NonNullIntApplicationPref
import javax.inject.Inject

/** The number of unread team chat messages, shown as a badge. */
class UnreadMessagesCounter @Inject constructor(preference: PrisaNixPreferenceDataStore) :
    NonNullIntApplicationPref(preference, 0)
