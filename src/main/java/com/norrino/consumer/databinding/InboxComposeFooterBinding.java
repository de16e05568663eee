/*
 * Inflates or wraps the inbox_compose_footer layout and exposes its ConstraintLayout root, an
 * AppCompatButton and a header TextView. bind checks the button first, then the header, and throws
 * NullPointerException naming the first one missing, so a constructed binding never has null
 * fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/** Wrapper class for {@code inbox_compose_footer.xml} layout file. */
public final class InboxComposeFooterBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton doNotSeeMyProButton;

  @NonNull public final TextView doNotSeeMyProButtonHeader;

  /**
   * The constructor is private; bind is its only caller and passes views it has already
   * null-checked.
   */
  private InboxComposeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doNotSeeMyProButton,
      @NonNull TextView doNotSeeMyProButtonHeader) {
    this.rootView = rootView;
    this.doNotSeeMyProButton = doNotSeeMyProButton;
    this.doNotSeeMyProButtonHeader = doNotSeeMyProButtonHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxComposeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxComposeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the result is this layout's root for bind. addView attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.inbox_compose_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxComposeFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If both views are missing, the break happens here, so the message names
      // do_not_see_my_pro_button and never the header.
      id = R.id.do_not_see_my_pro_button;
      AppCompatButton doNotSeeMyProButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotSeeMyProButton == null) {
        break missingId;
      }

      id = R.id.do_not_see_my_pro_button_header;
      TextView doNotSeeMyProButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (doNotSeeMyProButtonHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new InboxComposeFooterBinding((ConstraintLayout) rootView, doNotSeeMyProButton,
          doNotSeeMyProButtonHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
