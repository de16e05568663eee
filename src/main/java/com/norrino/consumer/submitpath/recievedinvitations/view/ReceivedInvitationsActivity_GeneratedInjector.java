/*
 * Declares one method a component implements to inject a ReceivedInvitationsActivity instance.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view;

public interface ReceivedInvitationsActivity_GeneratedInjector {
  void injectReceivedInvitationsActivity(ReceivedInvitationsActivity receivedInvitationsActivity);
}
