/*
 * Contract for the component that performs sign-out when ConfirmLogoutDialog's confirm button is
 * pressed.
 */
package com.norrino.consumer.account;

public interface LogoutHandler {
  void doLogout();
}
