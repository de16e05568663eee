package com.norrino.library.session;

import java.io.Serializable;

/**
 * A marketing session: the server's session id and the attribution it was created with. An
 * expiration time of zero or less marks the default session, which the server never created.
 */
public class Session implements Serializable {
    private final String sessionId;
    private final String affiliateCode;
    /**
     * Boxed so a missing value is null rather than 0.
     */
    private final Integer entryPointId;
    /**
     * Milliseconds since the epoch, matching System.currentTimeMillis.
     */
    private final long expirationTime;
    private final String referralUrl;
    private final String linkId;
    private final String responsysEid;
    private final Long todoId;

    public Session(String sessionId, String affiliateCode, Integer entryPointId, long expirationTime,
                   String referralUrl, String linkId, String responsysEid, Long todoId) {
        this.sessionId = sessionId;
        this.affiliateCode = affiliateCode;
        this.entryPointId = entryPointId;
        this.expirationTime = expirationTime;
        this.referralUrl = referralUrl;
        this.linkId = linkId;
        this.responsysEid = responsysEid;
        this.todoId = todoId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public Integer getEntryPointId() {
        return entryPointId;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getResponsysEid() {
        return responsysEid;
    }

    public Long getTodoId() {
        return todoId;
    }

    public boolean isSessionExpired() {
        // Strictly less than now: a session expiring at 1000 is expired at 1001 but not at 1000,
        // and the default session, at 0, reads as expired at any current time.
        return expirationTime < System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Prints every field, ids included, with strings in single quotes and a null shown as the
        // text null.
        return "Session{" +
                "sessionId='" + sessionId + '\'' +
                ", affiliateCode='" + affiliateCode + '\'' +
                ", entryPointId=" + entryPointId +
                ", expirationTime=" + expirationTime +
                ", referralUrl='" + referralUrl + '\'' +
                ", linkId='" + linkId + '\'' +
                ", responsysEid='" + responsysEid + '\'' +
                ", todoId=" + todoId +
                '}';
    }
}
