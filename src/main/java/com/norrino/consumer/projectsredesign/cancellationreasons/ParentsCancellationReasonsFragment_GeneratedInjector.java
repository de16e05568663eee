/*
 * Declares the hook that Dagger calls to inject a ParentsCancellationReasonsFragment's dependency
 * fields.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

public interface ParentsCancellationReasonsFragment_GeneratedInjector {
  void injectParentsCancellationReasonsFragment(ParentsCancellationReasonsFragment parentsCancellationReasonsFragment);
}
