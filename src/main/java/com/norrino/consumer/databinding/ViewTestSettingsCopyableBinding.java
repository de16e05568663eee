/*
 * Binds the copy image and the label and value TextViews of the view_test_settings_copyable
 * layout. That layout is inflated straight into a parent supplied by the caller, and that parent
 * then serves as the binding's root. There is no inflate overload without a parent and no attach
 * flag. bind keeps the root as a plain View, without a cast.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewTestSettingsCopyableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ViewTestSettingsCopyableBinding(@NonNull View rootView, @NonNull ImageView copy,
      @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.copy = copy;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestSettingsCopyableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the layout's views go directly into parent; without it
    // there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.view_test_settings_copyable, parent);
    // bind receives parent, not the inflated content, so the lookups search all of parent's
    // children, including any that were already there.
    return bind(parent);
  }

  @NonNull
  public static ViewTestSettingsCopyableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is copy, label, value; on a break, id names the first of these that was not
    // found.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewTestSettingsCopyableBinding(rootView, copy, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
