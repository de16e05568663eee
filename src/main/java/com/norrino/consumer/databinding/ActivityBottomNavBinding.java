/*
 * Builds typed access to the activity_bottom_nav layout. inflate creates the tree and passes it to
 * bind. bind treats the root ConstraintLayout itself as bottomNavRoot and requires one descendant,
 * content_frame. It throws if that frame is absent; otherwise it returns an instance whose
 * rootView and bottomNavRoot are the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavRoot;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavRoot, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.bottomNavRoot = bottomNavRoot;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent also requires that parent to
    // be non-null for the addView step.
    View root = inflater.inflate(R.layout.activity_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, because findChildViewById never matches
      // the root; a root of another type throws ClassCastException.
      ConstraintLayout bottomNavRoot = (ConstraintLayout) rootView;

      id = R.id.content_frame;
      // Searches below the root; a view with this id that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ActivityBottomNavBinding((ConstraintLayout) rootView, bottomNavRoot, contentFrame);
    }
    // Names the content_frame id, since it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
