package com.prisanix.di;

import android.content.Context;

import com.prisanix.prefrences.PrisaNixPreferenceDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls SharedPreferencesModule.provideSharedPreference again.
 */
public final class SharedPreferencesModule_ProvideSharedPreferenceFactory implements Factory<PrisaNixPreferenceDataStore> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrisaNixPreferenceDataStore get() {
    return provideSharedPreference(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferenceFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static PrisaNixPreferenceDataStore provideSharedPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreference(context));
  }
}
