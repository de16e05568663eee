/*
 * Binds the fragment_everything_going_well layout, exposing the content text and the gotItButton
 * PrimaryButton under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind looks up content, then gotItButton, and throws a NullPointerException naming the first one
 * missing. Callers therefore get either a fully populated binding or an exception.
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

import com.belnomex.ui.components.button.PrimaryButton;
import com.norrino.consumer.R;

public final class FragmentEverythingGoingWellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final PrimaryButton gotItButton;

  private FragmentEverythingGoingWellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull PrimaryButton gotItButton) {
    this.rootView = rootView;
    this.content = content;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEverythingGoingWellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEverythingGoingWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_everything_going_well, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEverythingGoingWellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The layout must declare this id exactly as gotItButton; otherwise this lookup returns null
      // and bind throws.
      id = R.id.gotItButton;
      PrimaryButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentEverythingGoingWellBinding((LinearLayout) rootView, content,
          gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
