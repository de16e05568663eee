/*
 * Binds the messaging screen layout: back and phone call buttons, a conversation title, two
 * shimmer placeholders, a rating component, a nested skeleton binding, a toolbar and a fragment
 * container for the chat. Every inflate overload passes through bind. bind resolves the views in a
 * fixed order, stops at the first one that is absent and throws with its resource name. The
 * resulting object only holds references and keeps no other state.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ConsMessagingActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView conversationTitle;

    @NonNull
    public final ShimmerLayout conversationTitleShimmer;

    @NonNull
    public final ProRatingComponent messageThreadProRating;

    @NonNull
    public final FragmentContainerView messagingChatViewContainer;

    @NonNull
    public final Button phoneCallCta;

    @NonNull
    public final ShimmerLayout proRatingShimmer;

    /**
     * This is a binding of its own, not a view, built from the view found under
     * pro_rating_skeleton.
     */
    @NonNull
    public final MessageThreadProRatingSkeletonBinding proRatingSkeleton;

    /**
     * Same object as the root view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootConsMessaging;

    @NonNull
    public final ConstraintLayout toolbar;

    private ConsMessagingActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button backButton, @NonNull TextView conversationTitle,
            @NonNull ShimmerLayout conversationTitleShimmer,
            @NonNull ProRatingComponent messageThreadProRating,
            @NonNull FragmentContainerView messagingChatViewContainer, @NonNull Button phoneCallCta,
            @NonNull ShimmerLayout proRatingShimmer,
            @NonNull MessageThreadProRatingSkeletonBinding proRatingSkeleton,
            @NonNull ConstraintLayout rootConsMessaging, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.conversationTitle = conversationTitle;
        this.conversationTitleShimmer = conversationTitleShimmer;
        this.messageThreadProRating = messageThreadProRating;
        this.messagingChatViewContainer = messagingChatViewContainer;
        this.phoneCallCta = phoneCallCta;
        this.proRatingShimmer = proRatingShimmer;
        this.proRatingSkeleton = proRatingSkeleton;
        this.rootConsMessaging = rootConsMessaging;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsMessagingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsMessagingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root, and attaching
        // is done by hand afterwards. attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.cons_messaging_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsMessagingActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the message names
            // only the first one in this sequence, starting with back_button.
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.conversation_title;
            TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.conversation_title_shimmer;
            ShimmerLayout conversationTitleShimmer = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitleShimmer == null) {
                break missingId;
            }

            id = R.id.message_thread_pro_rating;
            ProRatingComponent messageThreadProRating = ViewBindings.findChildViewById(rootView, id);
            if (messageThreadProRating == null) {
                break missingId;
            }

            id = R.id.messaging_chat_view_container;
            FragmentContainerView messagingChatViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (messagingChatViewContainer == null) {
                break missingId;
            }

            id = R.id.phone_call_cta;
            Button phoneCallCta = ViewBindings.findChildViewById(rootView, id);
            if (phoneCallCta == null) {
                break missingId;
            }

            id = R.id.pro_rating_shimmer;
            ShimmerLayout proRatingShimmer = ViewBindings.findChildViewById(rootView, id);
            if (proRatingShimmer == null) {
                break missingId;
            }

            id = R.id.pro_rating_skeleton;
            View proRatingSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (proRatingSkeleton == null) {
                break missingId;
            }
            // The skeleton is found as a plain View and wrapped by its own binding's bind. Only
            // the skeleton view itself is checked by the missingId block here.
            MessageThreadProRatingSkeletonBinding binding_proRatingSkeleton = MessageThreadProRatingSkeletonBinding.bind(proRatingSkeleton);

            // The root is reused here and not looked up, so it needs no null check. A root that is
            // not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout rootConsMessaging = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            // A missing toolbar still ends in the throw below, and the skeleton binding already
            // built is then dropped.
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is passed twice: once as the binding root and once as rootConsMessaging.
            return new ConsMessagingActivityBinding((ConstraintLayout) rootView, backButton,
                    conversationTitle, conversationTitleShimmer, messageThreadProRating,
                    messagingChatViewContainer, phoneCallCta, proRatingShimmer,
                    binding_proRatingSkeleton, rootConsMessaging, toolbar);
        }
        // id still holds the value set by the step that failed, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
