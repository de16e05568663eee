package com.norrino.consumer.webservice.ibreschedule.response;

/**
 * One time slot the pro offers for moving an appointment; blocked slots can't be chosen.
 */
public class SuggestedAvailabilityDto {
    long suggestedAvailabilityId;
    String startDateTime;
    String endDateTime;
    boolean blocked;

    public long getSuggestedAvailabilityId() {
        return suggestedAvailabilityId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
