/*
 * Declares the method through which an IcSurveyActivity receives its injected members.
 */
package com.norrino.consumer.ic.view;

public interface IcSurveyActivity_GeneratedInjector {
  void injectIcSurveyActivity(IcSurveyActivity activity);
}
