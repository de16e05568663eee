/*
 * Wraps the duplicate_account_error layout, which has a CardView root, and holds direct references
 * to its two text views, its close image and its two buttons. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each child once and hands them all to the private constructor. A missing
 * child fails with NullPointerException naming the first absent id, so any binding returned holds
 * every field.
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

public final class DuplicateAccountErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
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

  /**
   * Private so that instances come only from bind, after all five children have been found.
   */
  private DuplicateAccountErrorBinding(@NonNull CardView rootView,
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
    return rootView;
  }

  @NonNull
  public static DuplicateAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent. Parent
    // only supplies layout parameters here, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.duplicate_account_error, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent; the
      // one-argument inflate never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateAccountErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view not found, and later views are never searched. For example, if the header is
    // absent, the body and close action were already found, id holds
    // R.id.sr_no_longer_doing_header, and the thrown message ends with that resource's
    // package:type/entry name.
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

      // The cast throws ClassCastException if the root passed in is not a CardView.
      return new DuplicateAccountErrorBinding((CardView) rootView, srNoLongerDoingBody,
          srNoLongerDoingCloseAction, srNoLongerDoingHeader, srNoLongerDoingNegative,
          srNoLongerDoingPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
