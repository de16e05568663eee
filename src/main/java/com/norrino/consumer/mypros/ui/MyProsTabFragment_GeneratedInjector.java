/*
 * Declares the hook that fills a MyProsTabFragment's injected members.
 */
package com.norrino.consumer.mypros.ui;

public interface MyProsTabFragment_GeneratedInjector {
  void injectMyProsTabFragment(MyProsTabFragment myProsTabFragment);
}
