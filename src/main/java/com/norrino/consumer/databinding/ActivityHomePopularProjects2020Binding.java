/*
 * Binds the popular-projects screen: a header view, a list with a progress bar, a title, a toolbar
 * and a view-all button in a ConstraintLayout root. Either inflate overload creates the layout and
 * delegates to bind, which resolves the six children in a fixed order. bind either returns a
 * holder whose fields stay fixed for its lifetime, or throws an exception naming the first id it
 * could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.toolbar.view.Toolbar;

public final class ActivityHomePopularProjects2020Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView popularProjectsList;

  /**
   * The binding sets no visibility on this bar or the list, so callers decide which one shows.
   */
  @NonNull
  public final ProgressBar popularProjectsProgess;

  @NonNull
  public final TextView popularProjectsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * If the widget with this id is not an AppCompatButton, bind throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final AppCompatButton viewAllProjectsButton;

  private ActivityHomePopularProjects2020Binding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull RecyclerView popularProjectsList,
      @NonNull ProgressBar popularProjectsProgess, @NonNull TextView popularProjectsTitle,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton viewAllProjectsButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.popularProjectsList = popularProjectsList;
    this.popularProjectsProgess = popularProjectsProgess;
    this.popularProjectsTitle = popularProjectsTitle;
    this.toolbar = toolbar;
    this.viewAllProjectsButton = viewAllProjectsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityHomePopularProjects2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the root is returned and is added to parent only when asked.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHomePopularProjects2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_popular_projects_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each child and stops at the first one that is missing. The root
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityHomePopularProjects2020Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Say header_view and popular_projects_list resolve but popular_projects_progess does not.
      // id still holds popular_projects_progess when the break runs, so that is the name reported.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.popular_projects_list;
      RecyclerView popularProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectsList == null) {
        break missingId;
      }

      id = R.id.popular_projects_progess;
      ProgressBar popularProjectsProgess = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectsProgess == null) {
        break missingId;
      }

      id = R.id.popular_projects_title;
      TextView popularProjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_all_projects_button;
      AppCompatButton viewAllProjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllProjectsButton == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded.
      return new ActivityHomePopularProjects2020Binding((ConstraintLayout) rootView, headerView,
          popularProjectsList, popularProjectsProgess, popularProjectsTitle, toolbar,
          viewAllProjectsButton);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
