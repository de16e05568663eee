/*
 * Declares the method a Hilt component implements to inject fields into a Home.
 */
package com.norrino.consumer.splashscreen;

public interface Home_GeneratedInjector {
  void injectHome(Home home);
}
