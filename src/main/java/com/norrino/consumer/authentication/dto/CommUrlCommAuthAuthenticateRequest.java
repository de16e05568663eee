/*
 * Holds one commUrl string for an authenticate request; the no-argument constructor leaves it null
 * until setCommUrl is called.
 */
package com.norrino.consumer.authentication.dto;

public class CommUrlCommAuthAuthenticateRequest {
    String commUrl;

    public CommUrlCommAuthAuthenticateRequest(String commUrl) {
        this.commUrl = commUrl;
    }

    public CommUrlCommAuthAuthenticateRequest() {
    }


    public String getCommUrl() {
        return commUrl;
    }

    public void setCommUrl(String commUrl) {
        this.commUrl = commUrl;
    }
}
