/*
 * Binds the keep-original-time layout, a LinearLayout root holding a title, a subtitle and a
 * spinner-style confirm button. inflate loads the layout unattached, optionally adds it to the
 * parent, then calls bind. bind checks the three child IDs in order and throws naming the first
 * absent one; otherwise it returns a binding with final fields set once.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

/**
 * References are tied to one inflated layout instance; a fresh inflate needs a fresh binding.
 */
public final class FragmentKeepOriginalTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SpinnerButtonPrimary; if the view under gotItButton has another type, assigning the
   * lookup result fails with ClassCastException.
   */
  @NonNull
  public final SpinnerButtonPrimary gotItButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentKeepOriginalTimeBinding(@NonNull LinearLayout rootView,
      @NonNull SpinnerButtonPrimary gotItButton, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepOriginalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepOriginalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keep_original_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepOriginalTimeBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    // A break leaves id at the failing ID; for example, an absent subTitle gives R.id.subTitle to
    // the message below.
    missingId: {
      id = R.id.gotItButton;
      SpinnerButtonPrimary gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after the button, subtitle and title were all found.
      return new FragmentKeepOriginalTimeBinding((LinearLayout) rootView, gotItButton, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the first absent view instead of returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
