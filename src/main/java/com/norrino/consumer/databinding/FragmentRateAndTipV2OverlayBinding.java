/*
 * Binds the rate-and-tip v2 overlay layout to fifteen typed fields under a LinearLayout root,
 * among them a RatingBar, a TabLayout, a MaterialCardView, an AngiTextInput, a ConstraintLayout
 * Group and a nested binding object. Both inflate overloads inflate the layout and route the new
 * root through bind. bind looks up fifteen views by id, hands the one under dedicated_pro_layout
 * to DedicatedProKeepOrRequestNewLayoutBinding.bind, and builds the object only once every lookup
 * has succeeded. After that no view field of a returned instance is null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;

public final class FragmentRateAndTipV2OverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds a binding object rather than a view; it is created from the view found under
   * dedicated_pro_layout.
   */
  @NonNull
  public final DedicatedProKeepOrRequestNewLayoutBinding dedicatedProLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final PrimaryButton handyDoneButton;

  @NonNull
  public final RatingBar handyRatingBarV2;

  @NonNull
  public final TextView handyRatingErrorText;

  @NonNull
  public final LinearLayout handyRatingTipLayoutV2;

  @NonNull
  public final TextView headerTextV2;

  @NonNull
  public final AngiTextInput otherTipTextInput;

  @NonNull
  public final TextView subHeaderText;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views it references, not
   * a container that holds them.
   */
  @NonNull
  public final Group tipGroupV2;

  @NonNull
  public final TextView tipHeaderTextV2;

  @NonNull
  public final TextView tipSubHeaderText;

  @NonNull
  public final MaterialCardView tipTabLayoutContainerV2;

  @NonNull
  public final TabLayout tipTabLayoutV2;

  /**
   * Private; its sole caller is bind, after every lookup has succeeded.
   */
  private FragmentRateAndTipV2OverlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull DedicatedProKeepOrRequestNewLayoutBinding dedicatedProLayout,
      @NonNull TextView dialogTitle, @NonNull PrimaryButton handyDoneButton,
      @NonNull RatingBar handyRatingBarV2, @NonNull TextView handyRatingErrorText,
      @NonNull LinearLayout handyRatingTipLayoutV2, @NonNull TextView headerTextV2,
      @NonNull AngiTextInput otherTipTextInput, @NonNull TextView subHeaderText,
      @NonNull Group tipGroupV2, @NonNull TextView tipHeaderTextV2,
      @NonNull TextView tipSubHeaderText, @NonNull MaterialCardView tipTabLayoutContainerV2,
      @NonNull TabLayout tipTabLayoutV2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dedicatedProLayout = dedicatedProLayout;
    this.dialogTitle = dialogTitle;
    this.handyDoneButton = handyDoneButton;
    this.handyRatingBarV2 = handyRatingBarV2;
    this.handyRatingErrorText = handyRatingErrorText;
    this.handyRatingTipLayoutV2 = handyRatingTipLayoutV2;
    this.headerTextV2 = headerTextV2;
    this.otherTipTextInput = otherTipTextInput;
    this.subHeaderText = subHeaderText;
    this.tipGroupV2 = tipGroupV2;
    this.tipHeaderTextV2 = tipHeaderTextV2;
    this.tipSubHeaderText = tipSubHeaderText;
    this.tipTabLayoutContainerV2 = tipTabLayoutContainerV2;
    this.tipTabLayoutV2 = tipTabLayoutV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAndTipV2OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAndTipV2OverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so parent only supplies layout params; addView below does any
    // attaching, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_rate_and_tip_v2_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAndTipV2OverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view; with
    // lookups in this order, a layout lacking both dialogTitle and tipTabLayoutV2 reports
    // dialogTitle.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dedicated_pro_layout;
      // Found as a plain View, since its typed children are resolved by the nested bind that
      // follows.
      View dedicatedProLayout = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedProLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups and outside the missing-id check; anything it throws
      // leaves this method at once, and its result is not checked here.
      DedicatedProKeepOrRequestNewLayoutBinding binding_dedicatedProLayout = DedicatedProKeepOrRequestNewLayoutBinding.bind(dedicatedProLayout);

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.handyDoneButton;
      PrimaryButton handyDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (handyDoneButton == null) {
        break missingId;
      }

      id = R.id.handyRatingBarV2;
      RatingBar handyRatingBarV2 = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingBarV2 == null) {
        break missingId;
      }

      id = R.id.handyRatingErrorText;
      TextView handyRatingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingErrorText == null) {
        break missingId;
      }

      id = R.id.handyRatingTipLayoutV2;
      LinearLayout handyRatingTipLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingTipLayoutV2 == null) {
        break missingId;
      }

      id = R.id.headerTextV2;
      TextView headerTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (headerTextV2 == null) {
        break missingId;
      }

      id = R.id.otherTipTextInput;
      AngiTextInput otherTipTextInput = ViewBindings.findChildViewById(rootView, id);
      if (otherTipTextInput == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.tipGroupV2;
      Group tipGroupV2 = ViewBindings.findChildViewById(rootView, id);
      if (tipGroupV2 == null) {
        break missingId;
      }

      id = R.id.tipHeaderTextV2;
      TextView tipHeaderTextV2 = ViewBindings.findChildViewById(rootView, id);
      if (tipHeaderTextV2 == null) {
        break missingId;
      }

      id = R.id.tipSubHeaderText;
      TextView tipSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tipSubHeaderText == null) {
        break missingId;
      }

      id = R.id.tipTabLayoutContainerV2;
      MaterialCardView tipTabLayoutContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTabLayoutContainerV2 == null) {
        break missingId;
      }

      id = R.id.tipTabLayoutV2;
      TabLayout tipTabLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTabLayoutV2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout; it
      // runs only after all fifteen lookups and the nested bind have passed.
      return new FragmentRateAndTipV2OverlayBinding((LinearLayout) rootView, closeButton,
          binding_dedicatedProLayout, dialogTitle, handyDoneButton, handyRatingBarV2,
          handyRatingErrorText, handyRatingTipLayoutV2, headerTextV2, otherTipTextInput,
          subHeaderText, tipGroupV2, tipHeaderTextV2, tipSubHeaderText, tipTabLayoutContainerV2,
          tipTabLayoutV2);
    }
    // Resolves the last assigned id to its resource name for the message; a failure raised inside
    // the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
