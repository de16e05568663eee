/*
 * Holds typed references to the views of the our_promise_to_you_view layout: a ConstraintLayout
 * root with a spacer, two icon and text pairs, and a title. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. bind looks up
 * each child by ID in a fixed order and stops at the first one that is missing, so an instance is
 * only built when all six children were found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class OurPromiseToYouViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView happinessGuaranteeIv;

  @NonNull
  public final TextView happinessGuaranteeTv;

  @NonNull
  public final TextView title;

  private OurPromiseToYouViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView cancelIv, @NonNull TextView cancelTv, @NonNull ImageView happinessGuaranteeIv,
      @NonNull TextView happinessGuaranteeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cancelIv = cancelIv;
    this.cancelTv = cancelTv;
    this.happinessGuaranteeIv = happinessGuaranteeIv;
    this.happinessGuaranteeTv = happinessGuaranteeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurPromiseToYouViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurPromiseToYouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because inflating with true would return the parent instead
    // of the layout root, and bind needs the root. The view is then added by hand, so parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.our_promise_to_you_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurPromiseToYouViewBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the exception below, and the only normal
    // exit is the return once every child has been found.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_iv;
      ImageView happinessGuaranteeIv = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeIv == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_tv;
      TextView happinessGuaranteeTv = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root view throws
      // ClassCastException here even when every child was found.
      return new OurPromiseToYouViewBinding((ConstraintLayout) rootView, bottomSpace, cancelIv,
          cancelTv, happinessGuaranteeIv, happinessGuaranteeTv, title);
    }
    // id still holds the last ID that was tried, which is the one whose lookup failed. For
    // example, if cancel_iv is absent, id was last set to R.id.cancel_iv, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
