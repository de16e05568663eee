package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

public final class ServiceDirectWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceDirectWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.fixedpricepath.servicedirectwebwrap.ServiceDirectWebViewModel";
}
