/*
 * Declares the component call that fills a ProjectDetailsRoutineFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsRoutineFragment_GeneratedInjector {
  void injectProjectDetailsRoutineFragment(
      ProjectDetailsRoutineFragment projectDetailsRoutineFragment);
}
