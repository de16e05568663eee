/*
 * Holds one pro as matched to a service request and answers the ServiceProviderResultInterface
 * questions the results screens ask. Most members only store and return a value. The derived
 * answers are getPhoneNumber, which falls back from business to mobile phone; the two IB checks on
 * ibAccountType; the quote and payment flags, both taken from contacted; isMatched on matchStatus;
 * and getTimeZoneInstance, which resolves timeZone once and keeps the zone in a transient cache.
 * Some interface answers are fixed: never a backstop pro, always approved, zero recommendations.
 * setTimeZone leaves an already cached zone in place.
 */
package com.norrino.consumer.entity;

import com.norrino.consumer.submitpath.matchedresults.model.Insurance;
import com.norrino.consumer.submitpath.matchedresults.model.Interview;
import com.norrino.consumer.submitpath.matchedresults.model.License;
import com.norrino.entities.appointment.Appointment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;

/**
 * A pro matched to a service request. Stored by Room in the service_provider table (ServiceProviderDAO_Impl binds
 * every field; conversationSid goes to the channelSid column). The IB kind comes from the IB account type.
 */
public class ServiceProvider implements ServiceProviderResultInterface {
    private long rowId;
    /**
     * The pro's id as returned by getId; rowId is a separate value with its own getter and setter.
     */
    private long id;
    private String businessPhone;
    private String companyName;
    private String companyOverview;
    private double compositeRating;
    private String exactMatchPhoneNumber;
    private int ratingCount;
    private String mobilePhone;
    private String email;
    private String servicesZipCode;
    private long serviceRequestID;
    private int leadStatus;
    private int leadType;
    /**
     * Starts as an empty list, so getLicenses is non-null unless setLicenses passes null.
     */
    private List<License> licenses = new ArrayList<>();
    /**
     * Same as licenses: empty at first, null only if setInsurance is given null.
     */
    private List<Insurance> insurance = new ArrayList<>();
    private Interview interview;
    private String matchStatus;
    private boolean consumerIndicatedWonJob;
    private String meteredPhone;
    private boolean textMessagingCapable;
    private boolean contacted;
    private OBActivityType activityType;
    private OBMatchEngagementType engagementType;
    private String timeZone;
    /**
     * transient, so Java serialization leaves it out; a deserialized copy starts with null here
     * and getTimeZoneInstance resolves the zone again from timeZone.
     */
    private transient DateTimeZone cachedTimeZoneInstance;
    private String contactFirstName;
    private String contactLastName;
    private String servicesOffered;
    private String logoPicGalleryURL;
    private String profilePicGalleryURL;
    private double distanceFromConsumer;
    private Appointment appointment;
    private AccountType ibAccountType;
    private int displaySequence;
    private double hunger;
    private boolean hasUnreadMessages;
    private String conversationSid;
    private boolean messagingEnabled;
    private CombinedPricing combinedPricing;
    private String introductionMessage;
    private String exactMatchDisplayUrl;
    private long leadId;
    /**
     * Defaults to HA when nothing sets another source type.
     */
    private ProType proSourceType = ProType.HA;
    private long matchExperienceTypeId;
    private int statusCode;
    private int subStatusCode;

    /** The business phone, else the mobile phone; never null. */
    @Override
    public String getPhoneNumber() {
        // Trace: businessPhone "" and mobilePhone null give "", while businessPhone null and
        // mobilePhone "555" give "555".
        if (businessPhone != null && !businessPhone.isEmpty()) return businessPhone;
        return mobilePhone == null ? "" : mobilePhone;
    }

    @Override
    public boolean isIntegratedIbPro() {
        // A null ibAccountType makes both this and isDynamicIbPro false.
        return ibAccountType == AccountType.INTEGRATED;
    }

    @Override
    public boolean isDynamicIbPro() {
        return ibAccountType == AccountType.DYNAMIC;
    }

    @Override
    public boolean canRequestQuote() {
        // The reverse of canConsumerPayThisPro: a pro not yet contacted can be asked for a quote,
        // but cannot be paid.
        return !contacted;
    }

