/*
 * Wraps the inbox_compose_spacer layout, a single view with no children to look up, so the layout
 * root doubles as the spacer field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class InboxComposeSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inboxComposeSpacer;

  private InboxComposeSpacerBinding(@NonNull View rootView, @NonNull View inboxComposeSpacer) {
    this.rootView = rootView;
    this.inboxComposeSpacer = inboxComposeSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxComposeSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxComposeSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; it joins the parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.inbox_compose_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxComposeSpacerBinding bind(@NonNull View rootView) {
    // A null root fails at once with an NPE whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at the same view object, so changing inboxComposeSpacer changes the root
    // too.
    return new InboxComposeSpacerBinding(rootView, rootView);
  }
}
