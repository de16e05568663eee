/*
 * Holds typed references to a guarantee card: an info image and a text, under a ConstraintLayout
 * root that is also exposed as a field. Inflation goes through bind, which finds both children or
 * throws with the name of the first id that is missing.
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

public final class HappinessGuaranteeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView happinessGuaranteeInfo;

  /**
   * This field is the root itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout happinessGuaranteeLayout;

  @NonNull
  public final TextView happinessGuaranteeText;

  private HappinessGuaranteeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView happinessGuaranteeInfo,
      @NonNull ConstraintLayout happinessGuaranteeLayout, @NonNull TextView happinessGuaranteeText) {
    this.rootView = rootView;
    this.happinessGuaranteeInfo = happinessGuaranteeInfo;
    this.happinessGuaranteeLayout = happinessGuaranteeLayout;
    this.happinessGuaranteeText = happinessGuaranteeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappinessGuaranteeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappinessGuaranteeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.happiness_guarantee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappinessGuaranteeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.happinessGuaranteeInfo;
      ImageView happinessGuaranteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeInfo == null) {
        break missingId;
      }

      // This cast sits between the two lookups and does not touch id, so if the text is missing
      // afterwards, the reported id is still the text's; a non-ConstraintLayout root, though,
      // throws a ClassCastException before the text is searched.
      ConstraintLayout happinessGuaranteeLayout = (ConstraintLayout) rootView;

      id = R.id.happinessGuaranteeText;
      TextView happinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeText == null) {
        break missingId;
      }

      return new HappinessGuaranteeCardBinding((ConstraintLayout) rootView, happinessGuaranteeInfo,
          happinessGuaranteeLayout, happinessGuaranteeText);
    }
    // The id left by the break becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
