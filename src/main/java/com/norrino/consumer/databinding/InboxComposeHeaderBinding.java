/*
 * Wraps the inbox_compose_header layout, a ConstraintLayout root with one required TextView. Both
 * inflate overloads end in bind, which looks the TextView up once and keeps it with the root in
 * final fields.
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

public final class InboxComposeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inboxComposeHeader;

  private InboxComposeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inboxComposeHeader) {
    this.rootView = rootView;
    this.inboxComposeHeader = inboxComposeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxComposeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxComposeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.inbox_compose_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxComposeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing TextView breaks to the throw below, with id still holding the ID that was tried.
    missingId: {
      id = R.id.inbox_compose_header;
      TextView inboxComposeHeader = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeHeader == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new InboxComposeHeaderBinding((ConstraintLayout) rootView, inboxComposeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
