/*
 * Result of IbRescheduleWebservice.getSuggestedAvailability, filled by Gson from the JSON keys
 * spId and suggestedAvailabilityDtos.
 */
package com.norrino.consumer.webservice.ibreschedule.response;

import java.util.List;

public class SuggestedAvailabilityResponse {
    long spId;
    /**
     * Stays null, not empty, when the response has no such key, so callers must check before
     * iterating.
     */
    List<SuggestedAvailabilityDto> suggestedAvailabilityDtos;

    public long getSpId() {
        return spId;
    }

    public List<SuggestedAvailabilityDto> getSuggestedAvailabilityDtos() {
        return suggestedAvailabilityDtos;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public void setSuggestedAvailabilityDtos(List<SuggestedAvailabilityDto> suggestedAvailabilityDtos) {
        this.suggestedAvailabilityDtos = suggestedAvailabilityDtos;
    }
}
