/*
 * Holds one service request as a mutable bean: consumer and task fields set through plain setters,
 * three pro lists, and a few values derived from them. Each of the seven match-type predicates
 * compares matchTypeId with one MatchingExperienceType id through isMatchType. The consumer's zone
 * is resolved lazily from conTimeZoneLong into a transient cache that setConTimeZoneLong clears.
 * isHasPros and couldHavePros combine the pro lists and the status flags to tell whether pros
 * exist now or may still come.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeZone;

import com.norrino.consumer.webservice.servicerequest.models.ServiceRequestQuestionAndAnswerDto;

/**
 * A consumer's service request (project) with its matched, backstop and opportunity pros. Stored by Room in the
 * service_request table (ServiceRequestDAO_Impl binds the persisted fields; the pro lists are kept in their own
 * tables too). The request's kind is its match type id, one of the MatchingExperienceType ids.
 */
public class ServiceRequest implements Serializable {
    /** The date form the server takes, as the service request web services parse it. */
    public static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    /**
     * Backs both getId and getServiceOId, so the two always return the same value.
     */
    private long serviceOId;
    private long consumerID;
    private boolean hasPhotos;
    /**
     * The three pro lists start empty, but their setters store whatever reference they are given,
     * null included. hasAny therefore treats null the same as an empty list. The getters hand out
     * the stored list itself, so a caller that adds to it changes this request.
     */
    private List<ServiceProvider> matchedServiceProviders = new ArrayList<>();
    private List<BackstopPro> backstopPros = new ArrayList<>();
    private List<OpportunityPro> opportunityPros = new ArrayList<>();
    /**
     * Stays 0 until set. Each isXRequest predicate compares it with exactly one type id, so a
     * request whose id matches none of those types answers false to all seven.
     */
    private int matchTypeId;
    private String requestStatus;
    private String requestType;
    private long taskOId;
    private String taskDescription;
    private String taskDescriptionShort;
    private String taskXMName;
    private Date submittedDateTime;
    private String matchDate;
    private long entityId;
    private String conFirstName;
    private String conLastName;
    private long addressId;
    private String conAddr1;
    private String conAddr2;
    private String conCity;
    private String conState;
    private String conZip;
    private String conDayTimePhone;
    private String conDayTimeExt;
    private String conEveningPhone;
    private long exactMatchCategoryId;
    private String consumerComment;
    private int acceptedRespondersCount;
    private String conEmail;
    private boolean filtered;
    private boolean phoneInvalid;
    private String initialInstructionalText;
    /**
     * Read only by getTimeZoneInstance, which resolves it once and caches the resulting zone.
     */
    private String conTimeZoneLong;
    private boolean dupeSr;
    private int acceptGoal;
    private DecisionDto decisionDto;
    /**
     * needToLoadPros and isNeedToSyncPros both return this flag unchanged.
     */
    private boolean needToSyncPros;
    /**
     * Transient, so it is not serialized; a deserialized request starts with null here and
     * resolves its zone again from conTimeZoneLong on the first getTimeZoneInstance call.
     */
    private transient DateTimeZone cachedTimeZoneInstance;
    /**
     * May stay null; getTaskName then falls back to taskDescription.
     */
    private String taskName;
    private boolean prePricedPackage;
    /**
     * Read by isExpired and by couldHavePros, where true rules out further pros.
     */
    private boolean expired;
    /**
     * Unlike the pro lists it has no initializer, so it is null until assigned.
     */
    private List<ServiceRequestQuestionAndAnswerDto> questionsAndAnswers;

    /** The request's id is its service request oid, the table's primary key. */
    public long getId() {
        return serviceOId;
    }

    /** The consumer's time zone from conTimeZoneLong (an id such as "America/New_York"), cached; the default zone when unset or unknown. */
    public DateTimeZone getTimeZoneInstance() {
        // Resolves only while the cache is empty; later calls return the cached zone without
        // reading conTimeZoneLong again until setConTimeZoneLong clears the cache.
        if (cachedTimeZoneInstance == null) {
            try {
                cachedTimeZoneInstance = conTimeZoneLong == null ? DateTimeZone.getDefault() : DateTimeZone.forID(conTimeZoneLong);
            } catch (IllegalArgumentException e) {
                // Joda's forID throws IllegalArgumentException for an id it does not know, so an
                // unknown id such as "Mars/Base" caches the default zone rather than failing the
                // caller.
                cachedTimeZoneInstance = DateTimeZone.getDefault();
            }
        }
        return cachedTimeZoneInstance;
    }

    /**
     * Compares only the numeric id, so a request matches a type exactly when matchTypeId equals
     * that type's getId().
     */
    private boolean isMatchType(MatchingExperienceType type) {
        return matchTypeId == type.getId();
    }

