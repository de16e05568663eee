/*
 * Holds typed references to a constraint-layout root and four children: a title, a subtitle, a
 * RecyclerView and a view-more text. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by ID and returns a holder only when all four are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyHomeValueBoostersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeValueBoosterSubtitle;

  @NonNull
  public final AppCompatTextView homeValueBoosterTitle;

  @NonNull
  public final RecyclerView rvBoosters;

  @NonNull
  public final AppCompatTextView tvViewMoreProjects;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private MyHomeValueBoostersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeValueBoosterSubtitle,
      @NonNull AppCompatTextView homeValueBoosterTitle, @NonNull RecyclerView rvBoosters,
      @NonNull AppCompatTextView tvViewMoreProjects) {
    this.rootView = rootView;
    this.homeValueBoosterSubtitle = homeValueBoosterSubtitle;
    this.homeValueBoosterTitle = homeValueBoosterTitle;
    this.rvBoosters = rvBoosters;
    this.tvViewMoreProjects = tvViewMoreProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeValueBoostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters, but attaching happens only through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MyHomeValueBoostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_home_value_boosters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeValueBoostersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // The four lookups run in this order, so the subtitle is reported first if several views are
      // absent.
      id = R.id.home_value_booster_subtitle;
      AppCompatTextView homeValueBoosterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeValueBoosterSubtitle == null) {
        break missingId;
      }

      id = R.id.home_value_booster_title;
      AppCompatTextView homeValueBoosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeValueBoosterTitle == null) {
        break missingId;
      }

      id = R.id.rvBoosters;
      RecyclerView rvBoosters = ViewBindings.findChildViewById(rootView, id);
      if (rvBoosters == null) {
        break missingId;
      }

      id = R.id.tv_view_more_projects;
      AppCompatTextView tvViewMoreProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreProjects == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MyHomeValueBoostersBinding((ConstraintLayout) rootView, homeValueBoosterSubtitle,
          homeValueBoosterTitle, rvBoosters, tvViewMoreProjects);
    }
    // If rvBoosters alone is missing, the third lookup breaks out with id equal to
    // R.id.rvBoosters, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
