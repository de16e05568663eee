/*
 * Gson holder for the message list returned by the service, kept in ascending id order through
 * Message.compareTo. Both the setter and the getter sort, because Gson can fill the field without
 * calling the setter.
 */
package com.norrino.library.webservice.appmessage;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppMessageList {
    @Expose
    private List<Message> message = new ArrayList<>();

    /**
     * Sorts the stored list in place and returns that same list, so callers' changes affect this
     * object.
     */
    public List<Message> getMessage() {
        Collections.sort(message);
        return message;
    }

    /**
     * Copies into a new list so the caller's list is neither sorted nor shared; a null argument
     * leaves an empty list.
     */
    public void setMessage(List<Message> message) {
        List<Message> sortedMessages = new ArrayList<>();
        if (message != null) {
            sortedMessages.addAll(message);
        }
        Collections.sort(sortedMessages);
        this.message = sortedMessages;
    }

    @Override
    public String toString() {
        return "AppMessageList{" +
                "message=" + message +
                '}';
    }
}