    @Override
    public boolean isBackstopPro() {
        // Fixed answer; this type has no backstop state.
        return false;
    }

    /** The consumer can pay a pro who has been contacted. */
    @Override
    public boolean canConsumerPayThisPro() {
        return contacted;
    }

    @Override
    public int getRecommendationCount() {
        // Fixed at zero; no field holds a recommendation count.
        return 0;
    }

    @Override
    public boolean isApproved() {
        // Always true; no field holds an approval state.
        return true;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String getCompanyOverview() {
        return companyOverview;
    }

    public void setCompanyOverview(String companyOverview) {
        this.companyOverview = companyOverview;
    }

    @Override
    public double getCompositeRating() {
        return compositeRating;
    }

    public void setCompositeRating(double compositeRating) {
        this.compositeRating = compositeRating;
    }

    public String getExactMatchPhoneNumber() {
        return exactMatchPhoneNumber;
    }

    public void setExactMatchPhoneNumber(String exactMatchPhoneNumber) {
        this.exactMatchPhoneNumber = exactMatchPhoneNumber;
    }

    @Override
    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getServicesZipCode() {
        return servicesZipCode;
    }

    public void setServicesZipCode(String servicesZipCode) {
        this.servicesZipCode = servicesZipCode;
    }

    public long getServiceRequestID() {
        return serviceRequestID;
    }

    public void setServiceRequestID(long serviceRequestID) {
        this.serviceRequestID = serviceRequestID;
    }

    @Override
    public int getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(int leadStatus) {
        this.leadStatus = leadStatus;
    }

    public int getLeadType() {
        return leadType;
    }

    public void setLeadType(int leadType) {
        this.leadType = leadType;
    }

    @Override
    public List<License> getLicenses() {
        // Returns the stored list itself, so callers that change it change this pro's licenses.
        return licenses;
    }

    public void setLicenses(List<License> licenses) {
        this.licenses = licenses;
    }

    @Override
    public List<Insurance> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<Insurance> insurance) {
        this.insurance = insurance;
    }

    @Override
    public Interview getInterview() {
        return interview;
    }

