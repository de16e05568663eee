/*
 * Declares the single method that fills a MyProjectsWebFragment's injected members.
 */
package com.norrino.consumer.myprojects.view.v3;

public interface MyProjectsWebFragment_GeneratedInjector {
  void injectMyProjectsWebFragment(MyProjectsWebFragment myProjectsWebFragment);
}
