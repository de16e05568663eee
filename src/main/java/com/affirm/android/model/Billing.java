/*
 * Four abstract accessors with a matching abstract Builder whose setters return the builder so
 * calls chain.
 */
package com.affirm.android.model;

/** Who pays a checkout; every part may be left out. */
public abstract class Billing {
    /**
     * Typed as AbstractAddress, so any subclass, such as CAAddress, fits here.
     */
    public abstract AbstractAddress address();

    public abstract Name name();

    public abstract String phoneNumber();

    public abstract String email();

    public abstract static class Builder {
        public abstract Builder setAddress(AbstractAddress address);

        public abstract Builder setName(Name name);

        public abstract Builder setPhoneNumber(String phoneNumber);

        public abstract Builder setEmail(String email);

        public abstract Billing build();
    }
}