    public boolean isMMTypeRequest() { return isMatchType(MatchingExperienceType.MARKET_MATCH); }

    public boolean isMMRRequest() { return isMatchType(MatchingExperienceType.MARKET_MATCH_REDIRECT); }

    public boolean isIBRequest() { return isMatchType(MatchingExperienceType.INSTANT_BOOKING); }

    public boolean isICRequest() { return isMatchType(MatchingExperienceType.INSTANT_CONNECT); }

    public boolean isBronze() { return isMatchType(MatchingExperienceType.BRONZE); }

    public boolean isHandyRequest() { return isMatchType(MatchingExperienceType.FIXED_PRICE_BOOKING); }

    public boolean isCCRequest() { return isMatchType(MatchingExperienceType.CONSUMER_CHOICE); }

    public long getServiceOId() {
        return serviceOId;
    }

    public void setServiceOId(long serviceOId) {
        this.serviceOId = serviceOId;
    }

    public long getConsumerID() {
        return consumerID;
    }

    public void setConsumerID(long consumerID) {
        this.consumerID = consumerID;
    }

    public boolean isHasPhotos() {
        return hasPhotos;
    }

    public void setHasPhotos(boolean hasPhotos) {
        this.hasPhotos = hasPhotos;
    }

    public List<ServiceProvider> getMatchedServiceProviders() {
        return matchedServiceProviders;
    }

    public void setMatchedServiceProviders(List<ServiceProvider> matchedServiceProviders) {
        this.matchedServiceProviders = matchedServiceProviders;
    }

    public List<BackstopPro> getBackstopPros() {
        return backstopPros;
    }

    public void setBackstopPros(List<BackstopPro> backstopPros) {
        this.backstopPros = backstopPros;
    }

    public List<OpportunityPro> getOpportunityPros() {
        return opportunityPros;
    }

