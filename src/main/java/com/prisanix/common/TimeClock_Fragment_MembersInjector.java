/*
 * Fills a TimeClock_Fragment's unread message counter and feature settings fields from Dagger
 * providers. injectMembers asks each provider for a value at injection time and passes it to the
 * static setters, which write the fragment's fields directly. The static setters can also be
 * called on their own with ready values.
 */
package com.prisanix.common;

import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.prefrences.UnreadMessagesCounter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeClock_Fragment_MembersInjector implements MembersInjector<TimeClock_Fragment> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  private final Provider<EnableFeatures> enableFeaturesProvider;

  public TimeClock_Fragment_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<EnableFeatures> enableFeaturesProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
    this.enableFeaturesProvider = enableFeaturesProvider;
  }

  public static MembersInjector<TimeClock_Fragment> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<EnableFeatures> enableFeaturesProvider) {
    return new TimeClock_Fragment_MembersInjector(unreadMessagesCounterProvider, enableFeaturesProvider);
  }

  @Override
  public void injectMembers(TimeClock_Fragment instance) {
    // Providers are queried on every injectMembers call, so each injection gets whatever instance
    // the provider returns at that moment.
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
    injectEnableFeatures(instance, enableFeaturesProvider.get());
  }

  public static void injectUnreadMessagesCounter(TimeClock_Fragment instance,
      UnreadMessagesCounter unreadMessagesCounter) {
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }

  public static void injectEnableFeatures(TimeClock_Fragment instance,
      EnableFeatures enableFeatures) {
    instance.enableFeatures = enableFeatures;
  }
}
