/*
 * Mutable holder pairing a match type id, set at construction and changeable later, with a message
 * that stays null until setMessage is called.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.request;

public class MatchTypeDto {

    private int matchTypeId;
    private String message;

    public MatchTypeDto(int matchTypeId){
        this.matchTypeId = matchTypeId;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMatchTypeId(int matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
