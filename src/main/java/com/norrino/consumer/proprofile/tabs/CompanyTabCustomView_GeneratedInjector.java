/*
 * Declares one method that injects members into a given CompanyTabCustomView.
 */
package com.norrino.consumer.proprofile.tabs;

public interface CompanyTabCustomView_GeneratedInjector {
  void injectCompanyTabCustomView(CompanyTabCustomView companyTabCustomView);
}
