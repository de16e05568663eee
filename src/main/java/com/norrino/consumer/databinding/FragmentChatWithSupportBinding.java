/*
 * Inflates the chat-with-support layout and resolves the booking id text and its two buttons.
 * Every inflate path ends in bind. bind checks bookingId, chatWithSupportButton and copyButton in
 * that order and throws at the first one missing, naming its resource id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Typed handles for fragment_chat_with_support. Every field is resolved once in bind and is never
 * null afterwards.
 */
public final class FragmentChatWithSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final Button chatWithSupportButton;

  @NonNull
  public final Button copyButton;

  private FragmentChatWithSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingId, @NonNull Button chatWithSupportButton,
      @NonNull Button copyButton) {
    this.rootView = rootView;
    this.bookingId = bookingId;
    this.chatWithSupportButton = chatWithSupportButton;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWithSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWithSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. Attaching happens below and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_with_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWithSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the error after the block reports
    // exactly that view.
    missingId: {
      id = R.id.bookingId;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      // This is reached only when bookingId was found. A layout missing both bookingId and this
      // button reports bookingId.
      id = R.id.chatWithSupportButton;
      Button chatWithSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (chatWithSupportButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChatWithSupportBinding((LinearLayout) rootView, bookingId,
          chatWithSupportButton, copyButton);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
