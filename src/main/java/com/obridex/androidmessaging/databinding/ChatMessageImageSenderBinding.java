/*
 * Binds the chat_message_image_sender layout: a RelativeLayout root with date and status text, a
 * message card, the message image, its shimmer placeholder, an error image, and a not-delivered
 * icon with text. Either inflate the layout, which forwards the new tree to bind, or call bind on
 * an existing root. bind resolves all eight children by id in order and returns a binding only
 * when every one is present; otherwise it throws with the name of the first missing id.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.obridex.androidmessaging.R;

public final class ChatMessageImageSenderBinding implements ViewBinding {

    @NonNull
    public final TextView dateStamp;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final LinearLayout messageCard;

    @NonNull
    public final ImageView messagingImage;

    @NonNull
    public final ShimmerLayout messagingImageShimmer;

    /**
     * The not-delivered icon and text are required like the other children, so a layout that lacks
     * them cannot be bound.
     */
    @NonNull
    public final ImageView notDeliveredIcon;

    @NonNull
    public final TextView notDeliveredText;

    @NonNull
    public final TextView statusText;

    /**
     * Typed as RelativeLayout; the cast in bind requires the inflated root to be that class, and
     * getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ChatMessageImageSenderBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateStamp, @NonNull ImageView errorImage, @NonNull LinearLayout messageCard, @NonNull ImageView messagingImage, @NonNull ShimmerLayout messagingImageShimmer, @NonNull ImageView notDeliveredIcon, @NonNull TextView notDeliveredText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.dateStamp = dateStamp;
        this.errorImage = errorImage;
        this.messageCard = messageCard;
        this.messagingImage = messagingImage;
        this.messagingImageShimmer = messagingImageShimmer;
        this.notDeliveredIcon = notDeliveredIcon;
        this.notDeliveredText = notDeliveredText;
        this.statusText = statusText;
    }

    @NonNull
    public static ChatMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the addView call below. A binding returned with
        // attachToParent true is therefore already a child of parent, which must be non-null.
        View root = inflater.inflate(R.layout.chat_message_image_sender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageImageSenderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup exit through one shared error path: id is set
        // before each search, so after a null it still names the missing view. Example: if
        // not_delivered_icon is absent, five lookups have succeeded, id equals
        // R.id.not_delivered_icon, and the exception names it.
        missingId: {
            id = R.id.date_stamp;
            TextView dateStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateStamp != null) {
                id = R.id.error_image;
                ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (errorImage != null) {
                    id = R.id.messageCard;
                    LinearLayout messageCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (messageCard != null) {
                        id = R.id.messaging_image;
                        ImageView messagingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (messagingImage != null) {
                            id = R.id.messaging_image_shimmer;
                            ShimmerLayout messagingImageShimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                            if (messagingImageShimmer != null) {
                                id = R.id.not_delivered_icon;
                                ImageView notDeliveredIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (notDeliveredIcon != null) {
                                    id = R.id.not_delivered_text;
                                    TextView notDeliveredText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (notDeliveredText != null) {
                                        id = R.id.status_text;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            // Reached only after all eight lookups return non-null
                                            // views, passed in the order the constructor takes
                                            // them.
                                            return new ChatMessageImageSenderBinding((RelativeLayout) rootView, dateStamp, errorImage, messageCard, messagingImage, messagingImageShimmer, notDeliveredIcon, notDeliveredText, statusText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name of the failing id is appended to the message so the missing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
