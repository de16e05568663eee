/*
 * Binds the dialog_about_review_statuses layout, whose root is a CardView, and exposes that root
 * along with one button. The inflate overloads build the tree and call bind, which checks that the
 * button exists before creating the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogAboutReviewStatusesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind fills both from the one view it receives.
   */
  @NonNull
  public final CardView dialogAboutReviewStatusesRoot;

  @NonNull
  public final AppCompatButton reviewStatusInfoDialogGotItButton;

  private DialogAboutReviewStatusesBinding(@NonNull CardView rootView,
      @NonNull CardView dialogAboutReviewStatusesRoot,
      @NonNull AppCompatButton reviewStatusInfoDialogGotItButton) {
    this.rootView = rootView;
    this.dialogAboutReviewStatusesRoot = dialogAboutReviewStatusesRoot;
    this.reviewStatusInfoDialogGotItButton = reviewStatusInfoDialogGotItButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutReviewStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutReviewStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent also supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_about_review_statuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutReviewStatusesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    CardView dialogAboutReviewStatusesRoot = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before the button is checked.
    int id;
    // The only lookup; if the button is missing, id still holds reviewStatusInfoDialogGotItButton
    // and the exception below names it.
    missingId: {
      id = R.id.reviewStatusInfoDialogGotItButton;
      AppCompatButton reviewStatusInfoDialogGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatusInfoDialogGotItButton == null) {
        break missingId;
      }

      return new DialogAboutReviewStatusesBinding((CardView) rootView,
          dialogAboutReviewStatusesRoot, reviewStatusInfoDialogGotItButton);
    }
    // Reached only through the break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
