/*
 * Binds the carousel_item_view_holder layout: a CardView root holding a FrameLayout, a
 * LinearLayout, two images and four text views for the title, extra text, learn-more and share.
 * inflate creates the view unattached, optionally adds it to the parent, and hands the root to
 * bind. bind resolves seven children by id in a fixed order and throws NullPointerException naming
 * the first one missing. The root itself fills carouselItemCard, so that field and getRoot()
 * return the same CardView.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CarouselItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout carouselFrameLayout;

    @NonNull
    public final TextView carouselItemAdditionalText;

    /**
     * Same instance as rootView, assigned from the root cast inside bind and not from an id
     * lookup.
     */
    @NonNull
    public final CardView carouselItemCard;

    @NonNull
    public final ImageView carouselItemImage;

    @NonNull
    public final ImageView carouselItemImageRight;

    @NonNull
    public final TextView carouselItemLearnMore;

    @NonNull
    public final TextView carouselItemShare;

    @NonNull
    public final TextView carouselItemTitle;

    @NonNull
    public final LinearLayout carouselLinearLayout;

    /**
     * Private: only bind calls it, after every lookup has returned a non-null view.
     */
    private CarouselItemViewHolderBinding(@NonNull CardView rootView,
            @NonNull FrameLayout carouselFrameLayout,
            @NonNull TextView carouselItemAdditionalText, @NonNull CardView carouselItemCard,
            @NonNull ImageView carouselItemImage, @NonNull ImageView carouselItemImageRight,
            @NonNull TextView carouselItemLearnMore, @NonNull TextView carouselItemShare,
            @NonNull TextView carouselItemTitle, @NonNull LinearLayout carouselLinearLayout) {
        this.rootView = rootView;
        this.carouselFrameLayout = carouselFrameLayout;
        this.carouselItemAdditionalText = carouselItemAdditionalText;
        this.carouselItemCard = carouselItemCard;
        this.carouselItemImage = carouselItemImage;
        this.carouselItemImageRight = carouselItemImageRight;
        this.carouselItemLearnMore = carouselItemLearnMore;
        this.carouselItemShare = carouselItemShare;
        this.carouselItemTitle = carouselItemTitle;
        this.carouselLinearLayout = carouselLinearLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarouselItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attachToParent true with a null parent throws
        // when addView is called.
        View root = inflater.inflate(R.layout.carousel_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselItemViewHolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it.
        int id;
        missingId: {
            // Each lookup searches the root's descendants, and the first null ends the block, so
            // later ids are not checked: with both carouselFrameLayout and carouselItemTitle
            // missing, only carouselFrameLayout is reported.
            id = R.id.carouselFrameLayout;
            FrameLayout carouselFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (carouselFrameLayout == null) {
                break missingId;
            }

            id = R.id.carouselItemAdditionalText;
            TextView carouselItemAdditionalText = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemAdditionalText == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a CardView throws
            // ClassCastException here, after the first two children were already found.
            CardView carouselItemCard = (CardView) rootView;

            id = R.id.carouselItemImage;
            ImageView carouselItemImage = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemImage == null) {
                break missingId;
            }

            // The two images are separate views, and each needs its own id in the layout.
            id = R.id.carouselItemImageRight;
            ImageView carouselItemImageRight = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemImageRight == null) {
                break missingId;
            }

            id = R.id.carouselItemLearnMore;
            TextView carouselItemLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemLearnMore == null) {
                break missingId;
            }

            id = R.id.carouselItemShare;
            TextView carouselItemShare = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemShare == null) {
                break missingId;
            }

            id = R.id.carouselItemTitle;
            TextView carouselItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (carouselItemTitle == null) {
                break missingId;
            }

            id = R.id.carouselLinearLayout;
            LinearLayout carouselLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (carouselLinearLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new CarouselItemViewHolderBinding((CardView) rootView, carouselFrameLayout,
                    carouselItemAdditionalText, carouselItemCard, carouselItemImage,
                    carouselItemImageRight, carouselItemLearnMore, carouselItemShare,
                    carouselItemTitle, carouselLinearLayout);
        }
        // id still holds whichever lookup failed, so getResourceName yields that child's full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
