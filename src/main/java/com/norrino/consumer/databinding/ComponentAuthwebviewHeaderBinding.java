/*
 * Wraps the auth web-view header layout: a constraint root with a close button, a lock icon and a
 * url text view. The login web-view binding also calls bind here to wrap its included toolbar. The
 * inflate methods only build the tree and delegate to bind, which looks up the three ids in order
 * and throws on the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ComponentAuthwebviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final TextView url;

  private ComponentAuthwebviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button close, @NonNull ImageView iconLock, @NonNull TextView url) {
    this.rootView = rootView;
    this.close = close;
    this.iconLock = iconLock;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAuthwebviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAuthwebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_authwebview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAuthwebviewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id that is not a Button fails with ClassCastException rather than the
      // missing-view message.
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root
      // throws here after all three children were found.
      return new ComponentAuthwebviewHeaderBinding((ConstraintLayout) rootView, close, iconLock,
          url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if icon_lock is absent, id still holds R.id.icon_lock, and the message ends with
    // its resource name, ending in id/icon_lock.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
