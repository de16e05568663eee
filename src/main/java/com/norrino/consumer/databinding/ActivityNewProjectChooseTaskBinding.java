/*
 * Holds typed references to the views of the activity_new_project_choose_task layout. Both inflate
 * overloads end in bind, which finds the container and the included toolbar by id, wraps the
 * toolbar in its own binding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityNewProjectChooseTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chooseTaskContainer;

  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  private ActivityNewProjectChooseTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chooseTaskContainer,
      @NonNull IncludeMaterialToolbarNewBinding mainToolbar) {
    this.rootView = rootView;
    this.chooseTaskContainer = chooseTaskContainer;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProjectChooseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProjectChooseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it;
    // the optional attach follows. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_project_choose_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProjectChooseTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choose_task_container;
      FrameLayout chooseTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseTaskContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivityNewProjectChooseTaskBinding((RelativeLayout) rootView, chooseTaskContainer,
          binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
