package com.norrino.consumer.account.login.view;

/**
 * Declares the method a Dagger component implements to inject LoginEmailCaptureFragment's fields.
 */
public interface LoginEmailCaptureFragment_GeneratedInjector {
  void injectLoginEmailCaptureFragment(LoginEmailCaptureFragment loginEmailCaptureFragment);
}
