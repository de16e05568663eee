/*
 * Inflates or wraps the inbox_compose_feedback_confirmation_popup layout, whose CardView root
 * contains a title, a close button, a ConstraintLayout and a body TextView. Both inflate overloads
 * delegate to bind, which looks up the four children in that order and builds the binding only
 * when all exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Wrapper class for {@code inbox_compose_feedback_confirmation_popup.xml} layout file.
 */
public final class InboxComposeFeedbackConfirmationPopupBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to CardView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull private final CardView rootView;

  @NonNull public final TextView inboxComposeConfirmTitle;

  @NonNull public final AppCompatButton inboxComposeFeedBackClose;

  /**
   * This ConstraintLayout is found by ID beneath the CardView root and is a separate object from
   * it; none of its own children are bound here.
   */
  @NonNull public final ConstraintLayout inboxComposeFeedbackConfirm;

  @NonNull public final TextView srNoLongerDoingBody;

  private InboxComposeFeedbackConfirmationPopupBinding(@NonNull CardView rootView,
      @NonNull TextView inboxComposeConfirmTitle,
      @NonNull AppCompatButton inboxComposeFeedBackClose,
      @NonNull ConstraintLayout inboxComposeFeedbackConfirm,
      @NonNull TextView srNoLongerDoingBody) {
    this.rootView = rootView;
    this.inboxComposeConfirmTitle = inboxComposeConfirmTitle;
    this.inboxComposeFeedBackClose = inboxComposeFeedBackClose;
    this.inboxComposeFeedbackConfirm = inboxComposeFeedbackConfirm;
    this.srNoLongerDoingBody = srNoLongerDoingBody;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxComposeFeedbackConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxComposeFeedbackConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the inflater returns the CardView root, not parent. The addView
    // call below attaches it and throws on a null parent.
    View root = inflater.inflate(R.layout.inbox_compose_feedback_confirmation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxComposeFeedbackConfirmationPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Assigning id before the lookup means a break leaves the failing ID in it. With the title
      // present and the close button missing, id stays inbox_compose_feed_back_close.
      id = R.id.inbox_compose_confirm_title;
      TextView inboxComposeConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeConfirmTitle == null) {
        break missingId;
      }

      id = R.id.inbox_compose_feed_back_close;
      AppCompatButton inboxComposeFeedBackClose = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedBackClose == null) {
        break missingId;
      }

      id = R.id.inbox_compose_feedback_confirm;
      ConstraintLayout inboxComposeFeedbackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedbackConfirm == null) {
        break missingId;
      }

      id = R.id.sr_no_longer_doing_body;
      TextView srNoLongerDoingBody = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingBody == null) {
        break missingId;
      }

      return new InboxComposeFeedbackConfirmationPopupBinding((CardView) rootView,
          inboxComposeConfirmTitle, inboxComposeFeedBackClose, inboxComposeFeedbackConfirm,
          srNoLongerDoingBody);
    }
    // Resolves the numeric ID to its package:id/name form for the message; when only the body is
    // missing, it ends in id/sr_no_longer_doing_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
