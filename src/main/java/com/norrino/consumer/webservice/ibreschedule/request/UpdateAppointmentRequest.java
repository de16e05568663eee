/*
 * Body of the PUT in IbRescheduleWebservice.updateAppointment, wrapping an EventDTO together with
 * the ids of the appointment and of the users acting on it.
 */
package com.norrino.consumer.webservice.ibreschedule.request;

public class UpdateAppointmentRequest {

    /**
     * The three ids are primitives, so any left unset are serialized as 0 rather than omitted,
     * unlike a null eventDTO.
     */
    long actionInitiatorId;
    long actionUserId;
    long appointmentOID;
    EventDTO eventDTO;

    public long getActionInitiatorId() {
        return actionInitiatorId;
    }

    public long getActionUserId() {
        return actionUserId;
    }

    public long getAppointmentOID() {
        return appointmentOID;
    }

    public EventDTO getEventDTO() {
        return eventDTO;
    }

    public void setActionInitiatorId(long actionInitiatorId) {
        this.actionInitiatorId = actionInitiatorId;
    }

    public void setActionUserId(long actionUserId) {
        this.actionUserId = actionUserId;
    }

    public void setAppointmentOID(long appointmentOID) {
        this.appointmentOID = appointmentOID;
    }

    public void setEventDTO(EventDTO eventDTO) {
        this.eventDTO = eventDTO;
    }
}
