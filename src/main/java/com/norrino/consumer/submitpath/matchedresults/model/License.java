package com.norrino.consumer.submitpath.matchedresults.model;

import java.io.Serializable;

/**
 * Holds one license of a pro, beside Insurance. The expiration date stays an unparsed string.
 */
public class License implements Serializable {
    private String licenseType;
    private String licenseNumber;
    private String expirationDate;

    public String getLicenseType() {
        return licenseType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
