/*
 * Carries one pro's matching attributes in nullable boxed fields, so each flag or number can be
 * true, false or absent. Every value is set and read on its own, with no rules linking fields. A
 * named value that has no dedicated field can be stored in the additionalProperties map through
 * setAdditionalProperty. No checks are made, so callers must handle null from any getter before
 * unboxing it.
 */
package com.norrino.consumer.webservice.bestmatch.result.decision;

import java.util.HashMap;
import java.util.Map;

public class BestMatchPro
{
    /**
     * Boxed types are used throughout; unboxing a getter's result into a primitive, as in an if
     * test, throws NullPointerException when that value was never set.
     */
    private Boolean activeForMatch;
    /**
     * Created eagerly so setAdditionalProperty never meets a null map; a repeated name replaces
     * the earlier value, as HashMap.put does.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();
    private Boolean autoAccept;
    private Boolean instantConnectOptedIn;
    private Boolean leadBuying;
    private Double mmHunger;
    private Boolean onlineBookingSp;
    private String sessionId;
    private Integer spEnrollmentTypeId;
    private Integer spId;
    /**
     * Integer here, whereas BestMatchDecisionDto and the web service use long task ids, so a value
     * above Integer.MAX_VALUE (2147483647) cannot be held.
     */
    private Integer taskOid;
    private Boolean taskValid;
    private Boolean underXmCap;
    private Boolean xmSp;
    private String zip;
    private Boolean zipValid;

    public void setAdditionalProperty(String name, Object value)
    {
        additionalProperties.put(name, value);
    }

    public Boolean getActiveForMatch()
    {
        return activeForMatch;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties()
    {
        return additionalProperties;
    }

    public Boolean getAutoAccept()
    {
        return autoAccept;
    }

    public Boolean getInstantConnectOptedIn()
    {
        return instantConnectOptedIn;
    }

    public Boolean getLeadBuying()
    {
        return leadBuying;
    }

    /**
     * The only fractional field; like the others it is null until set.
     */
    public Double getMmHunger()
    {
        return mmHunger;
    }

    public Boolean getOnlineBookingSp()
    {
        return onlineBookingSp;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public Integer getSpEnrollmentTypeId()
    {
        return spEnrollmentTypeId;
    }

    public Integer getSpId()
    {
        return spId;
    }

    public Integer getTaskOid()
    {
        return taskOid;
    }

    public Boolean getTaskValid()
    {
        return taskValid;
    }

    public Boolean getUnderXmCap()
    {
        return underXmCap;
    }

    public Boolean getXmSp()
    {
        return xmSp;
    }

    public String getZip()
    {
        return zip;
    }

    public Boolean getZipValid()
    {
        return zipValid;
    }

    public void setActiveForMatch(Boolean activeForMatch)
    {
        this.activeForMatch = activeForMatch;
    }

    public void setAutoAccept(Boolean autoAccept)
    {
        this.autoAccept = autoAccept;
    }

    public void setInstantConnectOptedIn(Boolean instantConnectOptedIn)
    {
        this.instantConnectOptedIn = instantConnectOptedIn;
    }

    public void setLeadBuying(Boolean leadBuying)
    {
        this.leadBuying = leadBuying;
    }

    public void setMmHunger(Double mmHunger)
    {
        this.mmHunger = mmHunger;
    }

    public void setOnlineBookingSp(Boolean onlineBookingSp)
    {
        this.onlineBookingSp = onlineBookingSp;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setSpEnrollmentTypeId(Integer spEnrollmentTypeId)
    {
        this.spEnrollmentTypeId = spEnrollmentTypeId;
    }

    public void setSpId(Integer spId)
    {
        this.spId = spId;
    }

    public void setTaskOid(Integer taskOid)
    {
        this.taskOid = taskOid;
    }

    public void setTaskValid(Boolean taskValid)
    {
        this.taskValid = taskValid;
    }

    public void setUnderXmCap(Boolean underXmCap)
    {
        this.underXmCap = underXmCap;
    }

    public void setXmSp(Boolean xmSp)
    {
        this.xmSp = xmSp;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }

    public void setZipValid(Boolean zipValid)
    {
        this.zipValid = zipValid;
    }
}
