/*
 * Holds direct references to the answer and header text views of one details item row, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind looks each view up by id and
 * returns a binding holding all three views, or throws an error naming the first id it could not
 * find.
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

import com.norrino.consumer.R;

public final class ConfirmationRedesignDetailsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailsItemAnswer;

    @NonNull
    public final TextView detailsItemHeader;

    private ConfirmationRedesignDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView detailsItemAnswer, @NonNull TextView detailsItemHeader) {
        this.rootView = rootView;
        this.detailsItemAnswer = detailsItemAnswer;
        this.detailsItemHeader = detailsItemHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attaching is requested, so the
        // returned View is the item root and not the parent. Passing attachToParent true with a
        // null parent throws on addView.
        View root = inflater.inflate(R.layout.confirmation_redesign_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationRedesignDetailsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.details_item_answer;
            TextView detailsItemAnswer = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemAnswer == null) {
                break missingId;
            }

            id = R.id.details_item_header;
            TextView detailsItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemHeader == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ConfirmationRedesignDetailsItemBinding((ConstraintLayout) rootView,
                    detailsItemAnswer, detailsItemHeader);
        }
        // getResourceName turns the id kept from the failed step into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
