/*
 * Binds the description TextView, the lineBg view and the radio button of
 * view_unassign_pro_line_item. The layout is inflated directly into a required parent, and that
 * parent becomes the root. So getRoot returns the container the caller passed in, not a view this
 * class created.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewUnassignProLineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View lineBg;

  @NonNull
  public final RadioButton radio;

  private ViewUnassignProLineItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull View lineBg, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.description = description;
    this.lineBg = lineBg;
    this.radio = radio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnassignProLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Thrown before anything is inflated; this layout cannot be inflated without a parent to
    // receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's content to parent
    // immediately.
    inflater.inflate(R.layout.view_unassign_pro_line_item, parent);
    // Binding parent means the lookups cover every child of parent, so a view with a matching id
    // that was already present could be picked up.
    return bind(parent);
  }

  @NonNull
  public static ViewUnassignProLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run description, lineBg, radio; on a break, id still names the view just searched
    // for the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lineBg;
      View lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ViewUnassignProLineItemBinding(rootView, description, lineBg, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
