/*
 * Fills the UnreadMessagesCounter and IsInChatModule fields of a MessagesReceiverService that
 * already exists. injectMembers pulls one value from each provider and writes it through the two
 * static setters. The setters can also be called on their own with a chosen value.
 */
package com.prisanix.service;

import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.UnreadMessagesCounter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesReceiverService_MembersInjector implements MembersInjector<MessagesReceiverService> {
  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  private final Provider<IsInChatModule> isInChatModuleProvider;

  public MessagesReceiverService_MembersInjector(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
    this.isInChatModuleProvider = isInChatModuleProvider;
  }

  public static MembersInjector<MessagesReceiverService> create(
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    return new MessagesReceiverService_MembersInjector(unreadMessagesCounterProvider, isInChatModuleProvider);
  }

  @Override
  public void injectMembers(MessagesReceiverService instance) {
    // The counter is written before the chat-module value. Each provider is asked once per
    // injection, so injecting the same service again can replace both fields with new objects.
    injectUnreadMessagesCounter(instance, unreadMessagesCounterProvider.get());
    injectIsInChatModule(instance, isInChatModuleProvider.get());
  }

  /**
   * Static and public so one field can be set alone, for example with a hand-made counter.
   */
  public static void injectUnreadMessagesCounter(MessagesReceiverService instance,
      UnreadMessagesCounter unreadMessagesCounter) {
    // The field is written directly from another class, which requires it to be visible within the
    // package and therefore not private.
    instance.unreadMessagesCounter = unreadMessagesCounter;
  }

  public static void injectIsInChatModule(MessagesReceiverService instance,
      IsInChatModule isInChatModule) {
    instance.isInChatModule = isInChatModule;
  }
}
