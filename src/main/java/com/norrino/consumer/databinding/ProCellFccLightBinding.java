/*
 * Gives typed, final references to the views of the pro_cell_fcc_light layout so callers need no
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each required child by id in a fixed order and then builds the binding through the
 * private constructor. If a child is missing, bind throws instead, naming the first id it could
 * not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * Instances come only from bind, so a binding exists only after every required view has been
 * found.
 */
public final class ProCellFccLightBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; proCard holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout horizontalContent;

    @NonNull
    public final TextView newToAngi;

    /**
     * Never looked up by id: bind fills it by casting the root, so it is the very view getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout proCard;

    @NonNull
    public final ConstraintLayout proLayout;

    @NonNull
    public final TextView ratingValue;

    /**
     * findChildViewById's generic result is cast to this declared type on assignment, so a view of
     * another class under this id throws ClassCastException rather than yielding null.
     */
    @NonNull
    public final AngiSpinnerButtonPrimary requestQuoteButton;

    @NonNull
    public final CheckBox requestQuoteCheckbox;

    @NonNull
    public final LinearLayout reviewsContainer;

    @NonNull
    public final Space topMargin;

    @NonNull
    public final TextView totalRatings;

    @NonNull
    public final TextView tvServiceProviderName;

    private ProCellFccLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout horizontalContent, @NonNull TextView newToAngi,
            @NonNull ConstraintLayout proCard, @NonNull ConstraintLayout proLayout,
            @NonNull TextView ratingValue, @NonNull AngiSpinnerButtonPrimary requestQuoteButton,
            @NonNull CheckBox requestQuoteCheckbox, @NonNull LinearLayout reviewsContainer,
            @NonNull Space topMargin, @NonNull TextView totalRatings,
            @NonNull TextView tvServiceProviderName) {
        this.rootView = rootView;
        this.horizontalContent = horizontalContent;
        this.newToAngi = newToAngi;
        this.proCard = proCard;
        this.proLayout = proLayout;
        this.ratingValue = ratingValue;
        this.requestQuoteButton = requestQuoteButton;
        this.requestQuoteCheckbox = requestQuoteCheckbox;
        this.reviewsContainer = reviewsContainer;
        this.topMargin = topMargin;
        this.totalRatings = totalRatings;
        this.tvServiceProviderName = tvServiceProviderName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProCellFccLightBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProCellFccLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's own root; with attach
        // true, inflate would return the parent and bind would search the wrong tree. The parent
        // here only supplies layout params.
        View root = inflater.inflate(R.layout.pro_cell_fcc_light, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProCellFccLightBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id set to the view to report.
        int id;
        missingId: {
            id = R.id.horizontal_content;
            LinearLayout horizontalContent = ViewBindings.findChildViewById(rootView, id);
            if (horizontalContent == null) {
                break missingId;
            }

            id = R.id.new_to_angi;
            TextView newToAngi = ViewBindings.findChildViewById(rootView, id);
            if (newToAngi == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is taken by cast; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout proCard = (ConstraintLayout) rootView;

            id = R.id.pro_layout;
            ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }

            id = R.id.rating_value;
            TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
            if (ratingValue == null) {
                break missingId;
            }

            id = R.id.request_quote_button;
            AngiSpinnerButtonPrimary requestQuoteButton = ViewBindings.findChildViewById(rootView, id);
            if (requestQuoteButton == null) {
                break missingId;
            }

            id = R.id.request_quote_checkbox;
            CheckBox requestQuoteCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (requestQuoteCheckbox == null) {
                break missingId;
            }

            id = R.id.reviews_container;
            LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewsContainer == null) {
                break missingId;
            }

            id = R.id.top_margin;
            Space topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            id = R.id.total_ratings;
            TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
            if (totalRatings == null) {
                break missingId;
            }

            id = R.id.tv_service_provider_name;
            TextView tvServiceProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProviderName == null) {
                break missingId;
            }

            return new ProCellFccLightBinding((ConstraintLayout) rootView, horizontalContent,
                    newToAngi, proCard, proLayout, ratingValue, requestQuoteButton,
                    requestQuoteCheckbox, reviewsContainer, topMargin, totalRatings,
                    tvServiceProviderName);
        }
        // id still holds the lookup that failed. For example, if rating_value and total_ratings
        // are both absent, rating_value is checked first and is the only one named.
        // getResourceName gives the readable package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
