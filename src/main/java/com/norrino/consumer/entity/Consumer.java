/*
 * Holds a user's account profile: identity hashes, entity and authentication type, name, primary
 * address, phones and status, filled by Gson from JSON. The day and evening phone accessors have
 * no storage of their own and map onto the home and business phones. getEntityType derives the
 * enum from the numeric userType on first use and caches it. isKnownUser checks the address, and
 * isKnownUserForSrPath builds on it and on getDefaultPhoneNumber to require a fuller profile.
 */
package com.norrino.consumer.entity;

import com.google.gson.annotations.SerializedName;
import com.norrino.library.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;

import timber.log.Timber;

public class Consumer implements Serializable {

    private long                entityId;
    private String              entityHash;
    private String              softEntityHash;
    private EntityType          entityType;
    private AuthenticationType  authenticationType;
    private Date                authenticationDate;
    /**
     * This is a numeric type id that getEntityType turns into entityType when that field is null
     * and this value is above zero.
     */
    private int                 userType;
    /**
     * Gson accepts either the userName or the username key for this field.
     */
    @SerializedName(alternate = "username", value = "userName")
    private String              username;
    private String              firstName;
    private String              lastName;
    private String              primaryStreetAddress;
    private String              primaryCity;
    private String              primaryState;
    private String              primaryZip;
    private String              homePhone;
    private String              cellPhone;
    private String              businessPhone;
    private String              status;
    private boolean             processing;

    public Consumer() {

    }

    /**
     * There is no separate day phone: this reads homePhone, so setDayPhone and setHomePhone write
     * the same field.
     */
    public String getDayPhone() {
        return getHomePhone();
    }

    public void setDayPhone(String dayPhone) {
        setHomePhone(dayPhone);
    }

    /**
     * The evening phone is stored in businessPhone, so setting either one changes the other.
     */
    public String getEveningPhone() {
        return getBusinessPhone();
    }

    public void setEveningPhone(String eveningPhone) {
        setBusinessPhone(eveningPhone);
    }

    /**
     * Looks up the enum lazily and stores it, so later calls skip the lookup. For example, with
     * userType 2 and no entityType, the lookup sets SP. An unmatched positive id such as 42 stores
     * NONE. With userType 0 or below, a null entityType is returned as null. The log line shows
     * the values from before the lookup.
     */
    public EntityType getEntityType() {
        Timber.v("getEntityType(): entityType = %s, userType = %d", ((this.entityType == null) ? "null" : this.entityType.getName()), this.userType);
        if (this.entityType == null && this.userType > 0) {
            this.entityType = EntityType.getByDBType(this.userType);
        }
        return entityType;
    }

    /**
     * Get the consumer's phone number: home, then cell, then business, whichever is first non-empty.
     */
    public String getDefaultPhoneNumber(){
        // An empty string is skipped just like null. For example, an empty home phone with a cell
        // phone set returns the cell phone. The method returns null only when all three phones are
        // null or empty.
        if (getHomePhone() != null && !getHomePhone().isEmpty()){
            return getHomePhone();
        }
        else if (getCellPhone() != null && !getCellPhone().isEmpty()){
            return getCellPhone();
        }
        else if (getBusinessPhone() != null && !getBusinessPhone().isEmpty()){
            return getBusinessPhone();
        }
        return null;
    }

    /**
     * All four primary address parts (street, zip, city and state) must pass the
     * StringUtils.isEmpty check. The phones and the name play no part here.
     */
    public boolean isKnownUser() {
        return !StringUtils.isEmpty(getPrimaryStreetAddress()) && !StringUtils.isEmpty(getPrimaryZip())
            && !StringUtils.isEmpty(getPrimaryCity()) && !StringUtils.isEmpty(getPrimaryState());
    }

    /**
     * Adds first name, last name, a phone and username to isKnownUser's address check. The phone
     * check passes when any one of home, cell or business phone is non-empty, because
     * getDefaultPhoneNumber falls through them in order.
     */
    public boolean isKnownUserForSrPath() {
        return isKnownUser()
                && !StringUtils.isEmpty(getFirstName())
                && !StringUtils.isEmpty(getLastName())
                && !StringUtils.isEmpty(getDefaultPhoneNumber())
                && !StringUtils.isEmpty(username);

    }
    
    public Date getAuthenticationDate() {
        return authenticationDate;
    }
    
    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getEntityHash() {
        return entityHash;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPrimaryCity() {
        return primaryCity;
    }

    public String getPrimaryState() {
        return primaryState;
    }

    public String getPrimaryStreetAddress() {
        return primaryStreetAddress;
    }

    public String getPrimaryZip() {
        return primaryZip;
    }

    public String getSoftEntityHash() {
        return softEntityHash;
    }

    public String getStatus() {
        return status;
    }

    public int getUserType() {
        return userType;
    }
    
    public String getUsername() {
        return username;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setAuthenticationDate(Date authenticationDate) {
        this.authenticationDate = authenticationDate;
    }

    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPrimaryCity(String primaryCity) {
        this.primaryCity = primaryCity;
    }

    public void setPrimaryState(String primaryState) {
        this.primaryState = primaryState;
    }

    public void setPrimaryStreetAddress(String primaryStreetAddress) {
        this.primaryStreetAddress = primaryStreetAddress;
    }

    public void setPrimaryZip(String primaryZip) {
        this.primaryZip = primaryZip;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

     public void setSoftEntityHash(String softEntityHash) {
        this.softEntityHash = softEntityHash;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
