/*
 * Plain data holder for a password-reset deep link response: an entity id, a user type id, an
 * entity hash and a user name, each with its own getter and setter.
 */
package com.norrino.consumer.webservice.resetpassword;

public class PasswordResetDeepLinkResponse {

    /**
     * Unset ints stay 0 and unset strings stay null.
     */
    private int entityId;
    private int userTypeId;
    private String entityHash;
    private String userName;

    public String getEntityHash() {
        return entityHash;
    }

    public int getEntityId() {
        return entityId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public String getuserName() {
        return userName;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }


    public void setuserName(String userName) {
        this.userName = userName;
    }
}
