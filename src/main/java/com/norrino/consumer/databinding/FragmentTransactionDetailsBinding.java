/*
 * Binds the fragment_transaction_details layout, whose root is a LinearLayout, to final references
 * for buttons, image and text views, a nested header container, constraint helpers and an included
 * toolbar. bind resolves twenty-eight ids in a fixed order under the root and stops at the first
 * missing one. Only when all are found does it build the binding through the private constructor.
 * The toolbar id is wrapped in its own IncludeToolbarWithTitleAndArrowBinding rather than exposed
 * as a bare view. Both inflate overloads inflate the layout and hand its root to bind, and getRoot
 * returns that same LinearLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the incoming root to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier, which draws nothing and takes its position from the views it
   * references, so views constrained to it move when those views change size.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnContactCustomerCare;

  @NonNull
  public final AppCompatButton btnEmailReceipt;

  @NonNull
  public final AppCompatButton btnSendReminder;

  /**
   * guideline8 and guideline9 are invisible Guideline helpers that only give constraints an
   * anchor. setGuidelineBegin, setGuidelineEnd and setGuidelinePercent move them at runtime.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * A ConstraintLayout nested under the LinearLayout root. findChildViewById searches the whole
   * subtree, so ids inside nested containers resolve from the root as well.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView projectDetailsTitle;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as the included layout's binding, not as a View, so the toolbar's own children are
   * reached through this nested object.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndArrowBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHeaderTransactionAmount;

  @NonNull
  public final TextView tvHeaderTransactionStatus;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmissionDate;

  @NonNull
  public final TextView tvSubmissionDateTitle;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDateTitle;

  /**
   * Takes all twenty-eight references by position. The argument order must match the call in bind,
   * because many neighbouring parameters share the TextView type and a swap would still compile.
   */
  private FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton btnContactCustomerCare,
      @NonNull AppCompatButton btnEmailReceipt, @NonNull AppCompatButton btnSendReminder,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView ivHeaderIcon,
      @NonNull ImageView ivInfo, @NonNull TextView projectDetailsTitle,
      @NonNull TextView taskTitle, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView18, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull IncludeToolbarWithTitleAndArrowBinding toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvHeaderTransactionAmount, @NonNull TextView tvHeaderTransactionStatus,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPro, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmissionDate, @NonNull TextView tvSubmissionDateTitle,
      @NonNull TextView tvTask, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionDateTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContactCustomerCare = btnContactCustomerCare;
    this.btnEmailReceipt = btnEmailReceipt;
    this.btnSendReminder = btnSendReminder;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.headerContainer = headerContainer;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivInfo = ivInfo;
    this.projectDetailsTitle = projectDetailsTitle;
    this.taskTitle = taskTitle;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView18 = textView18;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvHeaderTransactionAmount = tvHeaderTransactionAmount;
    this.tvHeaderTransactionStatus = tvHeaderTransactionStatus;
    this.tvPaymentType = tvPaymentType;
    this.tvPro = tvPro;
    this.tvStatus = tvStatus;
    this.tvSubmissionDate = tvSubmissionDate;
    this.tvSubmissionDateTitle = tvSubmissionDateTitle;
    this.tvTask = tvTask;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout params here. Attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in string order of the resource names, not screen order. That is why
   * textView10, textView11 and textView18 come before textView7, and the first missing id in that
   * order is the one reported.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If two views are missing, say tv_pro and tv_task, only tv_pro is reported, because the break
    // at its check skips every later lookup.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The snake_case id btn_contact_customer_care is stored in btnContactCustomerCare. Ids in
      // this method and field names correspond pairwise in the same way.
      id = R.id.btn_contact_customer_care;
      AppCompatButton btnContactCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomerCare == null) {
        break missingId;
      }

      id = R.id.btn_email_receipt;
      AppCompatButton btnEmailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailReceipt == null) {
        break missingId;
      }

      id = R.id.btn_send_reminder;
      AppCompatButton btnSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReminder == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.projectDetailsTitle;
      TextView projectDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsTitle == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and passed straight to the nested bind. Anything that bind does
      // happens before tv_amount is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithTitleAndArrowBinding binding_toolbar = IncludeToolbarWithTitleAndArrowBinding.bind(toolbar);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_header_transaction_amount;
      TextView tvHeaderTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_header_transaction_status;
      TextView tvHeaderTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submission_date;
      TextView tvSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDate == null) {
        break missingId;
      }

      id = R.id.tv_submission_date_title;
      TextView tvSubmissionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date_title;
      TextView tvTransactionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDateTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, barrier,
          btnContactCustomerCare, btnEmailReceipt, btnSendReminder, guideline8, guideline9,
          headerContainer, ivHeaderIcon, ivInfo, projectDetailsTitle, taskTitle, textView10,
          textView11, textView18, textView7, textView8, binding_toolbar, tvAmount,
          tvHeaderTransactionAmount, tvHeaderTransactionStatus, tvPaymentType, tvPro, tvStatus,
          tvSubmissionDate, tvSubmissionDateTitle, tvTask, tvTransactionDate,
          tvTransactionDateTitle);
    }
    // id still holds the failing resource id, such as R.id.tv_status, and getResourceName renders
    // it as the full package:id/tv_status name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
