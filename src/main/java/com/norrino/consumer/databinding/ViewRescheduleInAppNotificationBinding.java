/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself serves as
 * root and rootView is typed as plain View with no cast. inflate adds the layout's children to
 * parent, then bind searches beneath parent for a background view, check and close images, a
 * spacing view and a text view. bind also works on any existing view that already contains these
 * five ids, and throws naming the first one it cannot find.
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

public final class ViewRescheduleInAppNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View falseMargin;

  @NonNull
  public final TextView text;

  private ViewRescheduleInAppNotificationBinding(@NonNull View rootView,
      @NonNull View background, @NonNull ImageView checkmark, @NonNull ImageView close,
      @NonNull View falseMargin, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.checkmark = checkmark;
    this.close = close;
    this.falseMargin = falseMargin;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRescheduleInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, since this
    // layout has nowhere to go without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent, so nothing
    // is returned that needs adding.
    inflater.inflate(R.layout.view_reschedule_in_app_notification, parent);
    // Binding parent rather than the inflated result makes parent the binding's root, and the five
    // views are found among its children.
    return bind(parent);
  }

  @NonNull
  public static ViewRescheduleInAppNotificationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order background, checkmark, close, falseMargin, text; id keeps the last
    // attempted one so a break reports exactly that id.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.falseMargin;
      View falseMargin = ViewBindings.findChildViewById(rootView, id);
      if (falseMargin == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any container type works as
      // long as the five ids are found beneath it.
      return new ViewRescheduleInAppNotificationBinding(rootView, background, checkmark, close,
          falseMargin, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
