/*
 * Holds the fully qualified name of PaymentMethodViewModel as a string, next to a static field of
 * that type.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel;

public final class PaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentMethodViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel";
}
