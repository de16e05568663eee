/*
 * Binds the views of the review activity layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id and
 * passes them all to the private constructor. If any child is missing, bind throws rather than
 * return a partly filled binding, so every public field is non-null in any instance that exists.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityYourReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityYourReviewRoot;

  @NonNull
  public final TextView yourReviewCall;

  @NonNull
  public final TextView yourReviewComment;

  @NonNull
  public final LinearLayout yourReviewOptionalViewLayout;

  @NonNull
  public final TextView yourReviewProName;

  @NonNull
  public final RatingBar yourReviewRating;

  @NonNull
  public final TextView yourReviewStatus;

  @NonNull
  public final LinearLayout yourReviewStatusInfo;

  @NonNull
  public final Toolbar yourReviewToolbar;

  private ActivityYourReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityYourReviewRoot, @NonNull TextView yourReviewCall,
      @NonNull TextView yourReviewComment, @NonNull LinearLayout yourReviewOptionalViewLayout,
      @NonNull TextView yourReviewProName, @NonNull RatingBar yourReviewRating,
      @NonNull TextView yourReviewStatus, @NonNull LinearLayout yourReviewStatusInfo,
      @NonNull Toolbar yourReviewToolbar) {
    this.rootView = rootView;
    this.activityYourReviewRoot = activityYourReviewRoot;
    this.yourReviewCall = yourReviewCall;
    this.yourReviewComment = yourReviewComment;
    this.yourReviewOptionalViewLayout = yourReviewOptionalViewLayout;
    this.yourReviewProName = yourReviewProName;
    this.yourReviewRating = yourReviewRating;
    this.yourReviewStatus = yourReviewStatus;
    this.yourReviewStatusInfo = yourReviewStatusInfo;
    this.yourReviewToolbar = yourReviewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching; adding by hand afterwards keeps the layout's own root as the value given to bind.
    // With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_your_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing at the
    // throw with id still set to the id just searched. Since lookups run in this order, a layout
    // missing both yourReviewComment and yourReviewToolbar reports yourReviewComment.
    missingId: {
      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException before any
      // lookup runs.
      LinearLayout activityYourReviewRoot = (LinearLayout) rootView;

      id = R.id.yourReviewCall;
      TextView yourReviewCall = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewCall == null) {
        break missingId;
      }

      id = R.id.yourReviewComment;
      TextView yourReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewComment == null) {
        break missingId;
      }

      id = R.id.yourReviewOptionalViewLayout;
      LinearLayout yourReviewOptionalViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewOptionalViewLayout == null) {
        break missingId;
      }

      id = R.id.yourReviewProName;
      TextView yourReviewProName = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewProName == null) {
        break missingId;
      }

      id = R.id.yourReviewRating;
      RatingBar yourReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewRating == null) {
        break missingId;
      }

      id = R.id.yourReviewStatus;
      TextView yourReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewStatus == null) {
        break missingId;
      }

      id = R.id.yourReviewStatusInfo;
      LinearLayout yourReviewStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewStatusInfo == null) {
        break missingId;
      }

      id = R.id.yourReviewToolbar;
      Toolbar yourReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewToolbar == null) {
        break missingId;
      }

      return new ActivityYourReviewBinding((LinearLayout) rootView, activityYourReviewRoot,
          yourReviewCall, yourReviewComment, yourReviewOptionalViewLayout, yourReviewProName,
          yourReviewRating, yourReviewStatus, yourReviewStatusInfo, yourReviewToolbar);
    }
    // Reached only by a break; getResourceName turns the stored id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
