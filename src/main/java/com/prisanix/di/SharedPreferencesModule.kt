/*
 * Dagger module that supplies one PrisaNixPreferenceDataStore, obtained through its getInstance
 * factory with the application context rather than an activity context.
 */
package com.prisanix.di

import android.content.Context

import com.prisanix.prefrences.PrisaNixPreferenceDataStore

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object SharedPreferencesModule {

    @Singleton
    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context) = PrisaNixPreferenceDataStore.getInstance(context)

}
