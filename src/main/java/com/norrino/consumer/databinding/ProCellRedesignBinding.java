/*
 * Gives typed, final references to the views of the pro_cell_redesign layout, whose root is a
 * CardView. The inflate overloads produce that view tree and pass its root to bind, the only route
 * to the private constructor. bind resolves each required child by id in the order its fields are
 * named alphabetically. The result is either a complete binding or a NullPointerException naming
 * the first id that has no matching view. Barrier helpers and two app-specific widget classes are
 * required here just like the plain text and layout views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;
import com.norrino.consumer.utility.view.SpinnerButtonSecondary;

/**
 * Holding one of these means all eighteen child references and the root were found and cast to
 * their declared types.
 */
public final class ProCellRedesignBinding implements ViewBinding {
    /**
     * The CardView root, returned by getRoot; proCard refers to the same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView certifiedText;

    @NonNull
    public final LinearLayout contactButton;

    /**
     * Barriers are ConstraintLayout helper views with ids of their own, so a layout without them
     * fails bind just as a missing text view would.
     */
    @NonNull
    public final Barrier ctaButtonBarrier;

    @NonNull
    public final LinearLayout messageButton;

    @NonNull
    public final TextView messageButtonText;

    @NonNull
    public final TextView myProsBookNowDisclaimer;

    @NonNull
    public final LinearLayout payProButton;

    @NonNull
    public final TextView payProButtonText;

    /**
     * Filled from the root by cast, not by an id lookup.
     */
    @NonNull
    public final CardView proCard;

    @NonNull
    public final ConstraintLayout proLayout;

    @NonNull
    public final ImageView proPhoto;

    @NonNull
    public final TextView quoteRequested;

    @NonNull
    public final TextView quoteRequestedSubtitle;

    @NonNull
    public final Barrier ratingsBarrier;

    /**
     * Declared as the app's ProRatingComponent, so the view under rb_service_provider_rating must
     * be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProRatingComponent rbServiceProviderRating;

    /**
     * The same id name, request_quote_button, is declared as SpinnerButtonSecondary here but as a
     * different button class in the fcc light binding, so each layout must use its own matching
     * class.
     */
    @NonNull
    public final SpinnerButtonSecondary requestQuoteButton;

    @NonNull
    public final TextView tvNoRatings;

    @NonNull
    public final TextView tvServiceProviderName;

