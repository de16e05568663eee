/*
 * Lets a Dagger component inject dependencies into a VerifyOtpFragment.
 */
package com.norrino.consumer.fixedpricepath.verifyotp;

public interface VerifyOtpFragment_GeneratedInjector {
  void injectVerifyOtpFragment(VerifyOtpFragment verifyOtpFragment);
}
