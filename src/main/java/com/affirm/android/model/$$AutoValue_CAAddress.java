/*
 * An immutable Canadian-style address in which street1, city, region1Code and postalCode are
 * required, while street2 and countryCode may be null. The nested Builder collects values, reports
 * every missing required one in build(), and then creates the concrete AutoValue_CAAddress.
 * Accessors declare snake_case JSON keys for multi-word properties.
 */
package com.affirm.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract because callers receive the concrete AutoValue_CAAddress, which build() creates and
 * which inherits these members.
 */
abstract class $$AutoValue_CAAddress extends CAAddress {

  private final String street1;
  private final String street2;
  private final String city;
  private final String region1Code;
  private final String postalCode;
  private final String countryCode;

  $$AutoValue_CAAddress(
      String street1,
      String street2,
      String city,
      String region1Code,
      String postalCode,
      String countryCode) {
    // Required values are checked in parameter order, interleaved with the assignments; the first
    // null found stops construction with "Null <name>".
    if (street1 == null) {
      throw new NullPointerException("Null street1");
    }
    this.street1 = street1;
    // street2 is optional and is stored without a check.
    this.street2 = street2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (region1Code == null) {
      throw new NullPointerException("Null region1Code");
    }
    this.region1Code = region1Code;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    // countryCode is optional, so an address can be built without one.
    this.countryCode = countryCode;
  }

  @Override
  public String toString() {
    return "CAAddress{"
        + "street1=" + street1 + ", "
        + "street2=" + street2 + ", "
        + "city=" + city + ", "
        + "region1Code=" + region1Code + ", "
        + "postalCode=" + postalCode + ", "
        + "countryCode=" + countryCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CAAddress) {
      CAAddress that = (CAAddress) o;
      // Required values are compared directly, since they can never be null here; the optional
      // street2 and countryCode match when both are null or equals holds.
      return (this.street1.equals(that.street1()))
           && (this.street2 == null ? that.street2() == null : this.street2.equals(that.street2()))
           && (this.city.equals(that.city()))
           && (this.region1Code.equals(that.region1Code()))
           && (this.postalCode.equals(that.postalCode()))
           && (this.countryCode == null ? that.countryCode() == null : this.countryCode.equals(that.countryCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes values in the same order as equals. Each step multiplies by 1000003, with int overflow
    // wrapping, and then XORs in the value's hash, using 0 for a null street2 or countryCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= street1.hashCode();
    h$ *= 1000003;
    h$ ^= (street2 == null) ? 0 : street2.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= region1Code.hashCode();
    h$ *= 1000003;
    h$ ^= postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (countryCode == null) ? 0 : countryCode.hashCode();
    return h$;
  }

  @SerializedName("city")
  @Override
  public String city() {
    return city;
  }

  /**
   * These keys differ from the Java names: countryCode maps to "country_code", postalCode to
   * "postal_code" and region1Code to "region1_code".
   */
  @SerializedName("country_code")
  @Override
  public String countryCode() {
    return countryCode;
  }

  @SerializedName("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @SerializedName("region1_code")
  @Override
  public String region1Code() {
    return region1Code;
  }

  @SerializedName("street1")
  @Override
  public String street1() {
    return street1;
  }

  @SerializedName("street2")
  @Override
  public String street2() {
    return street2;
  }

  static final class Builder extends CAAddress.Builder {
    private String street1;
    private String street2;
    private String city;
    private String region1Code;
    private String postalCode;
    private String countryCode;
    Builder() {
    }
    /**
     * Copies all six values so a changed address can be built from an existing one.
     */
    Builder(CAAddress source) {
      this.street1 = source.street1();
      this.street2 = source.street2();
      this.city = source.city();
      this.region1Code = source.region1Code();
      this.postalCode = source.postalCode();
      this.countryCode = source.countryCode();
    }
    @Override
    public CAAddress build() {
      // Lists each missing required value in declaration order. If only city and postalCode are
      // unset, the message is "Missing required properties: city postalCode".
      String missing = "";
      if (this.street1 == null) {
        missing += " street1";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.region1Code == null) {
        missing += " region1Code";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All six arguments are Strings, so only the order of these arguments keeps each value in
      // its right property; a swap would compile silently.
      return new AutoValue_CAAddress(
          this.street1,
          this.street2,
          this.city,
          this.region1Code,
          this.postalCode,
          this.countryCode);
    }
    @Override
    public CAAddress.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public CAAddress.Builder setCountryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public CAAddress.Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public CAAddress.Builder setRegion1Code(String region1Code) {
      this.region1Code = region1Code;
      return this;
    }
    @Override
    public CAAddress.Builder setStreet1(String street1) {
      this.street1 = street1;
      return this;
    }
    /**
     * Passing null here clears street2, which is allowed because street2 is optional.
     */
    @Override
    public CAAddress.Builder setStreet2(String street2) {
      this.street2 = street2;
      return this;
    }
  }

}
