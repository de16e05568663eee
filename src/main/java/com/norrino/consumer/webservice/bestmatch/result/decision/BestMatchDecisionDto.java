/*
 * Holds a best match decision as plain mutable properties, with one getter and one setter per
 * field and no validation or other logic. Numeric fields read 0 and the two strings read null
 * until set, so a zero id can mean either an unset value or a real zero.
 */
package com.norrino.consumer.webservice.bestmatch.result.decision;

public class BestMatchDecisionDto {
    private int decisionId;

    /**
     * Read together with matchingSourceVersion, this is the same id and version pair that the
     * decision request passes as query parameters.
     */
    private int matchingSourceId;

    private int matchingSourceVersion;

    //zip code for the decision
    private String postalCode;

    private String sessionId;

    private int srMatchDecisionTypeId;

    private int srMatchTypeId;

    /**
     * Both ids are long, unlike the int ids above; taskOid matches the long taskOid query
     * parameter used by the web service calls.
     */
    private long srOid;
    private long taskOid;

    public int getDecisionId() { return decisionId; }

    public int getMatchingSourceId() { return matchingSourceId; }

    public int getMatchingSourceVersion() { return matchingSourceVersion; }

    public String getPostalCode() { return postalCode; }

    public String getSessionId() { return sessionId; }

    public int getSrMatchDecisionTypeId() { return srMatchDecisionTypeId; }

    public int getSrMatchTypeId() { return srMatchTypeId; }

    public long getSrOid() { return srOid; }

    public long getTaskOid() { return taskOid; }

    public void setDecisionId(int decisionId) { this.decisionId = decisionId; }

    public void setMatchingSourceId(int matchingSourceId) { this.matchingSourceId = matchingSourceId; }

    public void setMatchingSourceVersion(int matchingSourceVersion) { this.matchingSourceVersion = matchingSourceVersion; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public void setSrMatchDecisionTypeId(int srMatchDecisionTypeId) { this.srMatchDecisionTypeId = srMatchDecisionTypeId; }

    public void setSrMatchTypeId(int srMatchTypeId) { this.srMatchTypeId = srMatchTypeId; }

    public void setSrOid(long srOid) { this.srOid = srOid; }

    public void setTaskOid(long taskOid) { this.taskOid = taskOid; }
}
