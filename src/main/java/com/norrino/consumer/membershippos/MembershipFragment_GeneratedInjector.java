/*
 * Declares the Hilt entry point that injects the fields of a MembershipFragment.
 */
package com.norrino.consumer.membershippos;

public interface MembershipFragment_GeneratedInjector {
  void injectMembershipFragment(MembershipFragment membershipFragment);
}
