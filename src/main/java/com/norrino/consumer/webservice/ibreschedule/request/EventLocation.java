/*
 * A mutable Serializable bean of four address strings, each read and written through its own
 * getter and setter. Unset fields stay null.
 */
package com.norrino.consumer.webservice.ibreschedule.request;

import java.io.Serializable;

/**
 * Where the appointment takes place: the consumer's address.
 */
public class EventLocation implements Serializable {
    private String addressLine1;
    private String city;
    private String state;
    /**
     * Kept as text, so a zip with leading zeros such as 01234 stays intact.
     */
    private String zip;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
