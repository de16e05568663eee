/*
 * Serializable data holder for one task as returned by TaskWebservice.getTask. It has one private
 * field per property, each with a plain getter and setter, and an extra map for properties that
 * have no field of their own. Every field is a boxed number, Boolean or String, so null stands for
 * a value that was never set.
 */
package com.norrino.consumer.webservice.task;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java serialization of a Task fails with NotSerializableException if additionalProperties holds a
 * value that is not Serializable.
 */
public class Task implements Serializable {
    private Integer acceptGoal;
    private Boolean active;
    private Boolean attributeMatchable;
    private String bridgeTaskActive;
    private Integer bridgeTaskLinkId;
    private String bridgeTaskLinkText;
    private Integer bridgeTaskOid;
    private String bridgeTaskText;
    private String commentsPromptText;
    private Boolean commercial;
    private String contentDescription;
    private Integer defaultCostGuideTaskId;
    private Integer emcCategoryOid;
    private Double esScore;
    private Boolean matchable;
    private String htmlTitle;
    private String htmlTitleTloc;
    private String locationDisplayText;
    private Boolean locationSpecific;
    private Boolean profileable;
    private String metaDescription;
    private Boolean multiZip;
    private Integer preMatchTypeId;
    private Integer primaryQuestionSetId;
    private Integer pwcId;
    private Integer redirectToTaskOid;
    private String rolloverLongDesc;
    private String rolloverShortDesc;
    private String searchKeywords;
    private String sectorId;
    private Boolean siteVisible;
    private String spDisplayName;
    private Integer taskConsiderationId;
    private String taskDescription;
    private String taskKeywords;
    private String taskName;
    /**
     * Held as Integer. getTask accepts it directly through unboxing and widening to long, but a
     * Long parameter such as SpecificRequestDto's taskOid needs longValue(), since Integer does
     * not convert to Long; a null value throws NullPointerException when unboxed.
     */
    private Integer taskOid;
    private String textMessagingName;
    private String urlName;
    private Boolean viewFirstParentTask;
    private String xmHeaderDescriptor;
    private String xmName;
    private String xmTaskDescriptor;
    /**
     * Created at declaration and never reassigned, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * A repeated name overwrites the earlier value. Null names and values are accepted, as HashMap
     * allows both. The map is not synchronized.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    /**
     * Numeric getters return Integer or Double, so assigning the result to a primitive when the
     * field was never set throws NullPointerException.
     */
    public Integer getAcceptGoal() {
        return acceptGoal;
    }

    /**
     * Boolean getters return the boxed value; using it directly in a condition throws
     * NullPointerException when the flag is null.
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change this Task.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public Boolean getAttributeMatchable() {
        return attributeMatchable;
    }

    public String getBridgeTaskActive() {
        return bridgeTaskActive;
    }

    public Integer getBridgeTaskLinkId() {
        return bridgeTaskLinkId;
    }

    public String getBridgeTaskLinkText() {
        return bridgeTaskLinkText;
    }

    public Integer getBridgeTaskOid() {
        return bridgeTaskOid;
    }

    public String getBridgeTaskText() {
        return bridgeTaskText;
    }

    public String getCommentsPromptText() {
        return commentsPromptText;
    }

    public Boolean getCommercial() {
        return commercial;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Integer getDefaultCostGuideTaskId() {
        return defaultCostGuideTaskId;
    }

    public Integer getEmcCategoryOid() {
        return emcCategoryOid;
    }

    public Double getEsScore() {
        return esScore;
    }

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public String getHtmlTitleTloc() {
        return htmlTitleTloc;
    }

    public String getLocationDisplayText() {
        return locationDisplayText;
    }

    public Boolean getLocationSpecific() {
        return locationSpecific;
    }

    public Boolean getMatchable() {
        return matchable;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public Boolean getMultiZip() {
        return multiZip;
    }

    public Integer getPreMatchTypeId() {
        return preMatchTypeId;
    }

    public Integer getPrimaryQuestionSetId() {
        return primaryQuestionSetId;
    }

    public Boolean getProfileable() {
        return profileable;
    }

    public Integer getPwcId() {
        return pwcId;
    }

    public Integer getRedirectToTaskOid() {
        return redirectToTaskOid;
    }

    public String getRolloverLongDesc() {
        return rolloverLongDesc;
    }

    public String getRolloverShortDesc() {
        return rolloverShortDesc;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public String getSectorId() {
        return sectorId;
    }

    public Boolean getSiteVisible() {
        return siteVisible;
    }

    public String getSpDisplayName() {
        return spDisplayName;
    }

    public Integer getTaskConsiderationId() {
        return taskConsiderationId;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskKeywords() {
        return taskKeywords;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Null until setTaskOid is called.
     */
    public Integer getTaskOid() {
        return taskOid;
    }

