/*
 * Gives typed access to the LinearLayout-rooted view_unassign_pro_in_app_notification layout. Its
 * fields are an inner background LinearLayout, a checkmark image and the close and text TextViews.
 * The inflate overloads build the view tree and hand its root to bind. bind checks all four ids in
 * the order they are declared and either returns a filled instance or throws, naming the first
 * absent view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewUnassignProInAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView text;

  private ViewUnassignProInAppNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView checkmark, @NonNull TextView close,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.checkmark = checkmark;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnassignProInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnassignProInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters; adding it
    // to parent is left to the flag below.
    View root = inflater.inflate(R.layout.view_unassign_pro_in_app_notification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnassignProInAppNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the view being searched. If close is absent, id stays R.id.close, text is
    // never looked up, and the message names close.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // background is a child LinearLayout found by id, separate from the root LinearLayout cast
      // here; a non-LinearLayout root throws ClassCastException.
      return new ViewUnassignProInAppNotificationBinding((LinearLayout) rootView, background,
          checkmark, close, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
