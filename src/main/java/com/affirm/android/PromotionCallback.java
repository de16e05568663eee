package com.affirm.android;

import android.text.SpannableString;

import com.affirm.android.exception.AffirmException;

/** Answer of a promotion request, on the main thread. */
public interface PromotionCallback {
    void onSuccess(SpannableString spannableString, boolean showPrequal);

    void onFailure(AffirmException exception);
}
