/*
 * Gives typed access to the close button, search field and user list of the compose sheet's
 * layout. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root to bind directly. bind looks up each required
 * child by id in a fixed order and fails on the first one missing, so a binding that is returned
 * holds no null view.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of fragment_compose_message_dialog, the sheet that starts a new conversation.
 */
public final class FragmentComposeMessageDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText searchbar;

    @NonNull
    public final RecyclerView otherUsersList;

    private FragmentComposeMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText searchbar, @NonNull RecyclerView otherUsersList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.searchbar = searchbar;
        this.otherUsersList = otherUsersList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComposeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComposeMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated root rather than the
        // parent; the parent only lends layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_compose_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComposeMessageDialogBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, which
        // skips the return and reaches the exception below. Example: if searchbar is absent, id is
        // R.id.searchbar at the break, and the close button already found is discarded.
        missingId: {
        id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }

        id = R.id.searchbar;
        EditText searchbar = ViewBindings.findChildViewById(rootView, id);
        if (searchbar == null) {
            break missingId;
        }

        id = R.id.other_users_list;
        RecyclerView otherUsersList = ViewBindings.findChildViewById(rootView, id);
        if (otherUsersList == null) {
            break missingId;
        }

            // The root must itself be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new FragmentComposeMessageDialogBinding((LinearLayout) rootView, closeButton, searchbar, otherUsersList);
        }
        // Turns the numeric id into its package:type/name resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