    /**
     * Stores what bind resolved without checking anything, so the non-null promise of every field
     * depends on bind.
     */
    private ProCellRedesignBinding(@NonNull CardView rootView, @NonNull TextView certifiedText,
            @NonNull LinearLayout contactButton, @NonNull Barrier ctaButtonBarrier,
            @NonNull LinearLayout messageButton, @NonNull TextView messageButtonText,
            @NonNull TextView myProsBookNowDisclaimer, @NonNull LinearLayout payProButton,
            @NonNull TextView payProButtonText, @NonNull CardView proCard,
            @NonNull ConstraintLayout proLayout, @NonNull ImageView proPhoto,
            @NonNull TextView quoteRequested, @NonNull TextView quoteRequestedSubtitle,
            @NonNull Barrier ratingsBarrier, @NonNull ProRatingComponent rbServiceProviderRating,
            @NonNull SpinnerButtonSecondary requestQuoteButton, @NonNull TextView tvNoRatings,
            @NonNull TextView tvServiceProviderName) {
        this.rootView = rootView;
        this.certifiedText = certifiedText;
        this.contactButton = contactButton;
        this.ctaButtonBarrier = ctaButtonBarrier;
        this.messageButton = messageButton;
        this.messageButtonText = messageButtonText;
        this.myProsBookNowDisclaimer = myProsBookNowDisclaimer;
        this.payProButton = payProButton;
        this.payProButtonText = payProButtonText;
        this.proCard = proCard;
        this.proLayout = proLayout;
        this.proPhoto = proPhoto;
        this.quoteRequested = quoteRequested;
        this.quoteRequestedSubtitle = quoteRequestedSubtitle;
        this.ratingsBarrier = ratingsBarrier;
        this.rbServiceProviderRating = rbServiceProviderRating;
        this.requestQuoteButton = requestQuoteButton;
        this.tvNoRatings = tvNoRatings;
        this.tvServiceProviderName = tvServiceProviderName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProCellRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes yield no layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProCellRedesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the returned view is the CardView itself and not
        // the parent; a true flag would make bind search the parent's tree.
        View root = inflater.inflate(R.layout.pro_cell_redesign, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProCellRedesignBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with id set to the view to report.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of field name, which fixes which one is
            // reported when several are absent; reordering these steps changes the error text but
            // not success.
            id = R.id.certified_text;
            TextView certifiedText = ViewBindings.findChildViewById(rootView, id);
            if (certifiedText == null) {
                break missingId;
            }

            id = R.id.contact_button;
            LinearLayout contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.cta_button_barrier;
            Barrier ctaButtonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (ctaButtonBarrier == null) {
                break missingId;
            }

            id = R.id.message_button;
            LinearLayout messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.message_button_text;
            TextView messageButtonText = ViewBindings.findChildViewById(rootView, id);
            if (messageButtonText == null) {
                break missingId;
            }

            id = R.id.myProsBookNowDisclaimer;
            TextView myProsBookNowDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (myProsBookNowDisclaimer == null) {
                break missingId;
            }

            id = R.id.pay_pro_button;
            LinearLayout payProButton = ViewBindings.findChildViewById(rootView, id);
            if (payProButton == null) {
                break missingId;
            }

            id = R.id.pay_pro_button_text;
            TextView payProButtonText = ViewBindings.findChildViewById(rootView, id);
            if (payProButtonText == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the card itself is
            // obtained by casting; a non-CardView root throws ClassCastException here.
            CardView proCard = (CardView) rootView;

            id = R.id.pro_layout;
            ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }

            id = R.id.pro_photo;
            ImageView proPhoto = ViewBindings.findChildViewById(rootView, id);
            if (proPhoto == null) {
                break missingId;
            }

            id = R.id.quote_requested;
            TextView quoteRequested = ViewBindings.findChildViewById(rootView, id);
            if (quoteRequested == null) {
                break missingId;
            }

            id = R.id.quote_requested_subtitle;
            TextView quoteRequestedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (quoteRequestedSubtitle == null) {
                break missingId;
            }

            id = R.id.ratings_barrier;
            Barrier ratingsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (ratingsBarrier == null) {
                break missingId;
            }

            id = R.id.rb_service_provider_rating;
            // The rating component is found like any other descendant; only its declared type sets
            // it apart.
            ProRatingComponent rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
            if (rbServiceProviderRating == null) {
                break missingId;
            }

            id = R.id.request_quote_button;
            SpinnerButtonSecondary requestQuoteButton = ViewBindings.findChildViewById(rootView, id);
            if (requestQuoteButton == null) {
                break missingId;
            }

            id = R.id.tv_no_ratings;
            TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRatings == null) {
                break missingId;
            }

            id = R.id.tv_service_provider_name;
            TextView tvServiceProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProviderName == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and proCard end up as the
            // same object.
            return new ProCellRedesignBinding((CardView) rootView, certifiedText, contactButton,
                    ctaButtonBarrier, messageButton, messageButtonText, myProsBookNowDisclaimer,
                    payProButton, payProButtonText, proCard, proLayout, proPhoto, quoteRequested,
                    quoteRequestedSubtitle, ratingsBarrier, rbServiceProviderRating,
                    requestQuoteButton, tvNoRatings, tvServiceProviderName);
        }
        // id holds the failed lookup's value. For example, if quote_requested and tv_no_ratings
        // are both missing, quote_requested comes first, so the message names only it and
        // tv_no_ratings is never checked. getResourceName turns the int into package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
