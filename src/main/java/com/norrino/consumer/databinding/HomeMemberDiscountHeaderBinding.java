/*
 * Binds the home_member_discount_header layout, a ConstraintLayout root, to its two TextViews for
 * a subtitle and a title; inflate inflates the layout and delegates to bind, which throws if
 * either view is missing.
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

public final class HomeMemberDiscountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeMemberSubtitleDiscount;

  @NonNull
  public final TextView homeMemberTitleDiscount;

  /**
   * Private so a binding only exists once bind has found both TextViews.
   */
  private HomeMemberDiscountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeMemberSubtitleDiscount, @NonNull TextView homeMemberTitleDiscount) {
    this.rootView = rootView;
    this.homeMemberSubtitleDiscount = homeMemberSubtitleDiscount;
    this.homeMemberTitleDiscount = homeMemberTitleDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMemberDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMemberDiscountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects; attaching
    // is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_member_discount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMemberDiscountHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so if both are missing the exception names
      // home_member_subtitle_discount.
      id = R.id.home_member_subtitle_discount;
      TextView homeMemberSubtitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (homeMemberSubtitleDiscount == null) {
        break missingId;
      }

      id = R.id.home_member_title_discount;
      TextView homeMemberTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (homeMemberTitleDiscount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new HomeMemberDiscountHeaderBinding((ConstraintLayout) rootView,
          homeMemberSubtitleDiscount, homeMemberTitleDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
