/*
 * Inflates or wraps the inbox_compose_feedback_popup layout, exposing its CardView root twice, as
 * rootView and as feedbackDialog. It also exposes a button, an EditText, an exit ImageView and a
 * title TextView. bind takes the root by cast and the other four views by ID lookup, in that
 * order, and builds the binding only when all are found; the first missing one is named in a
 * NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/** Wrapper class for {@code inbox_compose_feedback_popup.xml} layout file. */
public final class InboxComposeFeedbackPopupBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * This is the same CardView object as rootView; both fields refer to the inflated root.
   */
  @NonNull public final CardView feedbackDialog;

  @NonNull public final AppCompatButton inboxComposeFeedBackButton;

  /**
   * The binding holds only the text entry view itself, not its contents.
   */
  @NonNull public final EditText inboxComposeFeedbackBox;

  @NonNull public final ImageView inboxComposeFeedbackExit;

  @NonNull public final TextView inboxComposeFeedbackTitle;

  private InboxComposeFeedbackPopupBinding(@NonNull CardView rootView,
      @NonNull CardView feedbackDialog, @NonNull AppCompatButton inboxComposeFeedBackButton,
      @NonNull EditText inboxComposeFeedbackBox, @NonNull ImageView inboxComposeFeedbackExit,
      @NonNull TextView inboxComposeFeedbackTitle) {
    this.rootView = rootView;
    this.feedbackDialog = feedbackDialog;
    this.inboxComposeFeedBackButton = inboxComposeFeedBackButton;
    this.inboxComposeFeedbackBox = inboxComposeFeedbackBox;
    this.inboxComposeFeedbackExit = inboxComposeFeedbackExit;
    this.inboxComposeFeedbackTitle = inboxComposeFeedbackTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxComposeFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxComposeFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the CardView root itself is returned for bind. Attaching is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.inbox_compose_feedback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxComposeFeedbackPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast for feedbackDialog without an ID check, so a non-CardView root fails here
      // with ClassCastException before any lookup, while id is still unassigned.
      CardView feedbackDialog = (CardView) rootView;

      // From here on, id tracks each lookup. For example, if the box and exit exist but the title
      // does not, three lookups pass and the message names inbox_compose_feedback_title.
      id = R.id.inbox_compose_feed_back_button;
      AppCompatButton inboxComposeFeedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedBackButton == null) {
        break missingId;
      }

      id = R.id.inbox_compose_feedback_box;
      EditText inboxComposeFeedbackBox = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedbackBox == null) {
        break missingId;
      }

      id = R.id.inbox_compose_feedback_exit;
      ImageView inboxComposeFeedbackExit = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedbackExit == null) {
        break missingId;
      }

      id = R.id.inbox_compose_feedback_title;
      TextView inboxComposeFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeFeedbackTitle == null) {
        break missingId;
      }

      return new InboxComposeFeedbackPopupBinding((CardView) rootView, feedbackDialog,
          inboxComposeFeedBackButton, inboxComposeFeedbackBox, inboxComposeFeedbackExit,
          inboxComposeFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
