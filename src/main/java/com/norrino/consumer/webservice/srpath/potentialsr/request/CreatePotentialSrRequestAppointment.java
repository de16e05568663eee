/*
 * Immutable value for one appointment in a potential service request: a long id, start and end
 * Dates and an int activity type id, all fixed by the constructor and read back through getters.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.request;

import java.util.Date;

public class CreatePotentialSrRequestAppointment {
    private final long spId;
    private final Date start;
    private final Date end;
    private final int activityTypeId;

    /**
     * The Dates are stored by reference, not copied, so a caller that later changes a passed Date
     * also changes this appointment's start or end.
     */
    public CreatePotentialSrRequestAppointment(long userAppointmentSpId, Date userAppointmentStart, Date userAppointmentEnd, int activityTypeId) {
        this.spId = userAppointmentSpId;
        this.start = userAppointmentStart;
        this.end = userAppointmentEnd;
        this.activityTypeId = activityTypeId;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public Date getEnd() {
        return end;
    }

    public long getSpId() {
        return spId;
    }

    public Date getStart() {
        return start;
    }
}
