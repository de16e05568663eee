/*
 * Wraps the cost guide home spacer layout, whose root is a single Space with no child lookups, so
 * the binding holds only that root. inflate inflates the layout detached, adds it to the parent
 * when asked, and passes it to bind, which rejects null and casts the view to Space.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CostGuideHomeSpacerBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private CostGuideHomeSpacerBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideHomeSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideHomeSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cost_guide_home_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideHomeSpacerBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime, so a null argument fails here with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Space.
    return new CostGuideHomeSpacerBinding((Space) rootView);
  }
}
