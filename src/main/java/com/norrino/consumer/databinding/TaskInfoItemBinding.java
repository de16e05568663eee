/*
 * Holds typed references to the views of the task_info_item layout: a LinearLayout root with task
 * image, name, total and rating texts, and a nested youRatedLayout. inflate creates the tree and
 * passes it to bind. bind looks up each child, reusing the root itself for the root field, and
 * throws naming the first required id it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class TaskInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rating;

  /**
   * Same LinearLayout as rootView, exposed publicly, whereas rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout youRatedLayout;

  private TaskInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rating,
      @NonNull LinearLayout root, @NonNull ImageView taskImage, @NonNull TextView taskName,
      @NonNull TextView total, @NonNull LinearLayout youRatedLayout) {
    this.rootView = rootView;
    this.rating = rating;
    this.root = root;
    this.taskImage = taskImage;
    this.taskName = taskName;
    this.total = total;
    this.youRatedLayout = youRatedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rating;
      // rating is checked before the root cast, so a root of the wrong type with no rating view
      // reports the missing rating id instead of a ClassCastException.
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Needs no lookup and cannot come back null; it fails only if the root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.taskImage;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.youRatedLayout;
      // youRatedLayout is a LinearLayout found below the root, distinct from root; as the last
      // check, it is named only when the four earlier lookups succeed.
      LinearLayout youRatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (youRatedLayout == null) {
        break missingId;
      }

      return new TaskInfoItemBinding((LinearLayout) rootView, rating, root, taskImage, taskName,
          total, youRatedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
