/*
 * Declares the callback the component uses to fill a HandyProjectQuestionsActivity's injected
 * members.
 */
package com.norrino.consumer.handy.view;

public interface HandyProjectQuestionsActivity_GeneratedInjector {
  void injectHandyProjectQuestionsActivity(
      HandyProjectQuestionsActivity handyProjectQuestionsActivity);
}
