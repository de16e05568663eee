/*
 * Declares the single method a component calls to fill a MyProjectsFragment's injected fields.
 */
package com.norrino.consumer.myprojects.view.v3;

public interface MyProjectsFragment_GeneratedInjector {
  void injectMyProjectsFragment(MyProjectsFragment myProjectsFragment);
}
