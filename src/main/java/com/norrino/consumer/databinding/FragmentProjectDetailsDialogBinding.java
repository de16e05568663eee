/*
 * Wraps the inflated project-details dialog layout in a typed holder. Its fields cover two image
 * actions, three visibility groups, two guidelines and a set of title and value text views. Either
 * inflate overload forwards to bind, and bind can also be called on an existing root. bind looks
 * up eighteen required children by id in a fixed order. It breaks to a single throw at the first
 * missing one and otherwise returns an instance with every field set. This layout has no nested
 * bindings, so each field is a view found directly under the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Stores nothing but view references, so an instance is only valid for the view tree passed to
 * bind.
 */
public final class FragmentProjectDetailsDialogBinding implements ViewBinding {
  /**
   * getRoot returns this root, which bind obtains by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references, so callers can show or hide the notes section through this one field.
   */
  @NonNull
  public final Group groupNotes;

  /**
   * Like groupNotes, this toggles the payment-type section as a unit.
   */
  @NonNull
  public final Group groupPaymentType;

  @NonNull
  public final Group groupQuestions;

  /**
   * Guidelines are invisible positioning helpers, yet bind still requires them, so a layout
   * without them fails in bind like any other missing view.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView navBarTitle;

  /**
   * Text fields here come in pairs of a title view and a value view, such as tvPaymentTypeTitle
   * and tvPaymentType.
   */
  @NonNull
  public final TextView tvCallObridex;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPaymentTypeTitle;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvQuestionsTitle;

  @NonNull
  public final TextView tvServiceProviderNotes;

  @NonNull
  public final TextView tvServiceProviderNotesTitle;

  @NonNull
  public final TextView tvYourPro;

  @NonNull
  public final TextView tvYourProTitle;

  @NonNull
  public final ImageView upArrow;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all
   * lookups have passed.
   */
  private FragmentProjectDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull Group groupNotes, @NonNull Group groupPaymentType,
      @NonNull Group groupQuestions, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView navBarTitle,
      @NonNull TextView tvCallObridex, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPaymentTypeTitle, @NonNull TextView tvProject,
      @NonNull TextView tvProjectTitle, @NonNull TextView tvQuestionsTitle,
      @NonNull TextView tvServiceProviderNotes, @NonNull TextView tvServiceProviderNotesTitle,
      @NonNull TextView tvYourPro, @NonNull TextView tvYourProTitle, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.groupNotes = groupNotes;
    this.groupPaymentType = groupPaymentType;
    this.groupQuestions = groupQuestions;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.navBarTitle = navBarTitle;
    this.tvCallObridex = tvCallObridex;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.tvProject = tvProject;
    this.tvProjectTitle = tvProjectTitle;
    this.tvQuestionsTitle = tvQuestionsTitle;
    this.tvServiceProviderNotes = tvServiceProviderNotes;
    this.tvServiceProviderNotesTitle = tvServiceProviderNotesTitle;
    this.tvYourPro = tvYourPro;
    this.tvYourProTitle = tvYourProTitle;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches manually below, so inflation and binding
    // follow the same path whether or not the view is attached.
    View root = inflater.inflate(R.layout.fragment_project_details_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsDialogBinding bind(@NonNull View rootView) {
    // After a break, this names the id whose lookup failed, and the error message is built from
    // it.
    int id;
    // Each missing view breaks straight to the throw after this block. Only when all eighteen
    // lookups succeed does control reach the return inside.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.group_notes;
      Group groupNotes = ViewBindings.findChildViewById(rootView, id);
      if (groupNotes == null) {
        break missingId;
      }

      id = R.id.group_payment_type;
      Group groupPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentType == null) {
        break missingId;
      }

      id = R.id.group_questions;
      Group groupQuestions = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestions == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.nav_bar_title;
      TextView navBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_obridex;
      TextView tvCallObridex = ViewBindings.findChildViewById(rootView, id);
      if (tvCallObridex == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_payment_type_title;
      TextView tvPaymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_questions_title;
      TextView tvQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_notes;
      TextView tvServiceProviderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderNotes == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_notes_title;
      TextView tvServiceProviderNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_pro;
      TextView tvYourPro = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPro == null) {
        break missingId;
      }

      id = R.id.tv_your_pro_title;
      TextView tvYourProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourProTitle == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // This unchecked cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException, but only after every lookup has succeeded.
      return new FragmentProjectDetailsDialogBinding((ConstraintLayout) rootView, closeAction,
          groupNotes, groupPaymentType, groupQuestions, guidelineLeft, guidelineRight, navBarTitle,
          tvCallObridex, tvPaymentType, tvPaymentTypeTitle, tvProject, tvProjectTitle,
          tvQuestionsTitle, tvServiceProviderNotes, tvServiceProviderNotesTitle, tvYourPro,
          tvYourProTitle, upArrow);
    }
    // For example, if tv_your_pro is absent, id holds R.id.tv_your_pro, and the message ends with
    // its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
