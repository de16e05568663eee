/*
 * Binds the fragment_unassign_pro_cancel_intercept layout, whose root is a FrameLayout, to typed
 * fields for its buttons and text views. inflate produces the view detached and passes its root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * absent view. The root is exposed twice: through getRoot and as container.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentUnassignProCancelInterceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecondaryNeutralButton cancelButton;

  /**
   * Same object as rootView. bind takes it straight from the root cast instead of looking it up,
   * so it can never cause a missing-id failure.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView nevermindButton;

  @NonNull
  public final AngiSpinnerButtonPrimary requestANewProButton;

  @NonNull
  public final TextView subHeader;

  private FragmentUnassignProCancelInterceptBinding(@NonNull FrameLayout rootView,
      @NonNull SecondaryNeutralButton cancelButton, @NonNull FrameLayout container,
      @NonNull TextView header, @NonNull TextView nevermindButton,
      @NonNull AngiSpinnerButtonPrimary requestANewProButton, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.header = header;
    this.nevermindButton = nevermindButton;
    this.requestANewProButton = requestANewProButton;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnassignProCancelInterceptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and the caller is responsible for
    // adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnassignProCancelInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so bind sees the layout root itself. An attachToParent of true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_unassign_pro_cancel_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnassignProCancelInterceptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the first missing id in this order.
    // For example, with cancelButton found but header null, the message names header.
    missingId: {
      id = R.id.cancelButton;
      SecondaryNeutralButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root itself under the container name. This step sets no id, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nevermindButton;
      TextView nevermindButton = ViewBindings.findChildViewById(rootView, id);
      if (nevermindButton == null) {
        break missingId;
      }

      id = R.id.requestANewProButton;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-id message.
      AngiSpinnerButtonPrimary requestANewProButton = ViewBindings.findChildViewById(rootView, id);
      if (requestANewProButton == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      return new FragmentUnassignProCancelInterceptBinding((FrameLayout) rootView, cancelButton,
          container, header, nevermindButton, requestANewProButton, subHeader);
    }
    // Reached only through a break. The resource name turns the numeric id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
