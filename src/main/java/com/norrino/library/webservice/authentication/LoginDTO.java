/*
 * Serializable login result read by Gson. It carries the entity hash, entity id, user name and
 * user type id through plain getters and setters.
 */
package com.norrino.library.webservice.authentication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginDTO implements Serializable {

    /**
     * Gson reads this value from either the "entityHash" or the "newEntityHash" JSON key, and
     * writes it back as "entityHash".
     */
    @SerializedName(value = "entityHash", alternate = "newEntityHash")
    private String entityHash;
    /**
     * No annotation, so the JSON key is the field name "entityId".
     */
    private long entityId;
    /**
     * Accepts both "userName" and "username" on input, and writes "userName".
     */
    @SerializedName(value = "userName", alternate = "username")
    private String userName;
    private int userTypeId;

    public String getEntityHash() {
        return entityHash;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }
}
