/*
 * Declares the hook that fills a MyProsFragment's injected members.
 */
package com.norrino.consumer.mypros.ui;

public interface MyProsFragment_GeneratedInjector {
  void injectMyProsFragment(MyProsFragment myProsFragment);
}
