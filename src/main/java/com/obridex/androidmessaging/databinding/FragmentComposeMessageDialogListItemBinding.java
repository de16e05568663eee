/*
 * Gives typed access to the avatar, name and description views of one row in the compose sheet's
 * list. Both inflate methods inflate the row layout and pass the root to bind, which finds the
 * three children by id in order, avatar first, and throws on the first one missing. A returned
 * binding therefore always holds all three views, and getRoot hands back the row's LinearLayout.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of fragment_compose_message_dialog_list_item, one pro of the compose sheet.
 */
public final class FragmentComposeMessageDialogListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MessagingAvatarView avatar;

    @NonNull
    public final TextView otherUserName;

    @NonNull
    public final TextView taskDescription;

    private FragmentComposeMessageDialogListItemBinding(@NonNull LinearLayout rootView, @NonNull MessagingAvatarView avatar, @NonNull TextView otherUserName, @NonNull TextView taskDescription) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.otherUserName = otherUserName;
        this.taskDescription = taskDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComposeMessageDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout params from one and stays detached
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComposeMessageDialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the row itself; the parent is used
        // only for layout params, and the row is added to it below only on request.
        View root = inflater.inflate(R.layout.fragment_compose_message_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComposeMessageDialogListItemBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // Breaking out of this block leaves id on the lookup that failed and skips the return.
        // Example: if the avatar and name are found but task_description is not, id is
        // R.id.task_description when the exception is built.
        missingId: {
        id = R.id.avatar;
        MessagingAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.other_user_name;
        TextView otherUserName = ViewBindings.findChildViewById(rootView, id);
        if (otherUserName == null) {
            break missingId;
        }

        id = R.id.task_description;
        TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
        if (taskDescription == null) {
            break missingId;
        }

            // Casting the root to LinearLayout requires the row layout's top view to be one;
            // otherwise a ClassCastException is thrown.
            return new FragmentComposeMessageDialogListItemBinding((LinearLayout) rootView, avatar, otherUserName, taskDescription);
        }
        // The resource name, not the raw integer, goes into the message so the missing view can be
        // told apart in a log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
