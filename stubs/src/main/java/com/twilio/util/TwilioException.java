// Stand-in for com.twilio.util.TwilioException of the Twilio Conversations SDK (not served): an error from the service.
package com.twilio.util;

public class TwilioException extends Exception {
    public TwilioException(String message) {
        super(message);
    }
}
