/*
 * Binds the bottom_sheet_ratings_reviews layout: a ConstraintLayout holding a category icon, a
 * close image, a maybe-later text, a RatingBar and two text views. inflate creates the view
 * unattached, optionally adds it to the parent, then passes the root to bind. bind resolves six
 * children by id in a fixed order, stops at the first one missing and throws NullPointerException
 * naming it. The root is exposed twice, through getRoot() and through the bottomSheetRatingsReview
 * field, and both are the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class BottomSheetRatingsReviewsBinding implements ViewBinding {
    /**
     * The layout's root; private, and handed out only by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, set from the root cast in bind and not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout bottomSheetRatingsReview;

    @NonNull
    public final AppCompatImageView categoryIcon;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatTextView maybeLater;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView serviceTitle;

    @NonNull
    public final TextView txtShareYourExp;

    /**
     * Private: instances come only from bind, which has already checked that every child is
     * non-null.
     */
    private BottomSheetRatingsReviewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetRatingsReview,
            @NonNull AppCompatImageView categoryIcon, @NonNull AppCompatImageView imgClose,
            @NonNull AppCompatTextView maybeLater, @NonNull RatingBar ratingBar,
            @NonNull TextView serviceTitle, @NonNull TextView txtShareYourExp) {
        this.rootView = rootView;
        this.bottomSheetRatingsReview = bottomSheetRatingsReview;
        this.categoryIcon = categoryIcon;
        this.imgClose = imgClose;
        this.maybeLater = maybeLater;
        this.ratingBar = ratingBar;
        this.serviceTitle = serviceTitle;
        this.txtShareYourExp = txtShareYourExp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRatingsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout parameters only; attaching is separate so that bind
        // gets the layout root. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_ratings_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRatingsReviewsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it.
        int id;
        missingId: {
            // The root is this field; a root that is not a ConstraintLayout throws
            // ClassCastException before any id lookup.
            ConstraintLayout bottomSheetRatingsReview = (ConstraintLayout) rootView;

            // Lookups run in this order and the first missing child ends the block, so only one
            // missing id is reported even when several are absent.
            id = R.id.categoryIcon;
            AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.maybeLater;
            AppCompatTextView maybeLater = ViewBindings.findChildViewById(rootView, id);
            if (maybeLater == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.serviceTitle;
            TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitle == null) {
                break missingId;
            }

            id = R.id.txtShareYourExp;
            TextView txtShareYourExp = ViewBindings.findChildViewById(rootView, id);
            if (txtShareYourExp == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new BottomSheetRatingsReviewsBinding((ConstraintLayout) rootView,
                    bottomSheetRatingsReview, categoryIcon, imgClose, maybeLater, ratingBar,
                    serviceTitle, txtShareYourExp);
        }
        // For example, if the rating bar is missing, id holds R.id.ratingBar, getResourceName
        // returns its full package:type/name string, and the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
