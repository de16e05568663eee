/*
 * Binds the activity_inbox_compose layout: a search field with its header, a RecyclerView inside a
 * FrameLayout, and an included toolbar wrapped in its own binding. inflate creates the layout and
 * passes its root to bind. bind casts the root, resolves each required child and the toolbar
 * include in order, and builds the object only when all are present. rootView and
 * activityInboxComposeRootView refer to the same ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityInboxComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; bind obtains it by cast, since child
   * lookups skip the root.
   */
  @NonNull
  public final ConstraintLayout activityInboxComposeRootView;

  @NonNull
  public final RecyclerView inboxComposeRecycler;

  @NonNull
  public final FrameLayout inboxComposeRecyclerViewFrame;

  @NonNull
  public final EditText inboxComposeSearch;

  @NonNull
  public final TextView inboxComposeSearchHeader;

  @NonNull
  public final IncludeToolbarWithTitleAndArrowBinding inboxComposeToolbar;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityInboxComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityInboxComposeRootView,
      @NonNull RecyclerView inboxComposeRecycler,
      @NonNull FrameLayout inboxComposeRecyclerViewFrame, @NonNull EditText inboxComposeSearch,
      @NonNull TextView inboxComposeSearchHeader,
      @NonNull IncludeToolbarWithTitleAndArrowBinding inboxComposeToolbar) {
    this.rootView = rootView;
    this.activityInboxComposeRootView = activityInboxComposeRootView;
    this.inboxComposeRecycler = inboxComposeRecycler;
    this.inboxComposeRecyclerViewFrame = inboxComposeRecyclerViewFrame;
    this.inboxComposeSearch = inboxComposeSearch;
    this.inboxComposeSearchHeader = inboxComposeSearchHeader;
    this.inboxComposeToolbar = inboxComposeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does so on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_inbox_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxComposeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout activityInboxComposeRootView = (ConstraintLayout) rootView;

      id = R.id.inbox_compose_recycler;
      RecyclerView inboxComposeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeRecycler == null) {
        break missingId;
      }

      id = R.id.inbox_compose_recycler_view_frame;
      FrameLayout inboxComposeRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeRecyclerViewFrame == null) {
        break missingId;
      }

      id = R.id.inbox_compose_search;
      EditText inboxComposeSearch = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeSearch == null) {
        break missingId;
      }

      id = R.id.inbox_compose_search_header;
      TextView inboxComposeSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeSearchHeader == null) {
        break missingId;
      }

      id = R.id.inbox_compose_toolbar;
      // Found as a plain View because it is an include; the nested bind below checks that layout's
      // own children.
      View inboxComposeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxComposeToolbar == null) {
        break missingId;
      }
      // May throw its own missing-view error, reported with an ID from the toolbar layout.
      IncludeToolbarWithTitleAndArrowBinding binding_inboxComposeToolbar = IncludeToolbarWithTitleAndArrowBinding.bind(inboxComposeToolbar);

      return new ActivityInboxComposeBinding((ConstraintLayout) rootView,
          activityInboxComposeRootView, inboxComposeRecycler, inboxComposeRecyclerViewFrame,
          inboxComposeSearch, inboxComposeSearchHeader, binding_inboxComposeToolbar);
    }
    // id holds the ID that failed, so a missing search field yields a message ending in
    // :id/inbox_compose_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
