/*
 * Declares the hook that Dagger calls to inject a BaseDetailsProsActivity's fields.
 */
package com.norrino.consumer.projectsredesign;

public interface BaseDetailsProsActivity_GeneratedInjector {
  void injectBaseDetailsProsActivity(BaseDetailsProsActivity baseDetailsProsActivity);
}
