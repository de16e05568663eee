/*
 * Inflates or wraps the task-choice layout and keeps typed references to its empty-state panel and
 * text, list, loading spinner and swipe-to-refresh container. Both inflate overloads end in bind.
 * bind looks up each required child by id and throws with the missing id's resource name if one is
 * absent; otherwise it builds the immutable holder. getRoot returns the same view that bind
 * received.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentNewProjectChooseTaskBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the platform id android.R.id.empty, not an app id, so the layout must declare it
   * with the android: prefix.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Like empty, this is looked up by the platform id android.R.id.list.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentNewProjectChooseTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatTextView emptyText, @NonNull ListView list,
      @NonNull ProgressBar loadingSpinner, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.list = list;
    this.loadingSpinner = loadingSpinner;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProjectChooseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProjectChooseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that its layout params apply, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_new_project_choose_task, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProjectChooseTaskBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so if several views are absent the exception names only the
    // first one.
    missingId: {
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new FragmentNewProjectChooseTaskBinding((RelativeLayout) rootView, empty, emptyText,
          list, loadingSpinner, swipeContainer);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
