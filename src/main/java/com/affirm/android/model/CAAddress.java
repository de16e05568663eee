/*
 * Extends AbstractAddress with six string accessors and an abstract Builder whose setters return
 * the builder so calls chain.
 */
package com.affirm.android.model;

/** An address with street lines, city, region code, postal code and country code. */
public abstract class CAAddress extends AbstractAddress {
    public abstract String street1();

    public abstract String street2();

    public abstract String city();

    /**
     * A code string, not a name; these declarations check no format.
     */
    public abstract String region1Code();

    public abstract String postalCode();

    public abstract String countryCode();

    public abstract static class Builder {
        public abstract Builder setStreet1(String street1);

        public abstract Builder setStreet2(String street2);

        public abstract Builder setCity(String city);

        public abstract Builder setRegion1Code(String region1Code);

        public abstract Builder setPostalCode(String postalCode);

        public abstract Builder setCountryCode(String countryCode);

        /**
         * Declared to return CAAddress, so callers get the subtype rather than AbstractAddress.
         */
        public abstract CAAddress build();
    }
}
