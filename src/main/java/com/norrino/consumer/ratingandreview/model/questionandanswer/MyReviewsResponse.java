/*
 * Serializable holder for one review record: the rating, the task, the reviewed business's
 * details, review status and date, plus a free-form map of extra properties. Most getters return
 * fields exactly as stored, but a few fill in defaults. The three ids give -1 when unset, and the
 * not-hired reasons give an empty list when unset. The comment comes back with HTML markup
 * removed, and getDate parses the stored date string and gives null when it is missing or
 * unreadable. Setters only replace fields, so no call order is needed.
 */
package com.norrino.consumer.ratingandreview.model.questionandanswer;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyReviewsResponse implements Serializable {

    private Integer ratingId;
    private Long srOid;
    private Long spId;
    private Double rating;
    private String ratingType;
    private String ratingRelationship;
    private Integer taskOid;
    private String taskDescription;
    private String reviewComment;
    private String reviewDate;
    private String reviewStatus;
    private String reviewSubStatus;
    private Integer helpfulCount;
    private Integer feedbackCount;
    private String spBusinessName;
    private Object spContactPhoneNumber;
    private Object spProfileUrl;
    /**
     * Left null until a setter runs; getNotHiredReasons hides that from callers.
     */
    private ArrayList<String> notHiredReasons = null;
    /**
     * The getter hands out this live map, so changes a caller makes to it show up in this object.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public MyReviewsResponse() {
    }

    public Integer getRatingId() {
        // An unset id reads as -1 instead of null, so unboxing into an int cannot throw; the same
        // -1 default applies to srOid and spId.
        return ratingId == null ? -1 : ratingId;
    }

    public Long getSrOid() {
        // The int -1 is widened to long and boxed, so the result is a Long of -1 when the field is
        // null.
        return srOid == null ? -1 : srOid;
    }

    public Long getSpId() {
        return spId == null ? -1 : spId;
    }

    // Returns the comment with any HTML markup stripped.
    public String getReviewComment() {
        // Entities such as &amp; come back decoded, so the result can differ from the stored text.
        Spanned spanned = reviewComment == null ? null : Html.fromHtml(reviewComment);
        if (spanned != null) {
            return spanned.toString();
        }
        return reviewComment;
    }

    public ArrayList<String> getNotHiredReasons() {
        // A null field gives a fresh empty list on each call, and that list is not stored, so
        // adding to it leaves this object unchanged.
        return notHiredReasons == null ? new ArrayList<>() : notHiredReasons;
    }

    public Date getDate() {
        // A new formatter per call keeps instances unshared between threads; it parses with the
        // default time zone and locale, and it needs the literal '.' and milliseconds, so a value
        // without them fails.
        final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            // A null reviewDate short-circuits to null before parse is tried.
            return getReviewDate() == null ? null : formatter.parse(getReviewDate());
        } catch (ParseException e) {
            // An unparseable string yields null, the same result as a missing date, so callers
            // cannot tell the two apart.
            return null;
        }
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Integer getFeedbackCount() {
        return feedbackCount;
    }

    public Integer getHelpfulCount() {
        return helpfulCount;
    }

    public Double getRating() {
        return rating;
    }

    public String getRatingRelationship() {
        return ratingRelationship;
    }

    public String getRatingType() {
        return ratingType;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewSubStatus() {
        return reviewSubStatus;
    }

    public String getSpBusinessName() {
        return spBusinessName;
    }

    public Object getSpContactPhoneNumber() {
        return spContactPhoneNumber;
    }

    public Object getSpProfileUrl() {
        return spProfileUrl;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public Integer getTaskOid() {
        return taskOid;
    }

    public void setAdditionalProperty(Map<String, Object> additionalProperty) {
        // Replaces the whole map rather than merging; passing null makes getAdditionalProperties
        // return null.
        this.additionalProperties = additionalProperty;
    }

    public void setFeedbackCount(Integer feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public void setHelpfulCount(Integer helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public void setNotHiredReasons(ArrayList<String> notHiredReasons) {
        this.notHiredReasons = notHiredReasons;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setRatingId(Integer ratingId) {
        // Setting null brings back the -1 default on read.
        this.ratingId = ratingId;
    }

    public void setRatingRelationship(String ratingRelationship) {
        this.ratingRelationship = ratingRelationship;
    }

    public void setReviewComment(String reviewComment) {
        // Stores the raw text; markup is stripped only when getReviewComment reads it.
        this.reviewComment = reviewComment;
    }

    public void setReviewDate(String reviewDate) {
        // getDate can parse this only if it matches the formatter pattern; otherwise getDate
        // returns null.
        this.reviewDate = reviewDate;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewSubStatus(String reviewSubStatus) {
        this.reviewSubStatus = reviewSubStatus;
    }

    public void setSpBusinessName(String spBusinessName) {
        this.spBusinessName = spBusinessName;
    }

    public void setSpContactPhoneNumber(Object spContactPhoneNumber) {
        this.spContactPhoneNumber = spContactPhoneNumber;
    }

    public void setSpId(Long spId) {
        this.spId = spId;
    }

    public void setSpProfileUrl(Object spProfileUrl) {
        this.spProfileUrl = spProfileUrl;
    }

    public void setSrOid(Long srOid) {
        this.srOid = srOid;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTaskOid(Integer taskOid) {
        this.taskOid = taskOid;
    }
}
