/*
 * Fills the two injected fields of an EzFirebaseMessagingService, an UnreadMessagesCounter and an
 * IsInChatModule, by assigning them directly. injectMembers takes one value from each provider,
 * counter first and then chat module, and passes each to its static setter. The static setters can
 * also be called on their own with values that are already built.
 */
package com.prisanix;

import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.UnreadMessagesCounter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EzFirebaseMessagingService_MembersInjector implements MembersInjector<EzFirebaseMessagingService> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  private final Provider<IsInChatModule> isInChatModuleProvider;

  public EzFirebaseMessagingService_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
    this.isInChatModuleProvider = isInChatModuleProvider;
  }

  public static MembersInjector<EzFirebaseMessagingService> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    return new EzFirebaseMessagingService_MembersInjector(unreadMessagesCounterProvider, isInChatModuleProvider);
  }

  @Override
  public void injectMembers(EzFirebaseMessagingService instance) {
    // Provider.get() runs on every injection, so whether services share one counter depends on how
    // that provider is scoped.
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
    injectIsInChatModule(instance, isInChatModuleProvider.get());
  }

  public static void injectUnreadMessagesCounter(
      EzFirebaseMessagingService instance, UnreadMessagesCounter unreadMessagesCounter) {
    // The field is assigned directly, so it must stay visible to this package and cannot be
    // private.
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }

  public static void injectIsInChatModule(
      EzFirebaseMessagingService instance, IsInChatModule isInChatModule) {
    instance.isInChatModule = isInChatModule;
  }
}
