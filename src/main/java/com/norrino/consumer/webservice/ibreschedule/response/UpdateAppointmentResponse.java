package com.norrino.consumer.webservice.ibreschedule.response;

import java.util.Date;

/**
 * The appointment after an update: its state ("Confirmed" once the pro's calendar took it) and
 * its start time.
 */
public class UpdateAppointmentResponse {
    String currentState;
    Date startTime;

    public String getCurrentState() {
        return currentState;
    }

    public Date getStartTime() {
        return startTime;
    }
}
