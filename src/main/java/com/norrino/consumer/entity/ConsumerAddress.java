/*
 * Holds one postal address of a consumer. It offers two completeness checks and a normalized
 * string used to tell whether two addresses are the same service location. toString joins the
 * non-empty parts, and comparisonString is derived from it. Because of that, changing which parts
 * toString includes also changes the comparisons, while changing its separators does not, since
 * comparisonString strips non-word characters.
 */
package com.norrino.consumer.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

public class ConsumerAddress implements Serializable {

    private long      addressID;
    private long      consumerID;
    private String    addr1;
    private String    addr2;
    private String    city;
    private String    state;
    private String    status;
    private String    zip;
    private boolean   primaryAddress;
    private boolean   processing;

    public ConsumerAddress() {

    }

    /**
     * Requires addr1, city, state and zip, while addr2 is optional.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(getAddr1()) && !TextUtils.isEmpty(getCity()) && !TextUtils.isEmpty(getState()) && !TextUtils.isEmpty(getZip());
    }

    /**
     * Same as isComplete except that state is not required.
     */
    public boolean hasInfoForBooking() {
        return !TextUtils.isEmpty(getAddr1()) && !TextUtils.isEmpty(getCity()) && !TextUtils.isEmpty(getZip());
    }
    
    /**
     * Create a baseline comparison string for comparing addresses
     * just to see if they are the basically the "same" service location.
     * This means upper case, removing non-word characters, and converting 
     * some abbreviations to match. 
     */
    public String comparisonString(){
        // Locale.US makes upper-casing the same on every device, whatever the device language's
        // case rules.
        String result = toString().toUpperCase(Locale.US);
        // Spaces and commas go too. For example, "12 Oak Street Springfield, IL 62701" becomes
        // "12OAKSTREETSPRINGFIELDIL62701" and then "12OAKSTSPRINGFIELDIL62701".
        result = result.replaceAll("\\W", ""); //Remove non-word characters
        // With the spaces gone, these replacements hit any substring and not only whole words, so
        // a city name containing AVENUE or CIRCLE is shortened as well.
        result = result.replaceAll("STREET", "ST");
        result = result.replaceAll("BOULEVARD", "BLVD");
        result = result.replaceAll("AVENUE", "AVE");
        result = result.replaceAll("CIRCLE", "CIR");
        return result;
    }

    @Override
    public String toString() {
        // Each part and its separator are added only when the part is non-empty. A missing addr1
        // therefore leaves a leading space before addr2 or city, and the comma appears only before
        // a state.
        String str = "";
        
        if (!TextUtils.isEmpty(addr1)) {
            str += addr1;
        }
        if (!TextUtils.isEmpty(addr2)) {
            str += " " + addr2;
        }
        if (!TextUtils.isEmpty(city)) {
            str += " " + city;
        }
        if (!TextUtils.isEmpty(state)) {
            str += ", " + state;
        }
        if (!TextUtils.isEmpty(zip)) {
            str += " " + zip;
        }

        return str;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public long getAddressID() {
        return addressID;
    }

    public String getCity() {
        return city;
    }

    public long getConsumerID() {
        return consumerID;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getZip() {
        return zip;
    }

    public boolean isPrimaryAddress() {
        return primaryAddress;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public void setAddressID(long addressID) {
        this.addressID = addressID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsumerID(long consumerID) {
        this.consumerID = consumerID;
    }

    public void setPrimaryAddress(boolean primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
