/*
 * Binds the cancellation_reasons_shimmer_layout layout, whose root is a ShimmerLayout with no
 * children looked up by id. The same object is returned by getRoot() and held in shimmerLayout, so
 * callers can use either. inflate builds the view unattached and adds it to the parent only when
 * asked, and bind null-checks and casts the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public final class CancellationReasonsShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout rootView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    private CancellationReasonsShimmerLayoutBinding(@NonNull ShimmerLayout rootView,
            @NonNull ShimmerLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationReasonsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationReasonsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.cancellation_reasons_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationReasonsShimmerLayoutBinding bind(@NonNull View rootView) {
        // The casts below would accept null, so this check is what guarantees a non-null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

        return new CancellationReasonsShimmerLayoutBinding((ShimmerLayout) rootView, shimmerLayout);
    }
}
