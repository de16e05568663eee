/*
 * Gives typed, final references to the views of the pro_details_cell layout, whose root is a
 * LinearLayout. Five children are included divider layouts, and they are exposed as nested
 * HorizontalDividerBinding objects rather than as views. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required id in alphabetical field order. Each
 * divider view it finds is wrapped at once by HorizontalDividerBinding.bind before the next
 * lookup. The result is a complete binding from the private constructor or a NullPointerException
 * naming the first missing id; any exception from a nested bind also stops the whole process.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * An instance exists only when all twenty-four children were found, cast and, for dividers,
 * wrapped.
 */
public final class ProDetailsCellBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot; proDetailsCell is the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five divider fields hold HorizontalDividerBinding wrappers, so code reaches a divider's
     * own views through the wrapper and its root through that wrapper's getRoot.
     */
    @NonNull
    public final HorizontalDividerBinding divBelowEmailButton;

    @NonNull
    public final HorizontalDividerBinding divCallButton;

    @NonNull
    public final HorizontalDividerBinding divEmailButton;

    @NonNull
    public final HorizontalDividerBinding divReviews;

    @NonNull
    public final HorizontalDividerBinding divScreened;

    /**
     * Call and email rows are exposed as three separate fields each: icon, text and the
     * RelativeLayout container, all required.
     */
    @NonNull
    public final ImageView ivCallButton;

    @NonNull
    public final ImageView ivEmailButton;

    @NonNull
    public final RelativeLayout layoutCallButton;

    @NonNull
    public final RelativeLayout layoutEmailButton;

    @NonNull
    public final RelativeLayout layoutSpRating;

    /**
     * Filled by casting the root in bind, not by id, so it is identical to rootView.
     */
    @NonNull
    public final LinearLayout proDetailsCell;

    /**
     * A platform RatingBar, unlike the app-specific rating component in the redesign cell.
     */
    @NonNull
    public final RatingBar rbRating;

    /**
     * The text fields are declared as AppCompatTextView, so the inflated view under each id must
     * be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView reviewsHeader;

    @NonNull
    public final LinearLayout screenTextContainer;

    @NonNull
    public final ImageView screenedApprovedIconFull;

    @NonNull
    public final AppCompatTextView screenedHeaderFull;

    @NonNull
    public final AppCompatTextView screenedTextFull;

    @NonNull
    public final AppCompatTextView tvCallButton;

    @NonNull
    public final AppCompatTextView tvEmailButton;

    @NonNull
    public final AppCompatTextView tvNameAndServing;

    @NonNull
    public final AppCompatTextView tvRatingPoints;

    @NonNull
    public final AppCompatTextView tvServicesOfferedContent;

    @NonNull
    public final AppCompatTextView tvServicesOfferedHeader;

    @NonNull
    public final AppCompatTextView tvVerifiedRatingCount;

    /**
     * Takes both plain views and divider wrappers exactly as bind produced them and performs no
     * checks.
     */
    private ProDetailsCellBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalDividerBinding divBelowEmailButton,
            @NonNull HorizontalDividerBinding divCallButton,
            @NonNull HorizontalDividerBinding divEmailButton,
            @NonNull HorizontalDividerBinding divReviews,
            @NonNull HorizontalDividerBinding divScreened, @NonNull ImageView ivCallButton,
            @NonNull ImageView ivEmailButton, @NonNull RelativeLayout layoutCallButton,
            @NonNull RelativeLayout layoutEmailButton, @NonNull RelativeLayout layoutSpRating,
            @NonNull LinearLayout proDetailsCell, @NonNull RatingBar rbRating,
            @NonNull AppCompatTextView reviewsHeader, @NonNull LinearLayout screenTextContainer,
            @NonNull ImageView screenedApprovedIconFull,
            @NonNull AppCompatTextView screenedHeaderFull,
            @NonNull AppCompatTextView screenedTextFull, @NonNull AppCompatTextView tvCallButton,
            @NonNull AppCompatTextView tvEmailButton,
            @NonNull AppCompatTextView tvNameAndServing, @NonNull AppCompatTextView tvRatingPoints,
            @NonNull AppCompatTextView tvServicesOfferedContent,
            @NonNull AppCompatTextView tvServicesOfferedHeader,
            @NonNull AppCompatTextView tvVerifiedRatingCount) {
        this.rootView = rootView;
        this.divBelowEmailButton = divBelowEmailButton;
        this.divCallButton = divCallButton;
        this.divEmailButton = divEmailButton;
        this.divReviews = divReviews;
        this.divScreened = divScreened;
        this.ivCallButton = ivCallButton;
        this.ivEmailButton = ivEmailButton;
        this.layoutCallButton = layoutCallButton;
        this.layoutEmailButton = layoutEmailButton;
        this.layoutSpRating = layoutSpRating;
        this.proDetailsCell = proDetailsCell;
        this.rbRating = rbRating;
        this.reviewsHeader = reviewsHeader;
        this.screenTextContainer = screenTextContainer;
        this.screenedApprovedIconFull = screenedApprovedIconFull;
        this.screenedHeaderFull = screenedHeaderFull;
        this.screenedTextFull = screenedTextFull;
        this.tvCallButton = tvCallButton;
        this.tvEmailButton = tvEmailButton;
        this.tvNameAndServing = tvNameAndServing;
        this.tvRatingPoints = tvRatingPoints;
        this.tvServicesOfferedContent = tvServicesOfferedContent;
        this.tvServicesOfferedHeader = tvServicesOfferedHeader;
        this.tvVerifiedRatingCount = tvVerifiedRatingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProDetailsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the LinearLayout root; with attach
        // true, inflate would return the parent and every lookup in bind would run against the
        // wrong tree.
        View root = inflater.inflate(R.layout.pro_details_cell, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProDetailsCellBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id set to the view to report.
        int id;
        missingId: {
            // The div_ ids sort first alphabetically, so all five dividers are resolved and
            // wrapped before any other child is checked.
            id = R.id.div_below_email_button;
            // Typed as plain View because the wrapper, not this view, is what the field keeps; no
            // class is required of the divider root here.
            View divBelowEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (divBelowEmailButton == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method at once, before the
            // remaining ids are looked up and without the missing-view message below.
            HorizontalDividerBinding binding_divBelowEmailButton = HorizontalDividerBinding.bind(divBelowEmailButton);

            id = R.id.div_call_button;
            View divCallButton = ViewBindings.findChildViewById(rootView, id);
            if (divCallButton == null) {
                break missingId;
            }
            HorizontalDividerBinding binding_divCallButton = HorizontalDividerBinding.bind(divCallButton);

            id = R.id.div_email_button;
            View divEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (divEmailButton == null) {
                break missingId;
            }
            HorizontalDividerBinding binding_divEmailButton = HorizontalDividerBinding.bind(divEmailButton);

            id = R.id.div_reviews;
            View divReviews = ViewBindings.findChildViewById(rootView, id);
            if (divReviews == null) {
                break missingId;
            }
            HorizontalDividerBinding binding_divReviews = HorizontalDividerBinding.bind(divReviews);

            id = R.id.div_screened;
            View divScreened = ViewBindings.findChildViewById(rootView, id);
            if (divScreened == null) {
                break missingId;
            }
            // The last divider follows the same find, check and wrap steps as the four before it.
            HorizontalDividerBinding binding_divScreened = HorizontalDividerBinding.bind(divScreened);

            id = R.id.iv_call_button;
            ImageView ivCallButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCallButton == null) {
                break missingId;
            }

            id = R.id.iv_email_button;
            ImageView ivEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailButton == null) {
                break missingId;
            }

            id = R.id.layout_call_button;
            RelativeLayout layoutCallButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallButton == null) {
                break missingId;
            }

            id = R.id.layout_email_button;
            RelativeLayout layoutEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmailButton == null) {
                break missingId;
            }

            id = R.id.layout_sp_rating;
            RelativeLayout layoutSpRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpRating == null) {
                break missingId;
            }

            // findChildViewById only searches descendants, so the root is taken by cast; a root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout proDetailsCell = (LinearLayout) rootView;

            id = R.id.rb_rating;
            RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
            if (rbRating == null) {
                break missingId;
            }

            id = R.id.reviews_header;
            AppCompatTextView reviewsHeader = ViewBindings.findChildViewById(rootView, id);
            if (reviewsHeader == null) {
                break missingId;
            }

            id = R.id.screen_text_container;
            LinearLayout screenTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenTextContainer == null) {
                break missingId;
            }

            id = R.id.screened_approved_icon_full;
            ImageView screenedApprovedIconFull = ViewBindings.findChildViewById(rootView, id);
            if (screenedApprovedIconFull == null) {
                break missingId;
            }

            id = R.id.screened_header_full;
            AppCompatTextView screenedHeaderFull = ViewBindings.findChildViewById(rootView, id);
            if (screenedHeaderFull == null) {
                break missingId;
            }

            id = R.id.screened_text_full;
            AppCompatTextView screenedTextFull = ViewBindings.findChildViewById(rootView, id);
            if (screenedTextFull == null) {
                break missingId;
            }

            id = R.id.tv_call_button;
            AppCompatTextView tvCallButton = ViewBindings.findChildViewById(rootView, id);
            if (tvCallButton == null) {
                break missingId;
            }

            id = R.id.tv_email_button;
            AppCompatTextView tvEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailButton == null) {
                break missingId;
            }

            id = R.id.tv_name_and_serving;
            AppCompatTextView tvNameAndServing = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAndServing == null) {
                break missingId;
            }

            id = R.id.tv_rating_points;
            AppCompatTextView tvRatingPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingPoints == null) {
                break missingId;
            }

            id = R.id.tv_services_offered_content;
            AppCompatTextView tvServicesOfferedContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServicesOfferedContent == null) {
                break missingId;
            }

            id = R.id.tv_services_offered_header;
            AppCompatTextView tvServicesOfferedHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvServicesOfferedHeader == null) {
                break missingId;
            }

            id = R.id.tv_verified_rating_count;
            AppCompatTextView tvVerifiedRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifiedRatingCount == null) {
                break missingId;
            }

            // The five divider arguments are the wrappers built above, and the root is cast a
            // second time for rootView, so rootView and proDetailsCell are the same view.
            return new ProDetailsCellBinding((LinearLayout) rootView, binding_divBelowEmailButton,
                    binding_divCallButton, binding_divEmailButton, binding_divReviews,
                    binding_divScreened, ivCallButton, ivEmailButton, layoutCallButton,
                    layoutEmailButton, layoutSpRating, proDetailsCell, rbRating, reviewsHeader,
                    screenTextContainer, screenedApprovedIconFull, screenedHeaderFull,
                    screenedTextFull, tvCallButton, tvEmailButton, tvNameAndServing, tvRatingPoints,
                    tvServicesOfferedContent, tvServicesOfferedHeader, tvVerifiedRatingCount);
        }
        // id holds the last assigned lookup, the one that failed. For example, if div_reviews and
        // rb_rating are both absent, div_reviews is checked first, so the message names only it.
        // getResourceName renders the id as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
