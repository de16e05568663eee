/*
 * An immutable billing record holding an address, a name, a phone number and an email. Any of
 * these values may be null: neither the constructor nor Builder.build() checks them, so build()
 * cannot throw for a missing value. Equality, hashing and toString all treat null as an ordinary
 * value.
 */
package com.affirm.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Billing extends Billing {

  private final AbstractAddress address;
  private final Name name;
  private final String phoneNumber;
  private final String email;

  $$AutoValue_Billing(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email) {
    // There are no null checks, so a Billing built with no setters called holds four nulls and is
    // still valid.
    this.address = address;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.email = email;
  }

  @Override
  public String toString() {
    return "Billing{"
        + "address=" + address + ", "
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Billing) {
      Billing that = (Billing) o;
      // Each value compares equal when both sides are null or equals holds. Comparing address and
      // name depends on how AbstractAddress and Name define equals.
      return (this.address == null ? that.address() == null : this.address.equals(that.address()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.phoneNumber == null ? that.phoneNumber() == null : this.phoneNumber.equals(that.phoneNumber()))
           && (this.email == null ? that.email() == null : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null value contributes 0, so two all-null Billing objects hash alike, consistent with
    // their being equal.
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    return h$;
  }

  @Override
  public AbstractAddress address() {
    return address;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public Name name() {
    return name;
  }

  /**
   * Only the phone number has a JSON key that differs from its property name: it is serialized as
   * "phone_number". The other accessors carry no key annotation.
   */
  @SerializedName("phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  static final class Builder extends Billing.Builder {
    private AbstractAddress address;
    private Name name;
    private String phoneNumber;
    private String email;
    Builder() {
    }
    /**
     * Copies the four references from an existing Billing; the address and name objects themselves
     * are shared, not duplicated.
     */
    Builder(Billing source) {
      this.address = source.address();
      this.name = source.name();
      this.phoneNumber = source.phoneNumber();
      this.email = source.email();
    }
    @Override
    public Billing build() {
      // With no required values, build() always constructs the concrete AutoValue_Billing
      // directly.
      return new AutoValue_Billing(
          this.address,
          this.name,
          this.phoneNumber,
          this.email);
    }
    @Override
    public Billing.Builder setAddress(AbstractAddress address) {
      this.address = address;
      return this;
    }
    @Override
    public Billing.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Billing.Builder setName(Name name) {
      this.name = name;
      return this;
    }
    @Override
    public Billing.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
  }

}
