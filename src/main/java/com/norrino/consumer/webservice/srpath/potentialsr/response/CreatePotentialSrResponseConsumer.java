package com.norrino.consumer.webservice.srpath.potentialsr.response;

import com.norrino.consumer.entity.AuthenticationType;

import java.io.Serializable;

/**
 * The consumer a potential service request was created for, with the credentials the app signs
 * in with afterwards.
 */
public class CreatePotentialSrResponseConsumer implements Serializable {
    private AuthenticationType authenticationType;
    private long entityId;
    private String entityHash;
    private String firstName;
    private String lastName;
    private String username;
    private int userType;
    private String homePhone;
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

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUsername() {
        return username;
    }

    public int getUserType() {
        return userType;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getPrimaryStreetAddress() {
        return primaryStreetAddress;
    }

    public String getPrimaryCity() {
        return primaryCity;
    }

    public String getPrimaryState() {
        return primaryState;
    }

    public String getPrimaryZip() {
        return primaryZip;
    }
}
