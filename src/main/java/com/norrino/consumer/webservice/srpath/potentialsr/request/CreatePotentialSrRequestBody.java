/*
 * Request body for creating a potential service request. The constructor merges optional arguments
 * with built-in defaults and with values read from the Session, and it takes the nested
 * SpecificRequestDto as it is. Afterwards only alternateSource, matchingExperienceTypeId and
 * matchingSourceVersion can be changed, through their setters.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.request;

import com.norrino.library.session.Session;

public class CreatePotentialSrRequestBody {
    /**
     * Default used when the constructor receives an empty affiliate code.
     */
    private String affiliateCode = "androidcoreapp";
    /**
     * Stays 11 unless setAlternateSource is called; the constructor never touches it.
     */
    private Integer alternateSource = 11;
    /**
     * Null until setMatchingExperienceTypeId is called.
     */
    private Integer matchingExperienceTypeId;
    private String matchingSource;
    private Integer matchingSourceId;
    private final String sessionId;
    private String entryPointId;
    private SpecificRequestDto specificRequestDto;
    /**
     * Default of 1, kept when the constructor receives a null userSelectedMatchType.
     */
    private int userSelectedMatchType = 1;
    private int matchingSourceVersion = 1;
    private Boolean mulligan;
    private boolean potentialSrCreation;

    /**
     * Both session and affiliateCode must be non-null, because the body dereferences them without
     * checks and would throw NullPointerException. Null userSelectedMatchType, matchingSourceId or
     * matchingSource leave their defaults or nulls in place.
     */
    public CreatePotentialSrRequestBody(Integer userSelectedMatchType, Integer matchingSourceId, Session session, String matchingSource, boolean potentialSrCreation, SpecificRequestDto specificRequestDto, String affiliateCode, String entryPointId) {
        super();
        mulligan = false;

        // For example, null keeps 1, and 3 becomes 3.
        if(userSelectedMatchType != null){
            this.userSelectedMatchType = userSelectedMatchType;
        }
        if(matchingSourceId != null){
            this.matchingSourceId = matchingSourceId;
        }
        if(matchingSource != null){
            this.matchingSource = matchingSource;
        }
        sessionId = session.getSessionId();
        // the session's entry point wins over the one passed in
        if (session.getEntryPointId() != null && session.getEntryPointId().intValue() != 0) {
            this.entryPointId = session.getEntryPointId().toString();
        }
        else if(entryPointId != null && !entryPointId.isEmpty()){
            this.entryPointId = entryPointId;
        }
        // An empty string keeps "androidcoreapp"; any other value replaces it.
        if (!affiliateCode.isEmpty()) {
            this.affiliateCode = affiliateCode;
        }
        this.potentialSrCreation = potentialSrCreation;
        this.specificRequestDto = specificRequestDto;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public Integer getAlternateSource() {
        return alternateSource;
    }

    public String getEntryPointId() {
        return entryPointId;
    }

    public Integer getMatchingExperienceTypeId() {
        return matchingExperienceTypeId;
    }

    public String getMatchingSource() {
        return matchingSource;
    }

    public Integer getMatchingSourceId() {
        return matchingSourceId;
    }

    public int getMatchingSourceVersion() {
        return matchingSourceVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SpecificRequestDto getSpecificRequestDto() {
        return specificRequestDto;
    }

    public int getUserSelectedMatchType() {
        return userSelectedMatchType;
    }

    public void setAlternateSource(Integer alternateSource) {
        this.alternateSource = alternateSource;
    }

    public void setMatchingExperienceTypeId(Integer matchingExperienceTypeId) {
        this.matchingExperienceTypeId = matchingExperienceTypeId;
    }

    public void setMatchingSourceVersion(int matchingSourceVersion) {
        this.matchingSourceVersion = matchingSourceVersion;
    }

}
