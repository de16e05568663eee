/*
 * Carries the fields of one address edit and is sent as the JSON body of
 * AddressWebservice.updateAddress. It is built with chained setters that each return this. The ids
 * default to 0 and the text fields to empty strings, so any field left unset is sent with those
 * values.
 */
package com.norrino.consumer.address.manager;

public class AddressUpdateInfo {


    private long addressID;
    private long entityId;

    /**
     * The empty-string defaults keep getters from returning null unless a setter was given null.
     */
    private String addr1 = "";

    private String addr2 = "";

    private String city = "";

    private String zip = "";

    public AddressUpdateInfo() {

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


    public long getEntityId() {
        return entityId;
    }

    public String getZip() {
        return zip;
    }

    public AddressUpdateInfo setAddr1(String addr1) {
        this.addr1 = addr1;
        return this;
    }

    public AddressUpdateInfo setAddr2(String addr2) {
        this.addr2 = addr2;
        return this;
    }

    public AddressUpdateInfo setAddressID(long addressID) {
        this.addressID = addressID;
        return this;
    }

    public AddressUpdateInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public AddressUpdateInfo setEntityId(long entityId) {
        this.entityId = entityId;
        return this;
    }

    public AddressUpdateInfo setZip(String zip) {
        this.zip = zip;
        return this;
    }
}
