/*
 * Binds the activity_ic_opt_in layout: a header text, an included toolbar held as its own binding,
 * and two checkable choice groups, each made of a container, a text view and an image view.
 * inflate builds the layout and passes its root to bind. bind resolves every required child in a
 * fixed order, delegates the toolbar include to IncludeMaterialToolbarNewBinding.bind, and
 * constructs the object only after all succeed, so no field is null. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.CheckableConstraintLayout;
import com.norrino.consumer.utility.CheckableImageView;
import com.norrino.consumer.utility.CheckableTextView;

public final class ActivityIcOptInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableConstraintLayout containerIcNoButton;

  @NonNull
  public final CheckableConstraintLayout containerIcYesButton;

  @NonNull
  public final CheckableTextView ctvNo;

  @NonNull
  public final CheckableTextView ctvYes;

  /**
   * Holds a binding for the included toolbar layout rather than a bare view, giving typed access
   * to that layout's own children.
   */
  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final CheckableImageView radioNo;

  @NonNull
  public final CheckableImageView radioYes;

  @NonNull
  public final AppCompatTextView tvIcOptInHeader;

  /**
   * Private so instances come only from bind; stores references without further checks.
   */
  private ActivityIcOptInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableConstraintLayout containerIcNoButton,
      @NonNull CheckableConstraintLayout containerIcYesButton, @NonNull CheckableTextView ctvNo,
      @NonNull CheckableTextView ctvYes, @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull CheckableImageView radioNo, @NonNull CheckableImageView radioYes,
      @NonNull AppCompatTextView tvIcOptInHeader) {
    this.rootView = rootView;
    this.containerIcNoButton = containerIcNoButton;
    this.containerIcYesButton = containerIcYesButton;
    this.ctvNo = ctvNo;
    this.ctvYes = ctvYes;
    this.mainToolbar = mainToolbar;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.tvIcOptInHeader = tvIcOptInHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters, and a requested
    // attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ic_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in order: both containers, both texts, the toolbar, both radios, then the header;
   * the first missing one is reported.
   */
  @NonNull
  public static ActivityIcOptInBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_ic_no_button;
      CheckableConstraintLayout containerIcNoButton = ViewBindings.findChildViewById(rootView, id);
      if (containerIcNoButton == null) {
        break missingId;
      }

      id = R.id.container_ic_yes_button;
      CheckableConstraintLayout containerIcYesButton = ViewBindings.findChildViewById(rootView, id);
      if (containerIcYesButton == null) {
        break missingId;
      }

      id = R.id.ctv_no;
      CheckableTextView ctvNo = ViewBindings.findChildViewById(rootView, id);
      if (ctvNo == null) {
        break missingId;
      }

      id = R.id.ctv_yes;
      CheckableTextView ctvYes = ViewBindings.findChildViewById(rootView, id);
      if (ctvYes == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // The include is found as a plain View by its include ID and then handed to the nested
      // binding.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before radio_no is checked and can throw its own missing-view error,
      // naming an ID from the toolbar layout rather than from this one.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.radio_no;
      CheckableImageView radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      CheckableImageView radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.tv_ic_opt_in_header;
      AppCompatTextView tvIcOptInHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIcOptInHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityIcOptInBinding((ConstraintLayout) rootView, containerIcNoButton,
          containerIcYesButton, ctvNo, ctvYes, binding_mainToolbar, radioNo, radioYes,
          tvIcOptInHeader);
    }
    // id holds the ID of the failed lookup; for example, a missing radio_yes gives a message
    // ending in :id/radio_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
