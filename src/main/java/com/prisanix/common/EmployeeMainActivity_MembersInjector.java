/*
 * Sets the UnreadMessagesCounter field on EmployeeMainActivity. create wraps a Provider, and each
 * injectMembers call takes a counter from that Provider and assigns it to the activity's
 * package-visible field.
 */
package com.prisanix.common;

import com.prisanix.prefrences.UnreadMessagesCounter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeMainActivity_MembersInjector implements MembersInjector<EmployeeMainActivity> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  public EmployeeMainActivity_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
  }

  public static MembersInjector<EmployeeMainActivity> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider) {
    return new EmployeeMainActivity_MembersInjector(unreadMessagesCounterProvider);
  }

  @Override
  public void injectMembers(EmployeeMainActivity instance) {
    // Calls get once per injection; whether activities share one counter depends on the scope of
    // the Provider's binding.
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
  }

  // Static, so the field can be set without an injector instance; the assignment compiles only
  // while the field stays non-private and in this package.
  @InjectedFieldSignature("com.prisanix.common.EmployeeMainActivity.unreadMessagesCounter")
  public static void injectUnreadMessagesCounter(EmployeeMainActivity instance,
      UnreadMessagesCounter unreadMessagesCounter) {
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }
}
