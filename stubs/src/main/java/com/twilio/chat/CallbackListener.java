// Stand-in for com.twilio.chat.CallbackListener of the Twilio Programmable Chat SDK (not served): a result callback.
package com.twilio.chat;

public abstract class CallbackListener<T> {
    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {
    }
}
