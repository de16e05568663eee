/*
 * Each lookup runs on one background thread and its result is then posted to the main thread,
 * where every listener registered at that moment is told. Listeners register and unregister
 * themselves, and the single instance keeps them in a static field.
 */
package com.pushio.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks a pub-web link's server for the mobile links it stands for. The JSON response body goes to
 * the registered listeners' onSuccess on the main thread; a failed request or a non-2xx answer goes
 * to onFailure.
 */
final class PIORsysLinkRequestManager {
    private static PIORsysLinkRequestManager INSTANCE;

    /**
     * A copy-on-write list lets the main thread iterate while other threads register or unregister
     * listeners.
     */
    private final List<PIOCompletionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * With one thread, lookups run one at a time in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PIORsysLinkRequestManager() {
    }

    static synchronized PIORsysLinkRequestManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysLinkRequestManager();
        }
        return INSTANCE;
    }

    void registerCompletionListener(PIOCompletionListener listener) {
        // A listener registered twice is still told only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void unregisterCompletionListener(PIOCompletionListener listener) {
        listeners.remove(listener);
    }

    void fetchMobilelinkForWebUrl(final String webUrl) {
        executor.execute(() -> {
            String body = null;
            String reason = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(webUrl).openConnection();
                connection.setRequestProperty("Accept", "application/json");
                int code = connection.getResponseCode();
                // Integer division keeps the hundreds digit: 204 gives 2 and the body is read,
                // while 404 gives 4 and is reported as HTTP 404.
                if (code / 100 == 2) {
                    body = read(connection.getInputStream());
                } else {
                    reason = "HTTP " + code;
                }
                connection.disconnect();
            } catch (IOException e) {
                reason = e.toString();
            }
            // These are copied into final variables so the main-thread lambda can capture them; a
            // null failure means success.
            final String response = body;
            final String failure = reason;
            mainHandler.post(() -> {
                for (PIOCompletionListener listener : listeners) {
                    if (failure == null) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(failure);
                    }
                }
            });
        });
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns no bytes, then decodes the collected
            // bytes as UTF-8.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
