/*
 * Adapts a single-string text callback to a shared Listener and passes along the sourceId fixed at
 * construction. This lets one Listener serve several fields and tell them apart by that number.
 */
package com.belnomex.feature.reviews.generated.callback;

public final class AfterTextChangedListener implements com.belnomex.ui.adapter.AfterTextChangedListener {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChangedListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(java.lang.String value) {
          this.mListener._internalCallbackAfterTextChanged(this.mSourceId , value);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , java.lang.String callbackArg_0);
    }
}
