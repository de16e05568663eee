/*
 * Binds the chat_message_image_recipient layout, whose RelativeLayout root holds an avatar, date
 * and status text, a message card, the message image with its shimmer placeholder, and an error
 * image. inflate builds the tree and delegates to bind. bind looks up all seven children by id in
 * a fixed order and either returns a binding holding them all or throws, naming the first one
 * absent.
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
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;

public final class ChatMessageImageRecipientBinding implements ViewBinding {

    /**
     * Typed as MessagingAvatarView, so the layout must declare that class for the cast in bind to
     * succeed.
     */
    @NonNull
    public final MessagingAvatarView avatar;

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

    @NonNull
    public final TextView statusText;

    /**
     * Returned by getRoot typed as RelativeLayout; bind casts the given root to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ChatMessageImageRecipientBinding(@NonNull RelativeLayout rootView, @NonNull MessagingAvatarView avatar, @NonNull TextView dateStamp, @NonNull ImageView errorImage, @NonNull LinearLayout messageCard, @NonNull ImageView messagingImage, @NonNull ShimmerLayout messagingImageShimmer, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dateStamp = dateStamp;
        this.errorImage = errorImage;
        this.messageCard = messageCard;
        this.messagingImage = messagingImage;
        this.messagingImageShimmer = messagingImageShimmer;
        this.statusText = statusText;
    }

    @NonNull
    public static ChatMessageImageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageImageRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true; a null parent
        // combined with true fails at addView.
        View root = inflater.inflate(R.layout.chat_message_image_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageImageRecipientBinding bind(@NonNull View rootView) {
        int id;
        // Each successful lookup sets id to the next one before searching, so the first null
        // result carries that id through the break to the error path. For a root with no avatar,
        // the message names avatar even if later views are also absent.
        missingId: {
            id = R.id.avatar;
            MessagingAvatarView avatar = (MessagingAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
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
                                    id = R.id.status_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        // Every lookup has succeeded at this point, so all seven
                                        // fields are non-null, as the annotations state.
                                        return new ChatMessageImageRecipientBinding((RelativeLayout) rootView, avatar, dateStamp, errorImage, messageCard, messagingImage, messagingImageShimmer, statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
