/*
 * Forwards RatingBar rating changes to a shared Listener together with a sourceId fixed at
 * construction, so one Listener can handle several rating bars and tell them apart.
 */
package com.belnomex.feature.reviews.generated.callback;

import android.widget.RatingBar;

public final class OnRatingBarChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnRatingBarChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onRatingChanged(android.widget.RatingBar starRatingBar, float value, boolean fromUser) {
          // The bar, the rating and the fromUser flag pass through unchanged; fromUser is true for
          // changes made by the user and false for changes made by code calling setRating.
          this.mListener._internalCallbackOnRatingChanged(this.mSourceId , starRatingBar, value, fromUser);
    }
    public interface Listener {
        void _internalCallbackOnRatingChanged(int sourceId , android.widget.RatingBar starRatingBar, float value, boolean fromUser);
    }
}
