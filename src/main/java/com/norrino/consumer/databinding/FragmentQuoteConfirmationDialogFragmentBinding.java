/*
 * Binds the quote confirmation dialog layout to typed fields: a FrameLayout root plus a close
 * AppCompatButton, an ImageView and two TextViews. Either inflate overload inflates the layout
 * resource and passes the root to bind, while bind alone serves callers holding an already
 * inflated tree. Every field is set once in the private constructor and is non-null afterwards.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentQuoteConfirmationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragmentQuoteConfirmationDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteConfirmationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteConfirmationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag forced to false, so parent contributes only layout params;
    // addView below performs any attachment and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quote_confirmation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteConfirmationDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups go close_button, icon, text, title, and id tracks the current one, so on a break the
    // message names the first absent view in that order; for example, missing text and title
    // reports text.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a FrameLayout.
      return new FragmentQuoteConfirmationDialogFragmentBinding((FrameLayout) rootView, closeButton,
          icon, text, title);
    }
    // Only reached by a break; the NullPointerException carries the resolved resource name, not
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
