/*
 * A match-result pro shown to a consumer, adding address, SMS phone, profile and booking fields to
 * the inherited ServiceProvider data. It answers the BookablePro questions from that data. Quoting
 * depends only on whether the inherited match status equals the PRESENTED value. Contact and
 * payment checks build on the inherited isMatched() and lead id. The recommendation count and
 * instant-booking flag are plain fields that read 0 and false until their setters run.
 */
package com.norrino.consumer.submitpath.matchedresults.model;

import com.norrino.consumer.MatchStatus;
import com.norrino.consumer.entity.AddressDTO;
import com.norrino.consumer.entity.BookablePro;
import com.norrino.consumer.entity.ServiceProvider;

import java.io.Serializable;

public class ConsumerChoicePro extends ServiceProvider implements Serializable, BookablePro {

    /**
     * Quoting is gated on presentation alone, so a pro that has moved to any other status can no
     * longer be quoted through this check.
     */
    @Override
    public boolean canRequestQuote() {
        return isPresented();
    }

    /**
     * Whether the pro's match status is Presented.
     */
    public boolean isPresented() {
        // equals runs on the PRESENTED value rather than on this pro's status, so a pro with no
        // status set yields false here instead of throwing, provided the PRESENTED value is
        // non-null.
        return MatchStatus.PRESENTED.getMatchStatus().equals(getMatchStatus());
    }

    @Override
    public String toString() {
        // For example, id 42 with company name Acme prints as "42 :: Acme".
        return getId() +" :: " + getCompanyName() ;
    }

    @Override
    public boolean isContacted() {
        // A matched pro counts as contacted even when the inherited flag is false.
        return super.isContacted() || isMatched() ;
    }

    @Override
    public boolean canConsumerPayThisPro() {
        // Both conditions are needed: a matched pro with lead id 0 or below returns false.
        return isMatched() && getLeadId() > 0;
    }

    @Override
    public int getRecommendationCount() {
        return recommendationCount;
    }

    @Override
    public boolean isInstantBookingAllowed() {
        return instantBookingAllowed;
    }

    private AddressDTO addressDTO;
    private String smsPhoneNumber;
    private String matchExperienceType;
    private String xmTaskName;
    private long yearsInBusiness;
    private boolean isAccreditedBBB;
    private boolean isNewlyMatchedPro;
    private boolean instantBookingAllowed;
    private int recommendationCount;

    public String getMatchExperienceType() {
        return matchExperienceType;
    }

    public String getSmsPhoneNumber() {
        return smsPhoneNumber;
    }

    public String getXmTaskName() {
        return xmTaskName;
    }

    public long getYearsInBusiness() {
        return yearsInBusiness;
    }

    public boolean isAccreditedBBB() {
        return isAccreditedBBB;
    }

    public boolean isNewlyMatchedPro() {
        return isNewlyMatchedPro;
    }

    public void setAccreditedBBB(boolean accreditedBBB) {
        isAccreditedBBB = accreditedBBB;
    }

    public AddressDTO getAddressDTO() {
        return addressDTO;
    }

    public void setAddressDTO(AddressDTO addressDTO) {
        this.addressDTO = addressDTO;
    }

    public void setInstantBookingAllowed(boolean instantBookingAllowed) {
        this.instantBookingAllowed = instantBookingAllowed;
    }

    public void setMatchExperienceType(String matchExperienceType) {
        this.matchExperienceType = matchExperienceType;
    }

    public void setNewlyMatchedPro(boolean newlyMatchedPro) {
        isNewlyMatchedPro = newlyMatchedPro;
    }

    public void setRecommendationCount(int recommendationCount) {
        this.recommendationCount = recommendationCount;
    }

    public void setSmsPhoneNumber(String smsPhoneNumber) {
        this.smsPhoneNumber = smsPhoneNumber;
    }

    public void setXmTaskName(String xmTaskName) {
        this.xmTaskName = xmTaskName;
    }

    public void setYearsInBusiness(long yearsInBusiness) {
        this.yearsInBusiness = yearsInBusiness;
    }
}
