/*
 * Contract for one matched service-provider result. It extends the base pro interface with contact
 * numbers, pro source and payment flags, licenses, insurance, interview, recommendation and lead
 * data, the appointment for the consumer's task, and messaging state. Its setters for contacted,
 * messaging enabled and match experience type mean implementations hold mutable state.
 */
package com.norrino.consumer.entity;

import com.norrino.consumer.submitpath.matchedresults.model.Insurance;
import com.norrino.consumer.submitpath.matchedresults.model.License;
import com.norrino.entities.appointment.Appointment;

import java.util.List;

public interface ServiceProviderResultInterface extends BaseHAProInterface {

    String getPhoneNumber();

    boolean isIntegratedIbPro();

    boolean isDynamicIbPro();

    double getHunger();

    /**
     * Returns Mobile Phone number of Pro.
     *
     * @return Mobile Phone number of Pro.
     */
    String getMobilePhone();

    boolean isConsumerIndicatedWonJob();

    // Gets the pro's appointment for this consumer task (if any)
    Appointment getAppointment();

    boolean canRequestQuote();

    ProType getProSourceType();
    boolean isBackstopPro();
    boolean canConsumerPayThisPro();
    List<License> getLicenses();
    List<Insurance> getInsurance();
    com.norrino.consumer.submitpath.matchedresults.model.Interview getInterview();

    int getRecommendationCount();

    boolean isApproved();

    boolean isTextMessagingCapable();

    int getLeadStatus();
    String getConversationSid();
    void setContacted(boolean contacted);
    boolean hasUnreadMessages();


    /*Messaging*/
    boolean isMessagingEnabled();
    /**
     * Messaging can be switched on or off on a result as well as read, so its value can change
     * after the result is built.
     */
    void setMessagingEnabled(boolean isEnabled);

    long getMatchExperienceTypeId();
    void setMatchExperienceTypeId(long id);
}
