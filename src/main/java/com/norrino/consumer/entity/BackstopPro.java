/*
 * Gson-mapped, Serializable record of a pro matched to a service request, holding contact,
 * address, rating, license, insurance and messaging data behind getters and setters. It implements
 * ServiceProviderResultInterface by reporting itself as a backstop pro of source type HA. Most
 * other interface queries get fixed answers: no appointment, no activity type, zero lead status
 * and recommendations, no payment or quote support, always contacted and always approved. Callers
 * can branch on isBackstopPro, and should expect some setters to discard or refuse their input.
 */
package com.norrino.consumer.entity;

import com.google.gson.annotations.SerializedName;
import com.norrino.consumer.submitpath.matchedresults.model.Insurance;
import com.norrino.consumer.submitpath.matchedresults.model.License;
import com.norrino.entities.appointment.Appointment;

import java.io.Serializable;
import java.util.List;

import kotlin.NotImplementedError;

import org.joda.time.DateTimeZone;

public class BackstopPro implements Serializable, ServiceProviderResultInterface {

  /**
   * Kept apart from spId; getId ignores this value.
   */
  private long rowId;
  private long serviceRequestId;
  /**
   * Gson reads this from either serviceProviderId or spId and writes it back as serviceProviderId.
   * The same value is returned by getId.
   */
  @SerializedName(value = "serviceProviderId", alternate = "spId")
  private long spId;
  private boolean activeMatch;
  private String companyName;
  private String phone;
  private String mobilePhone;
  private String email;
  private long emailContactMethodId;
  private boolean exactTask;
  private boolean exactZip;
  private boolean licensed;

  private String businessStreet;
  private String businessCity;
  private String businessState;
  private String businessZip;

  private double compositeRating;
  private int ratingCount;

  private String matchStatus;
  private List<Insurance> insurance;
  private List<License> licenses;
  private String profileUrl;
  /**
   * JSON key introMessage fills the introductionMessage property that BaseHAProInterface exposes.
   */
  @SerializedName("introMessage")
  private String introductionMessage;
  private com.norrino.consumer.submitpath.matchedresults.model.Interview interview;

  /**
   * JSON key channelSid is stored as the conversation id returned by getConversationSid.
   */
  @SerializedName("channelSid")
  private String conversationSid;
  private boolean messagingEnabled;
  /**
   * Unlike most interface flags here, this one is stored and can be set; hasUnreadMessages returns
   * it as held.
   */
  private boolean hasUnreadMessages;

  public long getRowId() {
    return rowId;
  }

  public void setRowId(long rowId) {
    this.rowId = rowId;
  }

  public long getServiceRequestId() {
    return serviceRequestId;
  }

  public void setServiceRequestId(long serviceRequestId) {
    this.serviceRequestId = serviceRequestId;
  }

  public long getSpId() {
    return spId;
  }

  public void setSpId(long spId) {
    this.spId = spId;
  }

  public boolean isActiveMatch() {
    return activeMatch;
  }

