/*
 * Holds one location record looked up by postal code: city, state, county and country codes, a
 * numeric id, coordinates, metro-area names and time zones, each as a plain get/set property, plus
 * an open name-to-value map for properties outside that list. Every field uses a nullable type, so
 * a value never set reads back as null rather than zero or empty, and callers must null-check.
 */
package com.norrino.consumer.georef.model;

import java.util.HashMap;
import java.util.Map;

public class Geo {
    /**
     * Shared placeholder built with the default constructor and no setter calls, so all its fields
     * are null and its extra-property map is empty until something writes to it.
     */
    public static final Geo INVALID = new Geo();

    private String zipCode;
    private String cityName;
    private String stateCode;
    private String county;
    private String countryCode;
    /**
     * Boxed so an absent id stays null; unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer geoId;
    /**
     * Latitude and longitude are stored exactly as given, with no range check in either setter.
     */
    private Double latitude;
    private Double longitude;
    private String msaName;
    private String msaLongName;
    private String msaAlias;
    private String timeZone;
    private String timeZoneLong;
    /**
     * Starts empty for each instance; putting a name that is already present replaces the earlier
     * value.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Returns the live map itself, so changes made through it show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCounty() {
        return county;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMsaAlias() {
        return msaAlias;
    }

    public String getMsaLongName() {
        return msaLongName;
    }

    public String getMsaName() {
        return msaName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneLong() {
        return timeZoneLong;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMsaAlias(String msaAlias) {
        this.msaAlias = msaAlias;
    }

    public void setMsaLongName(String msaLongName) {
        this.msaLongName = msaLongName;
    }

    public void setMsaName(String msaName) {
        this.msaName = msaName;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneLong(String timeZoneLong) {
        this.timeZoneLong = timeZoneLong;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
