/*
 * Declares the hook that Dagger calls to inject a ChildCancellationReasonsFragment's fields.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

public interface ChildCancellationReasonsFragment_GeneratedInjector {
  void injectChildCancellationReasonsFragment(ChildCancellationReasonsFragment childCancellationReasonsFragment);
}
