/*
 * A mutable Serializable bean, so it can be stored in a Bundle. It has one getter and setter per
 * string field, with the same four fields as ApptServiceProvider but no pro id. Fields the JSON
 * lacks stay null.
 */
package com.norrino.consumer.webservice.ibreschedule.request;

import java.io.Serializable;

/**
 * The home owner of an appointment, as the appointment JSON gives it (AppointmentTypeAdapter reads it).
 */
public class HomeOwner implements Serializable {
    private String commonName;
    private String status;
    private String email;
    private String role;

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
