/*
 * Binds the dialog_fragment_contact_customer_care layout, whose root is a ConstraintLayout, and
 * exposes a button, an image view and four text views. The inflate overloads build the tree and
 * call bind, which checks the six children in order. It creates the instance only when all are
 * present; otherwise it throws, naming the first id that is missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogFragmentContactCustomerCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose and ivClose are separate required views, and bind fails if either is missing.
   */
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContactCustomerCareEmail;

  @NonNull
  public final TextView tvContactCustomerCarePhone;

  @NonNull
  public final TextView tvContactCustomerCareSubtitle;

  @NonNull
  public final TextView tvContactCustomerCareTitle;

  private DialogFragmentContactCustomerCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ImageView ivClose,
      @NonNull TextView tvContactCustomerCareEmail, @NonNull TextView tvContactCustomerCarePhone,
      @NonNull TextView tvContactCustomerCareSubtitle,
      @NonNull TextView tvContactCustomerCareTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.tvContactCustomerCareEmail = tvContactCustomerCareEmail;
    this.tvContactCustomerCarePhone = tvContactCustomerCarePhone;
    this.tvContactCustomerCareSubtitle = tvContactCustomerCareSubtitle;
    this.tvContactCustomerCareTitle = tvContactCustomerCareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent also supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_contact_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactCustomerCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with its id kept; for example, if btn_close and iv_close
    // are found but the email text view is not, the message names tv_contact_customer_care_email
    // and the remaining lookups never run.
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_care_email;
      TextView tvContactCustomerCareEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerCareEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_care_phone;
      TextView tvContactCustomerCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerCarePhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_care_subtitle;
      TextView tvContactCustomerCareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerCareSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_care_title;
      TextView tvContactCustomerCareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerCareTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all six lookups have passed.
      return new DialogFragmentContactCustomerCareBinding((ConstraintLayout) rootView, btnClose,
          ivClose, tvContactCustomerCareEmail, tvContactCustomerCarePhone,
          tvContactCustomerCareSubtitle, tvContactCustomerCareTitle);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
