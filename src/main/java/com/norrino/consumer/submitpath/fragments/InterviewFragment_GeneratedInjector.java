/*
 * Declares the single method through which an InterviewFragment receives its injected
 * dependencies.
 */
package com.norrino.consumer.submitpath.fragments;

public interface InterviewFragment_GeneratedInjector {
  void injectInterviewFragment(InterviewFragment interviewFragment);
}
