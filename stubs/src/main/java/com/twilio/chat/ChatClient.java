// Stand-in for com.twilio.chat.ChatClient of the Twilio Programmable Chat SDK (not served): a signed-in client of
// ChatService. The identity comes from the access token (a JWT's grants.identity, or the token itself when it is no
// JWT). Once a listener is set it hears CONNECTED and COMPLETED; a JWT's exp fires onTokenAboutToExpire three minutes
// before and onTokenExpired at it; shutdown disconnects.
package com.twilio.chat;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

public class ChatClient {
    public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, FATAL_ERROR, UNKNOWN }

    public enum SynchronizationStatus { STARTED, CHANNELS_COMPLETED, COMPLETED, FAILED }

    public static class Properties {
        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    private static final long ABOUT_TO_EXPIRE_MS = TimeUnit.MINUTES.toMillis(3);

    private final String identity;
    private final long expiresAt;
    private volatile ChatClientListener listener;
    private volatile ConnectionState connectionState = ConnectionState.CONNECTING;

    private ChatClient(String identity, long expiresAt) {
        this.identity = identity;
        this.expiresAt = expiresAt;
    }

    /**
     * Calls back before returning, judged from the token alone with no signature check; the SDK's
     * client reports later, once Twilio has validated the signed token.
     */
    public static void create(Context context, String token, Properties properties, CallbackListener<ChatClient> listener) {
        JSONObject payload = payloadOf(token);
        String identity = token;
        long expiresAt = 0;
        if (payload != null) {
            JSONObject grants = payload.optJSONObject("grants");
            identity = grants == null ? "" : grants.optString("identity");
            expiresAt = payload.optLong("exp") * 1000;
        }
        if (identity == null || identity.isEmpty()) {
            listener.onError(new ErrorInfo(20101, "Invalid Access Token"));
            return;
        }
        if (expiresAt > 0 && expiresAt <= System.currentTimeMillis()) {
            listener.onError(new ErrorInfo(20104, "Access Token expired or expiration date invalid"));
            return;
        }
        listener.onSuccess(new ChatClient(identity, expiresAt));
    }

    /**
     * Here the client turns CONNECTED only once a listener is set, on the main looper's next turn;
     * the SDK connects whether or not one is set.
     */
    public void setListener(ChatClientListener listener) {
        this.listener = listener;
        ChatService.post(() -> {
            if (connectionState == ConnectionState.DISCONNECTED) return;
            connectionState = ConnectionState.CONNECTED;
            listener.onConnectionStateChange(ConnectionState.CONNECTED);
            listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
        });
        if (expiresAt > 0) {
            long now = System.currentTimeMillis();
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (this.listener == listener) listener.onTokenAboutToExpire();
            }, Math.max(0, expiresAt - ABOUT_TO_EXPIRE_MS - now));
            handler.postDelayed(() -> {
                if (this.listener == listener) listener.onTokenExpired();
            }, Math.max(0, expiresAt - now));
        }
    }

    public void removeListener() {
        listener = null;
    }

    public void shutdown() {
        listener = null;
        connectionState = ConnectionState.DISCONNECTED;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /** The user's channels, or null once the client is shut down. */
    public Channels getChannels() {
        return connectionState == ConnectionState.DISCONNECTED ? null : new Channels(identity);
    }

    private static JSONObject payloadOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
