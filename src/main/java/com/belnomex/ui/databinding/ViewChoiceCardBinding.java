/*
 * Binds the choice card layout, a ConstraintLayout root with a title, a description and five plain
 * View children named backgroundSpoof, backgroundSpoof2, bottomSpoof, toggle and toggle2. Both
 * inflate overloads inflate the layout detached and then call bind, which is also the entry point
 * for views inflated elsewhere. bind finds each child by ID and either returns a fully populated
 * binding or throws. The five non-text children are typed only as View, so using them as a more
 * specific type needs a cast.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

public final class ViewChoiceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundSpoof;

  @NonNull
  public final View backgroundSpoof2;

  @NonNull
  public final View bottomSpoof;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toggle;

  @NonNull
  public final View toggle2;

  private ViewChoiceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundSpoof, @NonNull View backgroundSpoof2, @NonNull View bottomSpoof,
      @NonNull TextView description, @NonNull TextView title, @NonNull View toggle,
      @NonNull View toggle2) {
    this.rootView = rootView;
    this.backgroundSpoof = backgroundSpoof;
    this.backgroundSpoof2 = backgroundSpoof2;
    this.bottomSpoof = bottomSpoof;
    this.description = description;
    this.title = title;
    this.toggle = toggle;
    this.toggle2 = toggle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment happens through addView only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_choice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically from backgroundSpoof to toggle2. If toggle and backgroundSpoof2
      // were both missing, the error would name backgroundSpoof2, the earlier check.
      id = R.id.backgroundSpoof;
      View backgroundSpoof = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSpoof == null) {
        break missingId;
      }

      id = R.id.backgroundSpoof2;
      View backgroundSpoof2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSpoof2 == null) {
        break missingId;
      }

      id = R.id.bottomSpoof;
      View bottomSpoof = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpoof == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle2;
      View toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the root to be a ConstraintLayout.
      return new ViewChoiceCardBinding((ConstraintLayout) rootView, backgroundSpoof,
          backgroundSpoof2, bottomSpoof, description, title, toggle, toggle2);
    }
    // id holds the ID whose lookup failed, converted to its qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
