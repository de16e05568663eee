/*
 * Ties who_will_be_my_pro_layout to a holder over a ConstraintLayout root with two ImageViews and
 * four TextViews. Both inflate overloads end in bind, which walks the six ids in a fixed order. It
 * stops at the first id not found under the root and throws with that id's resource name. Only
 * when all six are present does it cast the root and build the holder. No state is kept besides
 * the final view references.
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

public final class WhoWillBeMyProLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView happinessGuaranteeIv;

  @NonNull
  public final TextView happinessGuaranteeTv;

  @NonNull
  public final ImageView myProIv;

  @NonNull
  public final TextView myProTv;

  @NonNull
  public final TextView negotiatePrice;

  @NonNull
  public final TextView title;

  private WhoWillBeMyProLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView happinessGuaranteeIv, @NonNull TextView happinessGuaranteeTv,
      @NonNull ImageView myProIv, @NonNull TextView myProTv, @NonNull TextView negotiatePrice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.happinessGuaranteeIv = happinessGuaranteeIv;
    this.happinessGuaranteeTv = happinessGuaranteeTv;
    this.myProIv = myProIv;
    this.myProTv = myProTv;
    this.negotiatePrice = negotiatePrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhoWillBeMyProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhoWillBeMyProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.who_will_be_my_pro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhoWillBeMyProLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix snake case (happiness_guarantee_iv) and camel case (negotiatePrice), while the
      // fields use camel case either way. The id in an error message may therefore differ in form
      // from the field name.
      ImageView happinessGuaranteeIv = ViewBindings.findChildViewById(rootView, R.id.happiness_guarantee_iv);
      if (happinessGuaranteeIv == null) {
        id = R.id.happiness_guarantee_iv;
        break missingId;
      }

      TextView happinessGuaranteeTv = ViewBindings.findChildViewById(rootView, R.id.happiness_guarantee_tv);
      if (happinessGuaranteeTv == null) {
        id = R.id.happiness_guarantee_tv;
        break missingId;
      }

      ImageView myProIv = ViewBindings.findChildViewById(rootView, R.id.my_pro_iv);
      if (myProIv == null) {
        id = R.id.my_pro_iv;
        break missingId;
      }

      TextView myProTv = ViewBindings.findChildViewById(rootView, R.id.my_pro_tv);
      if (myProTv == null) {
        id = R.id.my_pro_tv;
        break missingId;
      }

      TextView negotiatePrice = ViewBindings.findChildViewById(rootView, R.id.negotiatePrice);
      if (negotiatePrice == null) {
        id = R.id.negotiatePrice;
        break missingId;
      }

      // title is checked last, so a layout missing only title passes five lookups before failing.
      // If my_pro_iv is absent, bind stops at the third check, and the message ends in
      // ":id/my_pro_iv".
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new WhoWillBeMyProLayoutBinding((ConstraintLayout) rootView, happinessGuaranteeIv,
          happinessGuaranteeTv, myProIv, myProTv, negotiatePrice, title);
    }
    // The name is looked up only on failure, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
