/*
 * Declares a method that receives an existing MessagesReceiverService for field injection.
 */
package com.prisanix.service;

public interface MessagesReceiverService_GeneratedInjector {
  void injectMessagesReceiverService(MessagesReceiverService messagesReceiverService);
}
