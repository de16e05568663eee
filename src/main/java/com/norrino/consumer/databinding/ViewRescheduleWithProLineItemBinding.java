/*
 * Binds a line item inflated directly into a caller's parent: a description text, a radio button,
 * a request text and a spacer view. inflate attaches the layout to parent and binds parent as the
 * root, so the binding's root is the container and not a view of its own. bind finds the four
 * children in order and throws naming the first missing id.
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

public final class ViewRescheduleWithProLineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView requestNewTimeWith;

  @NonNull
  public final View spacer;

  private ViewRescheduleWithProLineItemBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull RadioButton radio,
      @NonNull TextView requestNewTimeWith, @NonNull View spacer) {
    this.rootView = rootView;
    this.description = description;
    this.radio = radio;
    this.requestNewTimeWith = requestNewTimeWith;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRescheduleWithProLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflating, since the layout is
    // always attached to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the views to parent.
    inflater.inflate(R.layout.view_reschedule_with_pro_line_item, parent);
    // Passing parent makes the container the binding root; calling inflate twice on one parent
    // adds a second set of views, and lookups by id would then return whichever match the search
    // reaches first.
    return bind(parent);
  }

  @NonNull
  public static ViewRescheduleWithProLineItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first; for example, if radio is missing after description was found, the
    // exception names the radio id and the later two are skipped.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.request_new_time_with;
      TextView requestNewTimeWith = ViewBindings.findChildViewById(rootView, id);
      if (requestNewTimeWith == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, matching the plain View root type.
      return new ViewRescheduleWithProLineItemBinding(rootView, description, radio,
          requestNewTimeWith, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
