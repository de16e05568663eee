/*
 * Binds the mini_profile_about_cell layout, exposing its header and body text views plus the
 * ConstraintLayout root under two names. bind checks about_header and then about_text, and throws
 * a NullPointerException naming the first of them that is missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MiniProfileAboutCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutHeader;

  /**
   * This is the same object as rootView. bind takes it from the root instead of looking it up, so
   * it needs no id check.
   */
  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final TextView aboutText;

  private MiniProfileAboutCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutHeader, @NonNull ConstraintLayout aboutLayout,
      @NonNull TextView aboutText) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.aboutLayout = aboutLayout;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProfileAboutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProfileAboutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.mini_profile_about_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProfileAboutCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.about_header;
      AppCompatTextView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      // Assigns no id, so id still reflects the last lookup. If about_text is missing next, id
      // holds R.id.about_text, and the reported name is still correct.
      ConstraintLayout aboutLayout = (ConstraintLayout) rootView;

      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      return new MiniProfileAboutCellBinding((ConstraintLayout) rootView, aboutHeader, aboutLayout,
          aboutText);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
