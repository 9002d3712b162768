/*
 * Sets the UnreadMessagesCounter field of an EmployeeListActivity from a Provider. The constructor
 * or create keeps the provider, and each injectMembers call asks it for a value and writes that
 * value through the static injectUnreadMessagesCounter.
 */
package com.prisanix.common;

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
public final class EmployeeListActivity_MembersInjector implements MembersInjector<EmployeeListActivity> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  public EmployeeListActivity_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
  }

  public static MembersInjector<EmployeeListActivity> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider) {
    return new EmployeeListActivity_MembersInjector(unreadMessagesCounterProvider);
  }

  @Override
  public void injectMembers(EmployeeListActivity instance) {
    // get() runs on every injection, so whether two activities share one counter depends on the
    // provider's scope, not on this class.
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
  }

  @InjectedFieldSignature("com.prisanix.common.EmployeeListActivity.unreadMessagesCounter")
  public static void injectUnreadMessagesCounter(EmployeeListActivity instance,
      UnreadMessagesCounter unreadMessagesCounter) {
    // This is a direct field write from another class, so the field must not be private.
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }
}
