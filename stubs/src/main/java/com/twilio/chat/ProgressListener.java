// Stand-in for com.twilio.chat.ProgressListener of the Twilio Programmable Chat SDK (not served): media transfer progress.
package com.twilio.chat;

public abstract class ProgressListener {
    public abstract void onStarted();

    public abstract void onProgress(long bytes);

    public abstract void onCompleted(String mediaSid);
}
