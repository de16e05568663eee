package com.affirm.android;

import android.os.Handler;
import android.os.Looper;

import com.affirm.android.exception.AffirmException;
import com.google.gson.JsonObject;

/**
 * Sends API requests to the financing service. The service is not on this machine: every request
 * is answered on the main thread with no response body, which callers read as "no
 * prequalification".
 */
public final class AffirmClient {
    private AffirmClient() {
    }

    public interface AffirmApiRequest {
        String url();

        AffirmHttpRequest.Method method();

        JsonObject body();
    }

    public interface AffirmListener<T> {
        void onSuccess(T response);

        void onFailure(AffirmException exception);
    }

    public static <T> void send(AffirmApiRequest request, AffirmListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(null));
    }
}
