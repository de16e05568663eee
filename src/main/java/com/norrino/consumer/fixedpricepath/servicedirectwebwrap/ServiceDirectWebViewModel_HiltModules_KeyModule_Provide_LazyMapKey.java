/*
 * Holds the class name of ServiceDirectWebViewModel as a string key, beside a static field of that
 * type.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

public final class ServiceDirectWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServiceDirectWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.servicedirectwebwrap.ServiceDirectWebViewModel";
}
