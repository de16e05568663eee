/*
 * Binds a ConstraintLayout-rooted layout to typed references for its buttons, text views, an image
 * view, a LinearLayout and one included sub-layout. bind checks ten child IDs in order, wraps the
 * included sub-layout in its own binding, and only then constructs the instance. The root is
 * exposed twice, through getRoot and through the public rootElement field, and both hold the same
 * object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemProjectDetailsProsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callBtn;

  @NonNull
  public final LinearLayout connectCtas;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button leaveReviewBtn;

  @NonNull
  public final Button messageBtn;

  /**
   * This is not a view but a binding over the included layout found under R.id.pro_info, so the
   * views inside that layout are reached through this object.
   */
  @NonNull
  public final IncludeProCardProInfoBinding proInfo;

  @NonNull
  public final TextView proNewMessage;

  @NonNull
  public final TextView projectDetailsConnectedProToolTip;

  @NonNull
  public final TextView projectDetailsOlProToolTip;

  @NonNull
  public final Button requestQuoteBtn;

  /**
   * This is the same ConstraintLayout as rootView; bind takes it by casting the root rather than
   * through a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootElement;

  /**
   * All eleven public fields are filled here and never reassigned. The argument order must match
   * the call at the end of bind, because several arguments share a type, such as the four Buttons,
   * and a swap would still compile.
   */
  private ItemProjectDetailsProsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callBtn, @NonNull LinearLayout connectCtas, @NonNull ImageView imageView4,
      @NonNull Button leaveReviewBtn, @NonNull Button messageBtn,
      @NonNull IncludeProCardProInfoBinding proInfo, @NonNull TextView proNewMessage,
      @NonNull TextView projectDetailsConnectedProToolTip,
      @NonNull TextView projectDetailsOlProToolTip, @NonNull Button requestQuoteBtn,
      @NonNull ConstraintLayout rootElement) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.connectCtas = connectCtas;
    this.imageView4 = imageView4;
    this.leaveReviewBtn = leaveReviewBtn;
    this.messageBtn = messageBtn;
    this.proInfo = proInfo;
    this.proNewMessage = proNewMessage;
    this.projectDetailsConnectedProToolTip = projectDetailsConnectedProToolTip;
    this.projectDetailsOlProToolTip = projectDetailsOlProToolTip;
    this.requestQuoteBtn = requestQuoteBtn;
    this.rootElement = rootElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsProsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsProsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_details_pros_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsProsListItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the error path can report which ID failed. The order of
    // the steps decides which name appears when several views are missing: with both call_btn and
    // message_btn absent, call_btn is reported.
    int id;
    missingId: {
      id = R.id.call_btn;
      Button callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.connect_ctas;
      LinearLayout connectCtas = ViewBindings.findChildViewById(rootView, id);
      if (connectCtas == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.leave_review_btn;
      Button leaveReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewBtn == null) {
        break missingId;
      }

      id = R.id.message_btn;
      Button messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.pro_info;
      // Looked up as a plain View because it is the root of an included layout; the null check
      // happens here, before the nested bind is called.
      View proInfo = ViewBindings.findChildViewById(rootView, id);
      if (proInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws comes ahead of a
      // missing-ID error for pro_new_message or the views checked after it.
      IncludeProCardProInfoBinding binding_proInfo = IncludeProCardProInfoBinding.bind(proInfo);

      id = R.id.pro_new_message;
      TextView proNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (proNewMessage == null) {
        break missingId;
      }

      id = R.id.project_details_connected_pro_tool_tip;
      TextView projectDetailsConnectedProToolTip = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsConnectedProToolTip == null) {
        break missingId;
      }

      id = R.id.project_details_ol_pro_tool_tip;
      TextView projectDetailsOlProToolTip = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsOlProToolTip == null) {
        break missingId;
      }

      id = R.id.request_quote_btn;
      Button requestQuoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // constructor call casts it a second time.
      ConstraintLayout rootElement = (ConstraintLayout) rootView;

      return new ItemProjectDetailsProsListItemBinding((ConstraintLayout) rootView, callBtn,
          connectCtas, imageView4, leaveReviewBtn, messageBtn, binding_proInfo, proNewMessage,
          projectDetailsConnectedProToolTip, projectDetailsOlProToolTip, requestQuoteBtn,
          rootElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
