/*
 * Wraps the onboarding pager page layout into typed references: a ConstraintLayout root holding a
 * Lottie animation view and a title TextView. inflate builds the view tree and passes its root to
 * bind, which finds each child by id and fails at once with the resource name of the first view it
 * cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

@SuppressWarnings("unused")
public final class FragmentOnboardingV2ViewPagerContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout baseLinear;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView tvTitle;

    private FragmentOnboardingV2ViewPagerContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout baseLinear, @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.baseLinear = baseLinear;
        this.lottieAnimation = lottieAnimation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingV2ViewPagerContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingV2ViewPagerContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root still gets layout params from parent; attaching
        // is then done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_v2_view_pager_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingV2ViewPagerContentBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        missingId: {
            // baseLinear is the root itself rather than a looked-up child, so the cast assumes the
            // layout's root is a ConstraintLayout.
            ConstraintLayout baseLinear = (ConstraintLayout) rootView;

            // Each lookup first stores its id in id, so a break out of missingId reports the view
            // that was not found, checking lottie_animation before tv_title.
            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentOnboardingV2ViewPagerContentBinding((ConstraintLayout) rootView,
                    baseLinear, lottieAnimation, tvTitle);
        }
        // Reached only through a break; the last stored id is turned into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
