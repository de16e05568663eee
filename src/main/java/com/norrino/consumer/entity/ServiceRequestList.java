/*
 * Holds a list of service requests for Gson, which maps the JSON key "serviceRequest" onto that
 * list, together with a map of extra named values.
 */
package com.norrino.consumer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRequestList {
    private Map<String,Object> additionalProperties = new HashMap();

    @SerializedName("serviceRequest")
    private List<ServiceRequest> serviceRequests = new ArrayList<ServiceRequest>();

    public void setServiceRequests(List<ServiceRequest> serviceRequestList) {
        // The method returns early when handed its own list because clear() below would otherwise
        // empty the source before addAll copies from it.
        if (serviceRequestList == serviceRequests) {
            return;
        }
        // A null argument leaves the list empty, and the getter hands out this same mutable list.
        serviceRequests.clear();
        if (serviceRequestList != null) {
            serviceRequests.addAll(serviceRequestList);
        }
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name,value);
    }

    public Map<String,Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public List<ServiceRequest> getServiceRequests() {
        return serviceRequests;
    }
}
