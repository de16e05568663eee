/*
 * Plain getter and setter pairs over name, username, phone and address strings. The authentication
 * type, entity id and user type have getters only, so through this class they keep whatever value
 * the instance was filled with.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.response;

import com.norrino.consumer.entity.AuthenticationType;

import java.io.Serializable;

/**
 * The consumer a potential service request was created for, with the credentials the app signs
 * in with afterwards.
 */
public class CreatePotentialSrResponseConsumer implements Serializable {
    /**
     * Null until filled; no default type is chosen here.
     */
    private AuthenticationType authenticationType;
    /**
     * A primitive, so an unfilled id reads as 0 rather than null.
     */
    private long entityId;
    /**
     * Stored as given; nothing here checks it against the entity id.
     */
    private String entityHash;
    private String firstName;
    private String lastName;
    private String username;
    /**
     * Also a primitive int, 0 when not filled.
     */
    private int userType;
    /**
     * Kept as raw text; no formatting or validation happens in this class.
     */
    private String homePhone;
    /**
     * The four primary address fields are independent strings; setting one leaves the others
     * untouched, and each may be null.
     */
    private String primaryStreetAddress;
    private String primaryCity;
    private String primaryState;
    private String primaryZip;

    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getEntityHash() {
        return entityHash;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserType() {
        return userType;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getPrimaryStreetAddress() {
        return primaryStreetAddress;
    }

    public void setPrimaryStreetAddress(String primaryStreetAddress) {
        this.primaryStreetAddress = primaryStreetAddress;
    }

    public String getPrimaryCity() {
        return primaryCity;
    }

    public void setPrimaryCity(String primaryCity) {
        this.primaryCity = primaryCity;
    }

    public String getPrimaryState() {
        return primaryState;
    }

    public void setPrimaryState(String primaryState) {
        this.primaryState = primaryState;
    }

    public String getPrimaryZip() {
        return primaryZip;
    }

    public void setPrimaryZip(String primaryZip) {
        this.primaryZip = primaryZip;
    }
}