    public void setInterview(Interview interview) {
        this.interview = interview;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    /** Whether the pro's match status is MATCHED. */
    public boolean isMatched() {
        // Constant first, so a null matchStatus yields false; the match is case-sensitive, so
        // "matched" also yields false.
        return "MATCHED".equals(matchStatus);
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    @Override
    public boolean isConsumerIndicatedWonJob() {
        return consumerIndicatedWonJob;
    }

    public void setConsumerIndicatedWonJob(boolean consumerIndicatedWonJob) {
        this.consumerIndicatedWonJob = consumerIndicatedWonJob;
    }

    public String getMeteredPhone() {
        return meteredPhone;
    }

    public void setMeteredPhone(String meteredPhone) {
        this.meteredPhone = meteredPhone;
    }

    @Override
    public boolean isTextMessagingCapable() {
        return textMessagingCapable;
    }

    public void setTextMessagingCapable(boolean textMessagingCapable) {
        this.textMessagingCapable = textMessagingCapable;
    }

    @Override
    public boolean isContacted() {
        return contacted;
    }

    public void setContacted(boolean contacted) {
        this.contacted = contacted;
    }

    @Override
    public OBActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(OBActivityType activityType) {
        this.activityType = activityType;
    }

    public OBMatchEngagementType getEngagementType() {
        return engagementType;
    }

    public void setEngagementType(OBMatchEngagementType engagementType) {
        this.engagementType = engagementType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Raw cache access with no resolving; null until getTimeZoneInstance or
     * setCachedTimeZoneInstance fills it.
     */
    public DateTimeZone getCachedTimeZoneInstance() {
        return cachedTimeZoneInstance;
    }

    /**
     * Whatever is set here is returned by getTimeZoneInstance from then on, whatever timeZone
     * holds.
     */
    public void setCachedTimeZoneInstance(DateTimeZone cachedTimeZoneInstance) {
        this.cachedTimeZoneInstance = cachedTimeZoneInstance;
    }

    /** The pro's time zone from its id in timeZone, cached; the default zone when unset or unknown. */
    @Override
    public DateTimeZone getTimeZoneInstance() {
        // Resolves only while the cache is empty, so the zone is worked out at most once per
        // instance.
        if (cachedTimeZoneInstance == null) {
            try {
                // Trace: timeZone null gives the device default; "America/Chicago" gives that
                // zone; an id DateTimeZone.forID does not know throws and falls to the catch.
                // Either default is the one in effect at this first call and stays cached.
                cachedTimeZoneInstance = timeZone == null ? DateTimeZone.getDefault() : DateTimeZone.forID(timeZone);
            } catch (IllegalArgumentException e) {
                // An unknown id falls back to the default zone here instead of letting the
                // exception reach the caller.
                cachedTimeZoneInstance = DateTimeZone.getDefault();
            }
        }
        return cachedTimeZoneInstance;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getServicesOffered() {
        return servicesOffered;
    }

    public void setServicesOffered(String servicesOffered) {
        this.servicesOffered = servicesOffered;
    }

    public String getLogoPicGalleryURL() {
        return logoPicGalleryURL;
    }

    public void setLogoPicGalleryURL(String logoPicGalleryURL) {
        this.logoPicGalleryURL = logoPicGalleryURL;
    }

    public String getProfilePicGalleryURL() {
        return profilePicGalleryURL;
    }

    public void setProfilePicGalleryURL(String profilePicGalleryURL) {
        this.profilePicGalleryURL = profilePicGalleryURL;
    }

    public double getDistanceFromConsumer() {
        return distanceFromConsumer;
    }

    public void setDistanceFromConsumer(double distanceFromConsumer) {
        this.distanceFromConsumer = distanceFromConsumer;
    }

    @Override
    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public AccountType getIbAccountType() {
        return ibAccountType;
    }

    public void setIbAccountType(AccountType ibAccountType) {
        this.ibAccountType = ibAccountType;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    @Override
    public double getHunger() {
        return hunger;
    }

    public void setHunger(double hunger) {
        this.hunger = hunger;
    }

    @Override
    public boolean hasUnreadMessages() {
        // The field and this accessor share the name hasUnreadMessages; the setter is
        // setHasUnreadMessages.
        return hasUnreadMessages;
    }

    public void setHasUnreadMessages(boolean hasUnreadMessages) {
        this.hasUnreadMessages = hasUnreadMessages;
    }

    @Override
    public String getConversationSid() {
        return conversationSid;
    }

    public void setConversationSid(String conversationSid) {
        this.conversationSid = conversationSid;
    }

    @Override
    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    public void setMessagingEnabled(boolean messagingEnabled) {
        this.messagingEnabled = messagingEnabled;
    }

    public CombinedPricing getCombinedPricing() {
        return combinedPricing;
    }

    public void setCombinedPricing(CombinedPricing combinedPricing) {
        this.combinedPricing = combinedPricing;
    }

    @Override
    public String getIntroductionMessage() {
        return introductionMessage;
    }

    public void setIntroductionMessage(String introductionMessage) {
        this.introductionMessage = introductionMessage;
    }

    public String getExactMatchDisplayUrl() {
        return exactMatchDisplayUrl;
    }

    public void setExactMatchDisplayUrl(String exactMatchDisplayUrl) {
        this.exactMatchDisplayUrl = exactMatchDisplayUrl;
    }

    public long getLeadId() {
        return leadId;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }

    @Override
    public ProType getProSourceType() {
        // HA unless setProSourceType has replaced it, null included.
        return proSourceType;
    }

    public void setProSourceType(ProType proSourceType) {
        this.proSourceType = proSourceType;
    }

    @Override
    public long getMatchExperienceTypeId() {
        return matchExperienceTypeId;
    }

    public void setMatchExperienceTypeId(long matchExperienceTypeId) {
        this.matchExperienceTypeId = matchExperienceTypeId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getSubStatusCode() {
        return subStatusCode;
    }

    public void setSubStatusCode(int subStatusCode) {
        this.subStatusCode = subStatusCode;
    }
}
