/*
 * Binds a LinearLayout-rooted layout to its single required child, a TertiaryButton; inflate
 * builds the tree, and bind checks that child before constructing the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.TertiaryButton;
import com.norrino.consumer.R;

public final class ItemTertiaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TertiaryButton tertiaryButton;

  private ItemTertiaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TertiaryButton tertiaryButton) {
    this.rootView = rootView;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTertiaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTertiaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding are separate steps, so bind can also be used on a tree inflated
    // elsewhere, as long as it has the tertiaryButton ID under a LinearLayout root.
    View root = inflater.inflate(R.layout.item_tertiary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTertiaryButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tertiaryButton;
      TertiaryButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      return new ItemTertiaryButtonBinding((LinearLayout) rootView, tertiaryButton);
    }
    // Only tertiaryButton can be reported here, since it is the single ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
