/*
 * A mutable data record of one activity between a consumer and a pro, with a getter and setter per
 * field. getActivityString turns the record's type and date into a display line.
 */
package com.norrino.consumer.favoritepros.vo;

import com.norrino.consumer.utility.DateUtility;

import java.util.Date;

public class FavoriteProActivityRecord {
    private long consumerId;
    private long spudId;
    private long srOid;
    /**
     * Supplies the date shown by getActivityString.
     */
    private Date date;
    private ActivityType type;
    private String projectName;
    private String projectUrl;
    private int ratingId;
    private double ratingScore;
    private Date appointmentTime;
    public long getConsumerId() {
        return consumerId;
    }
    public void setConsumerId(long consumerId) {
        this.consumerId = consumerId;
    }
    public long getSpudId() {
        return spudId;
    }
    public void setSpudId(long spudId) {
        this.spudId = spudId;
    }
    public long getSrOid() {
        return srOid;
    }
    public void setSrOid(long srOid) {
        this.srOid = srOid;
    }
    public Date getDate() {
        return date;
    }
    public void setDate(Date date) {
        this.date = date;
    }
    public ActivityType getType() {
        return type;
    }
    public void setType(ActivityType type) {
        this.type = type;
    }
    public String getProjectName() {
        return projectName;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getProjectUrl() {
        return projectUrl;
    }
    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }
    public int getRatingId() {
        return ratingId;
    }
    public void setRatingId(int ratingId) {
        this.ratingId = ratingId;
    }
    public double getRatingScore() {
        return ratingScore;
    }
    public void setRatingScore(double ratingScore) {
        this.ratingScore = ratingScore;
    }
    public Date getAppointmentTime() {
        return appointmentTime;
    }
    public void setAppointmentTime(Date appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Picks a prefix from the type and appends the date in "M/d/yy" form through DateUtility, so
     * month and day are not zero-padded and the year has two digits. For example, a FAVORITED
     * record gives "You favorited this pro on " followed by that date.
     */
    public String getActivityString() {
        String prefix;

        // The type must be set before this is called, because a switch on a null enum throws
        // NullPointerException.
        switch (getType()) {
            case RATING_REVIEW:
                prefix = "You wrote a review on ";
                break;
            case APPOINTMENT:
                prefix = "Appointment booked on ";
                break;
            case MATCH:
                prefix = "You were matched to this pro on ";
                break;
            case FAVORITED:
                prefix = "You favorited this pro on ";
                break;
            // All four current constants have cases, so this branch is reached only if a constant
            // is added without a case here, and it then returns the bare date.
            default:
                prefix = "";
        }

        return prefix + DateUtility.INSTANCE.getDateAsString(getDate(), "M/d/yy");
    }
}
