/*
 * Declares the single method through which an InviteAFriendFragment receives its field injection.
 */
package com.norrino.consumer.referralsandcredits;

public interface InviteAFriendFragment_GeneratedInjector {
  void injectInviteAFriendFragment(InviteAFriendFragment inviteAFriendFragment);
}
