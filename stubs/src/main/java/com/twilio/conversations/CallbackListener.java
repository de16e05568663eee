// Stand-in for com.twilio.conversations.CallbackListener of the Twilio Conversations SDK (not served).
package com.twilio.conversations;

import com.twilio.util.TwilioException;

public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(TwilioException exception) {
    }
}
