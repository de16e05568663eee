/*
 * Final class passing address, name, phone and email unchanged to $$AutoValue_Billing.
 */
package com.affirm.android.model;

final class AutoValue_Billing extends $$AutoValue_Billing {
  AutoValue_Billing(AbstractAddress address, Name name, String phoneNumber, String email) {
    super(address, name, phoneNumber, email);
  }
}
