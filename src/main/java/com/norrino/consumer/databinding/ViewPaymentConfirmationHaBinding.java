/*
 * Binds the view_payment_confirmation_ha layout, whose top view is a NestedScrollView, to eleven
 * typed child-view fields. A caller either inflates the layout with one of the two inflate methods
 * or passes an existing root to bind; both routes end in bind. bind resolves the children by ID
 * one after another and gives up at the first missing one with a NullPointerException that names
 * it. A built object holds no other state: getRoot and the public fields return the same views for
 * as long as it lives.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewPaymentConfirmationHaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * If the view under R.id.button is not an AppCompatButton or a subclass, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout happinessGuaranteeCard;

  @NonNull
  public final ImageView happinessGuaranteeInfo;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout overviewList;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvHeaderMsg;

  @NonNull
  public final TextView tvMessage;

  /**
   * Each argument is stored in the field of the same name; bind passes them in field order.
   */
  private ViewPaymentConfirmationHaBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomView, @NonNull AppCompatButton button,
      @NonNull LinearLayout happinessGuaranteeCard, @NonNull ImageView happinessGuaranteeInfo,
      @NonNull ImageView imageView3, @NonNull ImageView ivBottomIcon,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout overviewList,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvHeaderMsg, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.button = button;
    this.happinessGuaranteeCard = happinessGuaranteeCard;
    this.happinessGuaranteeInfo = happinessGuaranteeInfo;
    this.imageView3 = imageView3;
    this.ivBottomIcon = ivBottomIcon;
    this.linearLayout2 = linearLayout2;
    this.overviewList = overviewList;
    this.tvBottomTitle = tvBottomTitle;
    this.tvHeaderMsg = tvHeaderMsg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentConfirmationHaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root then has no layout params
    // from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentConfirmationHaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Passing false keeps inflate from adding the root,
    // so the addView below is the only place an attach happens.
    View root = inflater.inflate(R.layout.view_payment_confirmation_ha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentConfirmationHaBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which the code after the block
    // turns into the error message.
    int id;
    // Lookups run in the order below, and the first null jumps past the return. For instance, if
    // bottom_view and button are found but happiness_guarantee_card is not, id is
    // R.id.happiness_guarantee_card and none of the eight later views is looked up.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the root's descendants and yields null when the ID is absent;
      // the value must also match the declared type.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_card;
      LinearLayout happinessGuaranteeCard = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeCard == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_info;
      ImageView happinessGuaranteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeInfo == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.overview_list;
      LinearLayout overviewList = ViewBindings.findChildViewById(rootView, id);
      if (overviewList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_msg;
      TextView tvHeaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMsg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires the view passed
      // to bind to be a NestedScrollView.
      return new ViewPaymentConfirmationHaBinding((NestedScrollView) rootView, bottomView, button,
          happinessGuaranteeCard, happinessGuaranteeInfo, imageView3, ivBottomIcon, linearLayout2,
          overviewList, tvBottomTitle, tvHeaderMsg, tvMessage);
    }
    // Looks up the resource name of the failing ID through the root's Resources, so the exception
    // shows a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
