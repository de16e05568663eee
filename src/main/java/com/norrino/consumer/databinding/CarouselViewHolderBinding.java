/*
 * Wraps the carousel_view_holder layout, whose root is itself a CarouselView with no children
 * bound by id. inflate builds it unattached and adds it to the parent when asked. bind null-checks
 * and casts the root, which getRoot() then returns.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.common.carousel.CarouselView;

public final class CarouselViewHolderBinding implements ViewBinding {
    @NonNull
    private final CarouselView rootView;

    private CarouselViewHolderBinding(@NonNull CarouselView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CarouselView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the CarouselView itself; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.carousel_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselViewHolderBinding bind(@NonNull View rootView) {
        // The cast would let null through, so this check keeps rootView non-null; a root of
        // another type fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CarouselViewHolderBinding((CarouselView) rootView);
    }
}
