/*
 * Fills the two injected fields of an EmployeeListFragment, its UnreadMessagesCounter and its
 * EnableFeatures, from providers handed to the constructor or to create. injectMembers pulls one
 * value from each provider and assigns it through the matching static method, which can also be
 * called alone to set a single field.
 */
package com.prisanix.common;

import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.prefrences.UnreadMessagesCounter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmployeeListFragment_MembersInjector implements MembersInjector<EmployeeListFragment> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  private final Provider<EnableFeatures> enableFeaturesProvider;

  public EmployeeListFragment_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<EnableFeatures> enableFeaturesProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
    this.enableFeaturesProvider = enableFeaturesProvider;
  }

  public static MembersInjector<EmployeeListFragment> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<EnableFeatures> enableFeaturesProvider) {
    return new EmployeeListFragment_MembersInjector(unreadMessagesCounterProvider, enableFeaturesProvider);
  }

  @Override
  public void injectMembers(EmployeeListFragment instance) {
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
    // The counter is set before the feature flags. Each provider is asked once per call, so
    // injecting the same fragment twice replaces both fields with whatever the providers return
    // then.
    injectEnableFeatures(instance, enableFeaturesProvider.get());
  }

  @InjectedFieldSignature("com.prisanix.common.EmployeeListFragment.unreadMessagesCounter")
  public static void injectUnreadMessagesCounter(EmployeeListFragment instance,
      UnreadMessagesCounter unreadMessagesCounter) {
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }

  @InjectedFieldSignature("com.prisanix.common.EmployeeListFragment.enableFeatures")
  public static void injectEnableFeatures(EmployeeListFragment instance,
      EnableFeatures enableFeatures) {
    // This writes the package-visible field directly, so enableFeatures in EmployeeListFragment
    // must not be private, and no null check is made here.
    instance.enableFeatures = enableFeatures;
  }
}
