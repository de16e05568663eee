// Stand-in for com.twilio.conversations.Media of the Twilio Conversations SDK (not served): an attachment held in
// memory; its temporary content URL is a file written on demand.
package com.twilio.conversations;

import com.twilio.util.TwilioException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Media {
    private final String sid = ConversationsService.newSid("ME");
    private final String filename;
    private final String contentType;
    private final byte[] content;

    Media(String filename, String contentType, byte[] content) {
        this.filename = filename;
        this.contentType = contentType;
        this.content = content;
    }

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * The SDK asks the Twilio service for a short-lived https link; this stub writes the bytes
     * once to a temp file and returns its file URI.
     */
    public void getTemporaryContentUrl(CallbackListener<String> listener) {
        try {
            File file = new File(System.getProperty("java.io.tmpdir"), sid + (filename == null ? "" : "-" + filename));
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(content);
                }
            }
            listener.onSuccess(file.toURI().toString());
        } catch (IOException e) {
            listener.onError(new TwilioException("Media unavailable: " + e.getMessage()));
        }
    }
}
