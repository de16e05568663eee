/*
 * Binds the three child views of the fpp_hapiness_guarantee_view layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and end
 * in bind, and bind can also be called directly on a root inflated elsewhere. bind looks up each
 * child in a fixed order and either builds the binding or throws naming the first absent ID, so
 * every instance holds non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FppHapinessGuaranteeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView happinessGuaranteeText;

  @NonNull
  public final ImageView imgHappiness;

  @NonNull
  public final ImageView imgInfo;

  private FppHapinessGuaranteeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView happinessGuaranteeText, @NonNull ImageView imgHappiness,
      @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.happinessGuaranteeText = happinessGuaranteeText;
    this.imgHappiness = imgHappiness;
    this.imgInfo = imgInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FppHapinessGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FppHapinessGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. Attaching happens separately below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fpp_hapiness_guarantee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FppHapinessGuaranteeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view; if only img_info is absent, the two earlier lookups pass and the message names
    // img_info.
    missingId: {
      id = R.id.happinessGuaranteeText;
      TextView happinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeText == null) {
        break missingId;
      }

      id = R.id.img_happiness;
      ImageView imgHappiness = ViewBindings.findChildViewById(rootView, id);
      if (imgHappiness == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      return new FppHapinessGuaranteeViewBinding((ConstraintLayout) rootView, happinessGuaranteeText,
          imgHappiness, imgInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
