/*
 * Declares the hook that injects dependencies into an MhcCompanyInfoView instance.
 */
package com.norrino.consumer.proprofile.mhc;

public interface MhcCompanyInfoView_GeneratedInjector {
  void injectMhcCompanyInfoView(MhcCompanyInfoView mhcCompanyInfoView);
}
