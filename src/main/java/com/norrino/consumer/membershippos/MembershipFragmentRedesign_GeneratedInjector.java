/*
 * Declares the Hilt entry point that injects the fields of a MembershipFragmentRedesign.
 */
package com.norrino.consumer.membershippos;

public interface MembershipFragmentRedesign_GeneratedInjector {
  void injectMembershipFragmentRedesign(MembershipFragmentRedesign membershipFragmentRedesign);
}
