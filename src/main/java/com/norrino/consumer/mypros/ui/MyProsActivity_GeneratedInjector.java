/*
 * Declares the hook that fills a MyProsActivity's injected members.
 */
package com.norrino.consumer.mypros.ui;

public interface MyProsActivity_GeneratedInjector {
  void injectMyProsActivity(MyProsActivity myProsActivity);
}
