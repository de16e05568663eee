/*
 * Binds the dialog_angi_key_congrats layout: a ConstraintLayout root holding a button, a card, two
 * text views, an image and a barrier. The inflate overloads build the tree and call bind, which
 * casts the root first and then looks up the six children in a fixed order. The instance is
 * created only when every lookup succeeds; otherwise the first missing id is reported by name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogAngiKeyCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout congratsDialog;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CardView materialAlertDialogCard;

  @NonNull
  public final TextView materialAlertDialogContentTv;

  @NonNull
  public final TextView materialAlertDialogHeaderTv;

  @NonNull
  public final ImageView materialAlertDialogTopIv;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but it carries an id and
   * is required here like any other child.
   */
  @NonNull
  public final Barrier materialAlertDialogTopOfCardBarrier;

  private DialogAngiKeyCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout congratsDialog, @NonNull AppCompatButton continueButton,
      @NonNull CardView materialAlertDialogCard, @NonNull TextView materialAlertDialogContentTv,
      @NonNull TextView materialAlertDialogHeaderTv, @NonNull ImageView materialAlertDialogTopIv,
      @NonNull Barrier materialAlertDialogTopOfCardBarrier) {
    this.rootView = rootView;
    this.congratsDialog = congratsDialog;
    this.continueButton = continueButton;
    this.materialAlertDialogCard = materialAlertDialogCard;
    this.materialAlertDialogContentTv = materialAlertDialogContentTv;
    this.materialAlertDialogHeaderTv = materialAlertDialogHeaderTv;
    this.materialAlertDialogTopIv = materialAlertDialogTopIv;
    this.materialAlertDialogTopOfCardBarrier = materialAlertDialogTopOfCardBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiKeyCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiKeyCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent also supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_angi_key_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiKeyCongratsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout congratsDialog = (ConstraintLayout) rootView;

    // A wrong root type has already failed at the cast above, so only missing children reach the
    // labeled block; the lookups stop at the first one not found.
    int id;
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_card;
      CardView materialAlertDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogCard == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_content_tv;
      TextView materialAlertDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogContentTv == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_header_tv;
      TextView materialAlertDialogHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogHeaderTv == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_top_iv;
      ImageView materialAlertDialogTopIv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogTopIv == null) {
        break missingId;
      }

      // The barrier is checked last, so a layout missing both the card and the barrier reports
      // material_alert_dialog_card.
      id = R.id.material_alert_dialog_top_of_card_barrier;
      Barrier materialAlertDialogTopOfCardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogTopOfCardBarrier == null) {
        break missingId;
      }

      // rootView and congratsDialog refer to the same view, so the instance stores it in two
      // fields.
      return new DialogAngiKeyCongratsBinding((ConstraintLayout) rootView, congratsDialog,
          continueButton, materialAlertDialogCard, materialAlertDialogContentTv,
          materialAlertDialogHeaderTv, materialAlertDialogTopIv,
          materialAlertDialogTopOfCardBarrier);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
