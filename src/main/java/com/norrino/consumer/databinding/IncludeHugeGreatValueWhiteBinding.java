/*
 * Binds the white banner layout with the same shape as the blue one: a ConstraintLayout root with
 * bannerText and topLine children. Only the inflated layout resource differs, so both layouts must
 * define those two ids for bind to succeed. bind throws naming the first id it cannot find.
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

public final class IncludeHugeGreatValueWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerText;

  /**
   * Held as plain View, so callers only get View methods without casting.
   */
  @NonNull
  public final View topLine;

  private IncludeHugeGreatValueWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerText, @NonNull View topLine) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHugeGreatValueWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHugeGreatValueWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach. Attaching is left to the
    // next step, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.include_huge_great_value_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHugeGreatValueWhiteBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Checks bannerText first, then topLine. A break leaves id on the view that was missing, and
    // the code after the block reports it.
    missingId: {
      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the white banner's root is not a ConstraintLayout.
      return new IncludeHugeGreatValueWhiteBinding((ConstraintLayout) rootView, bannerText, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
