/*
 * Mutable bean for the event part of an appointment update, nested inside UpdateAppointmentRequest
 * and turned into JSON by Gson. Gson reads the package-private fields by name rather than through
 * the getters and setters. Every timestamp here is a String, so the date pattern set on the
 * webservice's Gson does not apply to them and they are sent exactly as set.
 */
package com.norrino.consumer.webservice.ibreschedule.request;

public class EventDTO {

    /**
     * The Gson built for the webservice does not call serializeNulls, so Gson leaves out any null
     * field by default and unset strings and objects are absent from the JSON.
     */
    String createdDt;
    String description;
    String endDt;
    EventLocation eventLocation;
    HomeOwner homeOwner;
    /**
     * Because this is a primitive, an unset sequence is still sent as 0 rather than left out.
     */
    int sequence;
    ApptServiceProvider serviceProvider;
    String startDt;
    String status;
    String summary;
    String taskDescription;
    /**
     * Kept as free text alongside startDt and endDt; nothing in this class checks it against them.
     */
    String timezone;
    String uuid;

    public String getCreatedDt() {
        return createdDt;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDt() {
        return endDt;
    }

    public EventLocation getEventLocation() {
        return eventLocation;
    }

    public HomeOwner getHomeOwner() {
        return homeOwner;
    }

    public int getSequence() {
        return sequence;
    }

    public ApptServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setEventLocation(EventLocation eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setHomeOwner(HomeOwner homeOwner) {
        this.homeOwner = homeOwner;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setServiceProvider(ApptServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
