/*
 * Exposes the views of a card layout whose ConstraintLayout root also serves as the
 * prequalContainer field. Inflation from either overload ends in bind, which finds the logo, close
 * button, get-started text, subtitle and title by id and constructs the binding only once all are
 * present; the first one missing makes bind throw with its resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class AffirmPrequalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView affirmLogo;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView getStartedButton;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * that id.
   */
  @NonNull
  public final ConstraintLayout prequalContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private AffirmPrequalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView affirmLogo, @NonNull ImageButton close,
      @NonNull TextView getStartedButton, @NonNull ConstraintLayout prequalContainer,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.affirmLogo = affirmLogo;
    this.close = close;
    this.getStartedButton = getStartedButton;
    this.prequalContainer = prequalContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmPrequalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmPrequalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.affirm_prequal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmPrequalCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id left at the id just searched, so the message
    // names the first missing view in lookup order: affirm_logo, close, get_started_button,
    // sub_title, title.
    missingId: {
      id = R.id.affirm_logo;
      ImageView affirmLogo = ViewBindings.findChildViewById(rootView, id);
      if (affirmLogo == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      TextView getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // id is not updated before this cast, so a root of any other type fails here with
      // ClassCastException rather than being reported as a missing view.
      ConstraintLayout prequalContainer = (ConstraintLayout) rootView;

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

      return new AffirmPrequalCardBinding((ConstraintLayout) rootView, affirmLogo, close,
          getStartedButton, prequalContainer, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
