/*
 * Plain data holder for a status response, carrying the accepted provider id, a call status string
 * and a flag for more pros. The fields are public and also reachable through getters and setters,
 * so both paths read and write the same values.
 */
package com.norrino.consumer.webservice.instantconnect.response;

public class InstantConnectGetStatusResult {
    /**
     * These are the known values for callStatus, but nothing in this class checks callStatus
     * against them, so any string can be stored.
     */
    public static final String UNABLE_TO_CONNECT = "UnableToConnect";
    public static final String CALLING_CONSUMER = "CallingConsumer";
    public static final String CALLING_PROS = "CallingPros";
    public static final String CONNECTED = "Connected";
    public static final String COMPLETED = "Completed";
    public static final String NO_SP_ACCEPTS = "NoSpAccepts";
    public static final String EITHER_COMPLETED = "EitherCompleted";

    /**
     * Until set, acceptedSpId is 0, callStatus is null and morePros is false.
     */
    public long acceptedSpId;
    public String callStatus;
    public boolean morePros;

    public long getAcceptedSpId() {
        return acceptedSpId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public boolean isMorePros() {
        return morePros;
    }

    public void setAcceptedSpId(long acceptedSpId) {
        this.acceptedSpId = acceptedSpId;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setMorePros(boolean morePros) {
        this.morePros = morePros;
    }
}
