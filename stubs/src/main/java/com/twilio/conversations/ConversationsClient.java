// Stand-in for com.twilio.conversations.ConversationsClient of the Twilio Conversations SDK (not served): a signed-in
// client of ConversationsService. The identity comes from the access token (a JWT's grants.identity, or the token
// itself when it is no JWT); a JWT's exp fires onTokenAboutToExpire three minutes before and onTokenExpired at it;
// being added to a conversation fires onConversationAdded.
package com.twilio.conversations;

import android.content.Context;
import android.util.Base64;
import com.twilio.util.TwilioException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

public final class ConversationsClient {
    private static final long ABOUT_TO_EXPIRE_MS = TimeUnit.MINUTES.toMillis(3);
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "conversations-token-timer");
        thread.setDaemon(true);
        return thread;
    });

    private final String myIdentity;
    private final List<ConversationsClientListener> listeners = new ArrayList<>();
    private final List<ScheduledFuture<?>> tokenTimers = new ArrayList<>();
    private boolean shutdown;
    private boolean aboutToExpire;
    private boolean expired;

    private ConversationsClient(String myIdentity) {
        this.myIdentity = myIdentity;
    }

    public static void create(Context context, String token, CallbackListener<ConversationsClient> listener) {
        // The context is ignored and the client is handed over at once; the SDK connects and
        // synchronizes before it calls back.
        try {
            ConversationsClient client = new ConversationsClient(identityOf(token));
            client.scheduleExpiry(token);
            synchronized (ConversationsService.class) {
                ConversationsService.clients.add(client);
            }
            listener.onSuccess(client);
        } catch (TwilioException e) {
            listener.onError(e);
        }
    }

    public String getMyIdentity() {
        return myIdentity;
    }

    public User getMyUser() {
        synchronized (ConversationsService.class) {
            String name = ConversationsService.friendlyNames.get(myIdentity);
            return new User(myIdentity, name == null ? myIdentity : name);
        }
    }

    /** A listener added after a token event still hears it. */
    public synchronized void addListener(ConversationsClientListener listener) {
        listeners.add(listener);
        if (aboutToExpire) timer.execute(listener::onTokenAboutToExpire);
        if (expired) timer.execute(listener::onTokenExpired);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    public synchronized void removeListener(ConversationsClientListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the access token; it must name the same identity. */
    public void updateToken(String token) throws TwilioException {
        checkLive();
        if (!myIdentity.equals(identityOf(token))) throw new TwilioException("Token identity mismatch");
        scheduleExpiry(token);
    }

    public synchronized void shutdown() {
        shutdown = true;
        synchronized (ConversationsService.class) {
            ConversationsService.clients.remove(this);
        }
        listeners.clear();
        for (ScheduledFuture<?> future : tokenTimers) future.cancel(false);
        tokenTimers.clear();
    }

    public void getConversation(String sidOrUniqueName, CallbackListener<Conversation> listener) {
        Conversation found = null;
        synchronized (ConversationsService.class) {
            for (ConversationsService.ConversationData data : ConversationsService.conversationsOf(myIdentity)) {
                if (data.sid.equals(sidOrUniqueName) || sidOrUniqueName.equals(data.uniqueName)) {
                    found = new Conversation(data, myIdentity);
                }
            }
        }
        if (shutdown) listener.onError(new TwilioException("Client is shut down"));
        else if (found == null) listener.onError(new TwilioException("Conversation not found: " + sidOrUniqueName));
        else listener.onSuccess(found);
    }

    /** The conversations this user takes part in. */
    public List<Conversation> getMyConversations() {
        List<Conversation> result = new ArrayList<>();
        synchronized (ConversationsService.class) {
            for (ConversationsService.ConversationData data : ConversationsService.conversationsOf(myIdentity)) {
                result.add(new Conversation(data, myIdentity));
            }
        }
        return result;
    }

    private void checkLive() throws TwilioException {
        if (shutdown) throw new TwilioException("Client is shut down");
    }

    private synchronized void scheduleExpiry(String token) {
        for (ScheduledFuture<?> future : tokenTimers) future.cancel(false);
        tokenTimers.clear();
        aboutToExpire = false;
        expired = false;
        long expiresAt = expiryOf(token);
        if (expiresAt <= 0) return;
        long now = System.currentTimeMillis();
        tokenTimers.add(timer.schedule(() -> fire(false), Math.max(0, expiresAt - ABOUT_TO_EXPIRE_MS - now), TimeUnit.MILLISECONDS));
        tokenTimers.add(timer.schedule(() -> fire(true), Math.max(0, expiresAt - now), TimeUnit.MILLISECONDS));
    }

    void conversationAdded(Conversation conversation) {
        List<ConversationsClientListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (ConversationsClientListener listener : current) listener.onConversationAdded(conversation);
    }

    private void fire(boolean isExpiry) {
        List<ConversationsClientListener> current;
        synchronized (this) {
            if (isExpiry) expired = true;
            else aboutToExpire = true;
            current = new ArrayList<>(listeners);
        }
        for (ConversationsClientListener listener : current) {
            if (isExpiry) listener.onTokenExpired();
            else listener.onTokenAboutToExpire();
        }
    }

    private static JSONObject payloadOf(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    static String identityOf(String token) throws TwilioException {
        if (token == null || token.isEmpty()) throw new TwilioException("Empty access token");
        JSONObject payload = payloadOf(token);
        // The SDK refuses an access token that is no JWT; here such a string passes through as the
        // identity.
        if (payload == null) return token;
        JSONObject grants = payload.optJSONObject("grants");
        String identity = grants == null ? "" : grants.optString("identity");
        if (identity.isEmpty()) throw new TwilioException("Access token has no identity");
        return identity;
    }

    private static long expiryOf(String token) {
        JSONObject payload = payloadOf(token);
        return payload == null ? 0 : payload.optLong("exp") * 1000;
    }
}
