/*
 * Ties yes_no_radio_component to a holder over a ConstraintLayout root with an error TextView, a
 * title TextView, a RadioGroup and two RadioButtons. bind resolves five children in order and
 * throws on the first absent one. proProfileCard needs no lookup because it is the root itself.
 * The holder therefore keeps the root twice, as rootView and proProfileCard, and both references
 * point to one object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class YesNoRadioComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorRadioSelection;

  @NonNull
  public final RadioButton noRadio;

  /**
   * The same object that getRoot() returns; changing its properties through either reference
   * affects the one root view.
   */
  @NonNull
  public final ConstraintLayout proProfileCard;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RadioGroup yesNoRadioGrp;

  @NonNull
  public final RadioButton yesRadio;

  private YesNoRadioComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorRadioSelection, @NonNull RadioButton noRadio,
      @NonNull ConstraintLayout proProfileCard, @NonNull TextView questionTitle,
      @NonNull RadioGroup yesNoRadioGrp, @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.errorRadioSelection = errorRadioSelection;
    this.noRadio = noRadio;
    this.proProfileCard = proProfileCard;
    this.questionTitle = questionTitle;
    this.yesNoRadioGrp = yesNoRadioGrp;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YesNoRadioComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesNoRadioComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yes_no_radio_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesNoRadioComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView errorRadioSelection = ViewBindings.findChildViewById(rootView, R.id.errorRadioSelection);
      if (errorRadioSelection == null) {
        id = R.id.errorRadioSelection;
        break missingId;
      }

      RadioButton noRadio = ViewBindings.findChildViewById(rootView, R.id.noRadio);
      if (noRadio == null) {
        id = R.id.noRadio;
        break missingId;
      }

      // No search here: the root view is taken as proProfileCard, so this entry can't be missing
      // and has no check. If the root is not a ConstraintLayout, this cast fails with a
      // ClassCastException before questionTitle is looked up.
      ConstraintLayout proProfileCard = (ConstraintLayout) rootView;

      TextView questionTitle = ViewBindings.findChildViewById(rootView, R.id.questionTitle);
      if (questionTitle == null) {
        id = R.id.questionTitle;
        break missingId;
      }

      // The group and both buttons are each resolved separately beneath the root; bind does not
      // check that the buttons sit inside the group.
      RadioGroup yesNoRadioGrp = ViewBindings.findChildViewById(rootView, R.id.yesNoRadioGrp);
      if (yesNoRadioGrp == null) {
        id = R.id.yesNoRadioGrp;
        break missingId;
      }

      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, R.id.yesRadio);
      if (yesRadio == null) {
        id = R.id.yesRadio;
        break missingId;
      }

      return new YesNoRadioComponentBinding((ConstraintLayout) rootView, errorRadioSelection,
          noRadio, proProfileCard, questionTitle, yesNoRadioGrp, yesRadio);
    }
    // For example, an absent yesRadio yields a message ending in ":id/yesRadio", and only after
    // the four earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
