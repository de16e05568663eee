/*
 * Binds a footer whose root is a LinearLayout holding one required image, found by bind, which
 * both inflate overloads call.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HappinessGuaranteeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView testHappinessIcon;

  private HappinessGuaranteeFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView testHappinessIcon) {
    this.rootView = rootView;
    this.testHappinessIcon = testHappinessIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout rather than ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static HappinessGuaranteeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappinessGuaranteeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.happiness_guarantee_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappinessGuaranteeFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.testHappinessIcon;
      ImageView testHappinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (testHappinessIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here even
      // when the icon is found.
      return new HappinessGuaranteeFooterBinding((LinearLayout) rootView, testHappinessIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