    public void setOpportunityPros(List<OpportunityPro> opportunityPros) {
        this.opportunityPros = opportunityPros;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public void setMatchTypeId(int matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public long getTaskOId() {
        return taskOId;
    }

    public void setTaskOId(long taskOId) {
        this.taskOId = taskOId;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskDescriptionShort() {
        return taskDescriptionShort;
    }

    public void setTaskDescriptionShort(String taskDescriptionShort) {
        this.taskDescriptionShort = taskDescriptionShort;
    }

    public String getTaskXMName() {
        return taskXMName;
    }

    public void setTaskXMName(String taskXMName) {
        this.taskXMName = taskXMName;
    }

    public Date getSubmittedDateTime() {
        return submittedDateTime;
    }

    public void setSubmittedDateTime(Date submittedDateTime) {
        this.submittedDateTime = submittedDateTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getConFirstName() {
        return conFirstName;
    }

    public void setConFirstName(String conFirstName) {
        this.conFirstName = conFirstName;
    }

    public String getConLastName() {
        return conLastName;
    }

    public void setConLastName(String conLastName) {
        this.conLastName = conLastName;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getConAddr1() {
        return conAddr1;
    }

    public void setConAddr1(String conAddr1) {
        this.conAddr1 = conAddr1;
    }

    public String getConAddr2() {
        return conAddr2;
    }

    public void setConAddr2(String conAddr2) {
        this.conAddr2 = conAddr2;
    }

    public String getConCity() {
        return conCity;
    }

    public void setConCity(String conCity) {
        this.conCity = conCity;
    }

    public String getConState() {
        return conState;
    }

    public void setConState(String conState) {
        this.conState = conState;
    }

    public String getConZip() {
        return conZip;
    }

    public void setConZip(String conZip) {
        this.conZip = conZip;
    }

    public String getConDayTimePhone() {
        return conDayTimePhone;
    }

    public void setConDayTimePhone(String conDayTimePhone) {
        this.conDayTimePhone = conDayTimePhone;
    }

    public String getConDayTimeExt() {
        return conDayTimeExt;
    }

    public void setConDayTimeExt(String conDayTimeExt) {
        this.conDayTimeExt = conDayTimeExt;
    }

    public String getConEveningPhone() {
        return conEveningPhone;
    }

    public void setConEveningPhone(String conEveningPhone) {
        this.conEveningPhone = conEveningPhone;
    }

    public long getExactMatchCategoryId() {
        return exactMatchCategoryId;
    }

    public void setExactMatchCategoryId(long exactMatchCategoryId) {
        this.exactMatchCategoryId = exactMatchCategoryId;
    }

    public String getConsumerComment() {
        return consumerComment;
    }

    public void setConsumerComment(String consumerComment) {
        this.consumerComment = consumerComment;
    }

    public int getAcceptedRespondersCount() {
        return acceptedRespondersCount;
    }

    public void setAcceptedRespondersCount(int acceptedRespondersCount) {
        this.acceptedRespondersCount = acceptedRespondersCount;
    }

    public String getConEmail() {
        return conEmail;
    }

    public void setConEmail(String conEmail) {
        this.conEmail = conEmail;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean isPhoneInvalid() {
        return phoneInvalid;
    }

    public void setPhoneInvalid(boolean phoneInvalid) {
        this.phoneInvalid = phoneInvalid;
    }

    public String getInitialInstructionalText() {
        return initialInstructionalText;
    }

    public void setInitialInstructionalText(String initialInstructionalText) {
        this.initialInstructionalText = initialInstructionalText;
    }

    public String getConTimeZoneLong() {
        return conTimeZoneLong;
    }

    /** A new zone id drops the cached instance (a stored row reads back the device's zone into it), so getTimeZoneInstance follows the id. */
    public void setConTimeZoneLong(String conTimeZoneLong) {
        this.conTimeZoneLong = conTimeZoneLong;
        // Without this reset a zone cached under the old id would keep being returned. For
        // example, after "America/Chicago" has been resolved, setting "Europe/Paris" makes the
        // next getTimeZoneInstance call resolve Paris.
        cachedTimeZoneInstance = null;
    }

    public boolean isDupeSr() {
        return dupeSr;
    }

    public void setDupeSr(boolean dupeSr) {
        this.dupeSr = dupeSr;
    }

    public int getAcceptGoal() {
        return acceptGoal;
    }

    public void setAcceptGoal(int acceptGoal) {
        this.acceptGoal = acceptGoal;
    }

    public DecisionDto getDecisionDto() {
        return decisionDto;
    }

    public void setDecisionDto(DecisionDto decisionDto) {
        this.decisionDto = decisionDto;
    }

    public boolean isNeedToSyncPros() {
        return needToSyncPros;
    }

    public void setNeedToSyncPros(boolean needToSyncPros) {
        this.needToSyncPros = needToSyncPros;
    }

    /**
     * Exposes the cache directly; it may be null when nothing has been resolved yet.
     */
    public DateTimeZone getCachedTimeZoneInstance() {
        return cachedTimeZoneInstance;
    }

    /**
     * A zone set here is returned by getTimeZoneInstance even if it disagrees with
     * conTimeZoneLong, until setConTimeZoneLong clears it.
     */
    public void setCachedTimeZoneInstance(DateTimeZone cachedTimeZoneInstance) {
        this.cachedTimeZoneInstance = cachedTimeZoneInstance;
    }

    /** The task's name; a request read from the table or built from a task description (no name of its own) gives its taskDescription. */
    public String getTaskName() {
        // Only null falls back, not an empty name. With taskName null and taskDescription "Roof
        // repair" the result is "Roof repair", while with taskName "" it is "".
        return taskName != null ? taskName : taskDescription;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public boolean isPrePricedPackage() {
        return prePricedPackage;
    }

    public void setPrePricedPackage(boolean prePricedPackage) {
        this.prePricedPackage = prePricedPackage;
    }

    /** Whether the request has expired, as the server sends it. */
    public boolean isExpired() {
        return expired;
    }

    /** The interview's questions with the consumer's answers, as the server sends them; null when not sent. */
    public List<ServiceRequestQuestionAndAnswerDto> getQuestionsAndAnswers() {
        return questionsAndAnswers;
    }

    /** The pros must be fetched again before they are shown (the needToSyncPros flag). */
    public boolean needToLoadPros() {
        return needToSyncPros;
    }

    /** Whether the request has matched or backstop pros, or, when includeOpportunityPros is set, opportunity pros. */
    public boolean isHasPros(boolean includeOpportunityPros) {
        // Evaluation stops at the first list found non-empty. For example, with matched pros
        // empty, backstop pros null and two opportunity pros, the result is false when
        // includeOpportunityPros is false and true when it is true.
        return hasAny(matchedServiceProviders) || hasAny(backstopPros) || (includeOpportunityPros && hasAny(opportunityPros));
    }

    /** Whether matching can still bring pros: the request is not filtered out, its phone is valid, it is no duplicate and has not expired. */
    public boolean couldHavePros() {
        // Any one flag set gives false. For example, filtered false, phoneInvalid false, dupeSr
        // true and expired false gives false.
        return !filtered && !phoneInvalid && !dupeSr && !expired;
    }

    /**
     * Counts a null list as having no pros, because the setters can store null.
     */
    private static boolean hasAny(List<?> pros) {
        return pros != null && !pros.isEmpty();
    }
}
