// Stand-in for com.twilio.chat.Message of the Twilio Programmable Chat SDK (not served): a channel message, with its options and media.
package com.twilio.chat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import org.json.JSONObject;

public class Message {
    public enum Type { TEXT, MEDIA }

    public enum UpdateReason { BODY, ATTRIBUTES }

    private final ChatService.MessageData data;
    private final Channel channel;

    Message(ChatService.MessageData data, Channel channel) {
        this.data = data;
        this.channel = channel;
    }

    public static Options options() {
        return new Options();
    }

    public String getSid() {
        return data.sid;
    }

    public String getAuthor() {
        return data.author;
    }

    public JSONObject getAttributes() {
        return data.attributes;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getChannelSid() {
        return channel.getSid();
    }

    public String getMessageBody() {
        return data.body;
    }

    public long getMessageIndex() {
        return data.index;
    }

    public Date getDateCreatedAsDate() {
        return data.dateCreated;
    }

    public Type getType() {
        return data.media == null ? Type.TEXT : Type.MEDIA;
    }

    /** The attachment, or null for a text message. */
    public Media getMedia() {
        return data.media == null ? null : new Media();
    }

    public class Media {
        public String getContentType() {
            return data.mediaContentType;
        }

        public void download(OutputStream output, StatusListener statusListener, ProgressListener progressListener) {
            progressListener.onStarted();
            try {
                output.write(data.media);
                output.flush();
            } catch (IOException e) {
                statusListener.onError(new ErrorInfo(50500, "Media download failed: " + e.getMessage()));
                return;
            }
            progressListener.onProgress(data.media.length);
            // Passes the message sid where the SDK passes the media sid, and writes every byte
            // before returning, where the SDK downloads in the background.
            progressListener.onCompleted(data.sid);
            statusListener.onSuccess();
        }
    }

    public static class Options {
        JSONObject attributes = new JSONObject();
        String body;
        String mediaContentType;
        byte[] media;
        ProgressListener mediaProgressListener;

        public Options withAttributes(JSONObject attributes) {
            this.attributes = attributes;
            return this;
        }

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withMedia(InputStream inputStream, String contentType) {
            try (InputStream in = inputStream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                media = out.toByteArray();
            } catch (IOException e) {
                throw new IllegalArgumentException("Unreadable media", e);
            }
            mediaContentType = contentType;
            return this;
        }

        public Options withMediaProgressListener(ProgressListener listener) {
            mediaProgressListener = listener;
            return this;
        }
    }
}
