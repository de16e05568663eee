/*
 * Holds one insurance record: a coverage amount as a whole number, an expiration date kept as
 * unparsed text, and a type label. All three are set and read through plain accessors with no
 * checks.
 */
package com.norrino.consumer.submitpath.matchedresults.model;

import java.io.Serializable;

public class Insurance implements Serializable {
    /**
     * Stays 0 until setCoverageAmount is called; no unit or currency is applied here.
     */
    private long coverageAmount;
    private String expirationDate;
    private String insuranceType;


    public long getCoverageAmount() {
        return coverageAmount;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setCoverageAmount(long coverageAmount) {
        this.coverageAmount = coverageAmount;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

}