  public void setActiveMatch(boolean activeMatch) {
    this.activeMatch = activeMatch;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public long getEmailContactMethodId() {
    return emailContactMethodId;
  }

  public void setEmailContactMethodId(long emailContactMethodId) {
    this.emailContactMethodId = emailContactMethodId;
  }

  public boolean isExactTask() {
    return exactTask;
  }

  public void setExactTask(boolean exactTask) {
    this.exactTask = exactTask;
  }

  public boolean isExactZip() {
    return exactZip;
  }

  public void setExactZip(boolean exactZip) {
    this.exactZip = exactZip;
  }

  public boolean isLicensed() {
    return licensed;
  }

  public void setLicensed(boolean licensed) {
    this.licensed = licensed;
  }

  public String getBusinessStreet() {
    return businessStreet;
  }

  public void setBusinessStreet(String businessStreet) {
    this.businessStreet = businessStreet;
  }

  public String getBusinessCity() {
    return businessCity;
  }

  public void setBusinessCity(String businessCity) {
    this.businessCity = businessCity;
  }

  public String getBusinessState() {
    return businessState;
  }

  public void setBusinessState(String businessState) {
    this.businessState = businessState;
  }

  public String getBusinessZip() {
    return businessZip;
  }

  public void setBusinessZip(String businessZip) {
    this.businessZip = businessZip;
  }

  public double getCompositeRating() {
    return compositeRating;
  }

  public void setCompositeRating(double compositeRating) {
    this.compositeRating = compositeRating;
  }

  public int getRatingCount() {
    return ratingCount;
  }

  public void setRatingCount(int ratingCount) {
    this.ratingCount = ratingCount;
  }

  public String getMatchStatus() {
    return matchStatus;
  }

  public void setMatchStatus(String matchStatus) {
    this.matchStatus = matchStatus;
  }

  public List<Insurance> getInsurance() {
    return insurance;
  }

  public void setInsurance(List<Insurance> insurance) {
    this.insurance = insurance;
  }

  public List<License> getLicenses() {
    return licenses;
  }

  public void setLicenses(List<License> licenses) {
    this.licenses = licenses;
  }

  public String getProfileUrl() {
    return profileUrl;
  }

  public void setProfileUrl(String profileUrl) {
    this.profileUrl = profileUrl;
  }

  public String getIntroductionMessage() {
    return introductionMessage;
  }

  public void setIntroductionMessage(String introductionMessage) {
    this.introductionMessage = introductionMessage;
  }

  public com.norrino.consumer.submitpath.matchedresults.model.Interview getInterview() {
    return interview;
  }

  public void setInterview(com.norrino.consumer.submitpath.matchedresults.model.Interview interview) {
    this.interview = interview;
  }

  public String getConversationSid() {
    return conversationSid;
  }

  public void setConversationSid(String conversationSid) {
    this.conversationSid = conversationSid;
  }

  public boolean isMessagingEnabled() {
    return messagingEnabled;
  }

  public void setMessagingEnabled(boolean messagingEnabled) {
    this.messagingEnabled = messagingEnabled;
  }

  /**
   * The three type checks are fixed, and only isBackstopPro is true, so code branching on them
   * always takes the backstop path for this class.
   */
  @Override
  public boolean isBackstopPro() {
    return true;
  }

  @Override
  public boolean isDynamicIbPro() {
    return false;
  }

  @Override
  public boolean isIntegratedIbPro() {
    return false;
  }

  /**
   * No zone is stored, so the default zone of the running JVM is returned and times for this pro
   * follow that zone.
   */
  @Override
  public DateTimeZone getTimeZoneInstance() {
    return DateTimeZone.getDefault();
  }

  /**
   * Hunger and match experience type are fixed at zero. The setter below discards its argument, so
   * a later get still returns 0.
   */
  @Override
  public double getHunger() {
    return 0;
  }

  @Override
  public long getMatchExperienceTypeId() {
    return 0;
  }

  @Override
  public void setMatchExperienceTypeId(long matchExperienceTypeId) {
    // Not used
  }

  @Override
  public ProType getProSourceType() {
    return ProType.HA;
  }

  /**
   * Alias for getPhone; mobilePhone is never consulted.
   */
  @Override
  public String getPhoneNumber() {
    return getPhone();
  }

  /**
   * Returns an empty string, never null, so callers get text they can show as is.
   */
  @Override
  public String getCompanyOverview() {
    return "";
  }

  /**
   * Returns null, so interface callers must handle a missing activity type for this pro.
   */
  @Override
  public OBActivityType getActivityType() {
    return null;
  }

  /**
   * Identity is the service provider id, not rowId.
   */
  @Override
  public long getId() {
    return spId;
  }


  @Override
  public boolean hasUnreadMessages() {
    return hasUnreadMessages;
  }

  public void setHasUnreadMessages(boolean hasUnreadMessages) {
    this.hasUnreadMessages = hasUnreadMessages;
  }

  /**
   * Fixed at true, which is why setContacted refuses to change it.
   */
  @Override
  public boolean isContacted() {
    return true;
  }

  /**
   * Throws kotlin.NotImplementedError, which is an Error rather than an Exception, so catch
   * (Exception) blocks do not intercept it.
   */
  @Override
  public void setContacted(boolean contacted) {
    throw new NotImplementedError("Not currently being used. isContacted()" +
        " always returns true");
  }

  /**
   * No appointment is held for this pro type, so null is returned.
   */
  @Override
  public Appointment getAppointment() {
    return null;
  }

  /**
   * Lead status and, below, recommendation count are fixed at zero.
   */
  @Override
  public int getLeadStatus() {
    return 0;
  }

  /**
   * Payment, quote requests, the won-job flag and text messaging all report false, independent of
   * the messagingEnabled field.
   */
  @Override
  public boolean canConsumerPayThisPro() {
    return false;
  }

  @Override
  public boolean canRequestQuote() {
    return false;
  }

  @Override
  public boolean isConsumerIndicatedWonJob() {
    return false;
  }

  @Override
  public int getRecommendationCount() {
    return 0;
  }

  @Override
  public boolean isTextMessagingCapable() {
    return false;
  }

  /**
   * Always approved, whatever matchStatus or activeMatch hold.
   */
  @Override
  public boolean isApproved() {
    return true;
  }
}