    public String getTextMessagingName() {
        return textMessagingName;
    }

    public String getUrlName() {
        return urlName;
    }

    public Boolean getViewFirstParentTask() {
        return viewFirstParentTask;
    }

    public String getXmHeaderDescriptor() {
        return xmHeaderDescriptor;
    }

    public String getXmName() {
        return xmName;
    }

    public String getXmTaskDescriptor() {
        return xmTaskDescriptor;
    }

    /**
     * Setters assign without validation; passing null returns a field to its unset state.
     */
    public void setAcceptGoal(Integer acceptGoal) {
        this.acceptGoal = acceptGoal;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAttributeMatchable(Boolean attributeMatchable) {
        this.attributeMatchable = attributeMatchable;
    }

    public void setBridgeTaskActive(String bridgeTaskActive) {
        this.bridgeTaskActive = bridgeTaskActive;
    }

    public void setBridgeTaskLinkId(Integer bridgeTaskLinkId) {
        this.bridgeTaskLinkId = bridgeTaskLinkId;
    }

    public void setBridgeTaskLinkText(String bridgeTaskLinkText) {
        this.bridgeTaskLinkText = bridgeTaskLinkText;
    }

    public void setBridgeTaskOid(Integer bridgeTaskOid) {
        this.bridgeTaskOid = bridgeTaskOid;
    }

    public void setBridgeTaskText(String bridgeTaskText) {
        this.bridgeTaskText = bridgeTaskText;
    }

    public void setCommentsPromptText(String commentsPromptText) {
        this.commentsPromptText = commentsPromptText;
    }

    public void setCommercial(Boolean commercial) {
        this.commercial = commercial;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setDefaultCostGuideTaskId(Integer defaultCostGuideTaskId) {
        this.defaultCostGuideTaskId = defaultCostGuideTaskId;
    }

    public void setEmcCategoryOid(Integer emcCategoryOid) {
        this.emcCategoryOid = emcCategoryOid;
    }

    public void setEsScore(Double esScore) {
        this.esScore = esScore;
    }

    public void setHtmlTitle(String htmlTitle) {
        this.htmlTitle = htmlTitle;
    }

    public void setHtmlTitleTloc(String htmlTitleTloc) {
        this.htmlTitleTloc = htmlTitleTloc;
    }

    public void setLocationDisplayText(String locationDisplayText) {
        this.locationDisplayText = locationDisplayText;
    }

    public void setLocationSpecific(Boolean locationSpecific) {
        this.locationSpecific = locationSpecific;
    }

    public void setMatchable(Boolean matchable) {
        this.matchable = matchable;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMultiZip(Boolean multiZip) {
        this.multiZip = multiZip;
    }

    public void setPreMatchTypeId(Integer preMatchTypeId) {
        this.preMatchTypeId = preMatchTypeId;
    }

    public void setPrimaryQuestionSetId(Integer primaryQuestionSetId) {
        this.primaryQuestionSetId = primaryQuestionSetId;
    }

    public void setProfileable(Boolean profileable) {
        this.profileable = profileable;
    }

    public void setPwcId(Integer pwcId) {
        this.pwcId = pwcId;
    }

    public void setRedirectToTaskOid(Integer redirectToTaskOid) {
        this.redirectToTaskOid = redirectToTaskOid;
    }

    public void setRolloverLongDesc(String rolloverLongDesc) {
        this.rolloverLongDesc = rolloverLongDesc;
    }

    public void setRolloverShortDesc(String rolloverShortDesc) {
        this.rolloverShortDesc = rolloverShortDesc;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public void setSiteVisible(Boolean siteVisible) {
        this.siteVisible = siteVisible;
    }

    public void setSpDisplayName(String spDisplayName) {
        this.spDisplayName = spDisplayName;
    }

    public void setTaskConsiderationId(Integer taskConsiderationId) {
        this.taskConsiderationId = taskConsiderationId;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTaskKeywords(String taskKeywords) {
        this.taskKeywords = taskKeywords;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Any Integer is accepted, including zero, negatives and null.
     */
    public void setTaskOid(Integer taskOid) {
        this.taskOid = taskOid;
    }

    public void setTextMessagingName(String textMessagingName) {
        this.textMessagingName = textMessagingName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public void setViewFirstParentTask(Boolean viewFirstParentTask) {
        this.viewFirstParentTask = viewFirstParentTask;
    }

    public void setXmHeaderDescriptor(String xmHeaderDescriptor) {
        this.xmHeaderDescriptor = xmHeaderDescriptor;
    }

    public void setXmName(String xmName) {
        this.xmName = xmName;
    }

    /**
     * Like every setter here, replaces only this one field and leaves additionalProperties
     * untouched.
     */
    public void setXmTaskDescriptor(String xmTaskDescriptor) {
        this.xmTaskDescriptor = xmTaskDescriptor;
    }
}
