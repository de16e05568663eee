package com.obridex.androidmessaging.model;

import android.net.Uri;

import com.twilio.chat.Message;

import java.util.Date;

/**
 * A message of a legacy chat thread as the chat view shows it. sender is "entity" for the signed-in user's own
 * messages, "typing" for the typing indicator, otherwise the author; status is "pending", "sent", "typing" or an
 * error text. A picture being sent has an imagePath and imageUri; a received one has media.
 */
public class ChatMessage {
    private String message;
    private String sender;
    private boolean animated;
    private Date timeStamp;
    private String sid;
    private String status;
    private Message.Type type;
    private Message.Media media;
    private String imagePath;
    private Uri imageUri;

    public ChatMessage() {
    }

    public ChatMessage(String message, String sender, boolean animated, Date timeStamp, String sid, String status,
                       Message.Type type, Message.Media media) {
        this.message = message;
        this.sender = sender;
        this.animated = animated;
        this.timeStamp = timeStamp;
        this.sid = sid;
        this.status = status;
        this.type = type;
        this.media = media;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Message.Type getType() {
        return type;
    }

    public Message.Media getMedia() {
        return media;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
