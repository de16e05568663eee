/*
 * Declares the hook that injects dependencies into an ExtLinkActivity.
 */
package com.norrino.consumer.extdeeplink.view;

public interface ExtLinkActivity_GeneratedInjector {
  void injectExtLinkActivity(ExtLinkActivity extLinkActivity);
}
