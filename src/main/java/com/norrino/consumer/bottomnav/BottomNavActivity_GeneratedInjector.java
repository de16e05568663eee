/*
 * Declares one hook that fills a BottomNavActivity's injected fields on request.
 */
package com.norrino.consumer.bottomnav;

public interface BottomNavActivity_GeneratedInjector {
  void injectBottomNavActivity(BottomNavActivity bottomNavActivity);
}
