package com.prisanix.prefrences

import com.prisanix.di.NonNullStringArray
import javax.inject.Inject

/** The feature names of the employer's plan, as the licence call returned them. */
class EnableFeatures @Inject constructor(preference: PrisaNixPreferenceDataStore) :
    NonNullStringArray(preference)
