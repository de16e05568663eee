/*
 * Holds typed references to the children of one inflated layout whose root is a LinearLayout: two
 * text views, two secondary neutral buttons and an insight box. Both inflate methods end in bind.
 * Bind finds each child by resource id in a fixed order and calls the private constructor only
 * after all are found, so a returned instance has every field set. If a lookup fails, it throws a
 * NullPointerException naming that id instead.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;

public final class FragmentSeeOtherOptionsPirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SecondaryNeutralButton findAnotherTime;

  @NonNull
  public final InsightBoxView recurringBookingDisclaimer;

  @NonNull
  public final TextView title;

  @NonNull
  public final SecondaryNeutralButton unassignPro;

  private FragmentSeeOtherOptionsPirBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull SecondaryNeutralButton findAnotherTime,
      @NonNull InsightBoxView recurringBookingDisclaimer, @NonNull TextView title,
      @NonNull SecondaryNeutralButton unassignPro) {
    this.rootView = rootView;
    this.content = content;
    this.findAnotherTime = findAnotherTime;
    this.recurringBookingDisclaimer = recurringBookingDisclaimer;
    this.title = title;
    this.unassignPro = unassignPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeOtherOptionsPirBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeOtherOptionsPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view itself. The parent only
    // supplies layout params, and the addView below does the attaching, so bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_see_other_options_pir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeOtherOptionsPirBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.findAnotherTime;
      SecondaryNeutralButton findAnotherTime = ViewBindings.findChildViewById(rootView, id);
      if (findAnotherTime == null) {
        break missingId;
      }

      id = R.id.recurring_booking_disclaimer;
      InsightBoxView recurringBookingDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recurringBookingDisclaimer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unassignPro;
      SecondaryNeutralButton unassignPro = ViewBindings.findChildViewById(rootView, id);
      if (unassignPro == null) {
        break missingId;
      }

      return new FragmentSeeOtherOptionsPirBinding((LinearLayout) rootView, content,
          findAnotherTime, recurringBookingDisclaimer, title, unassignPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
