/*
 * Declares one method that injects members into a given FullProfileCompanyTabCustomView.
 */
package com.norrino.consumer.proprofile.tabs;

public interface FullProfileCompanyTabCustomView_GeneratedInjector {
  void injectFullProfileCompanyTabCustomView(
      FullProfileCompanyTabCustomView fullProfileCompanyTabCustomView);
}
