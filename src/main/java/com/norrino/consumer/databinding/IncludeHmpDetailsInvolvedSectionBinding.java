/*
 * Binds the involved-section layout, a ConstraintLayout root holding an arrow image, a header row,
 * an items text and a title, to final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind finds each child by id in field order and throws, naming the first id it
 * cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeHmpDetailsInvolvedSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout involvedHeader;

  @NonNull
  public final TextView involvedItems;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private IncludeHmpDetailsInvolvedSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout involvedHeader,
      @NonNull TextView involvedItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.involvedHeader = involvedHeader;
    this.involvedItems = involvedItems;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHmpDetailsInvolvedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHmpDetailsInvolvedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up the parent's layout params
    // without being added. The add, if requested, is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_hmp_details_involved_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHmpDetailsInvolvedSectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found. The
    // lookups stop at the first miss, so at most one missing id is reported even if several are
    // absent.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.involvedHeader;
      LinearLayout involvedHeader = ViewBindings.findChildViewById(rootView, id);
      if (involvedHeader == null) {
        break missingId;
      }

      id = R.id.involvedItems;
      TextView involvedItems = ViewBindings.findChildViewById(rootView, id);
      if (involvedItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new IncludeHmpDetailsInvolvedSectionBinding((ConstraintLayout) rootView, arrow,
          involvedHeader, involvedItems, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
