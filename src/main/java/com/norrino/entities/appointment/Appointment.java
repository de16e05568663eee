/*
 * A mutable bean with getter and setter pairs for most fields. The lead id, type, call and SMS
 * flags, state, cancel reason and modify date have setters only, so this class offers no read of
 * them. Date setters keep the caller's Date object itself, so changing that object later changes
 * the appointment. Being Serializable, every field's type, including HomeOwner and
 * ApptServiceProvider, has to be serializable too.
 */
package com.norrino.entities.appointment;

import com.norrino.consumer.webservice.ibreschedule.request.ApptServiceProvider;
import com.norrino.consumer.webservice.ibreschedule.request.HomeOwner;

import java.io.Serializable;
import java.util.Date;

/**
 * A booked appointment with a pro, as AppointmentTypeAdapter reads it from the API: ids, type and
 * state, and its calendar event (times, summary, sequence, home owner and pro). Stored as JSON by
 * AppointmentDaoHelper.
 */
public class Appointment implements Serializable {
    /**
     * The long ids default to 0 until a setter runs, so 0 here can also mean never filled.
     */
    private long serviceProviderId;
    private long appointmentOID;
    /**
     * Kept as text, separate from the numeric appointment id.
     */
    private String icsUUID;
    private long leadId;
    private long consumerId;
    private AppointmentType appointmentType;
    /**
     * Booleans default to false, so an appointment built without these setters holds neither call
     * nor SMS requested.
     */
    private boolean callRequested;
    private boolean smsRequested;
    /**
     * An enum state, kept apart from the free-text status field; setting one does not touch the
     * other.
     */
    private AppointmentState appointmentState;
    private String cancelReason;
    /**
     * The start and the end are each exposed by two getters over one field, so setEventStartDate
     * changes what getStartTime returns as well.
     */
    private Date eventStartDate;
    private Date eventEndDate;
    private Date createDate;
    private Date modifyDate;
    private String eventSummary;
    private String eventDescription;
    /**
     * A plain int, 0 until set; nothing here checks or increments it.
     */
    private int sequence;
    private String status;
    /**
     * Free text next to eventDescription; the two are stored and returned independently.
     */
    private String taskDescription;
    /**
     * Held by reference; getHomeOwner returns the same object, so edits through it change this
     * appointment.
     */
    private HomeOwner homeOwner;
    /**
     * Shared in the same way as the home owner: the getter hands back the stored object.
     */
    private ApptServiceProvider serviceProvider;

    public long getServiceProviderId() {
        return serviceProviderId;
    }

    public void setServiceProviderId(long serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }

    public long getAppointmentOID() {
        return appointmentOID;
    }

    public void setAppointmentOID(long appointmentOID) {
        this.appointmentOID = appointmentOID;
    }

    public String getIcsUUID() {
        return icsUUID;
    }

    public void setIcsUUID(String icsUUID) {
        this.icsUUID = icsUUID;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }

    public long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(long consumerId) {
        this.consumerId = consumerId;
    }

    public void setAppointmentType(AppointmentType appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCallRequested(boolean callRequested) {
        this.callRequested = callRequested;
    }

    public void setSmsRequested(boolean smsRequested) {
        this.smsRequested = smsRequested;
    }

    public void setAppointmentState(AppointmentState appointmentState) {
        this.appointmentState = appointmentState;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Date getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(Date eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    /**
     * The event's start, which the API sends as startTime.
     */
    public Date getStartTime() {
        return eventStartDate;
    }

    public Date getEventEndDate() {
        return eventEndDate;
    }

    /**
     * The event's end, which the API sends as endTime.
     */
    public Date getEndTime() {
        return eventEndDate;
    }

    public void setEventEndDate(Date eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getEventSummary() {
        return eventSummary;
    }

    public void setEventSummary(String eventSummary) {
        this.eventSummary = eventSummary;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public HomeOwner getHomeOwner() {
        return homeOwner;
    }

    public void setHomeOwner(HomeOwner homeOwner) {
        this.homeOwner = homeOwner;
    }

    public ApptServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ApptServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
