/*
 * Declares the single method through which a RecommendedProjectsFragment receives its injected
 * dependencies.
 */
package com.norrino.consumer.projectsredesign.repeatbooking;

public interface RecommendedProjectsFragment_GeneratedInjector {
  void injectRecommendedProjectsFragment(RecommendedProjectsFragment recommendedProjectsFragment);
}
