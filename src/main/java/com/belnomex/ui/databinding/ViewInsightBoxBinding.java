/*
 * Binds the insight box layout inside a caller-supplied parent, which becomes the binding's root;
 * getRoot therefore returns that parent as a plain View. inflate adds the layout's views to
 * parent. bind then looks up the action FrameLayout, a background view, a body text and an info
 * icon beneath it, failing with a NullPointerException that names the first ID not found.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

public final class ViewInsightBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView infoIcon;

  private ViewInsightBoxBinding(@NonNull View rootView, @NonNull FrameLayout action,
      @NonNull View backgroundView, @NonNull TextView body, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.action = action;
    this.backgroundView = backgroundView;
    this.body = body;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it and the binding is built from it, so
    // null is rejected up front with the name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to the given root, so the children end up under parent, where
    // bind finds them.
    inflater.inflate(R.layout.view_insight_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInsightBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in the order action, backgroundView, body, infoIcon. With body and action both
      // absent, action is reported.
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new ViewInsightBoxBinding(rootView, action, backgroundView, body, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
