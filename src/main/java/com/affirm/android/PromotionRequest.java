package com.affirm.android;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import com.affirm.android.exception.AffirmException;

/**
 * A promotion fetch. Without a public key it fails; otherwise the financing service's answer, which
 * here is always "no offer" (an empty message), goes to the callback unless cancelled first.
 */
final class PromotionRequest implements AffirmRequest {
    private final PromotionCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    PromotionRequest(PromotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void create() {
        cancelled = false;
        final String publicKey = AffirmPlugins.get().publicKey();
        mainHandler.post(() -> {
            if (cancelled) {
                return;
            }
            if (publicKey == null || publicKey.isEmpty()) {
                callback.onFailure(new AffirmException("The financing SDK has no public key; call Affirm.initialize first"));
            } else {
                callback.onSuccess(new SpannableString(""), false);
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
