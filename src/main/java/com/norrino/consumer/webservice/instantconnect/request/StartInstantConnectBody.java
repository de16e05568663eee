/*
 * Request body for InstantConnectCallWebservice.startIc, which Gson turns into JSON keyed by the
 * field names, so renaming addressID or sessionID changes the keys sent. The fields are public and
 * also have getters and setters, so callers may use either. toString lists every field.
 */
package com.norrino.consumer.webservice.instantconnect.request;

public class StartInstantConnectBody {

    /**
     * Several fields share each declaration. The longs and ints default to 0 and are always
     * serialized, while null strings are left out of the JSON.
     */
    public long taskOid, entityId, addressID;
    public String entityHash, homePhone, affiliateCode;
    public int userSelectedMatchType, appMatchingSource;
    public String sessionID;

    @Override
    public String toString() {
        // String values are wrapped in single quotes except sessionID, and a null one prints as
        // the word null, e.g. entityHash='null' when no hash was set.
        return "StartInstantConnectBody{" +
                "taskOid=" + taskOid +
                ", entityId=" + entityId +
                ", entityHash='" + entityHash + '\'' +
                ", addressID=" + addressID +
                ", homePhone='" + homePhone + '\'' +
                ", affiliateCode='" + affiliateCode + '\'' +
                ", userSelectedMatchType=" + userSelectedMatchType +
                ", appMatchingSource=" + appMatchingSource +
                ", sessionID=" + sessionID +
                '}';
    }

    public long getAddressID() {
        return addressID;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public int getAppMatchingSource() {
        return appMatchingSource;
    }

    public String getEntityHash() {
        return entityHash;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getSessionID() {
        return sessionID;
    }

    public long getTaskOid() {
        return taskOid;
    }

    public int getUserSelectedMatchType() {
        return userSelectedMatchType;
    }

    public void setAddressID(long addressID) {
        this.addressID = addressID;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public void setAppMatchingSource(int appMatchingSource) {
        this.appMatchingSource = appMatchingSource;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setTaskOid(long taskOid) {
        this.taskOid = taskOid;
    }

    public void setUserSelectedMatchType(int userSelectedMatchType) {
        this.userSelectedMatchType = userSelectedMatchType;
    }
}
