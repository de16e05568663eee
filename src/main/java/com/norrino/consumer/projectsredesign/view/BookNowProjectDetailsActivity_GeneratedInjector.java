/*
 * Hilt_BookNowProjectDetailsActivity.inject casts the activity's component to this interface and
 * calls its method.
 */
package com.norrino.consumer.projectsredesign.view;

public interface BookNowProjectDetailsActivity_GeneratedInjector {
  void injectBookNowProjectDetailsActivity(BookNowProjectDetailsActivity bookNowProjectDetailsActivity);
}
