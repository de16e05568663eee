/*
 * Binds the directory list layout: a FrameLayout container, the project's own Toolbar and the
 * RelativeLayout root. inflate ends in bind, which looks up the container and then the toolbar and
 * stops at the first missing one. On success it passes both, along with the root, to the
 * constructor.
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
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityDirectoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityDirectoryListContainer;

  /**
   * Public alias of rootView; both refer to the RelativeLayout that bind receives.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDirectoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityDirectoryListContainer, @NonNull RelativeLayout root,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityDirectoryListContainer = activityDirectoryListContainer;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a true attachToParent then adds the root through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_directory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.activity_directory_list_container;
      FrameLayout activityDirectoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDirectoryListContainer == null) {
        break missingId;
      }

      // Cast between the two lookups, so a non-RelativeLayout root fails here before the toolbar
      // is searched for.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDirectoryListBinding((RelativeLayout) rootView,
          activityDirectoryListContainer, root, toolbar);
    }
    // id still holds the ID of the lookup that returned null, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
