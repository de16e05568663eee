/*
 * Holds the answers a user gives while rating a pro on a service request. These are three float
 * sub-ratings, an optional overall rating, whether the pro was hired and why not, free-text
 * feedback, and display flags. Callers fill it through setters and read it back through getters.
 * getMinimumRating and getAverageRating derive their values from the three sub-ratings only. No
 * field is validated, so ranges and consistency between the flags and the answers are left to
 * callers.
 */
package com.norrino.consumer.ratingandreview.model;

import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;

/**
 * Basic wrapper object for Review score on a pro
 */

public class NewReview {

    /**
     * Each didntHire flag is independent, so several reasons can be set at once, and none is
     * cleared when didYouHire changes.
     */
    private boolean workCompleted;
    private boolean didntHireHiredAnotherPro;
    private boolean didntHirePoorCustomerService;
    private boolean didntHirePriceTooHigh;
    private boolean didntHireNotRightForMe;
    private boolean didntHireProOutsideObriDex;
    private boolean didntHireNeverContactedMe;
    private boolean didntHireMissedAppointment;
    private boolean didntHireOtherReason;
    private boolean showCallObriDex;
    /**
     * Primitive floats default to 0, so an unset sub-rating counts as 0 in the minimum and the
     * average.
     */
    private float valueForMoneyRating;
    private float qualityRating;
    private float customerServiceRating;

    private String feedback;
    private String ratingType;

    private ServiceProviderResultInterface pro;
    private ServiceRequest serviceRequest;
    /**
     * Stays true until setDisplayUserName(false) is called.
     */
    private boolean displayUserName = true;
    private boolean readonly;
    /**
     * Boxed types let null mean the value was never set, separate from false or 0. overallRating
     * takes no part in the derived ratings below.
     */
    private Float overallRating;
    private Boolean didYouHire;
    private Boolean wouldRecommend;

    /**
     * Smallest of the three sub-ratings: quality 4, service 5 and value 3 give 3.
     */
    public float getMinimumRating() {
        return Math.min(Math.min(qualityRating, customerServiceRating), valueForMoneyRating);
    }

    /**
     * Returns null when setDidYouHire was never called or was given null.
     */
    public Boolean didYouHire() {
        return didYouHire;
    }

    /**
     * Plain mean of the three sub-ratings: 4 + 5 + 3 = 12, divided by 3, gives 4.0. If only
     * quality is set, to 5, the other two stay 0 and the result is about 1.67.
     */
    public float getAverageRating() {
        float totalRating = qualityRating + customerServiceRating + valueForMoneyRating;

        return totalRating / 3f;
    }

    public float getCustomerServiceRating() {
        return customerServiceRating;
    }

    public String getFeedback() {
        return feedback;
    }

    public Float getOverallRating() {
        return overallRating;
    }

    public ServiceProviderResultInterface getPro() {
        return pro;
    }

    public float getQualityRating() {
        return qualityRating;
    }

    public String getRatingType() {
        return ratingType;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public float getValueForMoneyRating() {
        return valueForMoneyRating;
    }

    public boolean isDidntHireHiredAnotherPro() {
        return didntHireHiredAnotherPro;
    }

    public boolean isDidntHireMissedAppointment() {
        return didntHireMissedAppointment;
    }

    public boolean isDidntHireNeverContactedMe() {
        return didntHireNeverContactedMe;
    }

    public boolean isDidntHireNotRightForMe() {
        return didntHireNotRightForMe;
    }

    public boolean isDidntHireOtherReason() {
        return didntHireOtherReason;
    }

    public boolean isDidntHirePoorCustomerService() {
        return didntHirePoorCustomerService;
    }

    public boolean isDidntHirePriceTooHigh() {
        return didntHirePriceTooHigh;
    }

    public boolean isDidntHireProOutsideObriDex() {
        return didntHireProOutsideObriDex;
    }

    public boolean isDisplayUserName() {
        return displayUserName;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public boolean isShowCallObriDex() {
        return showCallObriDex;
    }

    public boolean isWorkCompleted() {
        return workCompleted;
    }

    public void setCustomerServiceRating(float customerServiceRating) {
        this.customerServiceRating = customerServiceRating;
    }

    public void setDidYouHire(Boolean didYouHire) {
        this.didYouHire = didYouHire;
    }

    public void setDidntHireHiredAnotherPro(boolean didntHireHiredAnotherPro) {
        this.didntHireHiredAnotherPro = didntHireHiredAnotherPro;
    }

    public void setDidntHireMissedAppointment(boolean didntHireMissedAppointment) {
        this.didntHireMissedAppointment = didntHireMissedAppointment;
    }

    public void setDidntHireNeverContactedMe(boolean didntHireNeverContactedMe) {
        this.didntHireNeverContactedMe = didntHireNeverContactedMe;
    }

    public void setDidntHireNotRightForMe(boolean didntHireNotRightForMe) {
        this.didntHireNotRightForMe = didntHireNotRightForMe;
    }

    public void setDidntHireOtherReason(boolean didntHireOtherReason) {
        this.didntHireOtherReason = didntHireOtherReason;
    }

    public void setDidntHirePoorCustomerService(boolean didntHirePoorCustomerService) {
        this.didntHirePoorCustomerService = didntHirePoorCustomerService;
    }

    public void setDidntHirePriceTooHigh(boolean didntHirePriceTooHigh) {
        this.didntHirePriceTooHigh = didntHirePriceTooHigh;
    }

    public void setDidntHireProOutsideObriDex(boolean didntHireProOutsideObriDex) {
        this.didntHireProOutsideObriDex = didntHireProOutsideObriDex;
    }

    public void setDisplayUserName(boolean displayUserName) {
        this.displayUserName = displayUserName;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Stored as given; nothing checks it against the three sub-ratings or keeps it in step with
     * them.
     */
    public void setOverallRating(Float overallRating) {
        this.overallRating = overallRating;
    }

    public void setPro(ServiceProviderResultInterface pro) {
        this.pro = pro;
    }

    public void setQualityRating(float qualityRating) {
        this.qualityRating = qualityRating;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public void setShowCallObriDex(boolean showCallObriDex) {
        this.showCallObriDex = showCallObriDex;
    }

    public void setValueForMoneyRating(float valueForMoneyRating) {
        this.valueForMoneyRating = valueForMoneyRating;
    }

    public void setWorkCompleted(boolean workCompleted) {
        this.workCompleted = workCompleted;
    }

    public void setWouldRecommend(Boolean wouldRecommend) {
        this.wouldRecommend = wouldRecommend;
    }

    /**
     * Null until setWouldRecommend is called with a non-null value, so callers must handle three
     * states.
     */
    public Boolean wouldRecommend() {
        return wouldRecommend;
    }
}
