/*
 * Declares the method that injects dependencies into a ServiceDirectWebWrapFragment instance.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

public interface ServiceDirectWebWrapFragment_GeneratedInjector {
  void injectServiceDirectWebWrapFragment(ServiceDirectWebWrapFragment serviceDirectWebWrapFragment);
}
