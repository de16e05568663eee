/*
 * Holds typed references to the views of the sr_no_longer_doing_popup layout: a CardView root
 * holding header and body text, a close image and two buttons. Unlike the spinner bindings, the
 * root is not exposed as a field; only getRoot returns it. bind looks up the five children in a
 * fixed order and throws on the first absent one, so callers get either every view or an
 * exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SrNoLongerDoingPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView srNoLongerDoingBody;

  @NonNull
  public final ImageView srNoLongerDoingCloseAction;

  @NonNull
  public final TextView srNoLongerDoingHeader;

  @NonNull
  public final AppCompatButton srNoLongerDoingNegative;

  @NonNull
  public final AppCompatButton srNoLongerDoingPositive;

  private SrNoLongerDoingPopupBinding(@NonNull CardView rootView,
      @NonNull TextView srNoLongerDoingBody, @NonNull ImageView srNoLongerDoingCloseAction,
      @NonNull TextView srNoLongerDoingHeader, @NonNull AppCompatButton srNoLongerDoingNegative,
      @NonNull AppCompatButton srNoLongerDoingPositive) {
    this.rootView = rootView;
    this.srNoLongerDoingBody = srNoLongerDoingBody;
    this.srNoLongerDoingCloseAction = srNoLongerDoingCloseAction;
    this.srNoLongerDoingHeader = srNoLongerDoingHeader;
    this.srNoLongerDoingNegative = srNoLongerDoingNegative;
    this.srNoLongerDoingPositive = srNoLongerDoingPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView because bind casts the root to CardView when building the holder.
    return rootView;
  }

  @NonNull
  public static SrNoLongerDoingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrNoLongerDoingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sr_no_longer_doing_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater uses parent only for layout params; attachment happens in addView above.
    return bind(root);
  }

  @NonNull
  public static SrNoLongerDoingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Children are checked in the order body, close action, header, negative, positive; with
    // header and positive both missing, the message names the header, since the block is left at
    // the first failure.
    missingId: {
      id = R.id.sr_no_longer_doing_body;
      TextView srNoLongerDoingBody = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingBody == null) {
        break missingId;
      }

      id = R.id.sr_no_longer_doing_close_action;
      ImageView srNoLongerDoingCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingCloseAction == null) {
        break missingId;
      }

      id = R.id.sr_no_longer_doing_header;
      TextView srNoLongerDoingHeader = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingHeader == null) {
        break missingId;
      }

      id = R.id.sr_no_longer_doing_negative;
      AppCompatButton srNoLongerDoingNegative = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingNegative == null) {
        break missingId;
      }

      id = R.id.sr_no_longer_doing_positive;
      AppCompatButton srNoLongerDoingPositive = ViewBindings.findChildViewById(rootView, id);
      if (srNoLongerDoingPositive == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups succeed, so a wrong root type with a
      // missing child reports the missing id rather than a ClassCastException.
      return new SrNoLongerDoingPopupBinding((CardView) rootView, srNoLongerDoingBody,
          srNoLongerDoingCloseAction, srNoLongerDoingHeader, srNoLongerDoingNegative,
          srNoLongerDoingPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is resolved through the root's resources, so the message names the failed lookup in
    // package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
