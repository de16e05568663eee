/*
 * Gives typed access to the six views of the my_projects_v3_list_item_details_component layout:
 * three TextViews and three ImageViews. The inflate methods end in bind.
 * MyProjectsV3EvolutionCardListItemBinding also calls bind directly on its projectDetailsView, so
 * a failure here surfaces while that outer card is being bound. bind builds an instance only when
 * all six IDs resolve.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyProjectsV3ListItemDetailsComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appoinmentDate;

  @NonNull
  public final ImageView appoinmentTime;

  @NonNull
  public final TextView myProjectsDay;

  @NonNull
  public final TextView myProjectsFrequency;

  @NonNull
  public final TextView myProjectsTime;

  @NonNull
  public final ImageView refresh;

  private MyProjectsV3ListItemDetailsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appoinmentDate, @NonNull ImageView appoinmentTime,
      @NonNull TextView myProjectsDay, @NonNull TextView myProjectsFrequency,
      @NonNull TextView myProjectsTime, @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.appoinmentDate = appoinmentDate;
    this.appoinmentTime = appoinmentTime;
    this.myProjectsDay = myProjectsDay;
    this.myProjectsFrequency = myProjectsFrequency;
    this.myProjectsTime = myProjectsTime;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectsV3ListItemDetailsComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProjectsV3ListItemDetailsComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching to parent happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.my_projects_v3_list_item_details_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsV3ListItemDetailsComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent ID, leaving id set to it. For
    // example, if appoinmentTime is missing, myProjectsDay and the IDs after it are never
    // searched.
    missingId: {
      id = R.id.appoinmentDate;
      ImageView appoinmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentDate == null) {
        break missingId;
      }

      id = R.id.appoinmentTime;
      ImageView appoinmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentTime == null) {
        break missingId;
      }

      id = R.id.myProjectsDay;
      TextView myProjectsDay = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsDay == null) {
        break missingId;
      }

      id = R.id.myProjectsFrequency;
      TextView myProjectsFrequency = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsFrequency == null) {
        break missingId;
      }

      id = R.id.myProjectsTime;
      TextView myProjectsTime = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsTime == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. When bound from the evolution card, this is the view
      // under projectDetailsView, so a root of another type there fails here with
      // ClassCastException.
      return new MyProjectsV3ListItemDetailsComponentBinding((ConstraintLayout) rootView,
          appoinmentDate, appoinmentTime, myProjectsDay, myProjectsFrequency, myProjectsTime,
          refresh);
    }
    // The thrown NullPointerException carries the full resource name of the first missing ID
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
