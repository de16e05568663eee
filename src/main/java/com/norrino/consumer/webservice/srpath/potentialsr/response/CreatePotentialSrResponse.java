/*
 * Response to creating a potential service request: the appointments, the consumer and the created
 * ServiceRequest, each null until set.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.response;

import com.norrino.consumer.entity.ServiceRequest;

import java.util.List;

public class CreatePotentialSrResponse {

    /**
     * The fields are public, so they can be written directly as well as through the setters;
     * getters return the same references with no copying.
     */
    public List<CreatePotentialSrResponseAppointment> appointments;
    public CreatePotentialSrResponseConsumer consumer;
    public ServiceRequest serviceRequest;

    public List<CreatePotentialSrResponseAppointment> getAppointments() {
        return appointments;
    }

    public CreatePotentialSrResponseConsumer getConsumer() {
        return consumer;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    public void setAppointments(List<CreatePotentialSrResponseAppointment> appointments) {
        this.appointments = appointments;
    }

    public void setConsumer(CreatePotentialSrResponseConsumer consumer) {
        this.consumer = consumer;
    }

    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

}
