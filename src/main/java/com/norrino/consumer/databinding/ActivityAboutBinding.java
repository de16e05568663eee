/*
 * Binds a linear-layout screen to typed fields: a back image, a feedback row and three text views.
 * inflate builds the layout unattached and hands the new root to bind. bind casts the root and
 * searches its children for five ids in a fixed order. A missing child ends the search with a
 * NullPointerException that names that id's resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAboutRoot;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final TextView libraryAttributionsTv;

  @NonNull
  public final TextView tandcTv;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAboutRoot, @NonNull ImageView backButton,
      @NonNull LinearLayout feedbackButton, @NonNull TextView libraryAttributionsTv,
      @NonNull TextView tandcTv, @NonNull TextView version) {
    this.rootView = rootView;
    this.activityAboutRoot = activityAboutRoot;
    this.backButton = backButton;
    this.feedbackButton = feedbackButton;
    this.libraryAttributionsTv = libraryAttributionsTv;
    this.tandcTv = tandcTv;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and leaves adding
    // the view to the next step. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById skips the view it is
      // given. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout activityAboutRoot = (LinearLayout) rootView;

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.library_attributions_tv;
      TextView libraryAttributionsTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryAttributionsTv == null) {
        break missingId;
      }

      id = R.id.tandc_tv;
      TextView tandcTv = ViewBindings.findChildViewById(rootView, id);
      if (tandcTv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, activityAboutRoot, backButton,
          feedbackButton, libraryAttributionsTv, tandcTv, version);
    }
    // For example, if version is absent, id still holds R.id.version and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
