/*
 * Declares the hook through which Dagger fills the injected fields of an InboxWebFragment.
 */
package com.norrino.consumer.messaging.v2.inbox.ui;

public interface InboxWebFragment_GeneratedInjector {
  void injectInboxWebFragment(InboxWebFragment inboxWebFragment);
}
