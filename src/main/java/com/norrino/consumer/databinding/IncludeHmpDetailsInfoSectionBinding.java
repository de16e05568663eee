/*
 * Wraps one inflated details-info layout whose root is a ConstraintLayout and exposes its nine
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * resource id in a fixed order and builds the binding only when all nine are found. On the first
 * missing child it throws instead. The fields are final and set once in the private constructor,
 * so bind is the only way to get an instance and every field it holds is non-null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeHmpDetailsInfoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsDescription;

  @NonNull
  public final TextView detailsHowOften;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView learnEvenMore;

  @NonNull
  public final Button noTaskAddToCal;

  @NonNull
  public final Button taskAddToCal;

  @NonNull
  public final LinearLayout taskContainer;

  @NonNull
  public final Button taskGetItDone;

  @NonNull
  public final ImageButton trashCan;

  /**
   * Private, so an instance exists only after bind has found every view. None of the arguments can
   * be null when this runs.
   */
  private IncludeHmpDetailsInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsDescription, @NonNull TextView detailsHowOften,
      @NonNull TextView detailsTitle, @NonNull TextView learnEvenMore,
      @NonNull Button noTaskAddToCal, @NonNull Button taskAddToCal,
      @NonNull LinearLayout taskContainer, @NonNull Button taskGetItDone,
      @NonNull ImageButton trashCan) {
    this.rootView = rootView;
    this.detailsDescription = detailsDescription;
    this.detailsHowOften = detailsHowOften;
    this.detailsTitle = detailsTitle;
    this.learnEvenMore = learnEvenMore;
    this.noTaskAddToCal = noTaskAddToCal;
    this.taskAddToCal = taskAddToCal;
    this.taskContainer = taskContainer;
    this.taskGetItDone = taskGetItDone;
    this.trashCan = trashCan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHmpDetailsInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHmpDetailsInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still used to build the
    // root's layout params, and the add is done on its own in the next step.
    View root = inflater.inflate(R.layout.include_hmp_details_info_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException; the
      // nullable annotation on parent does not guard this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHmpDetailsInfoSectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A lookup that returns null breaks out of this block, skipping the remaining lookups and the
    // constructor, and falls through to the throw below with id still holding that view's id. For
    // example, if detailsTitle is absent, the first two views are found, id is left at
    // R.id.detailsTitle, and the message names that resource.
    missingId: {
      id = R.id.detailsDescription;
      TextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.detailsHowOften;
      TextView detailsHowOften = ViewBindings.findChildViewById(rootView, id);
      if (detailsHowOften == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.learnEvenMore;
      TextView learnEvenMore = ViewBindings.findChildViewById(rootView, id);
      if (learnEvenMore == null) {
        break missingId;
      }

      id = R.id.noTaskAddToCal;
      Button noTaskAddToCal = ViewBindings.findChildViewById(rootView, id);
      if (noTaskAddToCal == null) {
        break missingId;
      }

      id = R.id.taskAddToCal;
      Button taskAddToCal = ViewBindings.findChildViewById(rootView, id);
      if (taskAddToCal == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      LinearLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.taskGetItDone;
      Button taskGetItDone = ViewBindings.findChildViewById(rootView, id);
      if (taskGetItDone == null) {
        break missingId;
      }

      id = R.id.trashCan;
      ImageButton trashCan = ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type throws
      // ClassCastException here rather than NullPointerException.
      return new IncludeHmpDetailsInfoSectionBinding((ConstraintLayout) rootView, detailsDescription,
          detailsHowOften, detailsTitle, learnEvenMore, noTaskAddToCal, taskAddToCal, taskContainer,
          taskGetItDone, trashCan);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
