/*
 * Holds the message_thread_pro_rating_skeleton layout, a LinearLayout root with no child views
 * referenced. inflate creates it detached, attaches it on request and calls bind, which only
 * checks for null and casts the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class MessageThreadProRatingSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MessageThreadProRatingSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThreadProRatingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThreadProRatingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so root is the LinearLayout itself; addView below does the attaching,
    // and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.message_thread_pro_rating_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThreadProRatingSkeletonBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check that rejects a bad argument, naming it
    // in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new MessageThreadProRatingSkeletonBinding((LinearLayout) rootView);
  }
}
