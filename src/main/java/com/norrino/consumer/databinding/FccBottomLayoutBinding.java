/*
 * Wraps the fcc_bottom_layout layout: a ConstraintLayout root with two spacers, three text views
 * and two spinner buttons of the same primary type, one of them named as the disabled variant.
 * Both inflate overloads end in bind, which fetches each child by id in a fixed sequence and
 * passes them all to the private constructor. If any child is absent, bind throws
 * NullPointerException naming the first missing id. A view of the wrong type surfaces as
 * ClassCastException instead.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FccBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final TextView disclaimerText;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout fccBottomLayout;

  /**
   * The two button fields are separate views with their own ids. This class does not switch
   * between them, so showing one or the other is left to callers.
   */
  @NonNull
  public final AngiSpinnerButtonPrimary fccRequestQuotesButton;

  @NonNull
  public final AngiSpinnerButtonPrimary fccRequestQuotesButtonDisabled;

  @NonNull
  public final TextView numberSelectedText;

  @NonNull
  public final Space topMargin;

  @NonNull
  public final TextView unselectAllText;

  private FccBottomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomMargin,
      @NonNull TextView disclaimerText, @NonNull ConstraintLayout fccBottomLayout,
      @NonNull AngiSpinnerButtonPrimary fccRequestQuotesButton,
      @NonNull AngiSpinnerButtonPrimary fccRequestQuotesButtonDisabled,
      @NonNull TextView numberSelectedText, @NonNull Space topMargin,
      @NonNull TextView unselectAllText) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.disclaimerText = disclaimerText;
    this.fccBottomLayout = fccBottomLayout;
    this.fccRequestQuotesButton = fccRequestQuotesButton;
    this.fccRequestQuotesButtonDisabled = fccRequestQuotesButtonDisabled;
    this.numberSelectedText = numberSelectedText;
    this.topMargin = topMargin;
    this.unselectAllText = unselectAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FccBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FccBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.fcc_bottom_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The one-argument inflate passes null with false and skips this
      // step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FccBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order, and id always holds the last one tried, so after a break it
    // names the missing child. If only unselect_all_text is absent, the six earlier lookups and
    // the cast succeed before the error names it.
    missingId: {
      id = R.id.bottom_margin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The cast sits among the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout fccBottomLayout = (ConstraintLayout) rootView;

      id = R.id.fcc_request_quotes_button;
      AngiSpinnerButtonPrimary fccRequestQuotesButton = ViewBindings.findChildViewById(rootView, id);
      if (fccRequestQuotesButton == null) {
        break missingId;
      }

      id = R.id.fcc_request_quotes_button_disabled;
      AngiSpinnerButtonPrimary fccRequestQuotesButtonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (fccRequestQuotesButtonDisabled == null) {
        break missingId;
      }

      id = R.id.number_selected_text;
      TextView numberSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (numberSelectedText == null) {
        break missingId;
      }

      id = R.id.top_margin;
      // top_margin is looked up only beneath this root, so the same id used in other layouts does
      // not collide.
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.unselect_all_text;
      TextView unselectAllText = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllText == null) {
        break missingId;
      }

      return new FccBottomLayoutBinding((ConstraintLayout) rootView, bottomMargin, disclaimerText,
          fccBottomLayout, fccRequestQuotesButton, fccRequestQuotesButtonDisabled,
          numberSelectedText, topMargin, unselectAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
