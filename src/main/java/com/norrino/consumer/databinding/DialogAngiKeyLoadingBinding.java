/*
 * Binds the dialog_angi_key_loading layout, whose root is a CardView, and exposes a progress bar,
 * an image and three text views. The inflate overloads build the tree and call bind, which checks
 * the five children in order and creates the instance only when all are present.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogAngiKeyLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView materialAlertDialogTopIv;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogAngiKeyLoadingBinding(@NonNull CardView rootView, @NonNull ProgressBar loading,
      @NonNull ImageView materialAlertDialogTopIv, @NonNull TextView message,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.loading = loading;
    this.materialAlertDialogTopIv = materialAlertDialogTopIv;
    this.message = message;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiKeyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiKeyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_angi_key_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiKeyLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first one that returns null ends the block with its
    // id kept for the message.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // R.id values are shared across every layout in the app, so this is the same id the congrats
      // binding looks up; the search covers only views under this root, so the two layouts do not
      // collide.
      id = R.id.material_alert_dialog_top_iv;
      ImageView materialAlertDialogTopIv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogTopIv == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root that is not a CardView throws
      // ClassCastException here.
      return new DialogAngiKeyLoadingBinding((CardView) rootView, loading, materialAlertDialogTopIv,
          message, subTitle, title);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
