/*
 * Wraps the pay_nothing_for_this_job_layout view tree, exposing an image, two text views and a
 * Guideline under a ConstraintLayout root. inflate builds the layout detached, adds it to the
 * parent if asked, then calls bind. bind resolves each child by id and throws on the first one
 * missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PayNothingForThisJobLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dueAfterImage;

  @NonNull
  public final TextView dueAfterText;

  @NonNull
  public final TextView dueAfterTitle;

  /**
   * A Guideline is a ConstraintLayout helper view. It is required like the visible children, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidLine;

  private PayNothingForThisJobLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dueAfterImage, @NonNull TextView dueAfterText,
      @NonNull TextView dueAfterTitle, @NonNull Guideline guidLine) {
    this.rootView = rootView;
    this.dueAfterImage = dueAfterImage;
    this.dueAfterText = dueAfterText;
    this.dueAfterTitle = dueAfterTitle;
    this.guidLine = guidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayNothingForThisJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayNothingForThisJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching, if asked for, happens
    // afterwards.
    View root = inflater.inflate(R.layout.pay_nothing_for_this_job_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNothingForThisJobLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The checks run dueAfterImage, dueAfterText, dueAfterTitle, guid_line. If the last two were
    // both absent, the message would name dueAfterTitle.
    missingId: {
      id = R.id.dueAfterImage;
      ImageView dueAfterImage = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterImage == null) {
        break missingId;
      }

      id = R.id.dueAfterText;
      TextView dueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterText == null) {
        break missingId;
      }

      id = R.id.dueAfterTitle;
      TextView dueAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterTitle == null) {
        break missingId;
      }

      id = R.id.guid_line;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type shows up last.
      return new PayNothingForThisJobLayoutBinding((ConstraintLayout) rootView, dueAfterImage,
          dueAfterText, dueAfterTitle, guidLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the full resource name of the first
    // absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
